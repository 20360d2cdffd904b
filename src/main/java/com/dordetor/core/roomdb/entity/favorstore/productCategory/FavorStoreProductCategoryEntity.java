package com.dordetor.core.roomdb.entity.favorstore.productCategory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favor_store_product_category")
public class FavorStoreProductCategoryEntity  {

    @PrimaryKey
    @NonNull
    private Integer id;

    @NonNull
    private String categoryType;

    @NonNull
    public String getCategoryType() {
        return categoryType;
    }

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
