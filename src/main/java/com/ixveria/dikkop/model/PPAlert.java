package com.ixveria.dikkop.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * Read by Moshi's reflective class adapter (codegen does not take Java classes). JSON keys are the
 * capitalised names in the annotations, and an absent key leaves its field null.
 */
@JsonClass(generateAdapter = false)
public class PPAlert {
    @Json(name = "Title")
    private String title;
    @Json(name = "Subtitle")
    private String subtitle;
    @Json(name = "Body")
    private String body;
    @Json(name = "LocKey")
    private String locKey;
    @Json(name = "LocArgs")
    private List<String> locArgs;

    // Getter Methods

    public String getBody() {
        return body;
    }

    public List<String> getLocArgs() {
        return locArgs;
    }

    public String getLocKey() {
        return locKey;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    // Setter Methods

    public void setBody(String body) {
        this.body = body;
    }

    public void setLocArgs(List<String> locArgs) {
        this.locArgs = locArgs;
    }

    public void setLocKey(String locKey) {
        this.locKey = locKey;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
