/*
 * Connects callers to the favor_store table for the user name read at construction. createStore
 * first checks whether a row with the same name exists for that user. If none does, it builds a
 * FavorStoreEntity and inserts it from an AsyncTask. The two list methods run the DAO's cursor
 * queries on the caller's thread and copy each row, by column position, into a FavorStore object.
 * Delete and update pass straight through to the DAO on the caller's thread.
 */
package com.dordetor.core.roomdb.entity.favorstore;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;

public class FavorStoreViewModel extends AndroidViewModel {

    /**
     * Application-wide Room database, used here only to obtain the DAO.
     */
    private AppRoomDatabase appRoomDatabase;
    private FavorStoreDao favorStoreDao;
    /**
     * Passed as the user filter to the insert, the delete by name, both list queries and the
     * existence check.
     */
    String userId = "";

    public FavorStoreViewModel(@NonNull Application application) {
        super(application);

        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorStoreDao = appRoomDatabase.favorStoreDao();
        // Read once here. Every method uses this captured value.
        userId = User.getUserName(application);
    }

    /**
     * The double and int arguments are boxed into the entity's Double and Integer fields.
     */
    public void createStore(Context context, String storeName, double storNrating, int feedback,
                            int totalProduct, String imgUrl, int totalNewArrival, int totalBestSeller,
                            int totalPromotion) {

        Date now = new Date();
        // Date.toString gives text in the form "EEE MMM dd HH:mm:ss zzz yyyy", which is stored as
        // a plain string.
        String dateCreated = now.toString();

        // The existence query runs synchronously on the calling thread, and only the insert below
        // moves to a background thread. A store already saved for this user is skipped without any
        // signal to the caller.
        if (!isStoreExists(context, storeName)) {

            FavorStoreEntity favorStore = new FavorStoreEntity();
            favorStore.setStoreName(storeName);
            favorStore.setUserId(userId);
            favorStore.setDateCreated(dateCreated);
            favorStore.setStoreRating(storNrating);
            favorStore.setFeedback(feedback);
            favorStore.setTotalProduct(totalProduct);
            favorStore.setImgUrl(imgUrl);
            favorStore.setTotalNewArrival(totalNewArrival);
            favorStore.setTotalBestSeller(totalBestSeller);
            favorStore.setTotalPromotion(totalPromotion);

            // execute returns at once and doInBackground runs off the caller's thread, so the new
            // row may not be readable yet when createStore returns.
            new InsertAsyncTask(favorStoreDao).execute(favorStore);
        }

    }

    /**
     * Static, so the task holds only the DAO and no reference to the view model.
     */
    private static class InsertAsyncTask extends AsyncTask<FavorStoreEntity, Void, Void> {
        FavorStoreDao favorStoreDao;

        private InsertAsyncTask(FavorStoreDao favorStoreDao) {
            this.favorStoreDao = favorStoreDao;
        }

        @Override
        protected Void doInBackground(FavorStoreEntity... source) {

            // Only the first argument is inserted; createStore always passes exactly one entity.
            favorStoreDao.insertStore(source[0]);
            return null;
        }
    }


    /**
     * Runs on the caller's thread and empties the table for every user, not only for userId.
     */
    public void deleteAllStores() {
        favorStoreDao.deleteAllStores();
    }

    public void deleteStore(Context context, String storeName) {

        // Removes only the row that matches both the name and this view model's user.
        favorStoreDao.deleteStoreByName(storeName, userId);
    }


    //get all the stores of the current user from database
    public ArrayList<FavorStore> getFavorStoresCursor() {

        ArrayList<FavorStore> favorStores = new ArrayList<>();

        Cursor cursor = favorStoreDao.getFavorStoresCursor(userId);

        // The count check stops the do-while from reading a row when the cursor is empty; no rows
        // yields an empty list.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                FavorStore favorStore = new FavorStore();

                // Columns are read by position, which relies on SELECT * returning them in table
                // order: storeId at 0, storeName at 1, and so on up to totalPromotion at 10.
                favorStore.setStoreId(cursor.getInt(0));
                favorStore.setStoreName(cursor.getString(1));
                favorStore.setUserId(cursor.getString(2));
                favorStore.setDateCreated(cursor.getString(3));
                favorStore.setStoreRating(cursor.getDouble(4));
                favorStore.setFeedback(cursor.getInt(5));
                favorStore.setTotalProduct(cursor.getInt(6));
                favorStore.setImgUrl(cursor.getString(7));
                favorStore.setTotalNewArrival(cursor.getInt(8));
                favorStore.setTotalBestSeller(cursor.getInt(9));
                favorStore.setTotalPromotion(cursor.getInt(10));

                favorStores.add(favorStore);
            } while (cursor.moveToNext());
        }

        // Closed after copying, because the DAO hands ownership of the cursor to this method.
        cursor.close();

        return favorStores;
    }


    //get the stores whose name contains the given text from database
    public ArrayList<FavorStore> getSelectedStore(String storeName) {

        ArrayList<FavorStore> getSelectedStore = new ArrayList<>();
        // Substring match on the name, so "shoe" returns every store of this user whose name
        // contains that text.
        Cursor cursorSelected = favorStoreDao.getSelectedStore(storeName, userId);

        if (cursorSelected.getCount() > 0) {
            cursorSelected.moveToFirst();

            do {
                FavorStore updateFavorStore = new FavorStore();

                updateFavorStore.setStoreId(cursorSelected.getInt(0));
                updateFavorStore.setStoreName(cursorSelected.getString(1));
                updateFavorStore.setUserId(cursorSelected.getString(2));
                updateFavorStore.setDateCreated(cursorSelected.getString(3));
                updateFavorStore.setStoreRating(cursorSelected.getDouble(4));
                updateFavorStore.setFeedback(cursorSelected.getInt(5));
                updateFavorStore.setTotalProduct(cursorSelected.getInt(6));
                updateFavorStore.setImgUrl(cursorSelected.getString(7));
                updateFavorStore.setTotalNewArrival(cursorSelected.getInt(8));
                updateFavorStore.setTotalBestSeller(cursorSelected.getInt(9));
                updateFavorStore.setTotalPromotion(cursorSelected.getInt(10));

                getSelectedStore.add(updateFavorStore);
            } while (cursorSelected.moveToNext());
        }

        cursorSelected.close();

        return getSelectedStore;
    }

    //check if the store is already saved for the logged-in user
    public boolean isStoreExists(Context context, String storeName) {

        // Stays false when the query throws, so a failed check lets createStore go ahead with the
        // insert.
        boolean exists = false;

        try {
            // Uses the user name captured at construction, like the insert in createStore.
            Cursor c = favorStoreDao.isStoreExists(storeName, userId);

            // SELECT 1 yields a row only for a matching name and user, so any count above zero
            // means the store exists.
            if (c.getCount() > 0) {
                exists = true;
            }

            c.close();
        } catch (Exception e) {
            Utils.printException(e);
        }

        return exists;
    }

    //update favorite store
    public void updateFavorStore(String storeName, Double rating, int feedback, int totalProduct,
                                 String imgUrl, int totalNewArrival, int totalBestSeller, int totalPromotion) {

        // Runs on the caller's thread; a null rating or imgUrl is bound as SQL NULL.
        favorStoreDao.update(storeName, rating, feedback, totalProduct, imgUrl, totalNewArrival, totalBestSeller, totalPromotion);
    }
}
