/*
 * Opens the chat tab of MainActivity over conversations seeded in an emptied Realtime Database. It
 * checks what each conversation row shows: the other user's name, the last message, the online
 * icon and whether the status text is bold, plus which chat a tap opens. Each test seeds its paths
 * in one updateChildren call and then waits with TestSupport.idleUntil until the list has bound
 * its rows.
 */
package com.renvolin.chat.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Test
    public void aConversationRowShowsWhetherItsUserIsOnlineAndOpensTheirChat() throws Exception {
        TestSupport.backend();
        TestSupport.clearRealtimeDatabase();
        String me = TestSupport.signInAnonymously();
        // The conversation is already seen and Ana is offline, which sets the starting state of
        // the row's status line and online icon.
        FirebaseDatabase.getInstance().getReference().updateChildren(Map.of(
                "chats/" + me + "/seed-ana", Map.of("seen", true, "time_stamp", 1L),
                "messages/" + me + "/seed-ana/-a", Map.of("message", "See you", "from", "seed-ana", "time", 1L),
                "users/seed-ana/online", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chathead).performClick();
        TestSupport.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.chatRecycleList);
            return list != null && list.getChildCount() == 1
                    && ((TextView) list.getChildAt(0).findViewById(R.id.textViewSingleListName)).getText().toString().equals("Ana Silva");
        });
        View row = ((RecyclerView) main.findViewById(R.id.chatRecycleList)).getChildAt(0);
        assertEquals("See you", ((TextView) row.findViewById(R.id.textViewSingleListStatus)).getText().toString());
        // When the user is offline, the icon is hidden with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.userSingleOnlineIcon).getVisibility());

        // Setting Ana online while the list is showing checks that the row follows her online flag
        // live, without the list being reopened.
        FirebaseDatabase.getInstance().getReference().child("users/seed-ana/online").setValue(true);
        TestSupport.idleUntil(() -> row.findViewById(R.id.userSingleOnlineIcon).getVisibility() == View.VISIBLE);

        // Tapping a row starts ChatActivity with the other user's id as the user_id extra.
        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("seed-ana", started.getStringExtra("user_id"));
    }

    @Test
    public void anUnseenConversationShowsItsLastMessageInBold() throws Exception {
        TestSupport.backend();
        TestSupport.clearRealtimeDatabase();
        String me = TestSupport.signInAnonymously();
        // Ana's conversation is seen and Ben's is not, and their messages differ so each row can
        // be identified by its text.
        FirebaseDatabase.getInstance().getReference().updateChildren(Map.of(
                "chats/" + me + "/seed-ana", Map.of("seen", true, "time_stamp", 1L),
                "chats/" + me + "/seed-ben", Map.of("seen", false, "time_stamp", 2L),
                "messages/" + me + "/seed-ana/-a", Map.of("message", "Read", "from", "seed-ana", "time", 1L),
                "messages/" + me + "/seed-ben/-b", Map.of("message", "Unread", "from", "seed-ben", "time", 2L)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chathead).performClick();
        TestSupport.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.chatRecycleList);
            // The status text stays empty until the last message loads, so the wait requires both
            // rows to show one.
            return list != null && list.getChildCount() == 2 && !status(list.getChildAt(0)).getText().toString().isEmpty()
                    && !status(list.getChildAt(1)).getText().toString().isEmpty();
        });
        RecyclerView list = main.findViewById(R.id.chatRecycleList);
        // Rows are matched by text, not by position, so the check holds in whatever order the list
        // sorts them: only the unseen Unread row is bold.
        for (int i = 0; i < 2; i++) {
            TextView status = status(list.getChildAt(i));
            assertEquals(status.getText().toString().equals("Unread") ? Typeface.BOLD : Typeface.NORMAL, status.getTypeface().getStyle());
        }
    }

    private static TextView status(View row) {
        return row.findViewById(R.id.textViewSingleListStatus);
    }
}
