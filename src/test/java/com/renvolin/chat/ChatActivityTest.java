/*
 * Drives ChatActivity against the backend that TestSupport prepares, with the Realtime Database
 * emptied and a new anonymous user signed in before each test. Tests seed database paths, open the
 * activity for a seeded user, and then wait with TestSupport.idleUntil for views or stored values,
 * because database reads and writes finish asynchronously. Conversation metadata lives under
 * chats/<me>/<other> and message lists under messages/<me>/<other>. Helpers read a path once, pick
 * the highest visible row of a list and read a row's text.
 */
package com.renvolin.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.fcm.MyFirebaseMessagingService;
import com.renvolin.utils.GlobalValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Uid of the anonymous user signed in for this test; it keys the signed-in side of every chats
     * and messages path.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // The database is cleared before sign-in so that no conversation or message from an
        // earlier test survives and the child counts below start from zero.
        TestSupport.clearRealtimeDatabase();
        me = TestSupport.signInAnonymously();
    }

    @Test
    public void aSentMessageReachesBothUsersAndTopsTheConversationList() throws Exception {
        // An older conversation with Ben at time stamp 1 gives the conversation list a second row,
        // so the later check proves the new chat with Ana sorts above it.
        FirebaseDatabase.getInstance().getReference().child("chats/" + me + "/seed-ben/time_stamp").setValue(1L);
        FirebaseDatabase.getInstance().getReference().child("messages/" + me + "/seed-ben/-a")
                .setValue(Map.of("message", "Older news", "from", "seed-ben", "time", 1L));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "seed-ana")).setup().get();
        TextView name = chat.findViewById(R.id.textView_uname);
        // Waiting for Ana's profile name makes sure the activity has loaded the other user before
        // the message is sent.
        TestSupport.idleUntil(() -> name.getText().toString().equals("Ana Silva"));
        ((EditText) chat.findViewById(R.id.chatMessageView)).setText("Hello Ana");
        chat.findViewById(R.id.chatSendButton).performClick();

        RecyclerView messages = chat.findViewById(R.id.recycleViewMessageList);
        // Ana's conversation starts empty, so one row means only the sent message is shown.
        TestSupport.idleUntil(() -> messages.getChildCount() == 1);
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.msg_send).getVisibility());
        assertEquals(View.GONE, messages.getChildAt(0).findViewById(R.id.msg_receive).getVisibility());
        assertEquals("Hello Ana", text(messages.getChildAt(0), R.id.message_text_layout_send));
        // The message is stored under both users' message trees with the same key and fields.
        Map<?, ?> mine = (Map<?, ?>) value("messages/" + me + "/seed-ana");
        Map<?, ?> hers = (Map<?, ?>) value("messages/seed-ana/" + me);
        assertEquals(mine, hers);
        Map<?, ?> sent = (Map<?, ?>) mine.values().iterator().next();
        assertEquals("Hello Ana", sent.get("message"));
        assertEquals(me, sent.get("from"));

        // The wait accepts the chat list only once both conversations are bound and Ana's row is
        // the highest on screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chathead).performClick();
        TestSupport.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.chatRecycleList);
            return list != null && list.getChildCount() == 2 && text(top(list), R.id.textViewSingleListName).equals("Ana Silva");
        });
        // The conversation row shows the last message as its status line.
        assertEquals("Hello Ana", text(top(main.findViewById(R.id.chatRecycleList)), R.id.textViewSingleListStatus));
    }

    @Test
    public void anOpenChatKeepsTheConversationSeenAndTheUserOnline() throws Exception {
        // The conversation starts unseen so the test can watch the activity mark it seen.
        FirebaseDatabase.getInstance().getReference().child("chats/" + me + "/seed-ana")
                .setValue(Map.of("seen", false, "time_stamp", 1L));
        FirebaseDatabase.getInstance().getReference().child("messages/" + me + "/seed-ana/-a")
                .setValue(Map.of("message", "Hi there", "from", "seed-ana", "time", 1L));

        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "seed-ana")).setup();
        RecyclerView messages = controller.get().findViewById(R.id.recycleViewMessageList);
        TestSupport.idleUntil(() -> messages.getChildCount() == 1 && text(messages.getChildAt(0), R.id.name_text_layout).equals("Ana Silva"));
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.msg_receive).getVisibility());
        assertEquals("Hi there", text(messages.getChildAt(0), R.id.message_text_layout));
        assertEquals(true, value("chats/" + me + "/seed-ana/seen"));
        assertEquals(true, value("users/" + me + "/online"));

        // One multi-path update delivers a new incoming message and resets seen to false together.
        FirebaseDatabase.getInstance().getReference().updateChildren(Map.of("messages/" + me + "/seed-ana/-b",
                Map.of("message", "Still there?", "from", "seed-ana", "time", 1L), "chats/" + me + "/seed-ana/seen", false));
        TestSupport.idleUntil(() -> messages.getChildCount() == 2);
        // After the new row appears, seen is true again, so an open chat keeps the conversation
        // marked read.
        assertEquals(true, value("chats/" + me + "/seed-ana/seen"));

        // Leaving the activity through pause and stop marks the signed-in user offline.
        controller.pause().stop();
        assertEquals(false, value("users/" + me + "/online"));
    }

    @Test
    public void aChatPushOpensThatChatOverTheOpenOne() throws Exception {
        FirebaseDatabase.getInstance().getReference().child("messages/" + me + "/seed-ben/-a")
                .setValue(Map.of("message", "From Ben", "from", "seed-ben", "time", 1L));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "seed-ben")).setup();
        ChatActivity chat = controller.get();
        TextView name = chat.findViewById(R.id.textView_uname);
        RecyclerView messages = chat.findViewById(R.id.recycleViewMessageList);
        TestSupport.idleUntil(() -> name.getText().toString().equals("Ben Okafor") && messages.getChildCount() == 1);

        // The push carries a message and a sender object id, which the messaging service turns
        // into a notification whose tap intent targets ChatActivity.
        Bundle push = new Bundle();
        push.putString("message", "Hi");
        push.putString("objectId", "seed-ana");
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtras(push)).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());

        // The tap intent is delivered to the activity that is already open and switches it to Ana.
        // Her conversation has no messages, so Ben's row must be gone from the adapter.
        controller.newIntent(tap);
        TestSupport.idleUntil(() -> name.getText().toString().equals("Ana Silva"));
        assertEquals(0, messages.getAdapter().getItemCount());
    }

    @Test
    public void aChatOpenedOverAnotherShowsNoneOfThePreviousUsersNameWhenTheProfileFails() throws Exception {
        // no-profile has messages but no user profile, so loading its name fails.
        FirebaseDatabase.getInstance().getReference().updateChildren(Map.of(
                "messages/" + me + "/seed-ben/-a", Map.of("message", "From Ben", "from", "seed-ben", "time", 1L),
                "messages/" + me + "/no-profile/-a", Map.of("message", "From a stranger", "from", "no-profile", "time", 1L)));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "seed-ben")).setup();
        RecyclerView messages = controller.get().findViewById(R.id.recycleViewMessageList);
        TestSupport.idleUntil(() -> messages.getChildCount() == 1 && text(messages.getChildAt(0), R.id.name_text_layout).equals("Ben Okafor"));

        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "no-profile"));
        TestSupport.idleUntil(() -> messages.getChildCount() == 1 && text(messages.getChildAt(0), R.id.message_text_layout).equals("From a stranger"));
        // The sender name is empty, not Ben's name left over from the previous conversation.
        assertEquals("", text(messages.getChildAt(0), R.id.name_text_layout));
    }

    @Test
    public void tappingTheHeaderOpensTheOtherUsersProfile() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("user_id", "seed-ana")).setup().get();
        chat.findViewById(R.id.textView_uname).performClick();
        // Clicking the header name starts ChatProfileActivity with the other user's id under
        // GlobalValues.constKeyObjectId.
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("seed-ana", next.getStringExtra(GlobalValues.constKeyObjectId));
    }

    /**
     * Compares top coordinates instead of relying on the child index, so it returns the row drawn
     * highest. The list needs at least one child.
     */
    private static View top(RecyclerView list) {
        View top = list.getChildAt(0);
        for (int i = 1; i < list.getChildCount(); i++) {
            top = list.getChildAt(i).getTop() < top.getTop() ? list.getChildAt(i) : top;
        }
        return top;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads a path once through a single-value listener and waits until the callback has run. The
     * one-element arrays let the anonymous listener and the lambda share results with this method.
     * onCancelled leaves read unset.
     */
    private static Object value(String path) throws InterruptedException {
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idleUntil(() -> read[0]);
        return value[0];
    }
}
