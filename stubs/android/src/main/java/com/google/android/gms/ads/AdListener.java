// Stand-in for com.google.android.gms:play-services-ads' AdListener: the served versions do not fit (see README); only the members this app calls.
package com.google.android.gms.ads;

/** Ad events of an {@link AdView}; every callback does nothing unless overridden, as in the Ads SDK. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
