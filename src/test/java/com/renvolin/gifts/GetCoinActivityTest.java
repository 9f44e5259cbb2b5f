/*
 * Checks the coin shop against a seeded Firestore wallet. setUp signs in anonymously and writes a
 * balance of 5 under the user's id. buyFirstPack opens GetCoinActivity and taps the first of four
 * packs, and each test then reads both the stored balance and the on-screen label. A static paid
 * flag on BillingClient, set by reflection, decides whether the purchase completes, and tearDown
 * clears it so the next test starts unpaid.
 */
package com.renvolin.gifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolin.R;
import com.renvolin.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GetCoinActivityTest {

    private DocumentReference wallet;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        String uid = TestSupport.signInAnonymously();
        // The wallet is keyed by the signed-in uid, so the activity reads and updates this same
        // document.
        wallet = FirebaseFirestore.getInstance().collection("Mecoinbalance").document(uid);
        Map<String, Object> balance = new HashMap<>();
        balance.put("userid", uid);
        // The balance is stored as an integer but read back as a double, which is why the
        // assertions expect 5.0 and the label shows "5.0".
        balance.put("currentbalance", 5);
        TestSupport.result(wallet.set(balance));
    }

    @After
    public void tearDown() throws Exception {
        setPaid(false);
    }

    @Test
    public void buyingAPackWithoutAStoreLeavesTheBalance() throws Exception {
        GetCoinActivity activity = buyFirstPack();

        // With no paid purchase, the stored value and the label both stay at the seeded 5.
        assertEquals(5.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals("5.0", ((TextView) activity.findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    @Test
    public void aPaidPurchaseAddsThePacksCoins() throws Exception {
        setPaid(true);
        GetCoinActivity activity = buyFirstPack();

        // The seeded 5 plus the 10 coins of the ten_metime pack gives 15.
        assertEquals(15.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals("15.0", ((TextView) activity.findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    private static GetCoinActivity buyFirstPack() throws Exception {
        GetCoinActivity activity = Robolectric.buildActivity(GetCoinActivity.class).setup().get();
        GridView packs = activity.findViewById(R.id.gridview_getcoin);
        // The adapter is filled asynchronously, so a click made before all four packs are listed
        // would hit an empty grid.
        TestSupport.idleUntil(() -> packs.getAdapter() != null && packs.getAdapter().getCount() == 4);
        assertEquals("ten_metime", ((GetCoinBean) packs.getItemAtPosition(0)).getProductId());
        packs.performItemClick(null, 0, 0);
        // Runs the work the click posted, including the balance update, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void setPaid(boolean paid) throws Exception {
        Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }
}
