/*
 * Records the current user's favorite products in the favor_product table and reads them back as
 * FavorProduct objects, either all at once or by bookmark, or as lists of watch ids. The user
 * comes from User.getUserName on each call, and every query and delete filters on it;
 * updateProduct is the one write that matches on productId alone. The three create methods consult
 * isProductExists first, so through them a user holds at most one row per productId. open() must
 * be called before any other method, because it assigns the database field they share.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavorProductDataSource {

	private SupportSQLiteDatabase database;
	private SupportSQLiteOpenHelper dbHelper;
	
	public FavorProductDataSource (Context ctx) {
		dbHelper = AppRoomDatabase.getInstance(ctx).getOpenHelper();
	}
	
	public void close() {
	}
	
	/**
	 * bookmarkId arrives as text and is parsed to an int before the delete runs, so a non-numeric
	 * value such as "abc" throws NumberFormatException and deletes nothing. Returns true only when
	 * at least one row was removed.
	 */
	public boolean deleteProductByBookmarkId(Context ctx, String bookmarkId) {
		String userId = User.getUserName(ctx);
		
		int updatedRow = database.delete("favor_product", "bookmarkId="+Integer.parseInt(bookmarkId) + " AND userId=?", new Object[] { userId });		
		return updatedRow > 0;
	}
	
	/**
	 * Returns true only when at least one of the user's rows with this watchId was removed.
	 */
	public boolean deleteProductByWatchId(Context ctx, String watchId) {
		String userId = User.getUserName(ctx);
		int updatedRow = database.delete("favor_product", "watchId=? AND userId=?", new Object[] { watchId, userId });		
		return updatedRow > 0;
	}
	
	/**
	 * Removes only this user's rows for the product; other users' rows with the same productId
	 * stay.
	 */
	public boolean deleteProduct(Context ctx, String productId) {
		String userId = User.getUserName(ctx);
		int updatedRow = database.delete("favor_product", "productId=? AND userId=?", new Object[] { productId, userId });		
		return updatedRow > 0;
	}
	
	public int getFavorProductCountByBookmarkId(Context ctx, int bookmarkId) {
		String userId = User.getUserName(ctx);
		try {
			// COUNT(*) always yields exactly one row, so LIMIT 100 does not cap the count: a
			// bookmark with 250 matching products still returns 250.
			String sql = "SELECT COUNT(*) FROM favor_product WHERE bookmarkId = " + bookmarkId + " AND userId = ? LIMIT 100";
			
			Cursor cursor = database.query(sql, new Object[] { userId });
			try {
				if(cursor.getCount() > 0) {
					cursor.moveToFirst();
				    return cursor.getInt(0);
				}
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			// A failed query is logged and the method falls through to return 0, the same value as
			// an empty bookmark.
			Utils.printException(e);
		}
		return 0;
	}
	
	
	/**
	 * Skips the insert when the product is already stored for this user or when no user name is
	 * available. dateCreated is written with Utils.getLocalDBDateFormat, the text that
	 * getFavorProducts orders by through datetime(dateCreated).
	 */
	public void createProduct(Context ctx, String productId, String productTitle, String price, String sellerId,
								String timeLeft, String hits, String bidCount, String productImgURL) {
		Date d = new Date();
		String userId = User.getUserName(ctx);
		String dateCreated = Utils.getLocalDBDateFormat().format(d);
				
		if (!isProductExists(ctx, productId) && userId != null) {
			ContentValues att = new ContentValues();
			att.put("productId", productId);
			att.put("productTitle", productTitle);
			att.put("price", price);
			att.put("sellerId", sellerId);
			att.put("timeLeft", timeLeft);
			att.put("hits", hits);
			att.put("bidCount", bidCount);
			att.put("productImgURL", productImgURL);
			att.put("userId", userId);
			att.put("dateCreated", dateCreated);
			database.insert("favor_product", SQLiteDatabase.CONFLICT_NONE, att);
		}
	}
	
	/**
	 * Same insert as createProduct but without the null-user check; any exception from the check
	 * or the insert is logged instead of thrown.
	 */
	public void createProductByProductId(Context ctx, String productId, String productTitle, String price, String sellerId,
			String timeLeft, String hits, String bidCount, String productImgURL) {
		Date d = new Date();
		String userId = User.getUserName(ctx);
		String dateCreated = Utils.getLocalDBDateFormat().format(d);
		
		try {
			if (!isProductExists(ctx, productId)) {
				ContentValues att = new ContentValues();
				att.put("productId", productId);
				att.put("productTitle", productTitle);
				att.put("price", price);
				att.put("sellerId", sellerId);
				att.put("timeLeft", timeLeft);
				att.put("hits", hits);
				att.put("bidCount", bidCount);
				att.put("productImgURL", productImgURL);
				att.put("userId", userId);
				att.put("dateCreated", dateCreated);
				database.insert("favor_product", SQLiteDatabase.CONFLICT_NONE, att);		
				
			} 
		} catch(Exception e) {
			Utils.printException(e);
		}
	}
	
	/**
	 * Stores only the ten columns that createProduct also writes. The object's watchId,
	 * bookmarkId, type, buyNow and preOrder are not saved, and userId and dateCreated come from
	 * the current user and the clock rather than from the object. Exceptions from the insert reach
	 * the caller.
	 */
	public void createProductWatchlist(Context ctx, FavorProduct favorProduct) {
		Date d = new Date();
		String userId = User.getUserName(ctx);
		String dateCreated = Utils.getLocalDBDateFormat().format(d);
		
		if (!isProductExists(ctx, favorProduct.getProductId())) {
			ContentValues att = new ContentValues();
			att.put("productId", favorProduct.getProductId());
			att.put("productTitle", favorProduct.getProductTitle());
			att.put("price", favorProduct.getPrice());
			att.put("sellerId", favorProduct.getSellerId());
			att.put("timeLeft", favorProduct.getTimeLeft());
			att.put("hits", favorProduct.getHits());
			att.put("bidCount", favorProduct.getBidCount());
			att.put("productImgURL", favorProduct.getProductImgURL());
			att.put("userId", userId);
			att.put("dateCreated", dateCreated);
			database.insert("favor_product", SQLiteDatabase.CONFLICT_NONE, att);		
		} 
	}
	
	/**
	 * Any error is logged and answered as "not present", which lets the create methods go on to
	 * insert.
	 */
	public boolean isProductExists(Context ctx, String productId) {
		String userId = User.getUserName(ctx);
		boolean tmpDuplicateProduct = false;
		String sql;
		try {
			sql = "SELECT 1 FROM favor_product WHERE productId=? AND userId=?";
			Cursor tmpCursor = database.query(sql, new Object[] { productId, userId });
			if(tmpCursor.getCount()>0) 
			{
				tmpDuplicateProduct = true;
			}
			tmpCursor.close();
		} catch (Exception e) {
			Utils.printException(e);
		}
		
		return tmpDuplicateProduct;
	} 
	
	
	/**
	 * Newest first. Only ten columns are read, so on the returned objects watchId, type, buyNow
	 * and preOrder stay null and bookmarkId stays 0.
	 */
	public List<FavorProduct> getFavorProducts(Context ctx) {
		String userId = User.getUserName(ctx);
		FavorProduct tmpProduct;
		List<FavorProduct> prodList = new ArrayList<FavorProduct>();	
		String sql = "SELECT productId, productTitle, price, sellerId, timeLeft, hits, bidCount, productImgURL, userId, dateCreated FROM favor_product WHERE userId=?"
					+ "  ORDER BY datetime(dateCreated) DESC";		
		Cursor tmpCursor = database.query(sql, new Object[] { userId }); 	
		if(tmpCursor.getCount() > 0) {
			tmpCursor.moveToFirst();
			do {
				tmpProduct = new FavorProduct();
				tmpProduct.setProductId(tmpCursor.getString(0));	
				tmpProduct.setProductTitle(tmpCursor.getString(1));
				tmpProduct.setPrice(tmpCursor.getString(2));
				tmpProduct.setSellerId(tmpCursor.getString(3));
				tmpProduct.setTimeLeft(tmpCursor.getString(4));
				tmpProduct.setHits(tmpCursor.getString(5));
				tmpProduct.setBidCount(tmpCursor.getString(6));
				tmpProduct.setProductImgURL(tmpCursor.getString(7));
				tmpProduct.setUserId(tmpCursor.getString(8));
				tmpProduct.setDateCreated(tmpCursor.getString(9));			        
				prodList.add(tmpProduct);
			} while (tmpCursor.moveToNext());
		}
		tmpCursor.close();
		return prodList;
	}
	
	public void open() {
		database = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Matches on productId alone, so every user's row for that product is rewritten. userId,
	 * dateCreated, watchId and bookmarkId keep their values.
	 */
	public void updateProduct(Context ctx, String productId, String productTitle, String price, String sellerId,
										String timeLeft, String hits, String bidCount, String productImgURL) {
		ContentValues args = new ContentValues();
		args.put("productTitle", productTitle);
		args.put("price", price);
		args.put("sellerId", sellerId);
		args.put("timeLeft", timeLeft);
		args.put("hits", hits);
		args.put("bidCount", bidCount);
		args.put("productImgURL", productImgURL);

		database.update("favor_product", SQLiteDatabase.CONFLICT_NONE, args, "productId = ?", new Object[] { productId });

	}
	
	/**
	 * Returns the watchId of the first matching row, or null when the user has no row for this
	 * product or that row's watchId is null.
	 */
	public String getFavorProductsWatchIdByProductId(Context ctx, String productId) {
		String userId = User.getUserName(ctx);
		String watchId = null;
		String sql = "SELECT watchId FROM favor_product WHERE userId=? AND productId = ?";		
		Cursor tmpCursor = database.query(sql, new Object[] { userId, productId });
		
				
		if(tmpCursor.getCount() > 0)
		{
			tmpCursor.moveToFirst();
			watchId = tmpCursor.getString(tmpCursor.getColumnIndex("watchId"));
		}
		
		tmpCursor.close();
		return watchId;
	}
	
	
	public List<FavorProduct> getFavorProductsByBookmarkId(Context ctx, int bookmarkId) {
		String userId = User.getUserName(ctx);
		FavorProduct tmpProduct;
		List<FavorProduct> prodList = new ArrayList<FavorProduct>();

		try {
			// The column order here fixes the cursor indexes 0 to 14 read below; adding or moving
			// a column means shifting those indexes too.
			String sql = "SELECT watchId, productId, bookmarkId, productTitle, price, sellerId, type, timeLeft, buyNow, preOrder, hits, bidCount, productImgURL, userId, dateCreated FROM favor_product WHERE userId=? AND bookmarkId = " + bookmarkId;
		
			Cursor tmpCursor = database.query(sql, new Object[] { userId });
			try {
			if(tmpCursor.getCount() > 0) {
				tmpCursor.moveToFirst();
				do {
					tmpProduct = new FavorProduct();
					tmpProduct.setWatchId(tmpCursor.getString(0));
					tmpProduct.setProductId(tmpCursor.getString(1));
					tmpProduct.setBookmarkId(tmpCursor.getInt(2));
					tmpProduct.setProductTitle(tmpCursor.getString(3));
					tmpProduct.setPrice(tmpCursor.getString(4));
					tmpProduct.setSellerId(tmpCursor.getString(5));
					tmpProduct.setType(tmpCursor.getString(6));
					tmpProduct.setTimeLeft(tmpCursor.getString(7));
					tmpProduct.setBuyNow(tmpCursor.getString(8));
					tmpProduct.setPreOrder(tmpCursor.getString(9));
					tmpProduct.setHits(tmpCursor.getString(10));
					tmpProduct.setBidCount(tmpCursor.getString(11));
					tmpProduct.setProductImgURL(tmpCursor.getString(12));
					tmpProduct.setUserId(tmpCursor.getString(13));
					tmpProduct.setDateCreated(tmpCursor.getString(14));
					prodList.add(tmpProduct);
				} while (tmpCursor.moveToNext());
			}
			} finally {
				// The inner finally closes the cursor even when mapping a row throws; the outer
				// catch then logs the error, and the rows mapped so far, possibly none, are
				// returned.
				tmpCursor.close();
			}
		} catch(Exception e) {
			Utils.printException(e);
		}
		
		return prodList;
	}
	
	/**
	 * Returns the watch ids of the user's rows in this bookmark, in no defined order, or an empty
	 * list when there are none.
	 */
	public List<String> getFavorProductsWatchIdByBookmarkId(Context ctx, int bookmarkId) {
		String userId = User.getUserName(ctx);
		String pId = null;
		List<String> prodList = new ArrayList<String>();
		String sql = "SELECT watchId FROM favor_product WHERE userId=? AND bookmarkId = '" + bookmarkId + "'";		
		Cursor tmpCursor = database.query(sql, new Object[] { userId });		
				
		if(tmpCursor.getCount() > 0) {
			tmpCursor.moveToFirst();
			do {
				pId = tmpCursor.getString(0);
				prodList.add(pId);
			} while (tmpCursor.moveToNext());
		}
		
		tmpCursor.close();
		return prodList;
	}
}
