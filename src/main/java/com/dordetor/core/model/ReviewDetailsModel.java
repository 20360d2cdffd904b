/*
 * Reads one review detail entry into read-only fields: ids, description, user, reply state,
 * status, buyer and seller image paths, and creation and update times. Scalars and dates come from
 * JSONChecker helpers. The two image path arrays are copied into string lists by two private
 * helpers with the same body. Reads run in a fixed order inside one try block that catches
 * JSONException, so such an exception leaves the remaining fields at their defaults.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewDetailsModel {
	private int reviewDetailsId;
	private int reviewId;
	private ArrayList<String> imgPath;
	private ArrayList<String> sellerImgPath;
	private String description;
	private String user;
	private String hasReplied;
	private String detailStatus;
	private Date createdAt;
	private String updateBy;
	private Date lastupdatedat;
	private String sellerreplied;
	
	ReviewDetailsModel(JSONObject JSONObj) {
		try {		
			reviewDetailsId = JSONChecker.getKeyNullCheckInt(JSONObj, "ReviewDetailsId");
			reviewId = JSONChecker.getKeyNullCheckInt(JSONObj, "ReviewId");
			description = JSONChecker.getKeyNullCheckString(JSONObj, "Description");		
			user = JSONChecker.getKeyNullCheckString(JSONObj, "User");
			hasReplied = JSONChecker.getKeyNullCheckString(JSONObj, "HasReplied");
			detailStatus = JSONChecker.getKeyNullCheckString(JSONObj, "DetailsStatus");
			// has() checks only that the key is present. getJSONArray throws JSONException when
			// the value is not an array, which ends the constructor's reads. Without the key the
			// list stays null rather than empty, so callers of getImgPath must handle null.
			if (JSONObj.has("ImgPaths")) {
				imgPath = getImgPathValue(JSONObj.getJSONArray("ImgPaths"));
			}
			if (JSONObj.has("SellerImgPaths")) {
				sellerImgPath = getSellerImgPathValue(JSONObj.getJSONArray("SellerImgPaths"));
			}						
			// Dates are read after both arrays, so an array of the wrong type leaves createdAt,
			// updateBy, lastupdatedat and sellerreplied unset.
			createdAt = JSONChecker.getKeyNullCheckDateFormat(JSONObj, "CreatedAt");
			updateBy = JSONChecker.getKeyNullCheckString(JSONObj, "Updatedby");
			lastupdatedat = JSONChecker.getKeyNullCheckDateFormat(JSONObj, "LastUpdatedAt");
			sellerreplied = JSONChecker.getKeyNullCheckString(JSONObj, "SellerReply");
			
		} catch (JSONException e) {
			Utils.printException(e);
		}
	}
	
	/**
	 * Converts each element with String.valueOf, so non-string entries become their text form; for
	 * example, ["a.jpg", 5] gives [a.jpg, 5]. On any exception, the list keeps the elements copied
	 * so far.
	 */
	private ArrayList<String> getImgPathValue(JSONArray JSONArr) {
		ArrayList<String> imgPaths = new ArrayList<String>();
		try { 		
			for (int i = 0; i < JSONArr.length(); ++i) {
				imgPaths.add(String.valueOf(JSONArr.get(i)));
		    }
		} catch(Exception e) {
			Utils.printException(e);
		} 
		
		return imgPaths;
	}
	
	/**
	 * Copies seller image paths the same way getImgPathValue copies buyer ones.
	 */
	private ArrayList<String> getSellerImgPathValue(JSONArray JSONArr) {
		ArrayList<String> sellerimgPaths = new ArrayList<String>();
		try { 		
			for (int i = 0; i < JSONArr.length(); ++i) {
				sellerimgPaths.add(String.valueOf(JSONArr.get(i)));
		    }
		} catch(Exception e) {
			Utils.printException(e);
		} 
		
		return sellerimgPaths;
	}
	
	public int getReviewDetailsId() {
		return reviewDetailsId;
	}

	public int getReviewId() {
		return reviewId;
	}

	/**
	 * Returns the internal list itself, or null when the ImgPaths key was absent.
	 */
	public ArrayList<String> getImgPath() {
		return imgPath;
	}

	public ArrayList<String> getSellerImgPath() {
		return sellerImgPath;
	}

	public String getDescription() {
		return description;
	}

	public String getUser() {
		return user;
	}

	public String getHasReplied() {
		return hasReplied;
	}

	public String getDetailStatus() {
		return detailStatus;
	}
	
	public Date getCreatedAt() {
		return createdAt;
	}

	public String getUpdateBy() {
		return updateBy;
	}
	
	public Date getLastupdatedat() {
		return lastupdatedat;
	}

	public String getSellerreplied() {
		return sellerreplied;
	}	
}
