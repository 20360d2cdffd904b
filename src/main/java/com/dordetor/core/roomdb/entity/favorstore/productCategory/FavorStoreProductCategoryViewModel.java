/*
 * Android ViewModel that takes the category DAO from the shared AppRoomDatabase instance and
 * converts between its rows and FavorStoreCategory objects. Creating a category checks existence
 * synchronously, then inserts on an AsyncTask. Deletes, the full read and the existence check run
 * on whichever thread calls them. Reads copy cursor rows out and close the cursor before
 * returning.
 */
package com.dordetor.core.roomdb.entity.favorstore.productCategory;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorStoreCategory;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavorStoreProductCategoryViewModel extends AndroidViewModel {

    private AppRoomDatabase appRoomDatabase;
    private FavorStoreProductCategoryDao favorStoreProductCategoryDao;

    public FavorStoreProductCategoryViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorStoreProductCategoryDao = appRoomDatabase.favorStoreProductCategoryDao();
    }

    /**
     * Skips the insert when the id is already stored; the insert's OR IGNORE would also leave an
     * existing row alone, so a repeated id never replaces the stored category type.
     */
    public void createProductsWithCategory(Context context, int id, String categoryType) {
        boolean isProductExists = isProductExists(context, id);
        if (!isProductExists) {
            FavorStoreProductCategoryEntity favorStoreProductCategoryEntity = new FavorStoreProductCategoryEntity();
            favorStoreProductCategoryEntity.setId(id);
            favorStoreProductCategoryEntity.setCategoryType(categoryType);
            new InsertAsyncTask(favorStoreProductCategoryDao).execute(favorStoreProductCategoryEntity);
        }
    }

    public void deleteAll() {
        favorStoreProductCategoryDao.deleteAllProducts();
    }

    public void deleteProduct(Context context, int id) {
        favorStoreProductCategoryDao.deleteProductByName(id);
    }

    /**
     * Column 0 is read as the id and column 1 as the category type, the same order the insert
     * uses; an empty table returns an empty list.
     */
    public List<FavorStoreCategory> getProductCategory() {
        List<FavorStoreCategory> productModel = new ArrayList<>();
        Cursor getResult = favorStoreProductCategoryDao.getProductsCursor();
        if (getResult.getCount() > 0) {
            // A fresh cursor sits before the first row, so it is moved there before the do-while
            // reads a row and then advances.
            getResult.moveToFirst();
            do {
                FavorStoreCategory favorStoreCategory = new FavorStoreCategory();
                favorStoreCategory.setId(getResult.getInt(0));
                favorStoreCategory.setCategoryType(getResult.getString(1));
                productModel.add(favorStoreCategory);
            } while (getResult.moveToNext());
        }
        getResult.close();
        return productModel;
    }

    /**
     * Any exception from the query is logged and reported as not existing, so a failed lookup lets
     * createProductsWithCategory go on to insert.
     */
    public boolean isProductExists(Context context, int id) {
        boolean isExist = false;
        try {
            Cursor isExistCursor = favorStoreProductCategoryDao.isProductExists(id);
            if (isExistCursor.getCount() > 0) {
                isExist = true;
            }
            isExistCursor.close();
        } catch (Exception e) {
            Utils.printException(e);
        }
        return isExist;
    }

    /**
     * Static, so it keeps no reference to the ViewModel; it inserts only the first entity passed
     * to execute.
     */
    private static class InsertAsyncTask extends AsyncTask<FavorStoreProductCategoryEntity, Void, Void> {
        FavorStoreProductCategoryDao favorStoreProductCategoryDao;

        private InsertAsyncTask(FavorStoreProductCategoryDao favorstoreProductCategoryDao) {
            this.favorStoreProductCategoryDao = favorstoreProductCategoryDao;
        }

        @Override
        protected Void doInBackground(FavorStoreProductCategoryEntity... params) {
            favorStoreProductCategoryDao.insertProductWithCategory(params[0]);
            return null;
        }
    }
}
