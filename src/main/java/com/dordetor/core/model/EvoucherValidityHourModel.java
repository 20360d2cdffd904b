/*
 * Holds the days and the start and end hours during which an e-voucher is valid, as strings taken
 * from a JSON object, with setters for later changes.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.Utils;

import org.json.JSONObject;

public class EvoucherValidityHourModel extends BaseModel {
	
	private String dayOfWeeks;
	private String validityStartHour;
	private String validityEndHour;
	
	public EvoucherValidityHourModel(JSONObject jsonValidityHour) {
		super();
		// JSONObject.getString throws when a key is missing. A missing ValidityStartHour leaves
		// dayOfWeeks set and both hours null, and the exception is only printed.
		try {
			this.dayOfWeeks = jsonValidityHour.getString("DayOfWeeks");
			this.validityStartHour = jsonValidityHour.getString("ValidityStartHour");
			this.validityEndHour = jsonValidityHour.getString("ValidityEndHour");
		} catch (Exception e) {
			Utils.printException(e);
		}
	}

	public String getDayOfWeeks() {
		return dayOfWeeks;
	}
	
	public String getValidityEndHour() {
		return validityEndHour;
	}
	
	public String getValidityStartHour() {
		return validityStartHour;
	}
	
	public void setDayOfWeeks(String dayOfWeeks) {
		this.dayOfWeeks = dayOfWeeks;
	}
	
	public void setValidityEndHour(String validityEndHour) {
		this.validityEndHour = validityEndHour;
	}
	
	public void setValidityStartHour(String validityStartHour) {
		this.validityStartHour = validityStartHour;
	}
	
}
