// Stand-in for com.google.android.gms:play-services-ads' AdRequest: the served versions do not fit (see README); only the members this app calls.
package com.google.android.gms.ads;

/** An ad request for {@link AdView#loadAd}; the app sets no targeting, so it carries nothing. */
public class AdRequest {

    /** The ad request was successful, but no ad was returned due to lack of ad inventory. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
