/*
 * Parses one review-detail record from a JSON object, reading each key in turn in the constructor.
 * Any exception, such as a missing key or a value of the wrong type, is logged and ends parsing,
 * so fields read before it keep their values while the rest stay null or 0. Getters and setters
 * then expose the fields without further conversion.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.Utils;

import org.json.JSONObject;

public class rvcReviewDetailsModel extends BaseModel {
	private int reviewDetailsId;
	private int reviewId; 
	private String description;
	private String userId;
	/**
	 * Kept as the raw string from the JSON rather than a boolean.
	 */
	private String hasReplied;
	private String sellerReply;
	private String replyDateTime;
	private String detailsStatus;
	private String imgPath;
	private String sellerImgPath;
	private String source;
	/**
	 * Read with getInt, so a non-numeric LastDetailsId ends parsing at that key.
	 */
	private int lastDetailsId;
	private String detailCreatedDat;
	private String detailLastUpdateDat;
	private String detailUpdateBy;

	/**
	 * jObject must be non-null; key names are case-sensitive and must match the payload, which
	 * mixes capitalised keys with lowercase timestamp keys at the end.
	 */
	public rvcReviewDetailsModel(JSONObject jObject) {
		try {
			// Order matters: a failure on ReviewDetailsId leaves every field unset, while a
			// failure on detailupdatedby leaves only that one unset.
			this.reviewDetailsId = jObject.getInt("ReviewDetailsId");
			this.reviewId = jObject.getInt("ReviewId");
			this.description = jObject.getString("Description");
			this.userId = jObject.getString("UserId");
			this.hasReplied = jObject.getString("HasReplied");
			this.sellerReply = jObject.getString("SellerReply");
			this.replyDateTime = jObject.getString("ReplyDateTime");
			this.detailsStatus = jObject.getString("DetailsStatus");
			this.imgPath = jObject.getString("ImgPath");
			this.sellerImgPath = jObject.getString("SellerImgPath");
			this.source = jObject.getString("Source");
			this.lastDetailsId = jObject.getInt("LastDetailsId");
			// Lowercase keys, unlike those above; a payload spelling this key DetailCreatedAt
			// would end parsing here.
			this.detailCreatedDat = jObject.getString("detailcreatedat");
			this.detailLastUpdateDat = jObject.getString("detaillastupdatedat");
			this.detailUpdateBy = jObject.getString("detailupdatedby");
		} catch (Exception ex) {
			// The exception is swallowed, so callers get a possibly partial object and cannot tell
			// from the constructor whether parsing finished.
			Utils.printException(ex);
		}

	}

	public String getDescription() {
		return description;
	}

	public String getDetailCreatedDat() {
		return detailCreatedDat;
	}

	public String getDetailLastUpdateDat() {
		return detailLastUpdateDat;
	}

	public String getDetailUpdateBy() {
		return detailUpdateBy;
	}

	public String getDetailsStatus() {
		return detailsStatus;
	}

	public String getHasReplied() {
		return hasReplied;
	}

	public String getImgPath() {
		return imgPath;
	}

	public int getLastDetailsId() {
		return lastDetailsId;
	}

	public String getReplyDateTime() {
		return replyDateTime;
	}

	public int getReviewDetailsId() {
		return reviewDetailsId;
	}

	public int getReviewId() {
		return reviewId;
	}

	public String getSellerImgPath() {
		return sellerImgPath;
	}

	public String getSellerReply() {
		return sellerReply;
	}

	public String getSource() {
		return source;
	}

	public String getUserId() {
		return userId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDetailCreatedDat(String detailCreatedDat) {
		this.detailCreatedDat = detailCreatedDat;
	}

	public void setDetailLastUpdateDat(String detailLastUpdateDat) {
		this.detailLastUpdateDat = detailLastUpdateDat;
	}

	public void setDetailUpdateBy(String detailUpdateBy) {
		this.detailUpdateBy = detailUpdateBy;
	}

	public void setDetailsStatus(String detailsStatus) {
		this.detailsStatus = detailsStatus;
	}

	public void setHasReplied(String hasReplied) {
		this.hasReplied = hasReplied;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setLastDetailsId(int lastDetailsId) {
		this.lastDetailsId = lastDetailsId;
	}

	public void setReplyDateTime(String replyDateTime) {
		this.replyDateTime = replyDateTime;
	}

	public void setReviewDetailsId(int reviewDetailsId) {
		this.reviewDetailsId = reviewDetailsId;
	}

	public void setReviewId(int reviewId) {
		this.reviewId = reviewId;
	}

	public void setSellerImgPath(String sellerImgPath) {
		this.sellerImgPath = sellerImgPath;
	}

	public void setSellerReply(String sellerReply) {
		this.sellerReply = sellerReply;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
