// Stand-in for Play Billing's ConsumeResponseListener (no Play store here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
