/*
 * Names each notification type twice, as a String constant and as an enum constant. The dispatcher
 * compares payload keys against the enum's toString, which equals the matching String constant, so
 * either form matches the same text.
 */
package com.ixveria.dordetor.gcm;

public class NotificationType {
    public static final String MYBUYNOWORDER_UPDATE = "MYBUYNOWORDER_UPDATE";
    public static final String BUYNOWORDER_NEW = "BUYNOWORDER_NEW";
    public static final String BUYNOWORDER_UPDATE = "BUYNOWORDER_UPDATE";
    public static final String SUCCESSFULAUCTION_NEW = "SUCCESSFULAUCTION_NEW";
    public static final String SUCCESSFULAUCTION_UPDATE = "SUCCESSFULAUCTION_UPDATE";
    
    public static final String NF_PROMOTION_MESSAGE = "NF_PROMOTION_MESSAGE";
    public static final String NF_PRIVATE_MESSAGE = "NF_PRIVATE_MESSAGE";
    public static final String NF_PRIVATE_MESSAGE_V2 = "NF_PRIVATE_MESSAGE_V2";
    
    public static final String APP_UPDATE ="APP_UPDATE";    
    
    /**
     * Constant names are looked up with valueOf and compared as text, so renaming one changes
     * which payload keys and template labels still match.
     */
    public enum type {
    	MYBUYNOWORDER_UPDATE,
    	BUYNOWORDER_NEW,
    	BUYNOWORDER_UPDATE,
    	SUCCESSFULAUCTION_NEW,
    	SUCCESSFULAUCTION_UPDATE,
    	
    	APP_UPDATE,
    	NF_PROMOTION_MESSAGE,
    	NF_PRIVATE_MESSAGE,
		NF_PRIVATE_MESSAGE_V2
		}
}
