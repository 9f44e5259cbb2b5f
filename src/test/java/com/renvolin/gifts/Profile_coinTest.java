/*
 * Walks from the account tab of the main screen to the coin view. It checks that the view shows a
 * seeded Firestore balance of 25 as "25.0" and that its buy button launches GetCoinActivity.
 */
package com.renvolin.gifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Profile_coinTest {

    @Test
    public void theCoinButtonShowsTheBalanceAndBuyOpensTheCoinShop() throws Exception {
        TestSupport.backend();
        String uid = TestSupport.signInAnonymously();
        Map<String, Object> balance = new HashMap<>();
        balance.put("userid", uid);
        balance.put("currentbalance", 25);
        TestSupport.result(FirebaseFirestore.getInstance().collection("Mecoinbalance").document(uid).set(balance));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_account);
        // The profile content is built only after the tab switch, so the coin button exists only
        // once the main looper has run.
        TestSupport.idleUntil(() -> main.findViewById(R.id.btn_mecoin) != null);
        main.findViewById(R.id.btn_mecoin).performClick();
        // The label is matched on its exact text, so this holds only after the balance has loaded,
        // not merely after the view appears.
        TestSupport.idleUntil(() -> main.findViewById(R.id.balance_count) != null
                && ((TextView) main.findViewById(R.id.balance_count)).getText().toString().equals("25.0"));

        main.findViewById(R.id.buy_button).performClick();
        // Robolectric records started activities instead of launching them, so the buy click is
        // checked through the intent it recorded.
        assertEquals(GetCoinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
