/*
 * Resolves promotion links and turns a newsletter response into product sections, then opens the
 * matching screen. processUrl stores the resolved API url and newsletter type, and processCallback
 * later copies both into the next screen's intent. Parse failures end in a logged error and, for
 * some exception kinds, an error alert.
 */
package com.ixveria.dordetor.promotion;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.common.UrlHelper;
import com.dordetor.buyer.MainActivity;
import com.dordetor.buyer.R;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.EdmProductActivity;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionActivity extends com.dordetor.core.promotion.PromotionActivity {
    /**
     * Written by processUrl and read by processCallback; null until processUrl has run, and
     * replaced on each call.
     */
    private EdmKeys.NLType nlType;
    private String currentApiUrl;

    /**
     * Gets the Main Activity class to be used in this app.
     *
     * @return The MainActivity used in this app.
     */
    @Override
    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Gets the PromotionActivity class to be used in this app.
     *
     * @return The PromotionActivity used in this app.
     */
    @Override
    protected Class<?> getPromotionActivityClass() {
        return PromotionActivity.class;
    }

    @Override
    protected Fragment getPromotionFragment() {
        return new PromotionFragment();
    }

    /**
     * Processes the JSON data of a callback.
     */
    @Override
    protected void processCallback(String baseApiUrl, int REQUESTED_KEY) {
        // Stays empty unless a NullPointerException or another non-JSON exception is caught, and
        // only a non-empty message shows the alert in finally.
        String messageBody = "";

        try {
            // The baseApiUrl argument is parsed as JSON text. With any other request code the text
            // is parsed and nothing more happens.
            JSONObject root = new JSONObject(baseApiUrl);

            if (REQUESTED_KEY == NEWSLETTER_CODE) {

                JSONArray sectionsJsonArray = root.getJSONArray("sections");
                String header = root.getString("header");
                String bgcolor = root.getString("bgcolor");

                // A section without products or banner throws JSONException, which skips
                // setSection and the launch, with no alert shown.
                ArrayList<EdmModel.Section> sections = new ArrayList<EdmModel.Section>();

                int lengthJsonArray = sectionsJsonArray.length();
                for (int i = 0; i < lengthJsonArray; i++) {
                    JSONObject jsonObject = sectionsJsonArray.getJSONObject(i);
                    JSONArray productJsonArray = jsonObject.getJSONArray("products");
                    EdmModel.Section section = new EdmModel.Section();
                    section.banner = jsonObject.getString("banner");
                    section.products = convertToProductList(productJsonArray);
                    sections.add(section);
                }

                EdmModel.setSection(sections);

                // Zero sections start nothing, one opens EdmProductActivity and more than one
                // opens EdmNLActivity. For example, three sections lead to EdmNLActivity with the
                // same header, colour, url and type extras.
                if (lengthJsonArray > 0) {
                    Intent intent;
                    if (lengthJsonArray == 1) {
                        intent = new Intent(PromotionActivity.this, EdmProductActivity.class);
                    } else {
                        intent = new Intent(PromotionActivity.this, EdmNLActivity.class);
                    }

                    intent.putExtra("E_HEADER", header);
                    intent.putExtra("E_BGCOLOR", bgcolor);
                    intent.putExtra("E_API_BASE_URL", currentApiUrl);
                    intent.putExtra("E_NLTYPE", nlType);
                    startActivity(intent);
                }
            }
        } catch (NullPointerException e) {
            // This clause must come before the general Exception clause. It adds its message with
            // code 0207, while other non-JSON exceptions add code 0208.
            Utils.printException(e);

            messageBody += ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
        } catch (JSONException e) {
            // JSON errors are printed but leave messageBody empty, so no alert follows.
            Utils.printException(e);
        } catch (Exception e) {
            Utils.printException(e);

            messageBody += ErrorMessage.EXCEPTIONS + "\nCode : 0208";
        } finally {
            LLog.d("debugapp", "ERROR = " + messageBody);

            // The alert is skipped while the activity is finishing, and this activity is set as
            // its callback.
            if (!messageBody.equals("") && !isFinishing()) {
                com.dordetor.library.util.AlertView alert = new com.dordetor.library.util.AlertView(PromotionActivity.this, getString(R.string.comm_whoops),
                        messageBody, com.dordetor.library.util.AlertView.AlertType.ERROR, 0);
                alert.setCallBack(PromotionActivity.this);
                alert.show();
            }
        }
    }

    /**
     * Resolves the url; returns true when it has no newsletter type.
     */
    @Override
    protected boolean processUrl(String url) {
        // Both results are stored before returning, so they are set even when the url has no
        // newsletter type.
        UrlPair urlPair = UrlHelper.processURL(this, this, url, NEWSLETTER_CODE);

        currentApiUrl = urlPair.getURL();
        nlType = urlPair.getNlType();

        return nlType == null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
