/*
 * Pairs an outlet operation day with its hours string, both given to the constructor. It extends
 * BaseModel, and its accessors use the lowercase "getoutlet"/"setoutlet" names.
 */
package com.dordetor.core.model;

public class OperationHourModel extends BaseModel {
	
	private String outletOperationDay;
	private String outletOperationHour;

	public OperationHourModel(String outletOperationDay, String outletOperationHour) {
		this.outletOperationDay = outletOperationDay;
		this.outletOperationHour = outletOperationHour;
	}
	
	public String getoutletOperationDay() {
		return this.outletOperationDay;
	}
	public String getoutletOperationHour() {
		return this.outletOperationHour;
	}
	public void setoutletOperationDay(String outletOperationDay) {
		this.outletOperationDay = outletOperationDay;
	}
	public void setoutletOperationHour(String outletOperationHour) {
		this.outletOperationHour = outletOperationHour;
	}

}
