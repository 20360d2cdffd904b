/*
 * Lists the notification type names twice, as String constants and as a nested enum whose constant
 * names spell the same text.
 */
package com.dordetor.library.gcm;

/**
 * Constants and enum listing the possible values of the Notification Type
 * being received
 */
public class NotificationType {
   public static final String MYBUYNOWORDER_UPDATE = "MYBUYNOWORDER_UPDATE";
   public static final String BUYNOWORDER_NEW = "BUYNOWORDER_NEW";
   public static final String BUYNOWORDER_UPDATE = "BUYNOWORDER_UPDATE";
   public static final String SUCCESSFULAUCTION_NEW = "SUCCESSFULAUCTION_NEW";
   public static final String SUCCESSFULAUCTION_UPDATE = "SUCCESSFULAUCTION_UPDATE";
   public static final String APP_UPDATE = "APP_UPDATE";
   
   /**
    * Enum names match the strings, so valueOf and toString convert between them.
    */
   public enum type {
      MYBUYNOWORDER_UPDATE, 
      BUYNOWORDER_NEW, 
      BUYNOWORDER_UPDATE,
      SUCCESSFULAUCTION_NEW,
      SUCCESSFULAUCTION_UPDATE,
      APP_UPDATE
   }
}
