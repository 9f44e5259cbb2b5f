// Stand-in for Azure Notification Hubs (not served here): registrations kept in an in-memory list.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NotificationHub {

    /**
     * Registrations exist only in this static list, lost when the process ends and shared by every
     * hub instance, unlike Azure Notification Hubs, which keeps them on the service.
     */
    static final List<Registration> registrations = new ArrayList<>();
    private final String notificationHubPath;

    /**
     * The connection string and context are ignored, so no service is contacted.
     */
    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        this.notificationHubPath = notificationHubPath;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        if (pnsHandle == null || pnsHandle.trim().isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        synchronized (registrations) {
            String registrationId = notificationHubPath + "/" + UUID.randomUUID();
            for (Registration registration : registrations) {
                if (registration.pnsHandle.equals(pnsHandle)) {
                    registrationId = registration.getRegistrationId();
                    registrations.remove(registration);
                    break;
                }
            }
            Registration registration = new Registration(registrationId, pnsHandle, tags);
            registrations.add(registration);
            return registration;
        }
    }

    public void unregisterAll(String pnsHandle) throws Exception {
        synchronized (registrations) {
            registrations.removeIf(registration -> registration.pnsHandle.equals(pnsHandle));
        }
    }
}
