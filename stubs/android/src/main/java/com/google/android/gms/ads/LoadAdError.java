// Stand-in for com.google.android.gms:play-services-ads' LoadAdError: the served versions do not fit (see README); only the members this app calls.
package com.google.android.gms.ads;

/** Why an ad request failed: an error code of {@link AdRequest}, a message and the error domain. */
public class LoadAdError {

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
