/*
 * Shows a newsletter page and turns newsletter JSON into product sections for the next screen.
 * handleUrl resolves a link through UrlHelper and keeps the API url and newsletter type in fields,
 * and handleNewsletter later puts both into the next screen's intent. Product JSON passes through
 * convertToProduct and convertToProductList into each section. Back and up lead to MainActivity
 * when this screen is the task root.
 */
package com.ixveria.dordetor.promotion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.ixveria.dordetor.common.UrlHelper;
import com.dordetor.buyer.MainActivity;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.EdmProductActivity;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EdmNLActivity extends com.dordetor.core.promotion.EdmNLActivity {
    /**
     * Request code passed to UrlHelper.processURL with every url this screen handles.
     */
    private final int NEWSLETTER_CODE = 7627;
    /**
     * Set by handleUrl and sent as E_API_BASE_URL and E_NLTYPE by handleNewsletter; both fields
     * stay null until handleUrl has run, and each call overwrites them.
     */
    private String currentApiUrl;
    private EdmKeys.NLType newsletterType;

    /**
     * Maps one product JSON object to a Product, returning null when a key other than PrdUrl is
     * missing.
     */
    private ProductModel.Product convertToProduct(JSONObject product) {
        ProductModel.Product newProduct = new ProductModel.Product();
        try {
            // All eight reads come before any setter, so a missing key among them leaves the
            // product id null and the catch returns null. PrdUrl is read after setProductId, so a
            // product missing only that key is kept without a url.
            String productId = product.getString("ProductId");
            String name = product.getString("Title");
            String priceStr = product.getString("CurrenctPrice");
            String normalPriceStr = product.getString("NormalPrice");
            String discountedAmountStr = product.getString("DiscountedAmount");
            String percentageStr = product.getString("DiscountedPercent");
            String thumbnailUrl = product.getString("ImgUrl");
            String currency = product.getString("Currency");

            newProduct.setProductId(productId);
            newProduct.setTitle(name);
            newProduct.setPrice(Double.parseDouble(priceStr));
            newProduct.setNormalPrice(Double.parseDouble(normalPriceStr));
            newProduct.setDiscountedAmount(Double.parseDouble(discountedAmountStr));
            newProduct.setDiscountedPercent(Double.parseDouble(percentageStr));
            newProduct.setThumbnailUrl(thumbnailUrl);
            newProduct.setCurrency(currency);
            newProduct.setUrl(product.getString("PrdUrl"));
        } catch (JSONException e) {
            LLog.d("ERROR", "ERROR " + e.getMessage());
            if (newProduct.getProductId() == null) {
                return null;
            }
        }
        return newProduct;
    }

    /**
     * Skips entries that convertToProduct rejects: for three products where the second lacks a
     * Title, the result holds the first and third. An element that is not a JSON object ends the
     * loop and returns what was collected so far.
     */
    private ArrayList<ProductModel.Product> convertToProductList(JSONArray data) {
        ArrayList<ProductModel.Product> products = new ArrayList<ProductModel.Product>();
        try {
            int length = data.length();
            for (int i = 0; i < length; i++) {
                JSONObject product = data.getJSONObject(i);

                ProductModel.Product converted = convertToProduct(product);
                if (converted != null) {
                    products.add(converted);
                }
            }
        } catch (JSONException e) {
        }

        return products;
    }


    @Override
    public void constructView() {
        super.constructView();
    }


    /**
     * On click at a banner, opens the edm product page.
     */
    @Override
    public View.OnClickListener getOnBannerClickListener(Class<?> edmProductActivity, EdmModel.Section section, EdmKeys.NLType nlType, String url) {
        // The edmProductActivity argument is not used, and EdmProductActivity.class is passed
        // every time. The same OnBannerTouchListener type serves as both the click and the touch
        // listener.
        return new OnBannerTouchListener(EdmProductActivity.class, section, nlType, url);
    }

    /**
     * On touch at a banner, opens the edm product page.
     */
    @Override
    public View.OnTouchListener getOnBannerTouchListener(Class<?> edmProductActivity, EdmModel.Section section, EdmKeys.NLType nlType, String url) {
        return new OnBannerTouchListener(EdmProductActivity.class, section, nlType, url);
    }

    /**
     * Resolves the url; a url without a newsletter type is opened in an external viewer.
     */
    @Override
    public void handleUrl(String url) {
        // The resolved url and type are stored before the null check, so a link that is opened
        // externally still replaces the values handleNewsletter will send.
        UrlPair urlPair = UrlHelper.processURL(this, this, url, NEWSLETTER_CODE);

        EdmKeys.NLType nlType = urlPair.getNlType();
        this.currentApiUrl = urlPair.getURL();
        this.newsletterType = urlPair.getNlType();

        if (nlType == null) {
            // The original url, not the resolved one, is handed to ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void handleNewsletter(JSONObject result) {
        try {
            JSONArray sectionsJsonArray = result.getJSONArray("sections");
            String header = result.getString("header");
            String bgcolor = result.getString("bgcolor");

            // Replaces the inherited sections field. A section that lacks products or banner
            // throws, which leaves this list partly filled and skips EdmModel.setSection and the
            // launch.
            sections = new ArrayList<EdmModel.Section>();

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
            // None starts nothing, one opens EdmProductActivity directly, and two or more open
            // another EdmNLActivity with the same header, colour, url and type.
            if (lengthJsonArray > 0) {
                Intent intent;
                if (lengthJsonArray == 1) {
                    intent = new Intent(EdmNLActivity.this, EdmProductActivity.class);
                } else {
                    intent = new Intent(EdmNLActivity.this, EdmNLActivity.class);
                }

                intent.putExtra("E_HEADER", header);
                intent.putExtra("E_BGCOLOR", bgcolor);
                intent.putExtra("E_API_BASE_URL", currentApiUrl);
                intent.putExtra("E_NLTYPE", newsletterType);
                startActivity(intent);
            }

        } catch (Exception e) {
            LLog.d("ERROR", "ERROR " + e.getMessage());
        }
    }

    // Returns to MainActivity when this activity is the task root
    @Override
    public void onBackPressed() {
        // At the task root there is no earlier screen to return to, so MainActivity is started;
        // otherwise back simply finishes this activity.
        if (isTaskRoot()) {
            Intent mIntent = new Intent(EdmNLActivity.this, MainActivity.class);
            finish();
            startActivity(mIntent);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up at the task root does the same as back, and in every case the item is then
                // still passed to the base class.
                if (isTaskRoot()) {
                    Intent mIntent = new Intent(EdmNLActivity.this, MainActivity.class);
                    finish();
                    startActivity(mIntent);
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
