/*
 * Gives the search screen access to the saved searches for the current user. It records a keyword
 * by inserting it or refreshing the timestamps of existing matches, and it answers existence and
 * suggestion lookups. It also backfills millisecond timestamps from text dates and clears history.
 * The DAO, the LiveData of all rows and the userId are fixed in the constructor and shared by
 * every method. Inserts and deletes run on AsyncTask background threads, while lookups, updates
 * and migration run synchronously on the calling thread.
 */
package com.dordetor.core.roomdb.entity.recentsearchkeyword;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.facebook.FacebookSdk;
import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.search.SearchFragment;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentSearchedKeywordViewModel extends AndroidViewModel {

    private RecentSearchedKeywordDao recentSearchedKeywordDao;
    private AppRoomDatabase recentSearchedKeywordDB;

    /**
     * Created once, so all observers share one LiveData; it lists every row in the table, with no
     * userId filter.
     */
    private LiveData<List<RecentSearchedKeywordEntity>> mAllResult;

    /**
     * Read once at construction; every query and every new row uses this value.
     */
    String userId;

    SearchFragment searchFragment;

    public RecentSearchedKeywordViewModel(@NonNull Application application) {
        super(application);
        recentSearchedKeywordDB = AppRoomDatabase.getInstance(application);
        recentSearchedKeywordDao = recentSearchedKeywordDB.recentSearchedKeywordDao();
        userId = User.getUserName(FacebookSdk.getApplicationContext());
        mAllResult = recentSearchedKeywordDao.getKeyword();
    }

    public LiveData<List<RecentSearchedKeywordEntity>> getAllResult() {
        return mAllResult;
    }

    public void enterKey(String keyword) {

        // One Date gives both timestamps, so they describe the same instant. dateCreated uses the
        // Date.toString layout that migrateDateCreatedToDateCreatedInMillis parses.
        Date currentUtilDate = new Date();
        String dateCreated = currentUtilDate.toString();
        long dateCreatedInMillis = currentUtilDate.getTime();


        RecentSearchedKeywordEntity recentSearchedKeyword1 = new RecentSearchedKeywordEntity();
        recentSearchedKeyword1.setKeyword(keyword);
        recentSearchedKeyword1.setUserId(userId);
        recentSearchedKeyword1.setDateCreated(dateCreated);
        recentSearchedKeyword1.setDateCreatedInMillis(dateCreatedInMillis);

        // The existence check runs synchronously and compares exact text. Only a keyword not yet
        // saved is inserted, and that insert runs in the background.
        if (!isKeywordExists(keyword)) {
            new RecentSearchedKeywordViewModel.InsertAsyncTask(recentSearchedKeywordDao).execute(recentSearchedKeyword1);
        } else {
            // getSuggestions does a substring match ordered by dateCreatedInMillis descending, and
            // index 0 is taken. A match is present, because the keyword itself was just found to
            // exist.
            List<SuggestionsModel> suggestionsModels = getSuggestions(keyword);
            recentSearchedKeyword1.setKeywordId(suggestionsModels.get(0).getId());
            updateRecentSearchedKeyword(keyword, recentSearchedKeyword1);
        }
    }

    /**
     * Rewrites, with a new timestamp, the rows holding exactly this keyword for the user or for an
     * empty userId. A null cursor or an SQLiteException returns without changing the table.
     */
    public void updateRecentSearchedKeyword(String keyword, RecentSearchedKeywordEntity recentSearchedKeyword1) {
        Date currentUtilDate = new Date();
        String dateCreated = currentUtilDate.toString();
        long dateCreatedInMillis = currentUtilDate.getTime();

        Cursor mCursor;
        try {
            mCursor = recentSearchedKeywordDao.getExistKeyword(keyword, userId);
            if (mCursor == null) {
                return;
            }
        } catch (SQLiteException e) {
            Utils.printException(e);
            return;
        }
        // Each pass updates the cursor row's own id, so every exactly matching row is refreshed
        // with its own keyword and userId.
        if (mCursor.getCount() > 0) {
            mCursor.moveToFirst();
            do {
                // Column 0 is keywordId, column 1 is keyword and column 3 is userId, following the
                // table column order.
                recentSearchedKeyword1.setKeywordId(mCursor.getInt(0));
                recentSearchedKeyword1.setKeyword(mCursor.getString(1));
                recentSearchedKeyword1.setUserId(mCursor.getString(3));
                recentSearchedKeyword1.setDateCreated(dateCreated);
                recentSearchedKeyword1.setDateCreatedInMillis(dateCreatedInMillis);
                // Each updateTable call runs its own transaction on the calling thread.
                recentSearchedKeywordDao.updateTable(recentSearchedKeyword1);

            } while (mCursor.moveToNext());
        }
        mCursor.close();
    }


    /**
     * qrText is wrapped in % so any keyword containing it matches; for example, 'cat' also matches
     * 'concatenate'. Column 0 gives the id, and column 1, the keyword, fills both the display text
     * and the query.
     */
    public List<SuggestionsModel> getSuggestions(String qrText) {
        List<SuggestionsModel> suggestionsModelList = new ArrayList<>();
        Cursor cursor = recentSearchedKeywordDao.getSuggestionsCursor("%" + qrText + "%", userId);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SuggestionsModel suggestionsModel = new SuggestionsModel();
                suggestionsModel.setId(cursor.getInt(0));
                suggestionsModel.setDisplay1(cursor.getString(1));
                suggestionsModel.setQuery(cursor.getString(1));
                suggestionsModelList.add(suggestionsModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return suggestionsModelList;
    }

    public void migrateDateCreatedToDateCreatedInMillis() {
        // Only rows with a null dateCreatedInMillis are loaded, so a later run handles just the
        // rows not yet converted.
        List<DateCreatedTuple> dateCreatedTupleList = recentSearchedKeywordDao.getAllDateCreatedWithoutMillis();

        // Date.toString() always writes English day and month names
        DateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);

        for (DateCreatedTuple dateCreatedTuple : dateCreatedTupleList) {
            // A ParseException skips only that row, which keeps its null millis and is tried again
            // on the next run. Each update commits on its own.
            try {
                Integer keywordId = dateCreatedTuple.getKeywordId();
                Date date = dateFormat.parse(dateCreatedTuple.getDateCreated());
                long dateInMillis = date.getTime();

                recentSearchedKeywordDao.updateDateCreatedInMillisById(dateInMillis, keywordId);
            } catch (ParseException e) {
                Utils.printException(e);
            }
        }
    }


    /**
     * Returns true only if at least one row exactly equals keyword for this user or an empty
     * userId. Any exception, including a failed query, gives false.
     */
    public boolean isKeywordExists(String keyword) {
        boolean result = false;
        try {
            Cursor mCursor = recentSearchedKeywordDao.getKeywordExist(keyword, userId);
            if (mCursor.getCount() > 0) {
                result = true;
            } else {
                result = false;
            }
            mCursor.close();
        } catch (Exception e) {

        }
        return result;
    }

    public boolean isTrimSpacesKeywordExists(String keyword) {
        boolean result = false;
        // Removes all whitespace and lowercases with English rules, to match the stored side of
        // getTrimKeywordExist; for example, ' New  York ' becomes 'newyork'.
        keyword = keyword.replaceAll("\\s", "").toLowerCase(Locale.ENGLISH);
        try {
            Cursor mCursor = recentSearchedKeywordDao.getTrimKeywordExist(keyword, userId);
            if (mCursor.getCount() > 0) {
                result = true;
            } else {
                result = false;
            }
            mCursor.close();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * The fragment is kept so that the background delete can reload its history once done.
     */
    public void deleteAllKeyword(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
        new RecentSearchedKeywordViewModel.DeleteAsyncTask(recentSearchedKeywordDao).execute();
    }

    private class InsertAsyncTask extends AsyncTask<RecentSearchedKeywordEntity, Void, Void> {

        RecentSearchedKeywordDao recentDao;

        public InsertAsyncTask(RecentSearchedKeywordDao recentDao) {
            this.recentDao = recentDao;
        }

        @Override
        protected Void doInBackground(RecentSearchedKeywordEntity... recentSearchedKeywords) {
            // Only the first entity passed to execute is inserted.
            recentDao.insertKeyword(recentSearchedKeywords[0]);
            return null;
        }
    }

    private class UpdateAsyncTask extends AsyncTask<RecentSearchedKeywordEntity, Void, Void> {

        RecentSearchedKeywordDao recentDao;

        public UpdateAsyncTask(RecentSearchedKeywordDao recentDao) {
            this.recentDao = recentDao;
        }

        @Override
        protected Void doInBackground(RecentSearchedKeywordEntity... recentSearchedKeywords) {
            recentDao.updateTable(recentSearchedKeywords[0]);
            return null;
        }
    }

    private class DeleteAsyncTask extends AsyncTask<Void, Void, Void> {

        RecentSearchedKeywordDao recentDao;

        public DeleteAsyncTask(RecentSearchedKeywordDao recentDao) {
            this.recentDao = recentDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Reads userId from the enclosing ViewModel when the task runs; the DAO also deletes
            // rows with an empty userId.
            recentDao.deleteAllKeyword(userId);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, so the history reload happens
            // only once the delete has finished.
            searchFragment.loadHistory("");
            super.onPostExecute(aVoid);
        }
    }
}
