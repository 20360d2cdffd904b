/*
 * Reads a wrapped notification Intent from the extras of the intent passed to process, takes its
 * type, order id and order status strings, and dispatches on the type. BuyNow order types and
 * successful auction types go to their status handlers, and APP_UPDATE opens the store listing
 * through the held Activity. The status handlers upper-case the status with Locale.ROOT before
 * comparing it against fixed status strings.
 */
package com.dordetor.library.gcm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;

/**
 * Class Responsible for Identifying Notification Type from the Intent
 * 
 */
public class NotificationHandler {
   /**
    * Activity used to start the store activities; held for the life of the handler.
    */
   private final Activity _instance;

   public NotificationHandler(final Activity instance) {
      this._instance = instance;
   }

   /**
    * Given an Intent, check if the intent contains a Received Notification and
    * process it accordingly
    */
   public void process(final Intent intent) {
      final Bundle extras = intent.getExtras();
      // All four checks must pass (extras present, flag present and true, wrapped intent present);
      // otherwise process does nothing.
      if ((extras != null) && (extras.containsKey("IS_NOTIFICATION")) && (extras.getBoolean("IS_NOTIFICATION")) && (extras.containsKey("NOTIFICATION_INTENT"))) {
         final Intent notification = (Intent) extras.getParcelable("NOTIFICATION_INTENT");
         // These keys are read from the wrapped intent's extras, not from the outer intent.
         final String type = notification.getExtras().getString("NOTIFICATION_TYPE");
         final String orderId = notification.getExtras().getString("ORDER_ID");
         final String orderStatus = notification.getExtras().getString("ORDER_STATUS");
         // An enum constant's toString is its name, so these compare against strings such as
         // "BUYNOWORDER_NEW".
         if (type.equals(NotificationType.type.MYBUYNOWORDER_UPDATE.toString())) {

         } else if (type.equals(NotificationType.type.BUYNOWORDER_NEW.toString())) {
            // New and updated BuyNow orders share one handler.
            processBuyNowOrder(orderId, orderStatus);
         } else if (type.equals(NotificationType.type.BUYNOWORDER_UPDATE.toString())) {
            processBuyNowOrder(orderId, orderStatus);
         } else if (type.equals(NotificationType.type.SUCCESSFULAUCTION_NEW.toString())) {
            // New and updated successful auctions share one handler.
            processSuccessfulAuction(orderId, orderStatus);
         } else if (type.equals(NotificationType.type.SUCCESSFULAUCTION_UPDATE.toString())) {
            processSuccessfulAuction(orderId, orderStatus);
         } else if (type.equals(NotificationType.type.APP_UPDATE.toString())) {
            processAppUpdate();
         }
      }
   }



   /**
    * Process Application Update Notification
    */
   protected void processAppUpdate() {
      try {

         // The market: link needs an app that handles that scheme; when none exists the exception
         // leads to the web link instead.
         this._instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dordetor.buyer")));
      } catch (final ActivityNotFoundException anfe) {
         this._instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dordetor.buyer")));
      }
   }

   /**
    * Process BuyNow Order Notification by its order status
    */
   protected void processBuyNowOrder(String orderID, String orderStatus) {
      // Locale.ROOT keeps the result independent of the device language, e.g. "buyer paid" becomes
      // "BUYER PAID" everywhere.
      orderStatus = orderStatus.toUpperCase(Locale.ROOT);
      if (orderStatus.equals("NOT CONFIRMED")) {
      } else if (orderStatus.equals("CONFIRMED") || orderStatus.equals("BUYER PAID")) {
      } else if (orderStatus.equals("UPDATE SHIPMENT")) {
      } else if (orderStatus.equals("SELLER CONFIRMED")) {
      } else if (orderStatus.equals("PAYMENT REJECTED")) {
      }
   }

   /**
    * Process Successful Auction Notification by its order status
    */
   protected void processSuccessfulAuction(String orderID, String orderStatus) {
      // Same locale-independent upper-casing as for BuyNow orders.
      orderStatus = orderStatus.toUpperCase(Locale.ROOT);
      if (orderStatus.equals("CONFIRM AUCTION")) {
      } else if (orderStatus.equals("CONFIRMED") || orderStatus.equals("CONFIRM PAYMENT")) {
      } else if (orderStatus.equals("BUYER PAID")) {
      } else if (orderStatus.equals("UPDATE SHIPMENT")) {
      }
   }
}
