package com.dordetor.core.roomdb.entity.favorproductbookmark;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favor_product_bookmark")
public class FavorProductBookmarkEntity {
    /**
     * Leave null for new rows unless a fixed id is wanted, as createBookmark does with 1.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer bookmarkId;
    @NonNull
    private String bookmarkName = "";
    @NonNull
    private String userId = "";
    @NonNull
    private String dateCreated = "";

    public Integer getBookmarkId() {
        return bookmarkId;
    }

    @NonNull
    public String getBookmarkName() {
        return bookmarkName;
    }

    @NonNull
    public String getDateCreated() {
        return dateCreated;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setBookmarkId(Integer bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setBookmarkName(@NonNull String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public void setDateCreated(@NonNull String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
