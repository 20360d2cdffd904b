/*
 * Gives UI code a lifecycle-scoped way to write, read and clear popular searches through the
 * popular_search DAO. The constructor looks up the database and DAO once and captures a timestamp
 * string; later calls reuse them. Reading converts the DAO's Cursor into PopularSearchModel
 * objects by column index, so it depends on the exact SELECT column order. Every method calls the
 * DAO synchronously on the caller's thread.
 */
package com.dordetor.core.roomdb.entity.popularsearch;

import android.app.Application;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.facebook.FacebookSdk;
import com.dordetor.core.model.PopularSearchModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopularSearchViewModel extends AndroidViewModel {
    private AppRoomDatabase appRoomDatabase;
    private PopularSearchDao popularSearchDao;
    String userId;
    /**
     * Set once at construction, so every row this instance inserts shares the same creation time.
     */
    String dateCreated;

    public PopularSearchViewModel(@NonNull Application application) {
        super(application);
        // Application context keeps the database lookup tied to the app, not an activity.
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        popularSearchDao = appRoomDatabase.popularSearchDao();
        Date date = new Date();
        userId = User.getUserName(FacebookSdk.getApplicationContext()) ;
        // Date.toString gives a text form such as "Mon Jan 01 10:00:00 UTC 2024" in the default
        // time zone, not a sortable number.
        dateCreated = date.toString();
    }

    public void createPopularSearch(String displayKeyword, String type, String keyword, String priceFrom, String priceTo, String categoryId, String categoryName, String sellerId, String promoUrl, String productId) {
        PopularSearchEntity popularSearchEntity = new PopularSearchEntity();
        popularSearchEntity.setDisplayKeyword(displayKeyword);
        popularSearchEntity.setType(type);
        popularSearchEntity.setKeyword(keyword);
        popularSearchEntity.setPriceFrom(priceFrom);
        popularSearchEntity.setPriceTo(priceTo);
        popularSearchEntity.setCategoryId(categoryId);
        popularSearchEntity.setCategoryName(categoryName);
        popularSearchEntity.setSellerId(sellerId);
        popularSearchEntity.setPromoUrl(promoUrl);
        popularSearchEntity.setProductId(productId);
        // Uses the construction-time value, not the current time of this call.
        popularSearchEntity.setDateCreated(dateCreated);
        // Runs in its own transaction; popularId is left null so the database assigns it.
        popularSearchDao.insertPopularSearch(popularSearchEntity);
    }

    public List<PopularSearchModel> getPopularSearch() {
        List<PopularSearchModel> popularSearchModels = new ArrayList<>();
        Cursor cursor = popularSearchDao.getPopularSearchCursor();
        // Guards the do-while below, which reads the current row before moving on and would fail
        // on an empty cursor; no rows gives an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PopularSearchModel popularSearchModel  = new PopularSearchModel();
                // Index 0 is displayKeyword and index 1 is type, following the SELECT order rather
                // than the insert order, so indexes must change with the query.
                popularSearchModel.setDisplayKeyword(cursor.getString(0));
                popularSearchModel.setType(cursor.getString(1));
                popularSearchModel.setKeyword(cursor.getString(2));
                popularSearchModel.setPriceFrom(cursor.getString(3));
                popularSearchModel.setPriceTo(cursor.getString(4));
                popularSearchModel.setCategoryId(cursor.getString(5));
                popularSearchModel.setCategoryName(cursor.getString(6));
                popularSearchModel.setSellerId(cursor.getString(7));
                popularSearchModel.setPromoUrl(cursor.getString(8));
                popularSearchModel.setProductId(cursor.getString(9));
                popularSearchModels.add(popularSearchModel);
            } while (cursor.moveToNext());
        }
        // Closes the cursor the DAO opened, on both the empty and the filled path.
        cursor.close();
        return  popularSearchModels;
    }

    public void deleteAllPopularSearch() {
        // Removes every stored popular search in a single transaction.
        popularSearchDao.deleteAll();
    }

}
