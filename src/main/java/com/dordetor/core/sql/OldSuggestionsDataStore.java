/*
 * Reads search suggestions from the separate SQLite file suggestions.db, and only when that file
 * already exists in the app's database directory. The constructor reads the file's stored version
 * read-only and passes it to the SuggestionsDbHelper it builds. If the file is missing, dbHelper
 * stays null, so open() and close() may only run after isDBExist returns true, as getSuggestions
 * ensures.
 */
package com.dordetor.core.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordetor.core.model.SuggestionsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OldSuggestionsDataStore {
    private SuggestionsDbHelper dbHelper;
    private SQLiteDatabase database;
    public static String searchSuggestionDbName = "suggestions.db";

    public OldSuggestionsDataStore(Context context) {
        if(this.isDBExist(context)) {
            String dbPath = context.getDatabasePath(searchSuggestionDbName).toString();
            SQLiteDatabase my_sql = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            int version = my_sql.getVersion();
            my_sql.close();
            this.dbHelper = new SuggestionsDbHelper(context, version);
        }
    }

    public void open() {
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        this.dbHelper.close();
    }

    /**
     * Opens the file read-only just to read its version, then closes it at once. Throws if the
     * file is absent.
     */
    public int getDBVersion(Context context) {
        String dbPath = context.getDatabasePath(searchSuggestionDbName).toString();
        SQLiteDatabase my_sql = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        int version = my_sql.getVersion();
        my_sql.close();
        return version;
    }

    public boolean isDBExist(Context context) {
        File dbFile = context.getDatabasePath(searchSuggestionDbName);
        return dbFile.exists();
    }

    public List<SuggestionsModel> getSuggestions(Context context, String filter) {

        if(this.isDBExist(context)) {
        List<SuggestionsModel> suggestions = new ArrayList<SuggestionsModel>();

        String selectQuery = "SELECT _id, display1, query, date FROM suggestions";
        String[] selectionArgs = null;
        // Trimming only decides whether to filter; the untrimmed text becomes a prefix pattern. So
        // "sho" matches "shoes", while " sho" keeps its leading space. A null filter throws
        // NullPointerException.
        if(!filter.trim().isEmpty()) {
            selectQuery +=" WHERE query LIKE ?";
            selectionArgs = new String[]{filter + "%"};
        }
        // date holds milliseconds. Integer division by 1000 turns 1500 into 1 second before the
        // conversion to local time; results run newest first.
        selectQuery += " ORDER BY datetime(date/1000, 'unixepoch', 'localtime') DESC";

        this.open();
        Cursor cursor = this.database.rawQuery(selectQuery, selectionArgs);
        if (cursor.getCount()>0) {

            cursor.moveToFirst();

            do {

                SuggestionsModel suggestion = new SuggestionsModel();
                suggestion.setId(cursor.getInt(0));
                suggestion.setDisplay1(cursor.getString(1));
                suggestion.setQuery(cursor.getString(2));
                suggestion.setDate(cursor.getLong(3));

                suggestions.add(suggestion);
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.close();

        return suggestions;
    } else {
        // Collections.EMPTY_LIST is immutable, so callers must not add to the result when the file
        // is missing.
        return Collections.EMPTY_LIST;
    }
    }

}
