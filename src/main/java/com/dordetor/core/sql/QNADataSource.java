/*
 * Caches product questions and answers in the qna table of the Room database, keyed by
 * threadDetailId, and reads them back per product with an optional category filter. Incoming
 * question and answer dates are reparsed from the API date format into the local DB format before
 * storage, and each write stamps dateCreated with the current time. is50Product counts how many
 * distinct products are stored, and deleteOldestProduct removes all rows of the product with the
 * earliest dateCreated. open() must be called first because every query uses the database field it
 * sets.
 */
package com.dordetor.core.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QNADataSource {

	/**
	 * Parses the incoming qDate and aDate strings, which arrive in the API date format.
	 */
	SimpleDateFormat sdf = Utils.getAPIDateFormat();
	SimpleDateFormat oriFormat = new SimpleDateFormat("ccc LLL dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
	SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();

	private SupportSQLiteOpenHelper dbHelper;
	private SupportSQLiteDatabase database;

	public QNADataSource(Context context) {
		dbHelper = AppRoomDatabase.getInstance(context).getOpenHelper();
	}


	public void close() {
    
	}

	public void createQNA(Context context, String productId, String threadDetailId, String threadId, String question, String answer,
						  String qDate, String aDate, String sellerId, String buyerId, String isAnswered, String transLog,
						  String status, String qnaCategory) {

		Date currentTime = new Date();
		String dateCreated = dbFormat.format(currentTime.getTime());

		Date date = null;
		try {
			date = sdf.parse(qDate);
			qDate = dbFormat.format(date);

			// The literal text null marks an unanswered question and is stored unchanged; a null
			// reference here would throw a NullPointerException, which the ParseException handler
			// does not catch.
			if (!aDate.equals("null")) {
				date = sdf.parse(aDate);
				aDate = dbFormat.format(date);
			}
		} catch (ParseException e) {
			Utils.printException(e);
		}

		String userId = User.getUserName(context);

		// The duplicate check is by threadDetailId alone, across all users and products, so an
		// existing row is never overwritten here; updateQNA is the path that changes one.
		boolean canAdd = !isThreadDetailIdExists(context, threadDetailId);

		if (canAdd) {// not stored yet, insert
			ContentValues values = new ContentValues();
			values.put("threadDetailId", threadDetailId);
			values.put("threadId", threadId);
			values.put("productId", productId);
			values.put("question", question);
			values.put("answer", answer);
			values.put("qDate", qDate);
			values.put("aDate", aDate);
			values.put("sellerId", sellerId);
			values.put("buyerId", buyerId);
			values.put("isAnswered", isAnswered);
			values.put("transLog", transLog);
			values.put("status", status);
			values.put("qnaCategory", qnaCategory);
			values.put("dateCreated", dateCreated);
			database.insert("qna", SQLiteDatabase.CONFLICT_NONE, values);
		}

	}

	/**
	 * Deletes the product's cached rows for every user, since no userId is part of the condition.
	 */
	public boolean deleteAllQnAByProductId(String productId) {
		String whereClause;
		whereClause = "productId=?";
		int deleted = database.delete("qna", whereClause, new Object[]{productId});
		if (deleted > 0)
			return true;
		else
			return false;
	}


	/**
	 * Picks one productId from a row whose dateCreated equals the earliest DATETIME(dateCreated)
	 * in the table and deletes all rows of that product. A row matches only when its stored text
	 * equals the datetime() form, so this depends on dateCreated being stored in that form.
	 * Returns false when nothing was deleted, including on an empty table.
	 */
	public boolean deleteOldestProduct() {
		boolean result = false;
		String whereClause = "productId IN (SELECT productId from qna WHERE dateCreated IN ( SELECT MIN(DATETIME(dateCreated)) FROM qna) LIMIT 1)";
		int res = database.delete("qna", whereClause, null);
		if (res > 0) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Returns the product's questions newest first by qDate, or an empty list when none are
	 * stored.
	 */
	public List<QNA> getQNAItem(String qnaCategory, String productId) {
		List<QNA> dataList = new ArrayList<>();

		String selectQuery = "SELECT threadDetailId, threadId, question, answer, qDate, aDate, sellerId, buyerId, isAnswered, transLog, status, qnaCategory FROM qna WHERE productId=? ";
		Object[] selectArgs = new Object[]{productId};

		// Category A, in any letter case, means no filter; any other value, such as B, adds
		// qnaCategory = B through a second bound argument.
		if (!qnaCategory.equalsIgnoreCase("A")) {
			selectQuery += "AND qnaCategory = ? ";
			selectArgs = new Object[]{productId, qnaCategory};
		}

		selectQuery += "ORDER BY datetime(qDate) DESC";


		Cursor c = database.query(selectQuery, selectArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
			do {
				// The buyerId column at index 7 fills the QNA userId field; the argument order
				// must match the twelve-parameter constructor.
				QNA qnaItem = new QNA(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11));
				 
				dataList.add(qnaItem); 
				 
			} while (c.moveToNext());
		}

		c.close();
		return dataList;
	}

	/**
	 * GROUP BY productId yields one row per distinct product, so the result is true once more than
	 * 50 products are cached: 51 products give true, 50 give false. Query errors are swallowed and
	 * give false.
	 */
	public boolean is50Product(Context context, String productId) {
		boolean isProductExist = false;
		try {
			final String checkQuery = "SELECT * FROM qna GROUP BY productId";
			Cursor cursor = database.query(checkQuery, null);
			if (cursor.getCount() > 50) {
				isProductExist = true;
			}
			cursor.close();
		} catch (Exception e) {;}
		return isProductExist;
	}

	public boolean isThreadDetailIdExists(Context context, String threadDetailId) {
		String userId = User.getUserName(context);

		boolean isThreadDetailIdExists = false;
		try {
			Cursor ifExists = database.query("select 1 from qna where threadDetailId=? ", new Object[]{threadDetailId});
			if (ifExists.getCount() > 0) {
				isThreadDetailIdExists = true;
			}
			ifExists.close();
		} catch (Exception ignore) {
			;
		}

		return isThreadDetailIdExists;
	}

	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Overwrites the row matched by both threadDetailId and threadId, converting dates the same
	 * way as createQNA; nothing changes when no row matches. dateCreated is reset to now, so this
	 * product no longer counts as the oldest for deleteOldestProduct.
	 */
	public void updateQNA(Context context, String productId, String threadDetailId, String threadId, String question, String answer,
						  String qDate, String aDate, String sellerId, String buyerId, String isAnswered, String transLog,
						  String status, String qnaCategory) {

		Date currentTime = new Date();
		String dateCreated = dbFormat.format(currentTime.getTime());

		Date date = null;
		try {
			date = sdf.parse(qDate);
			qDate = dbFormat.format(date);

			if (!aDate.equals("null")) {
				date = sdf.parse(aDate);
				aDate = dbFormat.format(date);
			}
		} catch (ParseException e) {
			Utils.printException(e);
		}

		ContentValues values = new ContentValues();
		values.put("productId", productId);
		values.put("question", question);
		values.put("answer", answer);
		values.put("qDate", qDate);
		values.put("aDate", aDate);
		values.put("sellerId", sellerId);
		values.put("buyerId", buyerId);
		values.put("isAnswered", isAnswered);
		values.put("transLog", transLog);
		values.put("status", status);
		values.put("qnaCategory", qnaCategory);
		values.put("dateCreated", dateCreated);

		String whereClause = "threadDetailId=? AND threadId=?";
		database.update("qna", SQLiteDatabase.CONFLICT_NONE, values, whereClause, new Object[]{threadDetailId, threadId});
	}

}
