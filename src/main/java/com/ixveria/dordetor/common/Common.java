/*
 * Shared handler for options-menu clicks. It is meant to be called from an activity's
 * onOptionsItemSelected: it returns true when it has handled the item and false for ids it does
 * not know.
 */
package com.ixveria.dordetor.common;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.buyer.MainActivity;
import com.dordetor.core.R;

public class Common {

    /**
     * Up or home navigation cancels the result and behaves like the back button.
     */
    public static boolean OnOptionItemSelected(Activity activity, MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.onBackPressed();
            return true;
        }
        if (id == R.id.menu_home){
            // Each tab entry reopens MainActivity with DEFAULT_TAB set to 0 home, 1 category, 2
            // promotion, 3 profile or 4 messages. CLEAR_TOP reuses an existing MainActivity. Only
            // this home branch also finishes the current activity.
            activity.startActivity(new Intent(activity,MainActivity.class).putExtra("DEFAULT_TAB",0).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            return true;
        }else if (id == R.id.menu_category){
            activity.startActivity(new Intent(activity,MainActivity.class).putExtra("DEFAULT_TAB",1).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }else if (id == com.dordetor.buyer.R.id.menu_cart){
            // The cart opens as a new screen on top of the current one, without a tab index or
            // CLEAR_TOP.
            activity.startActivity(new Intent(activity,ShoppingCartActivity.class));
            return true;
        }else if (id == R.id.menu_profile){
            activity.startActivity(new Intent(activity,MainActivity.class).putExtra("DEFAULT_TAB",3).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }else if (id == com.dordetor.buyer.R.id.action_search){
            // Search is reported as handled without starting anything, so the caller does not
            // process it further.
            return true;
        }else if (id == R.id.menu_promotion){
            activity.startActivity(new Intent(activity,MainActivity.class).putExtra("DEFAULT_TAB",2).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }else if (id == R.id.menu_messages){
            activity.startActivity(new Intent(activity,MainActivity.class).putExtra("DEFAULT_TAB",4).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        }
        return false;
    }

}
