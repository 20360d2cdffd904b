/*
 * Holds a start and end Calendar on one fixed day, differing only in hour.
 */
package com.dordetor.core.model;

import java.util.Calendar;

public class tempModel {
	private Calendar startDate;
	private Calendar endDate;
	
	public tempModel(int day, int startTime,int endTime){
		Calendar startDate = Calendar.getInstance();
		startDate.clear();
		// clear() first zeroes seconds and milliseconds; the month argument is zero-based and the
		// hour is read as 24-hour.
		startDate.set(2017, 4, day, startTime, 0);
		Calendar endDate = Calendar.getInstance();
		endDate.clear();
		endDate.set(2017, 4, day, endTime, 0);
		
		
		this.startDate = startDate;
		this.endDate = endDate;
	}
	
	public Calendar getEndDate() {
		return endDate;
	}
	public Calendar getStartDate() {
		return startDate;
	}
}
