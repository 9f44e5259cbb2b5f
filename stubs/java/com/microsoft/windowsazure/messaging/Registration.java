// Stand-in for Azure Notification Hubs' Registration (not served here): a device token registered with tags.
package com.microsoft.windowsazure.messaging;

public class Registration {

    private final String registrationId;
    final String pnsHandle;
    final String[] tags;

    Registration(String registrationId, String pnsHandle, String[] tags) {
        this.registrationId = registrationId;
        this.pnsHandle = pnsHandle;
        this.tags = tags;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
