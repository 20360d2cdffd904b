/*
 * Shows a yes/no payment prompt when the launch intent carries an "action" extra equal to
 * "notification" and the User login check passes; otherwise the activity only applies the locale
 * and reacts to launch extras. onCreate stores the activity in _instance, and the dialog buttons
 * read it back through getInstance. They use it to build the order-screen intent and to finish
 * this activity. "Yes" opens MyBuyNowOrderActivity marked as reached from a notification, while
 * "No" only finishes. The same intent may also select an action-bar tab by index from
 * "DEFAULT_TAB" or show a short toast.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class PopUpPaymentDialogActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate has run; the dialog callbacks depend on it being set by
     * then.
     */
    private Activity _instance;

    /**
     * Each check returns quietly, so a null intent, a missing "action" extra or any other value
     * shows no dialog.
     */
    private void fromNotification(Intent intent) {
        if (intent != null) {
            if (intent.getStringExtra("action") != null) {
                String value = intent.getStringExtra("action");
                if (value.equals("notification")) {
                    if (User.isLoggedIn(this)) {
                        PopUpPaymentDialogActivity.this.showPaymentDialog();
                    }
                }
            }
        }
    }

    static Activity getInstance(PopUpPaymentDialogActivity activity) {
        return activity._instance;
    }


    private void showPaymentDialog() {
        Utils.logOnlyInDevelopment("MainActivity", "method: showpaymentdialog");
        // A new dialog is built on each call, and both buttons end by finishing this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to make the payment now?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Activity instance = PopUpPaymentDialogActivity
                                .getInstance(PopUpPaymentDialogActivity.this);
                        Intent intent = new Intent(instance, MyBuyNowOrderActivity.class);
                        // Tells the order screen how it was opened: the key is "notification" and
                        // the value is "fromNotification".
                        intent.putExtra("notification", "fromNotification");
                        startActivity(intent);
                        PopUpPaymentDialogActivity.getInstance(PopUpPaymentDialogActivity.this).finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PopUpPaymentDialogActivity.getInstance(PopUpPaymentDialogActivity.this).finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before fromNotification runs, because the dialog buttons read it
        // through getInstance.
        _instance = this;
        Shared.setLocaleLanguage(getBaseContext());
        Intent intent = _instance.getIntent();
        fromNotification(intent);

        /*
        if there is extra to request a defined tab position, select it
         */
        try {
            // Because hasExtra is checked first, the default of 0 is used only if the extra holds
            // a non-int value; a missing action bar or an index with no tab throws, and the catch
            // below handles it.
            if (intent != null && intent.hasExtra("DEFAULT_TAB")) {
                int defaultTabPosition = intent.getIntExtra("DEFAULT_TAB", 0);
                getSupportActionBar().getTabAt(defaultTabPosition).select();
            }
            if (intent != null && intent.getAction() != null) {
                // The toast appears only for the action com.dordetor.buyer.notification.show when a
                // NOTIFICATION_MSG extra is also present.
                if (intent.getAction().equals("com.dordetor.buyer.notification.show"))
                    if (intent.hasExtra("NOTIFICATION_MSG")) {
                        Toast.makeText(this, intent.getStringExtra("NOTIFICATION_MSG"), Toast.LENGTH_SHORT).show();
                    }
            }
        } catch (Exception e) {
            // A failure in tab selection or the toast is only printed, and onCreate still
            // completes.
            Utils.printException(e);
        }
    }
}
