/*
 * Drives the messaging service under Robolectric with hand-built push intents and checks the
 * notification it posts and where a tap on it leads. Each push carries the text "You have news"
 * plus one routing extra. The push helper clears the manager, sends one message, asserts that
 * exactly one notification exists and returns the saved intent behind its content PendingIntent,
 * so each check sees only the notification just posted. The notifications field is shared by all
 * helpers and is set in setUp after TestSupport.backend runs.
 */
package com.renvolin.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.chat.ChatActivity;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Context context;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void eachPushPostsANotificationWhoseTapOpensTheVideoTheChatOrHome() {
        // A videoId extra routes the tap to PlayVideoActivity with the same id under
        // NotificationVideoID, an objectId extra routes to ChatActivity with it under user_id, and
        // the type key used here falls to MainActivity.
        assertEquals(PlayVideoActivity.class.getName(), push("videoId", "1001").getComponent().getClassName());
        assertEquals("1001", tapOfLast().getStringExtra("NotificationVideoID"));
        assertEquals(ChatActivity.class.getName(), push("objectId", "seed-ana").getComponent().getClassName());
        assertEquals("seed-ana", tapOfLast().getStringExtra("user_id"));
        assertEquals(MainActivity.class.getName(), push("type", "follow").getComponent().getClassName());
        // Title and text are read from the follow push, the only notification left because push
        // cleared the earlier ones.
        Notification last = last();
        assertEquals("MeTime", shadowOf(last).getContentTitle().toString());
        assertEquals("You have news", shadowOf(last).getContentText().toString());
    }

    @Test
    public void nothingIsPostedWhileNotificationsAreOff() {
        // With the notification preference turned off, the manager must end with zero posted
        // notifications.
        PreferenceHelper.getInstance(context).putNotification(false);
        send("videoId", "1001");
        assertEquals(0, shadowOf(notifications).size());
    }

    private Intent push(String key, String value) {
        // Clearing first makes the count of one below refer to this push alone, and lets get(0) in
        // last pick it.
        notifications.cancelAll();
        send(key, value);
        assertEquals(1, shadowOf(notifications).size());
        return tapOfLast();
    }

    private void send(String key, String value) {
        Intent message = new Intent(context, MyFirebaseMessagingService.class).putExtra("message", "You have news").putExtra(key, value);
        // Builds the service, creates it, then calls onStartCommand with the message intent, flags
        // 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private Notification last() {
        // Index 0 is read as the latest post; push keeps it the only one.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    private Intent tapOfLast() {
        return shadowOf(last().contentIntent).getSavedIntent();
    }
}
