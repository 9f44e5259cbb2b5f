package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.JsonObject;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.backend.Backend;
import com.renvolin.gifts.ClassicEmojiBean;
import com.renvolin.gifts.getCoinRecycleActivity;
import com.renvolin.model.VideoModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerPlayVideoFragmentTest {

    private Backend backend;
    private String uid;
    private DocumentReference wallet;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        uid = TestSupport.signInAnonymously();
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        profile.setUserName("gifter" + uid.substring(0, 6));
        WebApiManager.shared(RuntimeEnvironment.getApplication()).service.editUserProfile(profile).execute();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renvolin.com.squareup.picasso");
        wallet = FirebaseFirestore.getInstance().collection("Mecoinbalance").document(uid);
    }

    @Test
    public void aGiftCostsItsPriceIsRecordedAndNotifiesTheOwner() throws Exception {
        setBalance(50);
        View page = giftSheetOnTheFirstVideo();

        GridView gifts = page.findViewById(R.id.gridview_classic);
        double price = Double.parseDouble(((ClassicEmojiBean) gifts.getItemAtPosition(0)).getPriceRate());
        gifts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        TestSupport.idleUntil(() -> backend.notifications.stream().anyMatch(n -> uid.equals(n.get("fromUserId").getAsString())));
        JsonObject note = backend.notifications.stream().filter(n -> uid.equals(n.get("fromUserId").getAsString())).findFirst().get();
        assertEquals(((VideoModel) firstPage().getArguments().getSerializable("videomodel")).getObjectId(), note.get("toUserId").getAsString());
        assertEquals("sent you a gift", note.get("message").getAsString());
        assertEquals(50 - price, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals(1, giftsSent());
    }

    @Test
    public void aShortBalanceOffersTheCoinShopAndSendsNothing() throws Exception {
        setBalance(5);
        View page = giftSheetOnTheFirstVideo();

        GridView gifts = page.findViewById(R.id.gridview_classic);
        gifts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.con_getcoin).performClick();

        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(getCoinRecycleActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(5.0, TestSupport.result(wallet.get()).getDouble("currentbalance"), 0);
        assertEquals(0, giftsSent());
    }

    private int giftsSent() throws Exception {
        int count = 0;
        for (QueryDocumentSnapshot gift : TestSupport.result(FirebaseFirestore.getInstance().collection("gifts").whereEqualTo("senderId", uid).get())) {
            count++;
        }
        return count;
    }

    private void setBalance(int coins) throws Exception {
        Map<String, Object> balance = new HashMap<>();
        balance.put("userid", uid);
        balance.put("currentbalance", coins);
        TestSupport.result(wallet.set(balance));
    }

    /** Opens the gift sheet under the first video of the home feed. */
    private View giftSheetOnTheFirstVideo() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> firstPage() != null && firstPage().getView() != null);
        View page = firstPage().getView();
        page.findViewById(R.id.tv_sendGift).performClick();
        GridView gifts = page.findViewById(R.id.gridview_classic);
        TestSupport.idleUntil(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 4);
        return page;
    }

    private ViewPagerPlayVideoFragment firstPage() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof ViewPagerPlayVideoFragment && page.getArguments().getInt("position") == 0) {
                return (ViewPagerPlayVideoFragment) page;
            }
        }
        return null;
    }
}
