// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (no Play store here): the coin screen only declares a field of this type.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
}
