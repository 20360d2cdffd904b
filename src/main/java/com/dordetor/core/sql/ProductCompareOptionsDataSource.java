/*
 * Keeps option rows of compared products (variant id, option text, price, quantity) in
 * product_compare_options, scoped by the current user name, through the Room database's open
 * helper. open() must run before any other method because every query uses the database field it
 * sets. Rows are inserted without an existence check, so one product can own many rows, and they
 * are read back or deleted as a group by product id. The undo method reinserts a saved group with
 * fresh creation times.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductCompareOptionsDataSource {
	SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
	private SupportSQLiteOpenHelper dbHelper;
	private SupportSQLiteDatabase database;

	public ProductCompareOptionsDataSource(Context context) {
		dbHelper = AppRoomDatabase.getInstance(context).getOpenHelper();
	}

	public void close() {
		dbHelper.close();
	}
	 
	/**
	 * Adds one row for a variant; nothing prevents a duplicate, so two calls with the same variant
	 * store two rows.
	 */
	public void createProductCompareOptions(Context context, String variantId, String productId, String options,
			String optionsPrice, String quantity) {
		 

		String userId = User.getUserName(context);
		Date currentTime = new Date();
		// dateCreated is the time of this call in the local DB date format.
		String dateCreated = dbFormat.format(currentTime.getTime());  

		ContentValues values = new ContentValues();
		values.put("variantId", variantId);
		values.put("productId", productId);
		values.put("options", options);
		values.put("optionsPrice", optionsPrice);
		values.put("quantity", quantity);
		values.put("userId", userId);
		values.put("dateCreated", dateCreated);
		
		database.insert("product_compare_options", SQLiteDatabase.CONFLICT_NONE, values);
	}

	/**
	 * Removes all option rows of the current user; true only if at least one row was deleted.
	 */
	public boolean deleteAllProductCompareOptions(Context context) {
		String whereClause;
		String userId = User.getUserName(context);
		whereClause = "userId = ?";

		int deleted = database.delete("product_compare_options", whereClause, new Object[]{userId});

		if (deleted > 0)
			return true;
		else
			return false;
	}

	/**
	 * Removes every option row of the product for the current user, whatever the variant.
	 */
	public boolean deleteProductCompareOptionsByProductId(Context context, String productId) {
		String whereClause;
		String userId = User.getUserName(context);
		whereClause = "productId=? AND userId = ?";
		int deleted = database.delete("product_compare_options", whereClause, new Object[]{productId, userId});
		if (deleted > 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns one ProductCompare per option row of the product, filled only with product id,
	 * option text, price, quantity, user id and variant id; the other fields are not set here. An
	 * empty list comes back when the product has no rows.
	 */
	public List<ProductCompare> getProductCompareOptionsByProductId(Context context, String productId) { 
		String userId = User.getUserName(context);
		List<ProductCompare> copy = new ArrayList<>();

		String selectQuery = "SELECT productId, options, optionsPrice, quantity, userId, variantId FROM product_compare_options "
				+ "WHERE userId=? AND productId=? ";

		Cursor c = database.query(selectQuery, new Object[]{userId, productId});

		if (c.getCount() > 0) {
			c.moveToFirst();
			do {
				ProductCompare offerPrice = new ProductCompare();
				offerPrice.setProductId(c.getString(0));
				// The options column is carried in the object's available-options field.
				offerPrice.setProductAvailableOptions(c.getString(1));
				offerPrice.setProductOptionsPrice(c.getString(2));
				offerPrice.setProductOptionsQuantity(c.getString(3));
				offerPrice.setUserId(c.getString(4));
				offerPrice.setVariantId(c.getString(5));
				copy.add(offerPrice);
			} while (c.moveToNext());
		}
		c.close();
		return copy;
	}

	// Product
	public boolean isProductExists(Context context, String productId) {
		// True when the current user has any option row for the product; a thrown query error is
		// swallowed and reported as false.
		String userId = User.getUserName(context);
		boolean isExists = false;
		try {
			Cursor ifExists = database.query(
					"select 1 from product_compare_options where productId=? AND userId=?", new Object[]{productId, userId});
			if (ifExists.getCount() > 0) {
				isExists = true;
			}
			ifExists.close();
		} catch (Exception ignore) {;}

		return isExists;
	}

	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Reinserts each saved option row in list order and always returns true; an empty list inserts
	 * nothing. The userId comes from each saved object, not from the current user.
	 */
	public boolean undoReinsertProductCompareOptions(Context context, List<ProductCompare> productCompares) {
		for (int i = 0; i < productCompares.size(); i++) {
			// Each reinserted row gets the current time rather than its original creation time.
			Date currentTime = new Date();
			String dateCreated = dbFormat.format(currentTime.getTime()); 

			ContentValues values = new ContentValues();
			values.put("variantId", productCompares.get(i).getVariantId());
			values.put("productId", productCompares.get(i).getProductId());
			values.put("options", productCompares.get(i).getProductAvailableOptions());
			values.put("optionsPrice", productCompares.get(i).getProductOptionsPrice());
			values.put("quantity", productCompares.get(i).getProductOptionsQuantity());
			values.put("userId", productCompares.get(i).getUserId());
			values.put("dateCreated", dateCreated);
			
			database.insert("product_compare_options", SQLiteDatabase.CONFLICT_NONE, values);
		}
		return true;
	}
}
