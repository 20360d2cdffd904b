// Stand-in for PayPal's Mobile Express Checkout Library (MECL) PayPalListener: not served; only the members this app calls.
package com.paypal.android.MECL;

/** Told the outcome of {@link PayPal#fetchDeviceReferenceTokenWithAppID}. */
public interface PayPalListener {

    void receivedDeviceReferenceToken(String token);

    void couldNotFetchDeviceReferenceToken();
}
