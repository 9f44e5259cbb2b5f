/*
 * Checks the block-list dialog of PrivacyAndSafetyActivity from start to end against the test
 * backend. A fresh anonymous user gets a profile and blocks the seeded user "seed-chen", and the
 * dialog must then list that one user. Tapping the row's relation button unblocks them, which must
 * empty the list, show the no-data view and clear the blocked flag on the server.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndSafetyActivityTest {

    @Test
    public void blockedUsersAreListedAndUnblocked() throws Exception {
        // Starts the backend before sign-in and before WebApiManager is first used, so both reach
        // it.
        TestSupport.backend();
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.signInAnonymously();
        EditProfilePayloadModel p = new EditProfilePayloadModel();
        p.setFirstName("Eva");
        // A random suffix keeps the user name unique, since the backend keeps users between tests.
        p.setUserName("eva" + UUID.randomUUID().toString().substring(0, 8));
        assertTrue(WebApiManager.shared(context).service.editUserProfile(p).execute().isSuccessful());
        // Blocking happens through the API before the activity starts, so the dialog has exactly
        // one entry to load.
        assertTrue(WebApiManager.shared(context).service.blockUser("seed-chen").execute().isSuccessful());

        PrivacyAndSafetyActivity activity = Robolectric.buildActivity(PrivacyAndSafetyActivity.class).setup().get();
        activity.findViewById(R.id.btnlay_blockuser).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView_block);
        // The dialog loads the list asynchronously, so the test idles until the single blocked
        // user has arrived.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A dialog's list is not laid out under Robolectric, so it is measured and laid out at a
        // phone-sized 1080 by 1920 to create its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Chen Li", ((TextView) list.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());

        // The relation label on the row doubles as the unblock button.
        list.getChildAt(0).findViewById(R.id.tvRelationType).performClick();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llNoData).getVisibility());
        // Asks the server directly, so the test proves the unblock was sent and not only removed
        // from the screen.
        assertFalse(WebApiManager.shared(context).service.getProfile("seed-chen").execute().body().isBlocked());
    }
}
