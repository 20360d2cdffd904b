/*
 * Builds one product review from a JSON object, using JSONChecker to read each key. The url value
 * is split into a list of strings, and the getters expose the parsed fields.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyBuyNowProductReviewModal {

	private String title,desc,reviewType;
	private int rating,odid,reviewID,reviewDetailID;
	private ArrayList<String> url;

	/**
	 * Any exception is caught and logged, so fields after the first failing read keep their
	 * defaults of 0 or null. reviewType stays null when the key is absent.
	 */
	public MyBuyNowProductReviewModal(JSONObject jObj) {
		try {
			setOdid(JSONChecker.getKeyNullCheckInt(jObj, "odid"));
			setTitle(JSONChecker.getKeyNullCheckString(jObj, "title"));
			setDesc(JSONChecker.getKeyNullCheckString(jObj, "desc"));
			setRating(JSONChecker.getKeyNullCheckInt(jObj, "rating"));
			setUrl(getUrl(JSONChecker.getKeyNullCheckString(jObj, "url")));
			setReviewID(JSONChecker.getKeyNullCheckInt(jObj, "reviewID"));
			setReviewDetailID(JSONChecker.getKeyNullCheckInt(jObj, "reviewDetailID"));
			if (jObj.has("reviewType")) {
				setReviewType(JSONChecker.getKeyNullCheckString(jObj, "reviewType"));
			}
		} catch (Exception e) {
			Utils.printException(e);
		}
	}
	
	/**
	 * Each '|' becomes ':' before splitting, so both characters act as separators. For example,
	 * "a|b:c" gives [a, b, c]. Because String.split drops trailing empty parts, "a|" gives [a],
	 * while "" gives a single empty string.
	 */
	private ArrayList<String> getUrl(String url) {
		url = url.replace("|", ":");
		String[] urls = url.split(":");
		ArrayList<String> urlArray = new ArrayList<String>();
		for (int i = 0; i < urls.length; i++) urlArray.add(urls[i]);
		return urlArray;
	}

	public String getDesc() {
		return desc;
	}

	public int getOdid() {
		return odid;
	}

	public int getRating() {
		return rating;
	}

	public int getReviewDetailID() {
		return reviewDetailID;
	}

	public int getReviewID() {
		return reviewID;
	}

	public String getReviewType() {
		return reviewType;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setOdid(int odid) {
		this.odid = odid;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setReviewDetailID(int reviewDetailID) {
		this.reviewDetailID = reviewDetailID;
	}

	public void setReviewID(int reviewID) {
		this.reviewID = reviewID;
	}

	public void setReviewType(String reviewType) {
		this.reviewType = reviewType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(ArrayList<String> url) {
		this.url = url;
	}

	public ArrayList<String> getUrl() {
		return url;
	}
}
