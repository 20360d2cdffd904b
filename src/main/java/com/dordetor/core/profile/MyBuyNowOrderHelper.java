/*
 * Supplies the option lists for the buy-now order screen (order types, search filters, sorts and
 * transaction years), each as an insertion-ordered map from code to label. Each getXKey(which)
 * rebuilds its map and returns the key at index which, which turns a picked list position back
 * into a code. Filter and sort labels come from string resources, so setContext must run first;
 * otherwise _instance is null and those calls throw NullPointerException.
 */
package com.dordetor.core.profile;

import android.content.Context;

import com.dordetor.core.R;

import java.util.Calendar;
import java.util.LinkedHashMap;

public class MyBuyNowOrderHelper {
	/**
	 * A static context shared by all callers; the last setContext call wins.
	 */
	static Context _instance=null;

	public static String getOrderType(int which){
		LinkedHashMap<String, String> orderTypes = getOrderTypeSorts();
		String[] orderTypeArray = orderTypes.keySet().toArray(new String[orderTypes.size()]);
		// which must be between 0 and size minus one, or ArrayIndexOutOfBoundsException is thrown;
		// for example, which 1 gives EV.
		return orderTypeArray[which];
	}

	public static LinkedHashMap<String, String> getOrderTypeSorts() {
		LinkedHashMap<String, String> orderTypes=new LinkedHashMap<String, String>();
		orderTypes.put("", "All");
		orderTypes.put("EV", "E-Voucher");
		return orderTypes;
	}
	
	public static class Keys{
		public static String ORDER_TYPE="MBO_ORDER_TYPE";
		public static String FILTER="MBO_FILTER";
		public static String TRANS_YEAR="MBO_TRANS_YEAR";
		public static String SORT="MBO_SORT";
		public static String PRODUCT_ID = "MBO_PRODUCT_ID";
		public static String ORDER_ID = "MBO_ORDER_ID";
		public static String EMAIL_ID = "MBO_EMAIL_ID";
		public static String BUYER_NAME = "MBO_BUYER_NAME_ID";
		public static String HP_ID = "MBO_HP_ID";
		public static String SELLER_ID = "MBO_SELLER_ID";
		
	}
	
	public static String getSearchFilterKey(int which){
		LinkedHashMap<String, String> searchFilters=getSearchFilters();
		String[] searchFiltersArray= searchFilters.keySet().toArray(new String[searchFilters.size()]);
		return searchFiltersArray[which];
	}
	
	public static LinkedHashMap<String, String> getSearchFilters(){
		LinkedHashMap<String, String> searchFilters=new LinkedHashMap<String, String>();
		
		searchFilters.put("X", _instance.getString(R.string.all));
		searchFilters.put("N", _instance.getString(R.string.comm_new_order));
		searchFilters.put("T", _instance.getString(R.string.comm_this_month));
		searchFilters.put("L", _instance.getString(R.string.comm_last_month));
		searchFilters.put("B", _instance.getString(R.string.comm_bookmarked));
		searchFilters.put("A", _instance.getString(R.string.comm_archive));
		
		return searchFilters;
	}

	public static String getSearchSortKey(int which){
		LinkedHashMap<String, String> searchSorts=getSearchSorts();
		String[] searchSortsArray= searchSorts.keySet().toArray(new String[searchSorts.size()]);
		return searchSortsArray[which];
	}

	public static LinkedHashMap<String, String> getSearchSorts(){
		LinkedHashMap<String, String> searchSorts=new LinkedHashMap<String, String>();
		searchSorts.put("None", _instance.getString(R.string.comm_none_first_cap));
		searchSorts.put("ByDate", _instance.getString(R.string.date));
		searchSorts.put("ByProduct", _instance.getString(R.string.comm_product));
		searchSorts.put("ByState", _instance.getString(R.string.by_state));
		return searchSorts;
	}

	/**
	 * Lists years from the current one down to 2009 inclusive, newest first, so index 0 is always
	 * the current year and the list grows by one each new year.
	 */
	public static LinkedHashMap<String, String> getSearchTransYears() {

		LinkedHashMap<String, String> transYears = new LinkedHashMap<String, String>();

		Calendar cal = Calendar.getInstance();
		int curr_year = cal.get(Calendar.YEAR);

		int start_year = 2009;

		while(curr_year >= start_year) {
			String year = String.valueOf(curr_year);
			transYears.put(year, year);
			curr_year -= 1;
		}

		return transYears;
	}

	/**
	 * The map is rebuilt on every call, so a year index saved before the year changes maps to a
	 * different year afterwards.
	 */
	public static String getTransYearKey(int which) {
		LinkedHashMap<String, String> transYears = getSearchTransYears();
		String[] transYearsArray = transYears.keySet().toArray(new String[transYears.size()]);
		return transYearsArray[which];
	}

	
	public static void setContext(Context c){
		_instance=c;
	}
}
