/*
 * Gives the app layer access to offer storage through the FavorStoreOfferDao taken from
 * AppRoomDatabase.getInstance. Only createOffer moves work off the calling thread, through
 * InsertAsyncTask. The delete, update and read methods call the DAO directly on the caller's
 * thread. getOffers copies each Cursor row into a FavorStore.Offers object by column position.
 */
package com.dordetor.core.roomdb.entity.favorstore.offer;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavorStoreOfferViewModel extends AndroidViewModel {

    private AppRoomDatabase appRoomDatabase;
    private FavorStoreOfferDao favorStoreOfferDao;

    public FavorStoreOfferViewModel(@NonNull Application application) {
        super(application);
        appRoomDatabase = AppRoomDatabase.getInstance(application);
        favorStoreOfferDao = appRoomDatabase.favorStoreOfferDao();
    }

    public void createOffer(final Context context, final int id, final String storeId, final double value,
                                final String endDate, final String discountType, final double qualifiedSubtotal,
                                final String couponCode){

        // The background task skips the insert when the id is already stored under this store.
        {

            FavorStoreOfferEntity offerEntity = new FavorStoreOfferEntity();
            offerEntity.setId(id);
            offerEntity.setStoreId(storeId);
            offerEntity.setValue(value);
            offerEntity.setEndDate(endDate);
            offerEntity.setDiscountType(discountType);
            offerEntity.setQualifiedItemSubtotal(qualifiedSubtotal);
            offerEntity.setCouponCode(couponCode);

            // The entity travels as the execute argument, while id and storeId go to the
            // constructor for the store check that runs before inserting.
            new InsertAsyncTask(favorStoreOfferDao, id, storeId).execute(offerEntity);

        }
    }

    public void deleteAll(){
        favorStoreOfferDao.deleteAll();
    }

    public void deleteOffer(final Context context, final int id, final String storeId){
        favorStoreOfferDao.deleteOffer(id, storeId);
    }

    public List<FavorStore.Offers> getOffers(final String storeId){
        List<FavorStore.Offers> offers = new ArrayList<>();
        Cursor mCursor = favorStoreOfferDao.getOfferCursor(storeId);
        // An empty result skips the loop and yields an empty list; otherwise moveToFirst lets the
        // do-while read row one before moveToNext advances.
        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            do{
                FavorStore.Offers offer = new FavorStore.Offers();
                // Positions 0 to 7 are assumed to be offerId, id, storeId, value, endDate,
                // discountType, qualifiedItemSubtotal and couponCode, the insert's column order;
                // any other table column order would feed the wrong setters.
                offer.setOfferId(mCursor.getInt(0));
                offer.setId(mCursor.getInt(1));
                offer.setStoreId(mCursor.getString(2));
                offer.setValue(mCursor.getDouble(3));
                offer.setEndDate(mCursor.getString(4));
                offer.setDiscountType(mCursor.getString(5));
                offer.setQualifiedItemSubtotal(mCursor.getDouble(6));
                offer.setCouponCode(mCursor.getString(7));

                offers.add(offer);
            }while(mCursor.moveToNext());
        }
        mCursor.close();

        return offers;
    }

    public boolean isOfferExists(final Context context, final int id){
        boolean exists = false;
        try {
            // Unlike InsertAsyncTask's check, this matches the id in any store: id 7 stored only
            // under one store still reports true.
            Cursor mCursor = favorStoreOfferDao.isOfferExists(id);
            if (mCursor.getCount() > 0){
                exists = true;
            }
            mCursor.close();
        } catch (Exception e) {
            // The exception goes to Utils.printException and is not rethrown; exists keeps
            // whatever value it had, false if the query itself failed.
            Utils.printException(e);
        }

        return exists;
    }

    public void update(final int id, final String storeId, final double value,
                       final String endDate, final String discountType, final double qualifiedSubtotal,
                       final String couponCode){

        favorStoreOfferDao.update(id, storeId, value, endDate, discountType, qualifiedSubtotal, couponCode);
    }

    /**
     * Static, so it holds the DAO but not the ViewModel while the check and insert run on the
     * background thread.
     */
    private static class InsertAsyncTask extends AsyncTask<FavorStoreOfferEntity, Void, Void> {

        FavorStoreOfferDao favorStoreOfferDao;
        private final int id;
        private final String storeId;

        private InsertAsyncTask(FavorStoreOfferDao favorStoreOfferDao, int id, String storeId) {
            this.favorStoreOfferDao = favorStoreOfferDao;
            this.id = id;
            this.storeId = storeId;
        }

        @Override
        protected Void doInBackground(FavorStoreOfferEntity... offerEntities) {
            if (!isOfferInStore()) {
                favorStoreOfferDao.insertOffer(offerEntities[0]);
            }
            return null;
        }

        /**
         * Walks the store's rows comparing column 1 (id): with stored ids 3 and 7, id 7 matches on
         * the second row. finally also closes the Cursor on that early return.
         */
        private boolean isOfferInStore() {
            Cursor mCursor = favorStoreOfferDao.getOfferCursor(storeId);
            try {
                while (mCursor.moveToNext()) {
                    if (mCursor.getInt(1) == id) return true;
                }
                return false;
            } finally {
                mCursor.close();
            }
        }
    }
}
