/*
 * Searches for a user from the chat tab and checks that picking the result opens a chat with that
 * user. The test resets the shared search term, reports an active Wi-Fi connection, opens the
 * search screen, types a surname and waits for a single result before tapping it. It then builds
 * the started ChatActivity from the captured intent to confirm that it loads the chosen user.
 */
package com.renvolin.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.utils.GlobalValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SearchchatTest {

    @Test
    public void tappingAFoundUserOpensTheChatWithThatUser() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        // GlobalValues.stringSearchTermGB is static and outlives a test, so it is emptied first to
        // keep an earlier search from filtering the results.
        GlobalValues.stringSearchTermGB = "";
        Context context = RuntimeEnvironment.getApplication();
        // The shadow connectivity manager reports a connected Wi-Fi network, and the broadcast
        // tells receivers that are already registered about the change.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chathead).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.search_edittext) != null);
        main.findViewById(R.id.search_edittext).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.fragment_search_with_tabs_edit_searchTerm) != null);
        ((EditText) main.findViewById(R.id.fragment_search_with_tabs_edit_searchTerm)).setText("okafor");

        RecyclerView results = main.findViewById(R.id.fragment_search_by_account_recyclerview_chat);
        // Typing okafor should match only Ben Okafor, so the wait requires exactly one row with
        // that name.
        TestSupport.idleUntil(() -> results.getChildCount() == 1
                && ((TextView) results.getChildAt(0).findViewById(R.id.cell_search_by_account_text_user_name)).getText().toString().equals("Ben Okafor"));
        results.getChildAt(0).findViewById(R.id.cell_search_by_account_layout_main).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent checks that the intent carries enough to
        // load Ben, not only the right class.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        TextView name = chat.findViewById(R.id.textView_uname);
        TestSupport.idleUntil(() -> name.getText().toString().equals("Ben Okafor"));
    }
}
