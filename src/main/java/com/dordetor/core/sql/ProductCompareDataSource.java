/*
 * Stores the current user's product-comparison list in the product_compare table, one row per
 * product id and user name, through the open helper of the app's Room database. open() must be
 * called before any other method, because every query goes through the database field that open()
 * sets. Each write checks isProductExists first, so createProductCompare either inserts a new row
 * or updates the existing one, and the undo path reinserts only when no row is left. The row's
 * dateCreated decides list order: getSimpleProductCompareList returns the four newest, and
 * updateSwapProductCompare reorders two items by exchanging their dates.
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

public class ProductCompareDataSource {
	/**
	 * Formats creation times for the dateCreated column; getSimpleProductCompareList sorts through
	 * SQLite datetime(), so this format has to be one that datetime() can read.
	 */
	SimpleDateFormat dbFormat = Utils.getLocalDBDateFormat();
	private SupportSQLiteOpenHelper dbHelper;
	/**
	 * Null until open() runs; every query and write method dereferences it.
	 */
	private SupportSQLiteDatabase database;

	public ProductCompareDataSource(Context context) {
		dbHelper = AppRoomDatabase.getInstance(context).getOpenHelper();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Returns true when a new row was inserted and false when a row for this product and user
	 * already existed and was updated in place. On the update path dateCreated is left as it was,
	 * so refreshing a product's details does not move it in the newest-first list.
	 */
	public boolean createProductCompare(Context context, String productId, String productTitle, String price, String brand,
										String categoryId, String categoryName, String shippingMethod, String shippingPeninsularFee,
										String shippingSabahFee, String shippingSarawakFee, String shippingInternationalFee, String paymentMethod,
										String isFreeShipping, int selectedPosition) {
		Date currentTime = new Date();
		// The available-options column is filled with the product id itself; no option text is
		// stored in this table.
		String availableOptions = productId;
		String userId = User.getUserName(context);
		String dateCreated = dbFormat.format(currentTime.getTime());
		// isProductExists returns false when its query throws, so a failed check leads to an
		// insert rather than an update.
		boolean canUpdate = isProductExists(context, productId);
		if (!canUpdate) {// cannot update, create new
			ContentValues values = new ContentValues();
			values.put("productId", productId);
			values.put("productTitle", productTitle);
			values.put("price", price);
			values.put("availableOptions", availableOptions);
			values.put("brand", brand);
			values.put("categoryId", categoryId);
			values.put("categoryName", categoryName);
			values.put("shippingMethod", shippingMethod);
			values.put("shippingPeninsularFee", shippingPeninsularFee);
			values.put("shippingSabahFee", shippingSabahFee);
			values.put("shippingSarawakFee", shippingSarawakFee);
			values.put("shippingInternationalFee", shippingInternationalFee);
			values.put("paymentMethod", paymentMethod);
			values.put("isFreeShipping", isFreeShipping);
			values.put("selectedPosition", selectedPosition);
			values.put("userId", userId);
			values.put("dateCreated", dateCreated);
			// The row id returned by insert is not checked, so this branch reports true whatever
			// the insert returns.
			database.insert("product_compare", SQLiteDatabase.CONFLICT_NONE, values);

			return true;
		} else {// can update

			// Re-runs the existence check, then overwrites the detail columns; productId,
			// availableOptions, userId, dateCreated and selectedPosition are not written by this
			// call.
			updateProductCompare(context, productId, productTitle, price, brand, categoryId, categoryName, shippingMethod,
					shippingPeninsularFee, shippingSabahFee, shippingSarawakFee, shippingInternationalFee, paymentMethod,
					isFreeShipping);

			// selectedPosition needs its own update because updateProductCompare does not write
			// that column.
			updateSelectedPosition(context, productId, selectedPosition);

			return false;
		}
	}

	/**
	 * Deletes every comparison row of the current user; true when at least one row was removed,
	 * false when the list was already empty.
	 */
	public boolean deleteAllProductCompare(Context context) {
		String whereClause;
		String userId = User.getUserName(context);
		whereClause = "userId = ?";

		int deleted = database.delete("product_compare", whereClause, new Object[]{userId});
		if (deleted > 0)
			return true;
		else
			return false;
	}

	/**
	 * Removes the product's row for the current user only; false when nothing matched, such as a
	 * product already deleted or stored under another user name.
	 */
	public boolean deleteProductCompareByProductId(String productId, Context context) {

		String whereClause;
		String userId = User.getUserName(context);
		whereClause = "productId=? AND userId = ?";
		int deleted = database.delete("product_compare", whereClause, new Object[]{productId, userId});
		if (deleted > 0)
			return true;
		else
			return false;
	}

	/**
	 * Returns the stored creation time of the product's row for the current user, or an empty
	 * string when there is no such row.
	 */
	public String getDateCreatedByProductId(Context context, String productId) {
		String dateCreated = "";
		String userId = User.getUserName(context);
		String selectQuery = "SELECT dateCreated FROM product_compare WHERE productId=? AND userId=?";
		Cursor c = database.query(selectQuery, new Object[]{productId, userId});
		// moveToFirst only positions the cursor; the getCount check keeps getString from being
		// called on an empty result.
		c.moveToFirst();
		if (c.getCount() > 0) {
			dateCreated = c.getString(0);
		}
		c.close();
		return dateCreated;
	}

	/**
	 * Returns the saved selectedPosition, or 0 when no row exists, so a missing row reads the same
	 * as position 0.
	 */
	public int getProductOptionsSelectedPositionByProductId(Context context, String productId) {
		int selectedPosition = 0;
		String userId = User.getUserName(context);
		String selectQuery = "SELECT selectedPosition FROM product_compare WHERE productId=? AND userId=?";
		Cursor c = database.query(selectQuery, new Object[]{productId, userId});
		c.moveToFirst();
		if (c.getCount() > 0) {
			selectedPosition = c.getInt(0);
		}
		c.close();
		return selectedPosition;
	}

	/**
	 * Builds the current user's list newest first, capped at four rows; an empty list is returned
	 * when the user has nothing stored.
	 */
	public List<ProductCompare> getSimpleProductCompareList(Context context) {
		String userId = User.getUserName(context);
		List<ProductCompare> productList = new ArrayList<>();

		// The cursor indexes read below follow this column order, from 0 for compareId to 17 for
		// selectedPosition; adding or moving a column here shifts every index.
		String selectQuery = "SELECT compareId, productId, productTitle, price, availableOptions, brand, categoryId, categoryName, shippingMethod, shippingPeninsularFee, shippingSabahFee, shippingSarawakFee, shippingInternationalFee, paymentMethod, isFreeShipping, userId, dateCreated, selectedPosition " + "FROM product_compare " + "WHERE userId=? ";

		// Sorting on datetime(dateCreated) means dates exchanged by updateSwapProductCompare
		// change the order; with five rows stored, the one with the oldest date is left out.
		selectQuery += "ORDER BY datetime(dateCreated) DESC LIMIT 4";

		Cursor c = database.query(selectQuery, new Object[]{userId});

		if (c.getCount() > 0) {
			c.moveToFirst();
			do {
				ProductCompare productCompareItem = new ProductCompare();
				productCompareItem.setId(c.getInt(0));
				productCompareItem.setProductId(c.getString(1));
				productCompareItem.setProductTitle(c.getString(2));

				productCompareItem.setProductPrice(c.getString(3));
				// Index 4 (availableOptions) is skipped; brand sits at index 5.
				productCompareItem.setProductBrand(c.getString(5));
				productCompareItem.setProductCategoryId(c.getString(6));
				productCompareItem.setProductCategoryName(c.getString(7));
				productCompareItem.setProductShippingMethod(c.getString(8));
				productCompareItem.setProductShippingPeninsularFee(c.getString(9));
				productCompareItem.setProductShippingSabahFee(c.getString(10));
				productCompareItem.setProductShippingSarawakFee(c.getString(11));
				productCompareItem.setProductShippingInternationalFee(c.getString(12));
				productCompareItem.setProductPaymentMethod(c.getString(13));
				productCompareItem.setProductIsFreeShipping(c.getString(14));
				productCompareItem.setUserId(c.getString(15));
				productCompareItem.setDateCreated(c.getString(16));
				productCompareItem.setProductOptionsSelectedPosition(c.getInt(17));

				productList.add(productCompareItem);
			} while (c.moveToNext());
		}
		c.close();
		return productList;
	}

	// Product
	public boolean isProductExists(Context context, String productId) {
		// Checks with a select 1 query whether the current user has a row for productId; any
		// exception is swallowed and reported as false.
		String userId = User.getUserName(context);
		boolean isExists = false;
		try {
			Cursor ifExists = database.query(
					"select 1 from product_compare where productId=? AND userId=?", new Object[]{productId, userId});
			// Only the row count matters; one or more rows means the product is present.
			if (ifExists.getCount() > 0) {
				isExists = true;
			}
			ifExists.close();
		} catch (Exception ignore) {
			;
		}

		return isExists;
	}

	public void open() {
		// Must run before any other method of this class, since the query and write methods all
		// use this field.
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Restores a row captured earlier as a ProductCompare, keeping its own userId and dateCreated
	 * so it returns to its former place in the ordered list. Returns false and writes nothing when
	 * the current user already has a row for that product.
	 */
	public boolean undoReinsertProductCompare(Context context, ProductCompare productCompare) {
		String availableOptions = productCompare.getProductId();
		String productId = productCompare.getProductId();

		// The existence check uses the current user name, while the inserted userId is taken from
		// the saved object.
		boolean canUpdate = isProductExists(context, productId);
		if (!canUpdate) {// cannot update, create new
			ContentValues values = new ContentValues();
			values.put("productId", productId);
			values.put("productTitle", productCompare.getProductTitle());
			values.put("price", productCompare.getProductPrice());
			values.put("availableOptions", availableOptions);
			values.put("brand", productCompare.getProductBrand());
			values.put("categoryId", productCompare.getProductCategoryId());
			values.put("categoryName", productCompare.getProductCategoryName());
			values.put("shippingMethod", productCompare.getProductShippingMethod());
			values.put("shippingPeninsularFee", productCompare.getProductShippingPeninsularFee());
			values.put("shippingSabahFee", productCompare.getProductShippingSabahFee());
			values.put("shippingSarawakFee", productCompare.getProductShippingSarawakFee());
			values.put("shippingInternationalFee", productCompare.getProductShippingInternationalFee());
			values.put("paymentMethod", productCompare.getProductPaymentMethod());
			values.put("isFreeShipping", productCompare.getProductIsFreeShipping());
			values.put("selectedPosition", productCompare.getProductOptionsSelectedPosition());
			values.put("userId", productCompare.getUserId());
			values.put("dateCreated", productCompare.getDateCreated());
			database.insert("product_compare", SQLiteDatabase.CONFLICT_NONE, values);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Updates the detail columns of the existing row for this product and the current user,
	 * returning false without writing when no such row exists. selectedPosition, availableOptions
	 * and dateCreated are left untouched.
	 */
	public boolean updateProductCompare(Context context, String productId, String productTitle, String price, String brand,
										String categoryId, String categoryName, String shippingMethod, String shippingPeninsularFee,
										String shippingSabahFee, String shippingSarawakFee, String shippingInternationalFee, String paymentMethod,
										String isFreeShipping) {
		String whereClause;
		String userId = User.getUserName(context);

		boolean canUpdate = isProductExists(context, productId);
		if (canUpdate) {// can update
			ContentValues values = new ContentValues();
			values.put("productTitle", productTitle);
			values.put("price", price);
			values.put("brand", brand);
			values.put("categoryId", categoryId);
			values.put("categoryName", categoryName);
			values.put("shippingMethod", shippingMethod);
			values.put("shippingPeninsularFee", shippingPeninsularFee);
			values.put("shippingSabahFee", shippingSabahFee);
			values.put("shippingSarawakFee", shippingSarawakFee);
			values.put("shippingInternationalFee", shippingInternationalFee);
			values.put("paymentMethod", paymentMethod);
			values.put("isFreeShipping", isFreeShipping);
			whereClause = "productId = ? AND userId = ?";

			database.update("product_compare", SQLiteDatabase.CONFLICT_NONE, values, whereClause, new Object[]{productId, userId});
			return true;
		} else {// cannot update
			return false;
		}
	}

	/**
	 * Writes only selectedPosition, and only when the row exists; a missing row is ignored without
	 * any result.
	 */
	public void updateSelectedPosition(Context context, String productId, int selectedPosition) {
		String whereClause;
		boolean canUpdate = isProductExists(context, productId);
		if (canUpdate) {// can update
			String userId = User.getUserName(context);

			ContentValues values = new ContentValues();
			values.put("selectedPosition", selectedPosition);
			whereClause = "productId = ? AND userId = ?";

			database.update("product_compare", SQLiteDatabase.CONFLICT_NONE, values, whereClause, new Object[]{productId, userId});

		}
	}
	
	/**
	 * Exchanges the dateCreated values of two products so their places in the newest-first list
	 * swap. Example: first dated 10:00, second 11:00; afterwards the first carries 11:00 and the
	 * second 10:00. The dates passed in are written as given; nothing is read back here.
	 */
	public void updateSwapProductCompare(Context context, String firstProductDateCreated, String firstProductId, String secondProductDateCreated,String secondProductId){
		String whereClause;
		String userId = User.getUserName(context);
 
		
		ContentValues values = new ContentValues();
		values.put("dateCreated", firstProductDateCreated);
		whereClause = "productId = ? AND userId = ?";
		// The second product receives the first product's date, then the next update gives the
		// first product the second's date; the two updates are separate statements, not one
		// transaction.
		database.update("product_compare", SQLiteDatabase.CONFLICT_NONE, values, whereClause, new Object[]{secondProductId, userId});
		values = new ContentValues();
		values.put("dateCreated", secondProductDateCreated);
		whereClause = "productId = ? AND userId = ?";
		database.update("product_compare", SQLiteDatabase.CONFLICT_NONE, values, whereClause, new Object[]{firstProductId, userId});
		
	}
}
