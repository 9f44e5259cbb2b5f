/*
 * Tests the gifts screen against documents in the Firestore gifts collection. Each test seeds
 * gifts in which the signed-in user is the receiver or the sender, reaches Profile_gifts through
 * open() the way a user would, and inspects its two RecyclerViews. Gifts whose receiverId is the
 * user fill the received list, and those whose senderId is the user fill the sent list. The like
 * test also checks the Liked value written back to the gift and the notification recorded by the
 * Backend that TestSupport.backend() returns.
 */
package com.renvolin.gifts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.backend.Backend;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Profile_giftsTest {

    /**
     * Kept from setUp so the like test can search its recorded notifications.
     */
    private Backend backend;
    private String uid;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        uid = TestSupport.signInAnonymously();
        // Picasso takes its context from PicassoProvider, whose authority is the application id
        // followed by com.squareup.picasso. Setting it up here lets the rows load their images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renvolin.com.squareup.picasso");
    }

    @Test
    public void tabsListTheGiftsReceivedAndSentInFirestore() throws Exception {
        gift("seed-ana", "ana", uid, "me", "10");
        // One gift received from ana and one sent to ben, so each list should hold exactly one
        // row.
        gift(uid, "me", "seed-ben", "ben", "20");

        Profile_gifts activity = open();
        RecyclerView received = activity.findViewById(R.id.recyclerView_activity);
        RecyclerView sent = activity.findViewById(R.id.all_gifts_recyclerview);
        // Rows are bound after the Firestore queries return, so the child counts are the sign that
        // both lists are filled.
        TestSupport.idleUntil(() -> received.getChildCount() == 1 && sent.getChildCount() == 1);

        // Received rows show the sender's username.
        assertEquals("ana", text(received.getChildAt(0), R.id.tvUserName_gift));
        assertEquals("10", text(received.getChildAt(0), R.id.tv_price));
        // Sent rows show the other party instead, so "ben" here comes from receiverName, not from
        // username.
        assertEquals("ben", text(sent.getChildAt(0), R.id.tvUserName_gift));
        assertEquals("20", text(sent.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void likingAReceivedGiftSetsLikedAndNotifiesTheSender() throws Exception {
        DocumentReference gift = gift("seed-ana", "ana", uid, "me", "10");

        Profile_gifts activity = open();
        RecyclerView received = activity.findViewById(R.id.recyclerView_activity);
        TestSupport.idleUntil(() -> received.getChildCount() == 1);
        // Taps the like button of the only received row.
        received.getChildAt(0).findViewById(R.id.likebtn).performClick();

        // Liked is stored as a string, so the wait compares against "true", not a boolean.
        TestSupport.idleUntil(() -> "true".equals(gift.get().getResult().getString("Liked")));
        // The notification goes from the liker, who is the receiver uid, to the sender of the
        // gift.
        TestSupport.idleUntil(() -> backend.notifications.stream().anyMatch(n -> uid.equals(n.get("fromUserId").getAsString())
                && "seed-ana".equals(n.get("toUserId").getAsString()) && "liked your gift".equals(n.get("message").getAsString())));
    }

    @Test
    public void giftsWithoutALikedFieldAreListed() throws Exception {
        // Passing null leaves the Liked field out entirely, yet both lists must still show their
        // gift.
        gift("seed-ana", "ana", uid, "me", "10", null);
        gift(uid, "me", "seed-ben", "ben", "20", null);

        Profile_gifts activity = open();
        RecyclerView received = activity.findViewById(R.id.recyclerView_activity);
        RecyclerView sent = activity.findViewById(R.id.all_gifts_recyclerview);
        TestSupport.idleUntil(() -> received.getChildCount() == 1 && sent.getChildCount() == 1);
    }

    /** Profile tab, settings, gifts: as the app opens the signed-in user's gifts. */
    private Profile_gifts open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_account);
        TestSupport.idleUntil(() -> main.findViewById(R.id.btn_setting) != null);
        main.findViewById(R.id.btn_setting).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.llgifts) != null);
        main.findViewById(R.id.llgifts).performClick();
        // The recorded intent, with its extras, is used to build Profile_gifts so it starts
        // exactly as the settings row launched it.
        return Robolectric.buildActivity(Profile_gifts.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static DocumentReference gift(String senderId, String username, String receiverId, String receiverName, String price) throws Exception {
        // Seeded gifts default to Liked "false", a string in the same form as the "true" the like
        // button writes.
        return gift(senderId, username, receiverId, receiverName, price, "false");
    }

    private static DocumentReference gift(String senderId, String username, String receiverId, String receiverName, String price, String liked) throws Exception {
        // document() with no argument makes a new random id, so every call adds a separate gift.
        DocumentReference ref = FirebaseFirestore.getInstance().collection("gifts").document();
        Map<String, Object> data = new HashMap<>();
        data.put("emoji", "android.resource://com.renvolin/drawable/ic_heart1_fill");
        data.put("price", price);
        data.put("senderId", senderId);
        data.put("username", username);
        data.put("userProfile", "");
        data.put("receiverId", receiverId);
        data.put("receiverName", receiverName);
        data.put("receiverProfile", "");
        // TimeStamp is a formatted string, not a Firestore timestamp.
        data.put("TimeStamp", "01-Jan-2024 10:00:00 AM");
        // The document carries its own id in giftId, the same id as ref.
        data.put("giftId", ref.getId());
        if (liked != null) {
            data.put("Liked", liked);
        }
        TestSupport.result(ref.set(data));
        return ref;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
