package com.dordetor.library.gcm;

import java.util.HashMap;

/**
 * Maps each Notification Type to its message format string
 * 
 *  - Format specifiers must be filled in by the caller
 */
public class NotificationMessage {
    /**
     * The map is static. Each construction puts the same entries again, so all instances share one
     * table.
     */
    private static HashMap<NotificationType.type, String> messageHM = new HashMap<NotificationType.type, String>();
    
    public NotificationMessage() {
        messageHM.put(NotificationType.type.MYBUYNOWORDER_UPDATE, "Your Order(#%s) has been updated to %s");
        messageHM.put(NotificationType.type.BUYNOWORDER_NEW, "You have received new BuyNow Order(#%s)-%s");
        messageHM.put(NotificationType.type.BUYNOWORDER_UPDATE, "BuyNow Order(#%s) has been updated to %s");
        messageHM.put(NotificationType.type.SUCCESSFULAUCTION_NEW,"You have received new Successful Auction(#%s)-%s");
        messageHM.put(NotificationType.type.SUCCESSFULAUCTION_UPDATE,"Successful Auction(#%s) has been updated to %s");
        messageHM.put(NotificationType.type.APP_UPDATE, "%s");
    }
    
    /**
     * The type must be an exact, case-sensitive enum name. Unknown names return "ERROR". Known
     * names with no entry return "".
     */
    public String getMessageWithType (final String type) {
        String message = "";
        try {
            NotificationType.type eNotificationType = NotificationType.type.valueOf(type); 
            if (messageHM.containsKey(eNotificationType)) {
                // Every format takes two %s arguments (order id, then status), except APP_UPDATE,
                // which takes one.
                message = messageHM.get(eNotificationType).toString();
            }   
        } catch (IllegalArgumentException e) {
            //Value not exist in Enum Can Do Nothing, Just show Error Message
            message = "ERROR";
        }
        return message;
    }
    
}
