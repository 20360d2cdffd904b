/*
 * Holds one category's int id and its type text, both stored and returned unchanged with no
 * checks.
 */
package com.dordetor.core.sql;

public class FavorStoreCategory {

    private String categoryType;
    private int id;

    public String getCategoryType() {
        return categoryType;
    }

    public int getId() {
        return id;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setId(int id) {
        this.id = id;
    }
}
