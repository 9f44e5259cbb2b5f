/*
 * Turns each incoming push message into a tappable system notification when the user's
 * notification preference is on. onMessageReceived copies the data payload and the notification
 * title into instance fields. sendNotification then picks the screen to open (video player, chat
 * or main), wraps it in a PendingIntent and posts it. On API 26 and above it registers a
 * high-importance channel first. Both the PendingIntent request codes and the notification ids
 * come from NotificationID.getID().
 */
package com.renvolin.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.chat.ChatActivity;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    private NotificationManager mNotificationManager;
    /**
     * Holds the PendingIntent chosen by the latest sendNotification call and is reassigned on
     * every call.
     */
    PendingIntent pendingIntentForRedirection;
    NotificationCompat.Builder builder;
    /**
     * The same channel id is used for channel creation and for builder.setChannelId. On API 26 and
     * above, a notification whose channel id has no registered channel is not shown.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "metime-channel";
    public static final String NOTIFICATION_CHANNEL_NAME = "MeTime notification hubs";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "MeTime notification hubs channel";
    String notificationMessage;
    String notificationVideoId;
    String notificationType;
    String notificationTitle;
    String objectId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Missing keys yield null. Whether videoId and objectId are null decides the redirection
        // in sendNotification.
        notificationMessage = remoteMessage.getData().get("message");
        notificationVideoId = remoteMessage.getData().get("videoId");
        notificationType = remoteMessage.getData().get("type");
        objectId = remoteMessage.getData().get("objectId");


        // Data-only messages have no notification block, so notificationTitle keeps its earlier
        // value, which is null before any titled message.
        if (remoteMessage.getNotification() != null) {
            notificationTitle = remoteMessage.getNotification().getTitle();
        }

        // When the stored notification preference is off, the message is dropped and nothing is
        // posted.
        if (PreferenceHelper.getInstance(MyFirebaseMessagingService.this).getNotification()) {
            sendNotification(notificationTitle, notificationMessage, notificationVideoId, notificationType, objectId);
        }

    }


    private void sendNotification(String title, String messageBody, String videoId, String type, String objectId) {

        // A null or empty title falls back to the fixed app title.
        if (title == null || title.isEmpty()) {
            title = "MeTime";
        }

        // Redirection order: a videoId opens the player, otherwise the main screen opens, and an
        // objectId then overrides either. E.g. with both videoId and objectId set, only the chat
        // intent is attached.
        if (videoId != null) {
            Intent intent = new Intent(MyFirebaseMessagingService.this, PlayVideoActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target by clearing the
            // activities above it and delivering the intent to it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("NotificationVideoID", videoId);
            bundle.putString("notificationType", type);
            // This global flag is set when the notification is built, not when it is tapped.
            GlobalValues.isVideoNotificationClicked = true;
            intent.putExtras(bundle);
            // With FLAG_UPDATE_CURRENT, a PendingIntent that matches an existing one with the same
            // request code replaces that one's extras. The request code from
            // NotificationID.getID() therefore decides whether earlier video ids are overwritten.
            pendingIntentForRedirection = PendingIntent.getActivity(MyFirebaseMessagingService.this, NotificationID.getID(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent objIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
            objIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntentForRedirection = PendingIntent.getActivity(MyFirebaseMessagingService.this, NotificationID.getID(), objIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // A chat sender takes precedence over the redirection chosen above
        if (objectId != null) {
            Intent intent = new Intent(MyFirebaseMessagingService.this, ChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", objectId);
            // The chat path sets the same global flag as the video path.
            GlobalValues.isVideoNotificationClicked = true;
            intent.putExtras(bundle);
            pendingIntentForRedirection = PendingIntent.getActivity(MyFirebaseMessagingService.this, NotificationID.getID(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // AutoCancel removes the notification once it is tapped. PRIORITY_HIGH takes effect below
        // API 26, where channels do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                .setSmallIcon(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                .setContentText(messageBody)
                .setContentTitle(title)
                .setColor(getResources().getColor(R.color.bottom_nav_bar))
                .setAutoCancel(true)
                .setContentIntent(pendingIntentForRedirection)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On API 26 and above the channel is created before posting. Calling
        // createNotificationChannel again with the same id only updates its name and description.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // The channel description is replaced by each message's body.
            mChannel.setDescription(messageBody);
            mChannel.setShowBadge(true);
            if (mNotificationManager != null) {
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                mNotificationManager.createNotificationChannel(mChannel);
                mNotificationManager.notify(NotificationID.getID(), builder.build());
            }
        } else if (android.os.Build.VERSION.SDK_INT >= 26) {
            Notification notification = new Notification.Builder(MyFirebaseMessagingService.this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(NOTIFICATION_CHANNEL_ID)
                    .setContentText(messageBody)
                    .setColor(getResources().getColor(R.color.bottom_nav_bar))
                    .setContentIntent(pendingIntentForRedirection)
                    .setSmallIcon(R.drawable.ic_mytime_blue_circle_logo_final___copy)
                    .build();
            mNotificationManager.notify(NotificationID.getID(), notification);
        } else {
            // Below API 26 the builder is posted without a channel.
            if (mNotificationManager != null) {
                mNotificationManager.notify(NotificationID.getID(), builder.build());
            }
        }

    }


}
