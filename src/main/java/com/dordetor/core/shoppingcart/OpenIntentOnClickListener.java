/*
 * Dialog button handler that launches a stored intent from the payment screen, and shows a long
 * toast instead when no activity can handle it.
 */
package com.dordetor.core.shoppingcart;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class OpenIntentOnClickListener implements DialogInterface.OnClickListener {
    final PaymentOptionsActivity activity;
    final Intent intent;

    OpenIntentOnClickListener(PaymentOptionsActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Clears any target package so the system may resolve the intent to any matching app.
            intent.setPackage(null);
            activity._instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity._instance, "No browser app found in the device.", Toast.LENGTH_LONG).show();
        }
    }
}
