/*
 * Holds the screen name and screen data parsed from a push's Dordetor JSON string; PushHandlerImpl
 * picks the order-status channel when the name is OrderDetailPage.
 */
package com.ixveria.dikkop.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Map;

// Payload describing the screen to navigate to
@JsonClass(generateAdapter = false)
public class PPDordetor {
    @Json(name = "ScreenData")
    private Map<String, Object> screenData;
    @Json(name = "ScreenName")
    private String screenName;

    // Getter Methods

    public Map<String, Object> getScreenData() {
        return screenData;
    }

    public String getScreenName() {
        return screenName;
    }
}
