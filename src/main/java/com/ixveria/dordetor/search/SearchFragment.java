/*
 * Subclass of the core search fragment that answers its class-lookup overrides with this app's
 * product, listing, promotion, recent-view and store screens, and replaces two handlers.
 * processUrl sends a non-empty URL that passes the home-page check to UrlHelper and saves the
 * returned API URL and type in the inherited currentApiUrl and nlType fields. procPromoUrl parses
 * a JSON payload into sections, hands them to EdmModel, and opens a one-section or multi-section
 * screen. That screen's intent carries the two saved fields as extras, so each launch passes
 * whatever processUrl last stored. Parse failures appear as an error alert.
 */
package com.ixveria.dordetor.search;

import android.content.Intent;
import android.os.Bundle;

import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.dordetor.core.profile.RecentViewedProdActivity;
import com.ixveria.dordetor.promotion.EdmNLActivity;
import com.dordetor.core.promotion.EdmProductActivity;
import com.ixveria.dordetor.promotion.PromotionActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.buyer.HomeWebFragment;
import com.dordetor.buyer.PromoUrlHelper;
import com.dordetor.buyer.R;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchFragment extends com.dordetor.core.search.SearchFragment {
    /**
     * Each override below returns a concrete class from this app module or the core profile
     * package for the inherited code to use.
     */
    @Override
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    @Override
    protected Class<?> getProductListingActivityClass() {
        return ProductListingActivity.class;
    }

    @Override
    protected Class<?> getPromotionActivityClass() {
        return PromotionActivity.class;
    }

    @Override
    protected Class<?> getRecentViewedProd() {
        return RecentViewedProdActivity.class;
    }

    @Override
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Process EDM
     * @param JSONString
     */
    @Override
    protected void procPromoUrl(String JSONString) {
        // getJSONArray, getJSONObject and getString throw when a key is missing or has the wrong
        // type. So header, bgcolor and sections, plus banner and products in every section, are
        // all required, and any gap ends in the catch blocks below.
        try {
            final JSONObject jsonObject = new JSONObject(JSONString);
            final JSONArray sectionArray = jsonObject.getJSONArray("sections");
            final String header = jsonObject.getString("header");
            final String bgColor = jsonObject.getString("bgcolor");

            // The inherited sections field gets a new list on each call. If parsing fails partway,
            // the field keeps a partly filled list and EdmModel is not updated.
            sections = new ArrayList<>();

            final int sectionLength = sectionArray.length();
            // Sections keep the order of the JSON array, and each one pairs its banner string with
            // a product list built by HomeWebFragment.convertToProductList.
            for (int i =0; i < sectionLength; i++) {
                final JSONObject section = sectionArray.getJSONObject(i);
                final JSONArray productArray = section.getJSONArray("products");
                final EdmModel.Section newSection = new EdmModel.Section();
                newSection.banner = section.getString("banner");
                newSection.products = HomeWebFragment.convertToProductList(productArray);
                sections.add(newSection);
            }

            // The parsed list goes to EdmModel, not into the intent; only the header, colour, API
            // URL and type travel as extras.
            EdmModel.setSection(sections);

            // An empty sections array parses without error but opens nothing. One section opens
            // EdmProductActivity; two or more, for example 3, open EdmNLActivity.
            if (sectionLength > 0) {
                final Intent intent;
                if (sectionLength == 1) {
                    intent = new Intent(getActivity(), EdmProductActivity.class);
                } else {
                    intent = new Intent(getActivity(), EdmNLActivity.class);
                }

                intent.putExtra("E_HEADER", header);
                intent.putExtra("E_BGCOLOR", bgColor);
                // currentApiUrl and nlType hold the values processUrl last took from UrlHelper's
                // UrlPair.
                intent.putExtra("E_API_BASE_URL", currentApiUrl);
                intent.putExtra("E_NLTYPE", nlType);

                // If the fragment is not visible, nothing is launched, but the sections are
                // already stored in EdmModel.
                if (isVisible()) {
                    getActivity().startActivity(intent);
                }
            }
        } catch (NullPointerException ne) {
            Utils.printException(ne);
            String strError = ErrorMessage.NULLPOINTER_EX + "\nCode : 0207";
            if (!strError.equals("") && !getActivity().isFinishing()) {
                AlertView alertView = new AlertView(getActivity(), getActivity().getString(R.string.comm_whoops),
                        strError, AlertView.AlertType.ERROR, 0);
                alertView.setCallBack(this);
                alertView.show();
                return;
            } else {
                return;
            }
        } catch (Exception e) {
            Utils.printException(e);
            String strError = ErrorMessage.EXCEPTIONS + "\nCode : 0208";
            if (!strError.equals("") && !getActivity().isFinishing()) {
                AlertView alertView = new AlertView(getActivity(), getActivity().getString(R.string.comm_whoops),
                        strError, AlertView.AlertType.ERROR, 0);
                alertView.setCallBack(this);
                alertView.show();
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Process Page Web
     * @param strURL
     */
    @Override
    protected void processUrl(final String strURL) {
        // A null or empty URL is ignored and leaves currentApiUrl and nlType unchanged.
        if (strURL != null && !strURL.isEmpty()) {
            // Only URLs accepted by PromoUrlHelper.homePageCheck reach UrlHelper; for the rest,
            // the stored URL and type stay as they were.
            if (PromoUrlHelper.homePageCheck(getActivity(), strURL)) {
                // UrlHelper receives the fragment callback and NEWSLETTER_CODE, and the UrlPair it
                // returns supplies the extras used by procPromoUrl.
                UrlPair urlPair = UrlHelper.processURL(getActivity(), fragmentCallback, strURL, NEWSLETTER_CODE);
                currentApiUrl = urlPair.getURL();
                nlType = urlPair.getNlType();
            }
        }
    }
}
