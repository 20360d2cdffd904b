package com.dordetor.core.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the old recent-search suggestions file that OldSuggestionsDataStore reads. It is built
 * with the version already stored in the file, so an existing file is opened as it is; the table
 * is created only when the file has none yet.
 */
public class SuggestionsDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_SUGGESTIONS = "suggestions";

    private static final String CREATE_TABLE_SUGGESTIONS = "CREATE TABLE IF NOT EXISTS " + TABLE_SUGGESTIONS
            + " (_id INTEGER PRIMARY KEY, display1 TEXT UNIQUE ON CONFLICT REPLACE, query TEXT, date LONG)";

    public SuggestionsDbHelper(Context context, int version) {
        super(context, OldSuggestionsDataStore.searchSuggestionDbName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SUGGESTIONS);
    }

    /**
     * Keeps the stored suggestions: only a missing table is created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_TABLE_SUGGESTIONS);
    }
}
