package com.ixveria.dordetor.gcm;

/**
 * Holds key names only and keeps no state.
 */
public class GcmPreferences {
    /**
     * boolean flag if device is sent to server
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
