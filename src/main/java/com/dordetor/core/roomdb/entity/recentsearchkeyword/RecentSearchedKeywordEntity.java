/*
 * Maps one recent search to a row of recent_searched_keyword, with getters and setters that the
 * DAO uses to bind and fill each column.
 */
package com.dordetor.core.roomdb.entity.recentsearchkeyword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "recent_searched_keyword")
public class RecentSearchedKeywordEntity {

    /**
     * Left null on new objects so an insert lets SQLite assign the next id; the DAO binds null as
     * SQL NULL.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer keywordId;

    @NonNull
    private String keyword = "";

    @Nullable
    private Integer searchCount;

    /**
     * Empty by default, and the DAO queries treat rows with an empty userId as matching every
     * user.
     */
    @NonNull
    private String userId = "";

    @NonNull
    private String dateCreated = "";

    /**
     * Stays null for rows saved with only the text date, until migration parses dateCreated into
     * millis.
     */
    @Nullable
    private Long dateCreatedInMillis;

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    @Nullable
    public Long getDateCreatedInMillis() {
        return dateCreatedInMillis;
    }

    @NonNull
    public String getKeyword() {
        return keyword;
    }

    public Integer getKeywordId() {
        return keywordId;
    }

    @Nullable
    public Integer getSearchCount() {
        return searchCount;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateCreatedInMillis(@Nullable Long dateCreatedInMillis) {
        this.dateCreatedInMillis = dateCreatedInMillis;
    }

    public void setKeyword(@NonNull String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordId(Integer keywordId) {
        this.keywordId = keywordId;
    }

    public void setSearchCount(@Nullable Integer searchCount) {
        this.searchCount = searchCount;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
