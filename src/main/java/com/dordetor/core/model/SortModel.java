/*
 * Holds one sort option as two strings, sortKey and sortString, both null until set through the
 * setters.
 */
package com.dordetor.core.model;

public class SortModel {
    private String sortKey;
    private String sortString;

    public String getSortKey() {
        return sortKey;
    }

    public String getSortString() {
        return sortString;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortString(String sortString) {
        this.sortString = sortString;
    }
}
