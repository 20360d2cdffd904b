/*
 * Parses one page of a purchase list: an announcement text, the page number, the page and record
 * counts, and an OrderListLMYPurchase for each element of the "LMYPurchase" array. Keys are read
 * in order. A failure in the constructor is swallowed with no logging, so the failing field and
 * every later one, including the list, stay null. The paging values are kept as strings, so
 * callers must convert them before doing arithmetic or comparisons.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderListModel {
	private String AnnouncementMsg;
	private String Page;
	private String TotalPageCount;
	private String TotalRecordCount;
	private ArrayList<OrderListLMYPurchase> LMYPurchase;
	
	public OrderListModel(JSONObject jo){
		try{
			this.setAnnouncementMsg(jo.getString("AnnouncementMsg"));
			this.setPage(jo.getString("Page"));
			this.setTotalPageCount(jo.getString("TotalPageCount"));
			this.setTotalRecordCount(jo.getString("TotalRecordCount"));
			// The list comes last, so any earlier missing key leaves getLMYPurchase() returning
			// null.
			this.setLMYPurchase(this.getLMY(jo.getJSONArray("LMYPurchase")));
		}catch(Exception ex){
			
		}
		
	}
	
	/**
	 * Elements that are not JSON objects, or whose construction throws, are logged and skipped.
	 * The returned list can therefore be shorter than the array and is empty for an empty array.
	 */
	private ArrayList<OrderListLMYPurchase> getLMY(JSONArray ja){
		ArrayList<OrderListLMYPurchase> list = new ArrayList<OrderListLMYPurchase>();
		
		for(int i=0; i<ja.length(); i++){
			try{
				JSONObject jsonObj = ja.getJSONObject(i);
				OrderListLMYPurchase item = new OrderListLMYPurchase(jsonObj);
				list.add(item);
			}catch (Exception e) {
				LLog.d("ERROR", e.getMessage());
            }
		}
		
		return list;
	}

	public String getAnnouncementMsg() {
		return AnnouncementMsg;
	}

	private void setAnnouncementMsg(String announcementMsg) {
		AnnouncementMsg = announcementMsg;
	}

	public String getPage() {
		return Page;
	}

	private void setPage(String page) {
		Page = page;
	}

	public String getTotalPageCount() {
		return TotalPageCount;
	}

	private void setTotalPageCount(String totalPageCount) {
		TotalPageCount = totalPageCount;
	}

	public String getTotalRecordCount() {
		return TotalRecordCount;
	}

	private void setTotalRecordCount(String totalRecordCount) {
		TotalRecordCount = totalRecordCount;
	}

	public ArrayList<OrderListLMYPurchase> getLMYPurchase() {
		return LMYPurchase;
	}

	private void setLMYPurchase(ArrayList<OrderListLMYPurchase> lMYPurchase) {
		LMYPurchase = lMYPurchase;
	}
	
}
