/*
 * Robolectric tests that open getCoinRecycleActivity, tap its first coin pack and then check two
 * things: the Firestore wallet document of the user who just signed in, and the balance shown on
 * screen. Whether the purchase counts as paid depends on a static paid flag on BillingClient. The
 * paid test switches that flag on, and tearDown always switches it back off, so the setting cannot
 * leak into the next test in the same JVM.
 */
package com.renvolin.gifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
public class getCoinRecycleActivityTest {

    private DocumentReference wallet;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // The wallet document is keyed by the id that signInAnonymously returns, so each test
        // reads the balance of the user it just created.
        wallet = FirebaseFirestore.getInstance().collection("Mecoinbalance").document(TestSupport.signInAnonymously());
    }

    @After
    public void tearDown() throws Exception {
        setPaid(false);
    }

    @Test
    public void anUnpaidPurchaseLeavesTheNewWalletEmpty() throws Exception {
        getCoinRecycleActivity shop = buyFirstPack();

        assertEquals(0.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals("0.0", ((TextView) shop.findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    @Test
    public void aPaidPurchaseCreditsThePackOnce() throws Exception {
        setPaid(true);
        getCoinRecycleActivity shop = buyFirstPack();

        assertEquals(10.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals("10.0", ((TextView) shop.findViewById(R.id.tv_coin_balance)).getText().toString());
    }

    private static getCoinRecycleActivity buyFirstPack() throws Exception {
        getCoinRecycleActivity shop = Robolectric.buildActivity(getCoinRecycleActivity.class).setup().get();
        RecyclerView packs = shop.findViewById(R.id.recycle_getcoin);
        // The packs reach the list asynchronously, so the click waits until at least one row
        // exists. The asserted 10 is the amount a paid purchase is expected to credit.
        TestSupport.idleUntil(() -> packs.getChildCount() > 0);
        assertEquals("10", ((TextView) packs.getChildAt(0).findViewById(R.id.tv_coins_grid)).getText().toString());
        packs.getChildAt(0).performClick();
        // Runs the work the click posted to the main looper before the caller reads the balance.
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    private static void setPaid(boolean paid) throws Exception {
        Field field = BillingClient.class.getDeclaredField("paid");
        field.setAccessible(true);
        // Passing null as the target works only because the field is static; setAccessible lets
        // the write through even if the field is not public.
        field.set(null, paid);
    }
}
