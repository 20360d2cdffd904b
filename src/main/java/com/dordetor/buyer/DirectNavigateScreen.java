/*
 * Works as a pass-through activity that reads navigation instructions from its launch extras,
 * opens the home screen and then a target screen on top of it, and finishes itself. Two extra
 * formats are read. One is a JSON string under "Dordetor" with ScreenName and a ScreenData object.
 * The other is flat extras keyed by SCREEN, ORDER_ID, PROMOTION_URL and PROMOTION_TITLE. When
 * extras are present, the finally block finishes the activity whether a target was found, none
 * matched or parsing threw.
 */
package com.dordetor.buyer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;
import com.ixveria.dordetor.promotion.PromotionActivity;
import com.dordetor.library.util.Utils;

import org.json.JSONObject;

public class DirectNavigateScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent redirectIntent = null;

        // The home intent is started before the target, so the target screen opens above the home
        // screen. NO_ANIMATION suppresses the transition into the home screen.
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only the presence of LOCAL matters and its value is never read. When it is present,
            // the home screen is not started.
            if (!bundle.containsKey("LOCAL")) {
                startActivity(homeIntent);
            }

            try {
                // "Dordetor" holds a JSON string with ScreenName and ScreenData. If ScreenData is
                // missing, getJSONObject throws and the activity finishes without navigating.
                if (bundle.containsKey("Dordetor")) {
                    String message = bundle.getString("Dordetor");
                    // A malformed string makes the constructor throw. The catch logs it and the
                    // finally block finishes without navigating.
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.has("ScreenName")) {
                        String screenName = jsonObject.getString("ScreenName");
                        JSONObject screenData = jsonObject.getJSONObject("ScreenData");
                        // A screen name that matches none of the cases leaves redirectIntent null,
                        // so nothing starts.
                        switch (screenName) {
                            case "OrderDetailPage":
                                if (screenData.has("ORDER_ID")) {
                                    String orderID = screenData.getString("ORDER_ID");
                                    redirectIntent = new Intent(this, MyBuyNowOrderDetailActivityNew.class);
                                    redirectIntent.putExtra("ORDER_ID", orderID);
                                }
                                break;
                            case "PromotionPage":
                                if (screenData.has("PROMOTION_URL")) {
                                    // The title falls back to the app name here, but to the
                                    // literal "Dordetor.my" in the flat-extras form below.
                                    String title = screenData.has("PROMOTION_TITLE") ? screenData.getString("PROMOTION_TITLE") : getString(R.string.app_name);
                                    String url = screenData.getString("PROMOTION_URL");
                                    // The activity class and the extra key constants come from two
                                    // different PromotionActivity classes. Both of them must stay
                                    // in step for the target to find its title and URL.
                                    redirectIntent = new Intent(this, com.ixveria.dordetor.promotion.PromotionActivity.class);
                                    redirectIntent.putExtra(com.dordetor.core.promotion.PromotionActivity.TITLE_KEY, title);
                                    redirectIntent.putExtra(com.dordetor.core.promotion.PromotionActivity.URL_KEY, url);
                                }
                                break;
                            case "RateSellerPage":
                                if (screenData.has("ORDER_ID")) {
                                    String orderId = screenData.getString("ORDER_ID");
                                    redirectIntent = new Intent(this, MyBuyNowOrderDetailActivityNew.class);
                                    redirectIntent.putExtra("ORDER_ID", orderId);
                                    // This is the same order detail screen as OrderDetailPage,
                                    // with one extra flag telling it to go to rating.
                                    redirectIntent.putExtra("GO_TO_RATING", true);
                                }
                                break;
                        }
                    } else {
                        // A JSON message without ScreenName ends here. The finally block also runs
                        // after this call.
                        finish();
                    }
                } else if (bundle.containsKey("SCREEN")) {
                    String screenName = bundle.getString("SCREEN");
                    // Bundle.getString returns null when the value is missing or not a String, and
                    // that case is skipped.
                    if (screenName != null) {
                        if (screenName.equals("OrderDetailPage")) {
                            if (bundle.containsKey("ORDER_ID")) {
                                redirectIntent = new Intent(this, MyBuyNowOrderDetailActivityNew.class);
                                redirectIntent.putExtra("ORDER_ID", bundle.getString("ORDER_ID"));
                            } else {
                                finish();
                            }
                        } else if (screenName.equals("PromotionPage")) {
                            if (bundle.containsKey("PROMOTION_URL")) {
                                // A PROMOTION_TITLE key holding a non-String value still passes
                                // containsKey, so the title becomes null.
                                String title = bundle.containsKey("PROMOTION_TITLE") ? bundle.getString("PROMOTION_TITLE") : "Dordetor.my";
                                String url = bundle.getString("PROMOTION_URL");
                                redirectIntent = new Intent(this, com.ixveria.dordetor.promotion.PromotionActivity.class);
                                redirectIntent.putExtra(com.dordetor.core.promotion.PromotionActivity.TITLE_KEY, title);
                                redirectIntent.putExtra(com.dordetor.core.promotion.PromotionActivity.URL_KEY, url);
                            } else {
                                finish();
                            }
                        } else if (screenName.equals("RateSellerPage")) {
                            if (bundle.containsKey("ORDER_ID")) {
                                String orderId = bundle.getString("ORDER_ID");
                                redirectIntent = new Intent(this, MyBuyNowOrderDetailActivityNew.class);
                                redirectIntent.putExtra("ORDER_ID", orderId);
                                redirectIntent.putExtra("GO_TO_RATING", true);
                            } else {
                                finish();
                            }
                        }
                    }
                }
                // Only a fully built target is started. Branches that found no required key leave
                // this null.
                if (redirectIntent != null) {
                    startActivity(redirectIntent);
                }
            } catch (Exception ex) {
                Utils.printException(ex);
            } finally {
                // Every path through the try ends here. Some branches have already called
                // finish(), and calling it again does no harm.
                finish();
            }
        }
    }
}
