/*
 * Builds a store or seller profile from one JSON object in the constructor: banner and logo links,
 * join date, product and follower counts, vacation, merchant and star-seller flags, feedback
 * figures, and three nested groups of counters read from the TradeRecord, ProfileHistory and
 * MemeberRating objects. All parsing happens in one try block, so the first missing or mistyped
 * required key stops it, and the exception goes to Utils.printException instead of the caller.
 * After that the object is mostly read through getters; only a few top-level values have setters,
 * and none of the nested counters can be changed after construction.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreProfileDetailModel extends BaseModel {
	/**
	 * Starts as an empty string, not null, so the getter returns empty text when StoreBanner is
	 * absent or parsing fails before it.
	 */
	private String smallerbannerUrl = "";

	/**
	 * Same empty-string default as smallerbannerUrl, kept when StoreLogo is missing.
	 */
	private String storeLogo = "";

	private String joinedDate;
	private int totalActiveProduct;
	private int totalFollowers;

	private boolean isOnVacation;
	private boolean isMerchant;
	private boolean isStarSeller;
	private String merchantType;
	private String feedbackScore;

	private String positiveFeedback;
	private int membersLeftPositive;

	private int membersLeftNegative;
	private int totalGoodRating;
	private int totalBadRating;

	// Trade Record
	private int deliverOnTimeY;
	private int deliverOnTimeN;
	private int deliverOnTimeO;
	private int paymentOnTimeY;
	private int paymentOnTimeN;
	private int paymentOnTimeO;
	private int willTradeAgainY;
	private int willTradeAgainN;
	private int willTrandeAgainO;
	private int listingAccuracyY;
	private int listingAccuracyN;
	private int listingAccuracyO;

	// Profile History
	private int itemPosted;
	private int itemBided;
	private int retractedBids;
	private int cancelledBids;
	private int cancelledAuctions;
	private int nonPayingBids;
	private int nonSellingAuctions;

	// Member Rating
	private int bySellerGood;
	private int bySellerBad;
	private int bySellerNeutral;
	private int byBuyerGood;
	private int byBuyerBad;
	private int byBuyerNeutral;
	private int totalGood;
	private int totalBad;
	private int totalNeutral;

	/**
	 * A partial object is possible: fields assigned before the failing key keep their parsed
	 * values and all later ones stay at their defaults. For example, if the JSON lacks
	 * TradeRecord, everything up to totalBadRating is filled but every trade, history and rating
	 * counter reads 0. A null json throws NullPointerException at the first has call; the same
	 * catch absorbs it, leaving every field at its default.
	 */
	public StoreProfileDetailModel(JSONObject json) {
		try {
			// Only StoreBanner, StoreLogo and SiteID are checked with has first; every other key
			// is read with a get call that throws when the key is absent.
			if (json.has("StoreBanner")) {
				smallerbannerUrl = json.getString("StoreBanner");
			}

			if (json.has("StoreLogo")) {
				storeLogo = json.getString("StoreLogo");
			}

			// getString, getInt and getBoolean throw JSONException when the key is missing or the
			// value cannot be converted, ending the parse at that point.
			joinedDate = json.getString("JoinedDate");
			totalActiveProduct = json.getInt("TotalActiveProducts");
			totalFollowers = json.getInt("TotalFollowers");
			isOnVacation = json.getBoolean("IsOnVacation");
			isMerchant = json.getBoolean("IsMerchant");
			isStarSeller = json.getBoolean("IsStarSeller");
			// When SiteID is missing, merchantType becomes an empty string; when present, the loop
			// assigns each element in turn, so the last entry is kept and an empty array leaves
			// the field null.
			if (json.has("SiteID")) {
				JSONArray array = json.getJSONArray("SiteID");
				for (int i = 0; i < array.length(); i++) {
					if (array.getString(i).equals("lmall")) {
						merchantType = array.getString(i);
					} else {
						merchantType = array.getString(i);
					}

				}
			} else {
				merchantType = "";
			}

			// Stored as display text: a FeedbackScore of 120 becomes "120+", and a
			// PositiveFeedback of 98 on the next line becomes "98%"; the plain numbers are not
			// kept.
			feedbackScore = String.valueOf(json.getInt("FeedbackScore")) + "+";
			positiveFeedback = String.valueOf(json.getInt("PositiveFeedback")) + "%";
			membersLeftPositive = json.getInt("MembersLeftPositive");
			membersLeftNegative = json.getInt("MembersLeftNegative");
			totalGoodRating = json.getInt("TotalGoodRating");
			totalBadRating = json.getInt("TotalBadRating");

			// getJSONObject throws if TradeRecord is absent or not an object, which skips every
			// assignment after this line.
			JSONObject jsonTradeRecord = json.getJSONObject("TradeRecord");
			deliverOnTimeY = jsonTradeRecord.getInt("DeliverOnTimeY");
			deliverOnTimeN = jsonTradeRecord.getInt("DeliverOnTimeN");
			deliverOnTimeO = jsonTradeRecord.getInt("DeliverOnTimeO");
			paymentOnTimeY = jsonTradeRecord.getInt("PaymentOnTimeY");
			paymentOnTimeN = jsonTradeRecord.getInt("PaymentOnTimeN");
			paymentOnTimeO = jsonTradeRecord.getInt("PaymentOnTimeO");
			willTradeAgainY = jsonTradeRecord.getInt("WillTradeAgainY");
			willTradeAgainN = jsonTradeRecord.getInt("WillTradeAgainN");
			willTrandeAgainO = jsonTradeRecord.getInt("WillTrandeAgainO");
			listingAccuracyY = jsonTradeRecord.getInt("ListingAccuracyY");
			listingAccuracyN = jsonTradeRecord.getInt("ListingAccuracyN");
			listingAccuracyO = jsonTradeRecord.getInt("ListingAccuracyO");

			// ProfileHistory is read only after all twelve trade-record counts have parsed.
			JSONObject jsonProfileHistory = json.getJSONObject("ProfileHistory");
			itemPosted = jsonProfileHistory.getInt("ItemPosted");
			itemBided = jsonProfileHistory.getInt("ItemBided");
			retractedBids = jsonProfileHistory.getInt("RetractedBids");
			cancelledBids = jsonProfileHistory.getInt("CancelledBids");
			cancelledAuctions = jsonProfileHistory.getInt("CancelledAuctions");
			nonPayingBids = jsonProfileHistory.getInt("NonPayingBids");
			nonSellingAuctions = jsonProfileHistory.getInt("NonSellingAuctions");

			// The key is looked up exactly as spelled here, MemeberRating; the JSON must use the
			// same spelling or the nine rating counters below stay 0.
			JSONObject jsonMemberRating = json.getJSONObject("MemeberRating");
			bySellerGood = jsonMemberRating.getInt("BySellerGood");
			bySellerBad = jsonMemberRating.getInt("BySellerBad");
			bySellerNeutral = jsonMemberRating.getInt("BySellerNeutral");
			byBuyerGood = jsonMemberRating.getInt("ByBuyerGood");
			byBuyerBad = jsonMemberRating.getInt("ByBuyerBad");
			byBuyerNeutral = jsonMemberRating.getInt("ByBuyerNeutral");
			totalGood = jsonMemberRating.getInt("TotalGood");
			totalBad = jsonMemberRating.getInt("TotalBad");
			totalNeutral = jsonMemberRating.getInt("TotalNeutral");
		} catch (Exception e) {
			// Every Exception ends here, so the constructor never throws; a caller can tell a full
			// profile from a partial one only by the default values left behind.
			Utils.printException(e);
		}

	}

	public int getByBuyerBad() {
		return byBuyerBad;
	}

	public int getByBuyerGood() {
		return byBuyerGood;
	}

	public int getByBuyerNeutral() {
		return byBuyerNeutral;
	}

	public int getBySellerBad() {
		return bySellerBad;
	}

	public int getBySellerGood() {
		return bySellerGood;
	}

	public int getBySellerNeutral() {
		return bySellerNeutral;
	}

	public int getCancelledAuctions() {
		return cancelledAuctions;
	}

	public int getCancelledBids() {
		return cancelledBids;
	}

	public int getDeliverOnTimeN() {
		return deliverOnTimeN;
	}

	public int getDeliverOnTimeO() {
		return deliverOnTimeO;
	}

	public int getDeliverOnTimeY() {
		return deliverOnTimeY;
	}

	/**
	 * Returns text with a trailing plus sign, or null if parsing stopped before FeedbackScore.
	 */
	public String getFeedbackScore() {
		return feedbackScore;
	}

	public int getItemBided() {
		return itemBided;
	}

	public int getItemPosted() {
		return itemPosted;
	}

	public String getJoinedDate() {
		return joinedDate;
	}

	public int getListingAccuracyN() {
		return listingAccuracyN;
	}

	public int getListingAccuracyO() {
		return listingAccuracyO;
	}

	public int getListingAccuracyY() {
		return listingAccuracyY;
	}

	public int getMembersLeftNegative() {
		return membersLeftNegative;
	}

	public int getMembersLeftPositive() {
		return membersLeftPositive;
	}

	/**
	 * Returns an empty string when SiteID was absent, or null when parsing stopped before it or
	 * SiteID was an empty array.
	 */
	public String getMerchantType() {
		return merchantType;
	}

	public int getNonPayingBids() {
		return nonPayingBids;
	}

	public int getNonSellingAuctions() {
		return nonSellingAuctions;
	}

	public int getPaymentOnTimeN() {
		return paymentOnTimeN;
	}

	public int getPaymentOnTimeO() {
		return paymentOnTimeO;
	}

	public int getPaymentOnTimeY() {
		return paymentOnTimeY;
	}

	public String getPositiveFeedback() {
		return positiveFeedback;
	}

	public int getRetractedBids() {
		return retractedBids;
	}

	public String getSmallerbannerUrl() {
		return smallerbannerUrl;
	}

	public String getStoreLogo() {
		return storeLogo;
	}

	public int getTotalActiveProduct() {
		return totalActiveProduct;
	}

	public int getTotalBad() {
		return totalBad;
	}

	public int getTotalBadRating() {
		return totalBadRating;
	}

	public int getTotalFollowers() {
		return totalFollowers;
	}

	public int getTotalGood() {
		return totalGood;
	}

	public int getTotalGoodRating() {
		return totalGoodRating;
	}

	public int getTotalNeutral() {
		return totalNeutral;
	}

	public int getWillTradeAgainN() {
		return willTradeAgainN;
	}

	public int getWillTradeAgainY() {
		return willTradeAgainY;
	}

	public int getWillTrandeAgainO() {
		return willTrandeAgainO;
	}

	public boolean isMerchant() {
		return isMerchant;
	}

	public boolean isOnVacation() {
		return isOnVacation;
	}

	public boolean isStarSeller() {
		return isStarSeller;
	}

	/**
	 * Stores the string as given; unlike the constructor it adds no "+" suffix, and
	 * setPositiveFeedback likewise adds no "%".
	 */
	public void setFeedbackScore(String feedbackScore) {
		this.feedbackScore = feedbackScore;
	}

	public void setJoinedDate(String joinedDate) {
		this.joinedDate = joinedDate;
	}

	public void setMerchant(boolean isMerchant) {
		this.isMerchant = isMerchant;
	}

	public void setPositiveFeedback(String positiveFeedback) {
		this.positiveFeedback = positiveFeedback;
	}

	public void setSmallerbannerUrl(String smallerbannerUrl) {
		this.smallerbannerUrl = smallerbannerUrl;
	}

	public void setStarSeller(boolean isStarSeller) {
		this.isStarSeller = isStarSeller;
	}

	public void setStoreLogo(String storeLogo) {
		this.storeLogo = storeLogo;
	}

	public void setTotalActiveProduct(int totalActiveProduct) {
		this.totalActiveProduct = totalActiveProduct;
	}

	public void setTotalFollowers(int totalFollowers) {
		this.totalFollowers = totalFollowers;
	}

}
