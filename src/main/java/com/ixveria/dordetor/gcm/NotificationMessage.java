/*
 * Maps order, auction and app-update notification types to format templates. Most templates take
 * two %s values, an order number and a status; APP_UPDATE takes a single one.
 */
package com.ixveria.dordetor.gcm;

import java.util.HashMap;

public class NotificationMessage {
	/**
	 * The map is static but filled by the constructor, so it stays empty until the first instance
	 * is created. Later instances re-put the same entries.
	 */
	private static HashMap<NotificationType.type, String>messageHM = new HashMap<NotificationType.type, String>();
	public NotificationMessage() {
		messageHM.put(NotificationType.type.MYBUYNOWORDER_UPDATE, "Your Order(#%s) has been updated to %s");
		messageHM.put(NotificationType.type.BUYNOWORDER_NEW, "You have received new BuyNow Order(#%s)-%s");
		messageHM.put(NotificationType.type.BUYNOWORDER_UPDATE, "BuyNow Order(#%s) has been updated to %s");
		
		messageHM.put(NotificationType.type.SUCCESSFULAUCTION_NEW, "You have received new Successful Auction(#%s)-%s");
		messageHM.put(NotificationType.type.SUCCESSFULAUCTION_UPDATE, "Successful Auction(#%s) has been updated to %s");
		
		  messageHM.put(NotificationType.type.APP_UPDATE, "%s");
					
	}
	
	/**
	 * labelW must exactly match an enum constant name. An unknown name makes valueOf throw, which
	 * returns "ERROR". A known type without a template, such as NF_PROMOTION_MESSAGE, returns "".
	 */
	public String getMessageWithType(String labelW) {
		
		try {
			if (messageHM.containsKey(NotificationType.type.valueOf(labelW))) {
				 
				return messageHM.get(NotificationType.type.valueOf(labelW)).toString();
			} else {
				
				return "";
			}
			
		}catch (IllegalArgumentException e) {
			return "ERROR";
		}		
	}

}
