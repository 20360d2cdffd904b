/*
 * Holds one payment option row: name, value, type, status, announcement text, an NPPType string,
 * an int image value and a visibility flag. The constructor takes status and paymentAnnouncement
 * last, after image, which is not the order the fields are declared in. Visibility is the only
 * value with a setter.
 */
package com.dordetor.core.model;

public class PaymentOptionsItemModel {
	String name, value, type, status, paymentAnnouncement;
	/**
	 * Boxed Boolean, so it can be null. getVisible then returns null, and unboxing that result in
	 * a condition throws NullPointerException.
	 */
	Boolean isVisible;
	String NPPType;
	int image;
	
	public PaymentOptionsItemModel(String name, String value, String type, Boolean isVisible, String NPPType, int image, String status, String paymentAnnouncement){
		this.name = name;
		this.value = value;
		this.type = type;
		this.isVisible = isVisible;
		this.NPPType = NPPType;
		this.image = image;
		this.status = status;
		this.paymentAnnouncement = paymentAnnouncement;
	}
	public int getImage() {
		return image;
	}
	
	public String getNPPType() {
		return NPPType;
	}
	public String getName() {
		return name;
	}
	public String getPaymentAnnouncement() {
		return paymentAnnouncement;
	}
	public String getStatus() {
		return status;
	}
	public String getType() {
		return type;
	}
	public String getValue() {
		return value;
	}
	public Boolean getVisible() {
		return isVisible;
	}
	public void setVisible(Boolean isVisible) {
		this.isVisible = isVisible;
	}
}
