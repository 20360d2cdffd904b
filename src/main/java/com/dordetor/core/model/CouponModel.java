/*
 * Holds one coupon or promotion as a mutable bean, filled field by field through setters rather
 * than parsed from JSON in one step. Scalar setters assign the value as given. Each list setter
 * instead takes a JSONArray and stores a new list of its elements converted to strings. Nothing is
 * validated or cross-checked, so amounts, dates and flags hold whatever the caller set. Every
 * field starts at null, 0 or false until its setter runs.
 */
package com.dordetor.core.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CouponModel {
	private String id;
	private String desc;
	private String code;
	/**
	 * date is set only by the four-argument constructor and has no setter; it is separate from
	 * startDate and endDate.
	 */
	private String date;

	private String storeId;
	private String offerName;
	private String startDate;
	private String endDate;
	private String currency;
	private String offerTypeValue;
	private String discountType;
	private String status;
	private boolean showInPublic;

	/**
	 * These amount and limit fields are ints, so a caller holding a fractional value must convert
	 * it before calling the setter.
	 */
	private int discountValue;
	private int maxUses;
	private int maxUsesPerCustomer;
	private int minOrderAmt;
	private int maxDiscAmt;

	private String tnc;// terms and conditions
	
	/**
	 * These lists stay null until their JSONArray setter is called. After that they are never
	 * null, even if the array given was null or failed part way.
	 */
	private List<String> qualifyingProductIDsList;// array
	private List<String> customers;// array
	private List<String> qualifyingStoreCategoryIdsList;//array
	private List<String> qualifyingExcludedStoreCategoryIdsList;//array
	private List<String> excludedqualifyingProductIDsList;//array
	
	private String marketingMessage;// - string promotion title to be displayed
	private String stateIds;// string
	private boolean showInCheckout, forAllStoreProducts;
	private int eventId;
	private String formattedEndDate;
	private String formattedStartDate;
	
	private boolean automicallyAdded;

	/**
	 * Leaves every field at its default; the caller fills the object through setters.
	 */
	public CouponModel() {

	}

	/**
	 * Sets only id, desc, code and date; every other field stays at its default.
	 */
	public CouponModel(String id, String desc, String code, String date) {
		this.id = id;
		this.desc = desc;
		this.code = code;
		this.date = date;
	}

	public String getCode() {
		return code;
	}

	public String getCurrency() {
		return currency;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this model. It returns
	 * null before setCustomers has run.
	 */
	public List<String> getCustomers() {
		return customers;
	}

	public String getDate() {
		return date;
	}

	public String getDesc() {
		return desc;
	}

	public String getDiscountType() {
		return discountType;
	}

	public int getDiscountValue() {
		return discountValue;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getEventId() {
		return eventId;
	}

	public List<String> getExcludedQualifyingProductIDsList() {
		return excludedqualifyingProductIDsList;
	}

	public String getFormattedEndDate() {
		return formattedEndDate;
	}

	public String getFormattedStartDate() {
		return formattedStartDate;
	}

	public String getId() {
		return id;
	}

	public String getMarketingMessage() {
		return marketingMessage;
	}

	public int getMaxDiscAmt() {
		return maxDiscAmt;
	}

	public int getMaxUses() {
		return maxUses;
	}

	public int getMaxUsesPerCustomer() {
		return maxUsesPerCustomer;
	}

	public String getOfferName() {
		return offerName;
	}

	public String getOfferTypeValue() {
		return offerTypeValue;
	}

	public List<String> getQualifyingExcludedStoreCategoryIdsList() {
		return qualifyingExcludedStoreCategoryIdsList;
	}

	public List<String> getQualifyingProductIDsList() {
		return qualifyingProductIDsList;
	}

	public List<String> getQualifyingStoreCategoryIdsList() {
		return qualifyingStoreCategoryIdsList;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStateIds() {
		return stateIds;
	}

	public String getStatus() {
		return status;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getTnc() {
		return tnc;
	}

	public boolean getforAllStoreProducts() {
		return forAllStoreProducts;
	}

	public int getminOrderAmt() {
		return minOrderAmt;
	}

	public boolean getshowInCheckout() {
		return showInCheckout;
	}

	public boolean getshowInPublic() {
		return showInPublic;
	}

	public boolean isAutomicallyAdded() {
		return automicallyAdded;
	}

	public void setAutomicallyAdded(boolean automicallyAdded) {
		this.automicallyAdded = automicallyAdded;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Converts each element with String.valueOf, so a number 42 is stored as "42", 3.0 as "3.0",
	 * and a JSON null as "null". A failing read stops the loop and keeps the strings gathered so
	 * far. A null array throws inside the try and yields an empty list.
	 */
	public void setCustomers(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (Exception e) {
		}
		customers = group;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public void setDiscountValue(int discountValue) {
		this.discountValue = discountValue;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setForAllStoreProducts(boolean forAllStoreProducts) {
		this.forAllStoreProducts = forAllStoreProducts;
	}

	public void setFormattedStartDate(String formattedStartDate) {
		this.formattedStartDate = formattedStartDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMarketingMessage(String marketingMessage) {
		this.marketingMessage = marketingMessage;
	}

	public void setMaxDiscAmt(int maxDiscAmt) {
		this.maxDiscAmt = maxDiscAmt;
	}

	public void setMaxUses(int maxUses) {
		this.maxUses = maxUses;
	}

	public void setMaxUsesPerCustomer(int maxUsesPerCustomer) {
		this.maxUsesPerCustomer = maxUsesPerCustomer;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public void setOfferTypeValue(String offerTypeValue) {
		this.offerTypeValue = offerTypeValue;
	}

	/**
	 * Uses the same conversion as setCustomers; the previous list is replaced, not merged.
	 */
	public void setQualifyingExcludedStoreCategoryIdsList(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (Exception e) {
		}
		qualifyingExcludedStoreCategoryIdsList = group;
	}

	/**
	 * Uses the same conversion as setCustomers; calling it again replaces the whole list.
	 */
	public void setQualifyingProductIDsList(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (Exception e) {
		}
		qualifyingProductIDsList = group;
	}

	/**
	 * Uses the same conversion as setCustomers; calling it again replaces the whole list.
	 */
	public void setQualifyingStoreCategoryIdsList(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (Exception e) {
		}
		qualifyingStoreCategoryIdsList = group;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStateIds(String stateIds) {
		this.stateIds = stateIds;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setTnc(String tnc) {
		this.tnc = tnc;
	}

	/**
	 * Uses the same conversion as setCustomers and fills the list returned by
	 * getExcludedQualifyingProductIDsList.
	 */
	public void setexcludedqualifyingproductidslist(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(String.valueOf(jsonArray.get(i)));
			}
		} catch (Exception e) {
		}
		excludedqualifyingProductIDsList = group;
	}

	public void setformattedEndDate(String formattedEndDate) {
		this.formattedEndDate = formattedEndDate;
	}

	public void setminOrderAmt(int minOrderAmt) {
		this.minOrderAmt = minOrderAmt;
	}

	public void setshowInCheckout(boolean showInCheckout) {
		this.showInCheckout = showInCheckout;
	}

	public void setshowInPublic(boolean showInPublic) {
		this.showInPublic = showInPublic;
	}

}
