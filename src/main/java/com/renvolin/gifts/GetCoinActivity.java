/*
 * Sells coin packs through Google Play Billing and keeps the signed-in user's coin balance in a
 * Firestore document under "Mecoinbalance", keyed by their uid. On start it loads the pack list
 * from "coin_list" into a grid, listens live to the balance document and connects the billing
 * client. Tapping a pack records its coin count and product id, queries details for the four known
 * SKUs and launches the purchase flow for the matching one. A completed purchase is consumed and
 * then credited. The credit either writes a fresh balance document or adds to the stored balance
 * in a transaction, depending on the isData flag that the preferences methods load and save.
 */
package com.renvolin.gifts;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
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
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCoinActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private GridView gridview_getcoin;

    private TextView tv_mecoinbalance, tv_coin_balance;

    private ImageView iv_cancel_grid;

    private LayoutInflater layoutInflator;

    GetCoinAdapter coinAdapter;

    /**
     * coinsGateway and productId hold the last tapped pack. handlePurchase credits coinsGateway,
     * so the coins added come from whichever pack was tapped last, not from the purchase object.
     */
    String coinsGateway, priceGateWay, appPrice, productId;

    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Holds the latest "currentbalance" read by the snapshot listener; it is null when the field
     * is absent.
     */
    Double FirstPrice;

    /**
     * Filled in onCreate with the four product ids declared at the end of the class. Field
     * initializers run before onCreate, so those ids are already set by then.
     */
    List<String> skulist = new ArrayList<>();

    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    private BillingClient billingClient;
    /**
     * Chooses how handlePurchase credits coins: false writes a new balance document and true adds
     * to the existing one. LoadPreferences overwrites it on every grid tap from the stored "state"
     * flag.
     */
    public boolean isData = false;

    public String objectId = "";

    /**
     * Kept so onDestroy can detach the balance snapshot listener.
     */
    private ListenerRegistration balanceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin);

        gridview_getcoin = findViewById(R.id.gridview_getcoin);
        tv_mecoinbalance = findViewById(R.id.tv_mecoinbalance);
        iv_cancel_grid = findViewById(R.id.iv_cancel_grid);
        tv_coin_balance = findViewById(R.id.tv_coin_balance);

        // Stores "state" as true in the activity's preferences; LoadPreferences reads it back into
        // isData on each tap.
        SavePreferences();

        getClickOnCancel();

        // Starts loading the pack list behind a progress dialog; ProgressTask describes when the
        // dialog closes.
        ProgressTask progressTask = new ProgressTask();
        progressTask.execute();

        getDataFromFireStore();

        // Purchase results from this client go to the anonymous listener below, which hands each
        // purchase to handlePurchase on OK. Cancellations and already-owned items only show a
        // toast, and other codes are ignored here. Pending purchases are enabled, but
        // handlePurchase skips any that are not yet PURCHASED.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        if (list != null && billingResult.getResponseCode() == BillingResponseCode.OK) {

                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                            }
                        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
                            Toast.makeText(GetCoinActivity.this, "try purchasing again", Toast.LENGTH_SHORT).show();

                        } else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
                            Toast.makeText(GetCoinActivity.this, "already purchased", Toast.LENGTH_SHORT).show();
                        }

                    }
                }).build();

        // The connection is asynchronous. Until setup finishes with OK, SKU queries started from a
        // grid tap come back non-OK and no purchase flow starts.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                } else {
                    Toast.makeText(GetCoinActivity.this, "Failed to connect", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(GetCoinActivity.this, "Disconnected from the client", Toast.LENGTH_SHORT).show();
            }

        });

        skulist.add(ten_product);
        skulist.add(twenty_product);
        skulist.add(thirty_product);
        skulist.add(forty_product);

        // Built once with all four SKUs of type INAPP. Each tap calls build() again, so every
        // query asks for all four and the loop below picks out the tapped one.
        final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skulist).setType(BillingClient.SkuType.INAPP);

        gridview_getcoin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's getItem returns the GetCoinBean at this position, which makes the
                // cast hold.
                GetCoinBean coinItemClick = (GetCoinBean) parent.getItemAtPosition(position);

                Log.d("GridView", "onItemClick: " + coinItemClick);

                // Refreshes isData from preferences before any purchase started by this tap can
                // complete.
                LoadPreferences();

                coinsGateway = coinItemClick.getCoins();
                Log.d("coin", "coinItemClick: " + coinsGateway);
                priceGateWay = coinItemClick.getPrice();
                productId = coinItemClick.getProductId();

                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                if (list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    for (SkuDetails skuDetails : list) {

                                        skuDetails.getSku();
                                        appPrice = skuDetails.getPrice();
                                        skuDetails.getDescription();

                                        // Only the SKU whose id equals the tapped pack's product
                                        // id launches a flow. If Play returns no matching SKU, the
                                        // tap has no visible effect.
                                        if (skuDetails.getSku().equals(productId)) {

                                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetails)
                                                    .build();
                                            billingClient.launchBillingFlow(GetCoinActivity.this, billingFlowParams);

                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Subscribes to the user's balance document so the balance label updates on every change,
     * including after the credits written below. getCurrentUser() returns null when nobody is
     * signed in, which makes getUid() throw. The catch then skips the listener entirely and leaves
     * the label unchanged.
     */
    private void getDataFromFireStore() {
        try {

            final String userId = mFirebaseAuth.getCurrentUser().getUid();
            final DocumentReference documentReference =
                    db.collection("Mecoinbalance").document(userId);

            balanceListener = documentReference.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot,
                                    @Nullable FirebaseFirestoreException e) {
                    // On a listen error the label keeps its last value.
                    if (e != null) {
                        Log.w("Firestore Gifts", "Listen failed.", e);
                        return;
                    }

                    if (snapshot != null && snapshot.exists()) {

                        FirstPrice = snapshot.getDouble("currentbalance");
                        // String.valueOf on the Double shows a stored 150 as "150.0", and shows
                        // "null" if the document lacks "currentbalance".
                        tv_coin_balance.setText(String.valueOf(FirstPrice));
                        Log.d("Firestore Gifts", "Current data: " + snapshot.getData());
                    } else {
                        Log.d("Firestore Gifts", "Current data: null");
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the flag before going back, and onBackPressed saves it again; either way "state" ends
     * as true.
     */
    private void getClickOnCancel() {

        iv_cancel_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavePreferences();
                onBackPressed();
            }
        });
    }

    /**
     * Credits coins only for purchases in the PURCHASED state that contain one of the four known
     * SKUs; pending and other purchases are left alone. Consumption starts first so the pack can
     * be bought again, but the balance update does not wait for its result. Any exception, such as
     * a non-numeric coin count, is printed and stops the credit.
     */
    private void handlePurchase(Purchase purchase) {

        try {

            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                if (purchase.getSkus().contains(ten_product) || purchase.getSkus().contains(twenty_product)
                        || purchase.getSkus().contains(thirty_product) || purchase.getSkus().contains(forty_product)) {

                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

                    ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                            Toast.makeText(GetCoinActivity.this, "Purchase Acknowleged", Toast.LENGTH_SHORT).show();
                        }
                    };

                    billingClient.consumeAsync(consumeParams, consumeResponseListener);

                    // With isData false the balance is replaced by this pack's coins, and isData
                    // then becomes true so later purchases in the same session add to it.
                    if (!isData) {

                        addPriceFromFireStore(coinsGateway);

                        isData = true;

                    } else {
                        updateDataFromFireStore(coinsGateway);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites the user's balance document with their uid and a balance equal to the pack's
     * coins, so "50" becomes 50.0 and any earlier balance is dropped. Both result listeners are
     * empty, so a failed write gives no feedback. Double.parseDouble throws NumberFormatException
     * for a non-numeric string and NullPointerException for null.
     */
    public void addPriceFromFireStore(final String coinsField) {

        final String userId = mFirebaseAuth.getCurrentUser().getUid();

        double value = Double.parseDouble(coinsField);

        Map<String, Object> user = new HashMap<>();
        user.put("userid", userId);
        user.put("currentbalance", value);

        db.collection("Mecoinbalance").document(userId).set(user)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    /**
     * Adds the pack's coins to the stored balance inside a Firestore transaction, so the read and
     * the write are retried together if the document changes concurrently. For example, a stored
     * 100.0 plus coins "50" writes 150.0, and the task yields the old 100.0.
     */
    private void updateDataFromFireStore(final String coinsField) {

        final String userId = mFirebaseAuth.getCurrentUser().getUid();
        final DocumentReference sfDocRef = db.collection("Mecoinbalance").document(userId);

        final double pricevalue = Double.parseDouble(coinsField);

        db.runTransaction(new Transaction.Function<Double>() {
            @Nullable
            @Override
            public Double apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {

                DocumentSnapshot snapshot = transaction.get(sfDocRef);

                Log.d("Tarang", "apply: " + snapshot);

                // Unboxing requires the document and the field to exist. Otherwise it throws, the
                // transaction fails and the failure toast shows its message.
                double priceBalance = snapshot.getDouble("currentbalance");

                double newBalance = pricevalue + priceBalance;

                // update changes only currentbalance and leaves userid as addPriceFromFireStore
                // wrote it.
                transaction.update(sfDocRef, "currentbalance", newBalance);
                return priceBalance;

            }

        }).addOnSuccessListener(new OnSuccessListener<Double>() {
            @Override
            public void onSuccess(Double aDouble) {

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(GetCoinActivity.this, "failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows a toast for each result code; the OK and already-owned branches add nothing beyond the
     * first toast. This is the activity's own listener, while the billing client built in onCreate
     * was given its separate anonymous listener.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Toast.makeText(this, "purchase updated", Toast.LENGTH_SHORT).show();

        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
        } else if (billingResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {

            Toast.makeText(this, " purchase cancelled ", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, " error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * getPreferences gives storage private to this activity, so the flag is shared only with
     * SavePreferences. It reads false if nothing has been saved yet.
     */
    private void LoadPreferences() {

        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        boolean isChecked = sharedPref.getBoolean("state", false);

        isData = isChecked;
    }


    private void SavePreferences() {

        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("state", true);
        // commit writes synchronously and blocks until the write finishes.
        editor.commit();
    }


    /**
     * Removing the listener stops snapshot callbacks from touching this activity's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (balanceListener != null) {
            balanceListener.remove();
            balanceListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        SavePreferences();
        super.onBackPressed();
    }

    /**
     * Shows a progress dialog and starts the "coin_list" query ordered by "time". The query itself
     * is asynchronous, so doInBackground returns at once and onPostExecute has nothing left to do.
     * The dialog is hidden in the completion callback instead, after success or failure alike.
     */
    private class ProgressTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            Utils.showProgressDialog(GetCoinActivity.this);
        }


        @Override
        protected Void doInBackground(Void... voids) {
            db.collection("coin_list").orderBy("time").get()

                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful()) {
                                List<GetCoinBean> getCoinBeans = new ArrayList<>();

                                // The adapter is rebuilt and reattached after each document, so
                                // once the loop ends the grid shows every pack in "time" order. On
                                // failure or an empty result, no adapter is set.
                                for (QueryDocumentSnapshot document : task.getResult()) {

                                    GetCoinBean getCoinBean = new GetCoinBean();
                                    getCoinBean.setPrice(document.getString("price"));
                                    getCoinBean.setCoins(document.getString("coins"));
                                    getCoinBean.setProductId(document.getString("product_id"));
                                    getCoinBean.setTime(document.getString("time"));

                                    getCoinBeans.add(getCoinBean);

                                    coinAdapter = new GetCoinAdapter(GetCoinActivity.this, getCoinBeans);
                                    gridview_getcoin.setAdapter(coinAdapter);
                                    coinAdapter.notifyDataSetChanged();
                                }
                            }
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
     * These four product ids are used both in the SKU query and in the check in handlePurchase.
     */
    String twenty_product = "metime_product";
    String ten_product = "ten_metime";

    String thirty_product = "thirty_metime";
    String forty_product = "forty_metime";

}
