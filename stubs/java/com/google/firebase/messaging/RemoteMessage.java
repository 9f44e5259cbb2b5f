// Stand-in for Firebase Cloud Messaging's RemoteMessage (its service cannot be reached here): a push message read from intent extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (!key.startsWith("gcm.") && !key.startsWith("google.") && bundle.get(key) instanceof String) {
                data.put(key, bundle.getString(key));
            }
        }
        return data;
    }

    /**
     * Only a gcm.notification.title key yields a Notification here, holding just the title;
     * Firebase's Notification also carries body, icon and other fields.
     */
    public Notification getNotification() {
        return bundle.containsKey("gcm.notification.title") ? new Notification(bundle.getString("gcm.notification.title")) : null;
    }

    public static class Notification {

        private final String title;

        Notification(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
