/*
 * Holds the keywordId and dateCreated columns of one recent_searched_keyword row, the projection
 * returned by getAllDateCreatedWithoutMillis.
 */
package com.dordetor.core.roomdb.entity.recentsearchkeyword;

import androidx.room.ColumnInfo;

public class DateCreatedTuple {
    @ColumnInfo(name = "keywordId")
    private Integer keywordId;

    @ColumnInfo(name = "dateCreated")
    private String dateCreated;

    public String getDateCreated() {
        return dateCreated;
    }

    public Integer getKeywordId() {
        return keywordId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setKeywordId(Integer keywordId) {
        this.keywordId = keywordId;
    }
}
