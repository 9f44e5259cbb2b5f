/*
 * Shows the "classic" gift catalog from Firestore in a grid and lets the signed-in user send a
 * gift to the user whose id arrives in the "userID" argument. When the view is created, it starts
 * the catalog load, fetches the user's profile over the web API and subscribes to the user's coin
 * balance document. Each balance update stores the balance and installs the grid click handler. A
 * click compares the gift price with that balance and opens either a dialog that leads to
 * GetCoinActivity or a confirmation dialog that calls sendGifts. sendGifts writes a gift document
 * and, once it is stored, deducts the price in a Firestore transaction.
 */
package com.renvolin.gifts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import com.renvolin.R;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassicTabFragment extends Fragment {
    /**
     * Static so the static loadClassicGifts can reach the grid. onDestroyView sets it back to
     * null, and both loaders skip setAdapter while it is null.
     */
    static GridView gridview_classic;
    ConstraintLayout constraint_grid;
    List<ClassicEmojiBean> emojiBeanList = new ArrayList<>();
    static FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    View rootview;
    /**
     * A random id made on the client without any write. sendGifts replaces it before each send, so
     * every gift gets a new document.
     */
    String giftDocumentId;
    /**
     * Kept so onDestroyView can stop balance updates once the view is gone.
     */
    private ListenerRegistration balanceListener;

    /**
     * Latest currentbalance from the balance document, compared with the gift price on every grid
     * click. It stays null until the first snapshot of an existing document arrives.
     */
    Double FirstPrice;

    /**
     * Filled by the profile response. While it is null, sendGifts falls back to the Firebase
     * display name and a null profile path.
     */
    UserModel userModel;

    /**
     * Static and replaced by each catalog load, so onPause notifies whichever adapter was created
     * last.
     */
    static ClassicTabAdapter classicTabAdapter;

    public String objectId = "";

    /**
     * Receiver of every gift sent from this screen. It stays empty when no arguments were passed.
     */
    private String userobjectId = "";

    String currentDateTimeString,sevenDaysCurrentDate="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated view reuses the same hierarchy
        // instead of inflating again.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_classic_tab, container, false);
        }

        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridview_classic = view.findViewById(R.id.gridview_classic);
        constraint_grid=view.findViewById(R.id.constraint_grid);

        giftDocumentId= db.collection("gifts").document().getId();

        if (getArguments() != null){

             userobjectId=getArguments().getString("userID");
            Log.d("GiftDebug","userobjectId: "+userobjectId);


        }

        // Shows the progress dialog and starts the catalog query. The query's completion listener
        // hides the dialog; onPostExecute does not.
        new ProgressTask().execute();
        Call<UserModel> call;
        // When objectId is empty, the profile is fetched for the object id stored in
        // PreferenceHelper; otherwise for objectId.
        if (objectId.isEmpty()) {
            call = WebApiManager.shared(getContext()).service.getProfile(PreferenceHelper.getInstance(getContext()).getObjectId());
        } else {
            call = WebApiManager.shared(getContext()).service.getProfile(objectId);
        }

        // Runs asynchronously. A failed or empty response leaves userModel null, and sendGifts
        // handles that.
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.isSuccessful()) {
                    userModel = response.body();
                    if (userModel != null) {
                        Log.e("ProfileDebug", "User data from profile == " + userModel.getUserType());
                        if (!objectId.isEmpty() && objectId.equals(PreferenceHelper.getInstance(getContext()).getObjectId())) {
                            PreferenceHelper.getInstance(getContext()).isSignInAnonymously().booleanValue();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
            }
        });

        currentDateTimeString = java.text.DateFormat.getDateTimeInstance().format(new Date());

        Log.d("GiftTimeDebug","currentDateTimeString: "+currentDateTimeString);

        // Formats the weekday name followed by day.month.year.
        SimpleDateFormat myformat = new SimpleDateFormat("EEEE dd.MM.yyyy");
        Calendar gmtCalstart = Calendar.getInstance();
        String startDate=myformat.format(gmtCalstart.getTime());
        // Moves the same calendar seven days forward, so endDate falls one week after startDate.
        gmtCalstart.add(Calendar.DATE, 7);
        String endDate=myformat.format(gmtCalstart.getTime());
        // Joins the start date, the date a week later and the current date-time, separated by
        // single spaces.
        sevenDaysCurrentDate=startDate+" "+endDate+" "+currentDateTimeString;
        // This subscription is also what installs the grid click handler, so clicks do nothing
        // until the first balance snapshot arrives.
        getTotalPriceFromFireStore();
    }

    /**
     * The query itself is already asynchronous. The AsyncTask only provides onPreExecute to show
     * the dialog on the main thread.
     */
    private class ProgressTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            Utils.showProgressDialog(requireContext());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // get() returns a Task at once, so doInBackground ends immediately and the listener
            // runs later, when Firestore answers.
            db.collection("classic").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        // Builds one bean per document in "classic", read from its "price", "coin"
                        // and "gifts" string fields.
                        List<ClassicEmojiBean> classicBeens = new ArrayList<>();
                        for (QueryDocumentSnapshot document : task.getResult()) {

                            ClassicEmojiBean classicBeen = new ClassicEmojiBean();
                            classicBeen.setPriceRate(document.getString("price"));
                            classicBeen.setCoinEmoji(document.getString("coin"));
                            classicBeen.setEmojiImage(document.getString("gifts"));
                            classicBeens.add(classicBeen);
                            // This runs inside the loop. Each document creates a new adapter over
                            // the growing list and sets it on the grid, so after the last document
                            // the grid shows all of them.
                            classicTabAdapter = new ClassicTabAdapter(getContext(), classicBeens);
                            Log.d("GiftGridDebug", "classicBeens: " + classicBeens);
                            if (gridview_classic != null) gridview_classic.setAdapter(classicTabAdapter);
                            classicTabAdapter.notifyDataSetChanged();
                            Utils.hideProgressDialog();
                        }
                    }
                    // Also reached when the query fails or returns no documents, so the dialog is
                    // hidden in those cases too.
                    Utils.hideProgressDialog();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }

    }

    /**
     * Static reload of the same catalog that needs no fragment instance. It updates the grid only
     * while one is attached, and on failure it only logs.
     */
    public static void loadClassicGifts(Context context){
        db.collection("classic").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    List<ClassicEmojiBean> classicBeens=new ArrayList<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {

                        ClassicEmojiBean classicBeen=new ClassicEmojiBean();
                        classicBeen.setPriceRate(document.getString("price"));
                        classicBeen.setCoinEmoji(document.getString("coin"));
                        classicBeen.setEmojiImage(document.getString("gifts"));
                        classicBeens.add(classicBeen);
                        classicTabAdapter=new ClassicTabAdapter(context,classicBeens);

                        if (gridview_classic != null) gridview_classic.setAdapter(classicTabAdapter);
                        classicTabAdapter.notifyDataSetChanged();
                        Utils.hideProgressDialog();
                    }
                } else {
                    Log.w("Gifts", "Error getting documents.", task.getException());
                }
            }
        });
    }

    /**
     * Builds the gift document from the chosen gift's image, coin and price, plus the sender, the
     * receiver and a formatted time. The sender comes from the current Firebase user, so a user
     * must be signed in.
     */
    private void sendGifts(String emoji,String coin,String price)
    {
            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            String uid = user.getUid();
            Log.d("GiftDebug","username: "+user.getDisplayName());
        giftDocumentId= db.collection("gifts").document().getId();

        Map<String, Object> data = new HashMap<>();
        data.put("emoji",emoji);
        data.put("coin",coin);
        data.put("price",price);
        data.put("senderId",uid);
        data.put("username",userModel != null ? userModel.getUserName() : user.getDisplayName());
        data.put("userProfile",userModel != null ? userModel.getProfileFullPath() : null);
        data.put("receiverId",userobjectId);
        // The time is stored as a locale-formatted string, not as a Firestore timestamp.
        data.put("TimeStamp",java.text.DateFormat.getDateTimeInstance().format(new Date()));


        db.collection("gifts").document(giftDocumentId).set(data).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                Toast.makeText(getContext(),"Gift sent",Toast.LENGTH_SHORT).show();
                // The balance is deducted only after the gift document is written. If the
                // deduction then fails, the gift document stays.
                updateDataFromFireStorewithReduction(price, uid);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(getContext(), "failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * Subtracts the price from the sender's Mecoinbalance document inside a transaction, so a
     * concurrent change makes Firestore run it again instead of overwriting it. Example: balance
     * 100 and price 30 writes 70 and returns 100. Balance 20 and price 30 aborts, and the failure
     * listener shows a toast with the message.
     */
    private void updateDataFromFireStorewithReduction(String emojiPriceString,String CurrentUserId) {

        final DocumentReference balanceRef = db.collection("Mecoinbalance").document(CurrentUserId);
        // The price must be a numeric string, or Double.valueOf throws NumberFormatException
        // before the transaction starts.
        double EmojiPrice = Double.valueOf(emojiPriceString);

        db.runTransaction(new Transaction.Function<Double>() {
            @Override
            public Double apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot snapshot = transaction.get(balanceRef);
                Log.d("GiftDebug", "apply: "+snapshot);
                double currentbalance = snapshot.getDouble("currentbalance");
                // A balance equal to the price passes this check and leaves zero.
                if (currentbalance < EmojiPrice) {
                    throw new FirebaseFirestoreException("Insufficient balance", FirebaseFirestoreException.Code.ABORTED);
                }

                double newBalance = currentbalance - EmojiPrice;
                transaction.update(balanceRef, "currentbalance", newBalance);
                // Returns the balance from before the deduction. The success listener ignores it.
                return currentbalance;

            }

        })
                .addOnSuccessListener(new OnSuccessListener<Double>() {
                    @Override
                    public void onSuccess(Double result) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getContext(), "failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Listens to the signed-in user's Mecoinbalance document. Each snapshot of an existing
     * document updates FirstPrice and sets a new click handler on the grid. A failed listen or a
     * missing document is only logged.
     */
    private void getTotalPriceFromFireStore() {

        // Catches the NullPointerException from getUid when no user is signed in. The callback
        // below runs later, outside this try.
        try {

            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            String uid = user.getUid();
            final DocumentReference docRef = db.collection("Mecoinbalance").document(uid);
            balanceListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot,
                                    @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.w("Firestore Gifts", "Listen failed.", e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {

                        // The listener also fires after the deduction transaction writes, so later
                        // clicks compare against the reduced balance.
                        FirstPrice = snapshot.getDouble("currentbalance");
                        gridview_classic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                // Gets the ClassicEmojiBean that the adapter returns for the
                                // clicked position.
                                ClassicEmojiBean gift = (ClassicEmojiBean) parent.getItemAtPosition(position);
                                double priceCondition = Double.valueOf(gift.getPriceRate());
                                Log.d("GiftDebug", "FirstPrice: " + FirstPrice);
                                Log.d("GiftDebug", "priceCondition: " + priceCondition);

                                // Price above the balance: offer to buy coins, otherwise ask to send the gift
                                if (!(priceCondition < FirstPrice) && priceCondition != FirstPrice) {
                                    if (priceCondition > FirstPrice) {

                                        Log.d("GiftDebug", "onItemClick: " + gift.getPriceRate());

                                        // Full-width dialog at content height, anchored to the
                                        // bottom of the window. Tapping outside it dismisses it.
                                        final Dialog dialog = new Dialog(getContext());
                                        dialog.setContentView(R.layout.dialogbox_coin_layout);
                                        dialog.setCanceledOnTouchOutside(true);
                                        Window window = dialog.getWindow();
                                        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                                        window.setGravity(Gravity.BOTTOM);


                                        TextView tv_cancelcoin = dialog.findViewById(R.id.tv_cancelcoin);
                                        ConstraintLayout con_getcoin = dialog.findViewById(R.id.con_getcoin);

                                        tv_cancelcoin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        con_getcoin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Passes the chosen gift's price, coin and image to
                                                // GetCoinActivity under "Price", "Coin" and "Emoji".
                                                Intent getcoin = new Intent(getContext(), GetCoinActivity.class);
                                                getcoin.putExtra("Price", gift.getPriceRate());
                                                getcoin.putExtra("Coin", gift.getCoinEmoji());
                                                getcoin.putExtra("Emoji", gift.getEmojiImage());
                                                Log.d("GiftDebug", "onItemClick: " + gift.getEmojiImage());
                                                getContext().startActivity(getcoin);

                                            }
                                        });

                                        dialog.show();


                                    } else {

                                        Log.d("GiftDebug", "onItemClick: " + gift.getPriceRate());

                                        final Dialog dialog = new Dialog(getContext());
                                        dialog.setContentView(R.layout.dialogbox_coin_layout);
                                        dialog.setCanceledOnTouchOutside(true);
                                        Window window = dialog.getWindow();
                                        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                                        window.setGravity(Gravity.BOTTOM);


                                        TextView tv_cancelcoin = dialog.findViewById(R.id.tv_cancelcoin);
                                        ConstraintLayout con_getcoin = dialog.findViewById(R.id.con_getcoin);

                                        tv_cancelcoin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });

                                        con_getcoin.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent getcoin = new Intent(getContext(), GetCoinActivity.class);
                                                getcoin.putExtra("Price", gift.getPriceRate());
                                                getcoin.putExtra("Coin", gift.getCoinEmoji());
                                                getcoin.putExtra("Emoji", gift.getEmojiImage());
                                                Log.d("GiftDebug", "onItemClick: " + gift.getEmojiImage());
                                                getContext().startActivity(getcoin);

                                            }
                                        });

                                        dialog.show();
                                    }


                                } else {

                                    // Confirmation dialog. Only the yes button sends, and it
                                    // dismisses the dialog right after starting the send.
                                    final Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.dialogbox_approval_coin);
                                    dialog.setCanceledOnTouchOutside(true);
                                    Window window = dialog.getWindow();
                                    window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.BOTTOM);


                                    TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                                    ConstraintLayout tv_yes = dialog.findViewById(R.id.tv_yes);

                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });

                                    tv_yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            FirebaseUser user = mFirebaseAuth.getCurrentUser();
                                            String uid = user.getUid();
                                            // The arguments go in the order image, coin, price,
                                            // matching the emoji, coin and price parameters of
                                            // sendGifts.
                                            sendGifts(gift.getEmojiImage(),gift.getCoinEmoji(),gift.getPriceRate());
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();
                                }


                            }
                        });

                        Log.d("Firestore Gifts", "Current data: " + snapshot.getData());
                    } else {
                        Log.d("Firestore Gifts", "Current data: null");
                    }
                }
            });
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops balance callbacks, which touch gridview_classic and the fragment's context, once
        // the view is destroyed.
        if (balanceListener != null) {
            balanceListener.remove();
            balanceListener = null;
        }
        // Lets the static loader see that no grid is attached.
        gridview_classic = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the current grid to rebind its tiles.
        if (classicTabAdapter != null) {
            classicTabAdapter.notifyDataSetChanged();
        }
    }
}
