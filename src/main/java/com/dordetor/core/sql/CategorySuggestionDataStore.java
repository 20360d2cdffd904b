/*
 * Stores category search suggestions in the category_suggestion table of the shared Room database
 * and returns up to three prefix matches for a typed query. open() must run before any other
 * method, because it assigns the database field that every query uses. createCategorySuggestion
 * asks isCategoryExists whether to insert a new row or rewrite the existing one through
 * updateCategorySuggestion, so this path adds each categoryId at most once.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CategorySuggestionDataStore {

	private SupportSQLiteDatabase database;
	private SupportSQLiteOpenHelper dbHelper;
	
	public CategorySuggestionDataStore (Context ctx) {
		dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
	}
	
	public void close() {
	}
	
	/**
	 * Returns true only when at least one row was removed, so an already empty table gives false.
	 */
	public boolean deleteAllCategorySuggestions() {
	    return database.delete("category_suggestion", null, null) > 0;
	}
	
	/**
	 * The same text goes into both the display and the query column, and dateCreated holds
	 * Date.toString() output. An SQLiteException from the insert is caught and the row is simply
	 * not added.
	 */
	public void createCategorySuggestion(int categoryId, String category) {
		Date d = new Date();
		String dateCreated = d.toString();
		
		if (!isCategoryExists(categoryId)) {
			ContentValues additionalTaskValues = new ContentValues();
			additionalTaskValues.put("categoryId", categoryId);
			additionalTaskValues.put("categoryNameDisplay", category);
			additionalTaskValues.put("categoryNameQuery", category);
			additionalTaskValues.put("dateCreated", dateCreated);
			try {
				database.insert("category_suggestion", SQLiteDatabase.CONFLICT_NONE, additionalTaskValues);
			} catch (SQLiteException e) {
			}
			
		} else {
			updateCategorySuggestion(categoryId, category);
		}
		
	}
	
	public List<SuggestionsModel> getCategorySuggestions(Context ctx, String query) {
		List<SuggestionsModel> cnlAir = new ArrayList<SuggestionsModel>();
		
		String sql;
		sql = "SELECT categoryId, categoryNameDisplay, categoryNameQuery, dateCreated FROM category_suggestion";
		sql += " WHERE";
		sql += " categoryNameQuery LIKE ?";
		sql += " ORDER BY categoryNameDisplay LIMIT 3";
		// The trailing % makes this a prefix match: a query of "sh" matches names starting with
		// "sh", and since SQLite's LIKE ignores ASCII case by default, "Shoes" matches too.
		String[] selectArgs = new String[] { query + "%" };
		Cursor c = database.query(
				sql,
				selectArgs);		
		// No match gives an empty list, never null; moveToFirst is needed because a fresh cursor
		// sits before the first row.
		int rowCount = c.getCount();
		if(rowCount > 0)
		{
			c.moveToFirst();
			do
			{
				SuggestionsModel hw = new SuggestionsModel();
				hw.setId(c.getInt(0));
				hw.setDisplay1(c.getString(1));
				hw.setQuery(c.getString(2));
				
				cnlAir.add(hw);
			}
			while(c.moveToNext());
		}
		c.close();
		
		return cnlAir;
	}
	
	/**
	 * Any exception, including a failed query, is reported as false, that is, as "not present".
	 */
	public boolean isCategoryExists(int categoryId) {
		boolean tmpDuplicateSuggestion = false;
		try {
			Cursor tmpCursor = database.query("select 1 from category_suggestion where categoryId=" + categoryId, null);
			
			if(tmpCursor.getCount()>0) {
				tmpDuplicateSuggestion = true;
			}
			
			tmpCursor.close();
		} catch (Exception e) {
			
		}
		return tmpDuplicateSuggestion;
	}
	
	public void open() {
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Each matching row is updated by the categoryId read back from the cursor. If the lookup
	 * query fails, the exception is logged and nothing changes; no matching row also means no
	 * update.
	 */
	public void updateCategorySuggestion(int categoryId, String category) {
		Date d = new Date();
		String dateCreated = d.toString();
		
		Cursor cursor;
		String sql = "SELECT categoryId FROM category_suggestion WHERE categoryId=" + categoryId;
		try {
			cursor = database.query(sql, null);
			if(cursor==null) {
				return;
			}
		} catch (SQLiteException e) {
			Utils.printException(e);
			return;
		}
		
		if(cursor.getCount()>0) { 
			cursor.moveToFirst();
			do {			
				
				ContentValues args = new ContentValues();
				args.put("categoryNameDisplay", category);
				args.put("categoryNameQuery", category);
				args.put("dateCreated", dateCreated);
				database.update("category_suggestion", SQLiteDatabase.CONFLICT_NONE, args, "categoryId = ?", new String[] { String.valueOf(cursor.getInt(0)) });
			} while (cursor.moveToNext());					
		}
		cursor.close();
	}
	
}
