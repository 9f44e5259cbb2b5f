/*
 * Lets a signed-in user buy coin packs through Google Play Billing and credits them to that user's
 * wallet document in the Firestore collection "Mecoinbalance". onCreate loads the pack list from
 * "coin_list" into a RecyclerView and starts a live listener that mirrors the wallet's
 * "currentbalance" into a TextView. It also connects the billing client and creates a zero-balance
 * wallet if none exists. Tapping a pack stores its coin count in the shared coins field, then
 * queries SKU details and launches the billing flow for the matching product id. When the purchase
 * update arrives, the purchase is consumed and the stored coin count is added to the balance in a
 * Firestore transaction, which the snapshot listener then displays.
 */
package com.renvolin.gifts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnItemClickListener so that CoinAdapter, which receives this activity as its
 * listener, calls onItemClick when a pack is tapped.
 */
public class getCoinRecycleActivity extends AppCompatActivity implements OnItemClickListener {
    RecyclerView  recycle_getcoin;
    CoinAdapter coinAdapter;
    private ImageView iv_cancel_grid;
    private TextView tv_mecoinbalance, tv_coin_balance;

    /**
     * Latest wallet balance from the snapshot listener; it stays null until the first event or if
     * the document has no "currentbalance" field.
     */
    Double FirstPrice;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    final private FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    String productId;
    List<String> skulist = new ArrayList<>();
    /**
     * Read from preferences on each tap and written as true whenever the user leaves through back
     * or cancel.
     */
    public boolean isData = false;
    public String objectId = "";
    private BillingClient billingClient;
    private boolean walletAvailable;
    /**
     * Kept so onDestroy can detach the balance listener.
     */
    private ListenerRegistration balanceRegistration;

    /**
     * Play product ids treated as coin packs: skulist is built from them for the detail query, and
     * handlePurchase only consumes purchases whose SKUs include one of them.
     */
    String twenty_product = "metime_product";
    String ten_product = "ten_metime";
    String thirty_product = "thirty_metime";
    String forty_product = "forty_metime";
    /**
     * Coin count of the most recently tapped pack, as text; it stays empty until a tap and is read
     * when the purchase result arrives.
     */
    String coins = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coin_recycle);
        recycle_getcoin = findViewById(R.id.recycle_getcoin);
        tv_mecoinbalance = findViewById(R.id.tv_mecoinbalance);
        iv_cancel_grid = findViewById(R.id.iv_cancel_grid);
        tv_coin_balance = findViewById(R.id.tv_coin_balance);

        // Each of these starts an asynchronous Firestore call or only sets a listener, so their
        // results can arrive in any order.
        getClickOnCancel();
        getCoinList();
        getDataFromFireStore();

        BillingClient.Builder builder = BillingClient.newBuilder(this);

        // The listener receives the results of flows launched in onItemClick; response codes other
        // than the three handled below produce no feedback.
        billingClient = builder.enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                // here we can get the updated status of the billing
                // if purchase is successfully done
                if(list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        // Every purchase in the update is handled with the same coins value, the
                        // one from the last tap.
                        for (Purchase purchase : list) {
                            Log.d("coins", "onPurchasesUpdated: " + getString());
                            handlePurchase(purchase);

                    }
                    // if billing response is already purchased
                }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                    Toast.makeText(getCoinRecycleActivity.this,"already purchased",Toast.LENGTH_SHORT).show();
                // if purchase is not successfully done
                }else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                    Toast.makeText(getCoinRecycleActivity.this,"try purchasing again",Toast.LENGTH_SHORT).show();
                }

            }
        }).build();
        // Connection is asynchronous, and a failed setup or a disconnect is only reported with a
        // toast.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(getCoinRecycleActivity.this, "Failed to connect", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(getCoinRecycleActivity.this, "Disconnected from the client", Toast.LENGTH_SHORT).show();
            }
        });

        // The same four ids are queried on every tap, and the chosen one is picked out of the
        // reply by product id.
        skulist.add(ten_product);
        skulist.add(twenty_product);
        skulist.add(thirty_product);
        skulist.add(forty_product);

        checkWalletAvailable();
    }

    /**
     * Requires a signed-in user, because getUid is called on getCurrentUser directly. If the
     * wallet document is missing, it is created with a balance of 0, so the transaction in
     * updateDataFromFireStore finds a numeric field to add to.
     */
    private void checkWalletAvailable() {
        String UserId = mFirebaseAuth.getCurrentUser().getUid();
        db.collection("Mecoinbalance").document(UserId)
                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Log.d("Wallet", "Exists");
                    } else {
                        // create an empty wallet for this user
                        Map<String, Object> walletInfo = new HashMap<>();
                        walletInfo.put("userid",UserId);
                        walletInfo.put("currentbalance",0);
                        // The success and failure listeners are empty, so the write's result is
                        // never reported, and the log below runs before the write completes.
                        db.collection("Mecoinbalance").document(UserId)
                                .set(walletInfo)
                                .addOnSuccessListener( new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {

                                    }
                                });
                        Log.d("Wallet", "Does not Exists");
                    }
                } else {
                    Log.d("Wallet", "Error");
                }
            }
        });
    }
    private String getString() {
        return coins;
    }

    /**
     * Reads packs ordered by their "time" field and copies the string fields price, coins,
     * product_id and time into beans. The adapter is rebuilt and attached inside the loop with the
     * growing list, so after the last document it shows every pack, and an empty result attaches
     * no adapter.
     */
    private void getCoinList() {
        db.collection("coin_list").orderBy("time")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            List<GetCoinBean> list = new ArrayList<GetCoinBean>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                GetCoinBean getCoinBean = new GetCoinBean();
                                getCoinBean.setPrice(document.getString("price"));
                                getCoinBean.setCoins(document.getString("coins"));
                                getCoinBean.setProductId(document.getString("product_id"));
                                getCoinBean.setTime(document.getString("time"));
                                list.add(getCoinBean);
                                coinAdapter = new CoinAdapter(getCoinRecycleActivity.this, list, getCoinRecycleActivity.this);
                                Context mContext = getApplicationContext();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                recycle_getcoin.setLayoutManager(layoutManager);
                                recycle_getcoin.setItemAnimator(new DefaultItemAnimator());
                                recycle_getcoin.setAdapter(coinAdapter);
                                coinAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });

    }

    /**
     * getPreferences uses a preferences file private to this activity, so "state" is not shared
     * with other activities.
     */
    private void LoadPreferences() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        isData = prefs.getBoolean("state", false);
    }

    /**
     * commit writes synchronously and returns a success flag, which is not checked here.
     */
    private void SavePreferences() {
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("state", true);
        editor.commit();
    }

    @Override
    public void onBackPressed() {
        SavePreferences();
        super.onBackPressed();
    }

    private void getClickOnCancel() {
        iv_cancel_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SavePreferences runs here and again inside onBackPressed, writing the same true
                // value twice.
                SavePreferences();
                onBackPressed();
            }
        });
    }

    /**
     * The listener fires once with the current document and again on every change, including the
     * update made by the purchase transaction. The catch only covers a missing user at
     * registration time, not exceptions thrown later inside the callback.
     */
    private void getDataFromFireStore() {
        try {
            final String uid = mFirebaseAuth.getCurrentUser().getUid();
            DocumentReference docRef = db.collection("Mecoinbalance").document(uid);
            balanceRegistration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                    // Returning on an error skips the update, so the balance text keeps its last
                    // value.
                    if (error != null) {
                        Log.w("Firestore Gifts", "Listen failed.", error);
                        return;
                    }
                    if (value != null && value.exists()) {
                        // getDouble returns null when the field is absent, and the text then shows
                        // "null".
                        FirstPrice = value.getDouble("currentbalance");
                        tv_coin_balance.setText(String.valueOf(FirstPrice));
                        Log.d("Firestore Gifts", "Current data: " + value.getData());
                    } else {
                        Log.d("Firestore Gifts", "Current data: null");
                    }
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops snapshot callbacks from touching views after the
        // activity is gone; the registration is null if getDataFromFireStore hit its catch.
        if (balanceRegistration != null) {
            balanceRegistration.remove();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View v, int pos, GetCoinBean item) {
        String Price = item.getPrice();
        coins = item.getCoins();
        String ProductId = item.getProductId();
        Log.d("OnItem", "onItemClick: " + Price +
                " " + coins + " " + ProductId);
        LoadPreferences();

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skulist).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // A null list or a non-OK response skips the flow without notifying the
                        // user.
                        if (skuDetailsList != null&&billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                            for (SkuDetails skuDetails : skuDetailsList){
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                String desc = skuDetails.getDescription();
                                if (skuDetails.getSku().equals(ProductId)) {

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    // The outcome of the flow is delivered to the
                                    // PurchasesUpdatedListener set in onCreate, not to this
                                    // callback.
                                    billingClient.launchBillingFlow(getCoinRecycleActivity.this, billingFlowParams);

                                }

                            }
                        }

                    }
                });

    }

    /**
     * The coin count is captured before consuming, so the amount credited is fixed at this point
     * even if coins changes before the consume callback. Purchases in any state other than
     * PURCHASED, such as pending ones, are left untouched.
     */
    private void handlePurchase(Purchase purchase) {
        final String coinsPurchase = getString();
        Log.d("Coin", "handlePurchase: " + coinsPurchase);
        try {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                if (purchase.getSkus().contains(ten_product) || purchase.getSkus().contains(twenty_product) || purchase.getSkus().contains(thirty_product) || purchase.getSkus().contains(forty_product)) {
                    // coin packs are consumed so they can be bought again
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();

                    // The toast and the wallet credit run from the consume callback, so crediting
                    // happens only after Play has answered the consume request.
                    ConsumeResponseListener listener = new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                            Toast.makeText(getCoinRecycleActivity.this,"You have successfully purchased your MeCoins",Toast.LENGTH_SHORT).show();
                            updateDataFromFireStore(coinsPurchase);
                        }
                    };

                    // Consuming lets the same pack be bought again, because the purchase is no
                    // longer owned.
                    billingClient.consumeAsync(consumeParams, listener);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a signed-in user and a numeric coins string; parseDouble throws before the
     * transaction starts if the text is not a number.
     */
    private void updateDataFromFireStore(String coinsPurchase) {
            final String uid = mFirebaseAuth.getCurrentUser().getUid();
            final DocumentReference docRef = db.collection("Mecoinbalance").document(uid);
            final double pricevalue = Double.parseDouble(coinsPurchase);
            // The transaction reads and writes the wallet atomically, and Firestore reruns apply
            // if the document changes in between, so two credits cannot overwrite each other. For
            // example, a balance of 50.0 and coins "20" writes 70.0 and returns the old 50.0,
            // which the success listener ignores.
            db.runTransaction(new Transaction.Function<Double>() {


                @Override
                public Double apply(Transaction transaction) throws FirebaseFirestoreException {
                    DocumentSnapshot snapshot = transaction.get(docRef);
                    Log.d("Balance", "apply: " + snapshot);
                    // getDouble returns a Double, and unboxing it throws if the field is missing,
                    // which makes the transaction fail into the failure listener below.
                    double currentBalance = snapshot.getDouble("currentbalance");
                    double newPopulation = pricevalue + currentBalance;
                    transaction.update(docRef, "currentbalance", newPopulation);
                    return currentBalance;
                }
            }).addOnSuccessListener(new OnSuccessListener<Double>() {
                @Override
                public void onSuccess(Double result) {
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Any failure, including a missing balance field, is shown to the user with
                    // the exception's message, and the balance is not changed.
                    Toast.makeText(getCoinRecycleActivity.this,"failed " + e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
    }
}
