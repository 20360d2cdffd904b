/*
 * Describes a whole push message: its alert, navigation target, badge count and sound, each under
 * a capitalised JSON key.
 */
package com.ixveria.dikkop.model;

import com.squareup.moshi.Json;

public class PushPayload {
    @Json(name = "Alert")
    private PPAlert alert;
    @Json(name = "Dordetor")
    private PPDordetor dordetor;
    /**
     * As a primitive, badge is 0 when unset, where the other fields would be null.
     */
    @Json(name = "Badge")
    private int badge;
    @Json(name = "Sound")
    private String sound;

    // Getter Methods

    public PPAlert getAlert() {
        return alert;
    }

    public int getBadge() {
        return badge;
    }

    public PPDordetor getDordetor() {
        return dordetor;
    }

    public String getSound() {
        return sound;
    }
}
