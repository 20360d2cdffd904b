/*
 * Immutable pairing of a URL string with an EdmKeys.NLType, both fixed at construction and read
 * back through getters.
 */
package com.dordetor.core.promotion;

public class UrlPair {
    private final String URL;
    private final EdmKeys.NLType nlType;

    public UrlPair(String URL, EdmKeys.NLType type) {
        this.URL = URL;
        this.nlType = type;
    }

    public EdmKeys.NLType getNlType(){
        return this.nlType;
    }

    public String getURL() {
        return URL;
    }
}
