/*
 * Tests the cart end to end: actions on the product page and cart screens post to the server's
 * cart API, and the helpers in the lower half read and change that same cart over HTTP with the
 * signed-in user's bearer token. As a result, assertions check the server's state and not only the
 * screen. Before each test the user signs in and the server cart is emptied. The cart's
 * RecyclerView is laid out very tall before it is searched, so that every seller block exists as a
 * child view. Alerts are read through ShadowDialog, which is reset before each add so that only
 * the answer to that tap counts.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartItemDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Add to cart from the product page, the cart badge, the cart per seller, quantity change and removal, stock. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest extends ShopTestBase {

    static final String CHARGER = "100000003";   // variants White (60) and Black (40), gadgetmart
    static final String USED_PHONE = "100000005"; // one in stock, gadgetmart
    static final String PAN = "100000006";        // no variants, homeliving

    /**
     * Every test starts signed in with no lines in the server cart for this device id, whatever
     * earlier tests left there.
     */
    @Before
    public void signedInWithEmptyCart() throws Exception {
        signIn("alice", "alice123");
        emptyServerCart();
    }

    @Test
    public void addFromProductPageThenChangeQuantityInCart() throws Exception {
        // The charger has colour variants, so the option sheet needs a choice before the add goes
        // through.
        ProductDetailNewActivity page = openProduct(CHARGER);
        pickOption(page, "Black");
        // the page's bundle (the phone at 559.00 instead of 599.00) comes along
        page.findViewById(com.dordetor.core.R.id.produc_bundle_add_item_linear_layout).performClick();
        // The add answers with the added-to-cart alert.
        assertEquals(page.getString(com.dordetor.core.R.string.comm_product_added_to_cart), addToCart(page));
        // The server line carries the chosen option, and the bundle is nested as a purchase under
        // the charger.
        JSONObject line = serverLine(CHARGER);
        assertEquals(1, line.getInt("ProductQty"));
        assertEquals("Black", line.getString("ProductOption"));
        JSONObject withIt = line.getJSONObject("BundleDetailPurchase").getJSONArray("BundlePurchaseDetails").getJSONObject(0);
        assertEquals("Nova X3 Smartphone 64GB", withIt.getString("BundleProductTitle"));
        assertEquals(559.0, withIt.getDouble("TotalBundlePricePaid"), 0.001);
        // The badge counts items: the charger and its bundled phone make 2.
        assertTrue("badge", waitFor(() -> "2".equals(badge(page)), 20000));

        ShoppingCartActivity cart = openCart(page);
        View seller = sellerRow(cart, "gadgetmart");
        assertNotNull(JobSteps.findText(seller, "Fast Charger 33W USB-C"));
        assertNotNull(JobSteps.findText(seller, "Nova X3 Smartphone 64GB"));
        String before = ((TextView) seller.findViewById(com.dordetor.core.R.id.subtotal)).getText().toString();
        Spinner qty = seller.findViewById(com.dordetor.core.R.id.drop_product_quantity);
        // Index 2 is quantity 3. The change is posted as soon as it is selected, with no button
        // involved.
        qty.setSelection(2);
        assertTrue("quantity posted", waitFor(() -> quantityOnServer(CHARGER) == 3, 20000));
        assertTrue("total follows", waitFor(() -> {
            View row = sellerRow(cart, "gadgetmart");
            return ((TextView) row.findViewById(com.dordetor.core.R.id.subtotal)).getText().toString().contains("708.70");   // 3 x 49.90 + 559.00
        }, 20000));
    }

    @Test
    public void optionMustBeChosenBeforeAdding() throws Exception {
        ProductDetailNewActivity page = openProduct(CHARGER);
        View add = page.findViewById(com.dordetor.core.R.id.option_buyNowBtn);
        // Two taps without a colour: the first opens the sheet, the second tries to add and is
        // refused on the page.
        add.performClick();
        passTime();
        add.performClick();
        waitFor(() -> false, 1000);
        assertEquals(page.getString(com.dordetor.core.R.string.product_please_choose_option), ShadowToast.getTextOfLatestToast());
        // Nothing reached the server cart.
        assertEquals(null, serverLine(CHARGER));
    }

    @Test
    public void quantityStopsAtStockAndTheServerRefusesMore() throws Exception {
        ProductDetailNewActivity page = openProduct(USED_PHONE);
        // The plus tap leaves the quantity at 1, because only one is in stock.
        page.findViewById(com.dordetor.core.R.id.btnAdd).performClick();
        assertEquals("1", ((TextView) page.findViewById(com.dordetor.core.R.id.etQuantity)).getText().toString());
        assertEquals(page.getString(com.dordetor.core.R.string.comm_product_added_to_cart), addToCart(page));
        passTime();
        // The second add asks for one more unit; the server refuses with the stock message and the
        // cart keeps one.
        assertEquals("Only 1 left in stock.", addToCart(page));
        assertEquals(1, quantityOnServer(USED_PHONE));
    }

    @Test
    public void cartGroupsBySellerAndRemovingAnItemUpdatesIt() throws Exception {
        // Lines go straight into the server cart: the charger with variant id 511, and the pan,
        // which has no variants, with 0.
        addOnServer(CHARGER, "511", 1);
        addOnServer(PAN, "0", 2);
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity cart = c.get();
        assertTrue(waitFor(() -> sellerRow(cart, "homeliving") != null && sellerRow(cart, "gadgetmart") != null, 20000));
        assertNotNull(JobSteps.findText(sellerRow(cart, "gadgetmart"), "Fast Charger 33W USB-C"));
        View pans = sellerRow(cart, "homeliving");
        assertNotNull(JobSteps.findText(pans, "Non-stick Frying Pan 28cm"));
        // Two pans at RM 158.00, so 79.00 each.
        assertEquals("RM 158.00", ((TextView) pans.findViewById(com.dordetor.core.R.id.subtotal)).getText().toString());

        pans.findViewById(com.dordetor.core.R.id.txt_edit_product).performClick();
        Intent edit = shadowOf(cart).getNextStartedActivity();
        ShoppingCartItemDetailActivity item = Robolectric.buildActivity(ShoppingCartItemDetailActivity.class, edit).setup().get();
        ((TextView) item.findViewById(com.dordetor.core.R.id.qtyFld)).setText("41");
        item.findViewById(com.dordetor.core.R.id.updateCartBtn).performClick();
        // A quantity of 41 is refused, and the alert mentions 40.
        assertTrue(lastAlert().contains("40"));
        // The reset makes the dialog read next the remove prompt, not the earlier alert.
        ShadowDialog.reset();
        item.findViewById(com.dordetor.core.R.id.removeBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A confirmed removal leaves the pan with no server line, which quantityOnServer reads as
        // 0.
        assertTrue(waitFor(() -> quantityOnServer(PAN) == 0, 20000));

        // Pause and resume make the cart screen fetch the cart again.
        c.pause().resume();
        assertTrue(waitFor(() -> sellerRow(cart, "homeliving") == null, 20000));
        assertNotNull(sellerRow(cart, "gadgetmart"));
    }

    @Test
    public void groupTotalKeepsTheTickedSellerWhenTheCartComesBack() throws Exception {
        addOnServer(CHARGER, "511", 1);
        addOnServer(PAN, "0", 2);
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity cart = c.get();
        assertTrue(waitFor(() -> sellerRow(cart, "homeliving") != null && sellerRow(cart, "gadgetmart") != null, 20000));
        // the group's first seller is ticked, its last one is not
        ViewGroup sellers = group(cart).findViewById(com.dordetor.core.R.id.seller_list_wrapper);
        // Ticks the first seller in the group; which seller that is comes from the view, not from
        // an assumption.
        sellers.getChildAt(0).findViewById(com.dordetor.core.R.id.chk_seller).performClick();
        String firstName = ((TextView) sellers.getChildAt(0).findViewById(com.dordetor.core.R.id.txt_seller_id)).getText().toString();
        addOnServer(PAN, "0", 1);   // so the coming back is seen: the pans become RM 237.00

        c.pause().resume();
        // Waiting for RM 237.00 (three pans at 79.00) makes sure the checks below run on the
        // reloaded cart.
        assertTrue(waitFor(() -> JobSteps.findText(sellerRow(cart, "homeliving"), "RM 237.00") != null, 20000));
        String firstSubtotal = ((TextView) sellerRow(cart, firstName).findViewById(com.dordetor.core.R.id.subtotal)).getText().toString();
        // After the reload, the group total still covers only the ticked seller, so it equals that
        // seller's subtotal.
        assertEquals(firstSubtotal, ((TextView) group(cart).findViewById(com.dordetor.core.R.id.txt_seller_total)).getText().toString());
    }

    @Test
    public void aDecimalQuantityInTheItemScreenIsNotTakenAndTheScreenStays() throws Exception {
        addOnServer(PAN, "0", 2);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(waitFor(() -> sellerRow(cart, "homeliving") != null, 20000));
        sellerRow(cart, "homeliving").findViewById(com.dordetor.core.R.id.txt_edit_product).performClick();
        ShoppingCartItemDetailActivity item = Robolectric.buildActivity(ShoppingCartItemDetailActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        TextView subtotal = item.findViewById(com.dordetor.core.R.id.product_subtotal);
        String before = subtotal.getText().toString();
        ((TextView) item.findViewById(com.dordetor.core.R.id.qtyFld)).setText("1.5");
        // A quantity of 1.5 is not taken: the subtotal keeps its old text and the screen stays
        // open.
        assertEquals(before, subtotal.getText().toString());
        assertTrue(!item.isFinishing());
    }

    @Test
    public void aRecreatedCartShowsOneList() throws Exception {
        addOnServer(PAN, "0", 1);
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        assertTrue(waitFor(() -> sellerRow(c.get(), "homeliving") != null, 20000));
        c.recreate();
        assertTrue(waitFor(() -> sellerRow(c.get(), "homeliving") != null, 20000));
        // Recreating the cart must not leave a second list in content_frame.
        assertEquals(1, ((ViewGroup) c.get().findViewById(com.dordetor.core.R.id.content_frame)).getChildCount());
    }

    // ------------------------------------------------------------------ steps

    private ProductDetailNewActivity openProduct(String id) {
        Intent intent = new Intent(context(), ProductDetailNewActivity.class);
        intent.putExtra("P_ID", id);
        ProductDetailNewActivity page = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // The page counts as loaded once its add button has a click listener.
        assertTrue("product page loads", waitFor(() -> page.findViewById(com.dordetor.core.R.id.option_buyNowBtn).hasOnClickListeners(), 20000));
        return page;
    }

    private static void pickOption(ProductDetailNewActivity page, String name) {
        ViewGroup options = page.findViewById(com.dordetor.core.R.id.optionKeywordWrapper);
        // Option chips are texts inside optionKeywordWrapper; the one showing name is tapped.
        TextView chip = JobSteps.findText(options, name);
        assertNotNull("option " + name, chip);
        chip.performClick();
        passTime();
    }

    /** The bottom bar's add-to-cart: the first tap opens the option sheet, the tap in the sheet adds; gives the alert shown. */
    private static String addToCart(ProductDetailNewActivity page) {
        // Clears earlier dialogs so lastAlert sees only the answer to this add. If the first tap
        // already produced an alert, the second tap is skipped.
        ShadowDialog.reset();
        View add = page.findViewById(com.dordetor.core.R.id.option_buyNowBtn);
        add.performClick();
        passTime();
        if (lastAlert() == null) {
            add.performClick();
        }
        assertTrue("the server answers", waitFor(() -> lastAlert() != null, 20000));
        return lastAlert();
    }

    /** The message of the latest alert (not the progress dialog). */
    static String lastAlert() {
        // Searches newest first. ProgressDialog is a subclass of AlertDialog, so it is excluded
        // explicitly to skip the loading spinner.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return String.valueOf(shadowOf((AlertDialog) shown.get(i)).getMessage());
            }
        }
        return null;
    }

    /** The cart icon of the product page's toolbar opens the cart. */
    private static ShoppingCartActivity openCart(ProductDetailNewActivity page) {
        // Climbs from the badge to the ancestor with id wrap, which holds the cart icon's click.
        View wrap = (View) page.findViewById(com.dordetor.core.R.id.txtNotif).getParent();
        while (wrap.getId() != com.dordetor.core.R.id.wrap) {
            wrap = (View) wrap.getParent();
        }
        wrap.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        // The cart counts as listed once any seller id view exists.
        assertTrue("cart lists", waitFor(() -> cart.findViewById(com.dordetor.core.R.id.txt_seller_id) != null, 20000));
        return cart;
    }

    /** The cart's first group: its sellers and the group's total. */
    private static View group(ShoppingCartActivity cart) {
        RecyclerView list = cart.findViewById(com.dordetor.core.R.id.recy_shopping_cart_list);
        // measure(0, 0) is an unspecified measure. Laying the list out 10000 px tall makes the
        // RecyclerView bind every row as a child, because it creates views only for rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.getChildAt(0);
    }

    /** The cart's block of one seller. */
    static View sellerRow(android.app.Activity cart, String seller) {
        RecyclerView list = cart.findViewById(com.dordetor.core.R.id.recy_shopping_cart_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        // From the view showing the seller's name, climbs to the first ancestor that holds a
        // product list, which is that seller's block. Returns null when the name is not shown.
        View v = JobSteps.findText(list, seller);
        while (v != null && v.findViewById(com.dordetor.core.R.id.product_item_list) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static int quantityOnServer(String productId) {
        try {
            JSONObject line = serverLine(productId);
            // A missing line counts as quantity 0. Checked exceptions become an AssertionError, so
            // the method can run inside waitFor conditions.
            return line == null ? 0 : line.getInt("ProductQty");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String badge(ProductDetailNewActivity page) {
        TextView t = page.findViewById(com.dordetor.core.R.id.txtNotif);
        // Returns null when the page has no badge view.
        return t == null ? null : t.getText().toString();
    }

    // ------------------------------------------------------------------ the server's cart, read as the app reads it

    static String call(String method, String url, String form) throws Exception {
        // Sends the token that signIn saved locally.
        return call(method, url, form, new UserToken(context()).getTokenFromLocal().getAccess_token());
    }

    static String call(String method, String url, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a refused call fails the test. The body is
        // returned as UTF-8 text.
        try (InputStream in = c.getInputStream(); ByteArrayOutputStream b = new ByteArrayOutputStream()) {
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    static JSONArray serverLines() throws Exception {
        // The cart is looked up by this device's UDID, sent as MyDID.
        JSONObject data = new JSONObject(call("GET", Shared.dordetorAPIDomain + "/v2/cartapi/shoppingcart?MyDID="
                + Shared.getUDID(context()), null)).getJSONObject("data");
        JSONArray lines = new JSONArray();
        // Flattens groups, then orders, then products into one array of lines, in the server's
        // order.
        JSONArray groups = data.getJSONArray("OrderResultList");
        for (int g = 0; g < groups.length(); g++) {
            JSONArray orders = groups.getJSONObject(g).getJSONArray("Orders");
            for (int o = 0; o < orders.length(); o++) {
                JSONArray products = orders.getJSONObject(o).getJSONArray("Products");
                for (int p = 0; p < products.length(); p++) {
                    lines.put(products.getJSONObject(p));
                }
            }
        }
        return lines;
    }

    static JSONObject serverLine(String productId) throws Exception {
        JSONArray lines = serverLines();
        for (int i = 0; i < lines.length(); i++) {
            // String.valueOf lets a numeric or a string ProductID equal the id text. The first
            // match is returned, or null if there is none.
            if (productId.equals(String.valueOf(lines.getJSONObject(i).get("ProductID")))) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    static void addOnServer(String productId, String variant, int qty) throws Exception {
        // Adding to a product that is already in the cart raises its quantity; the RM 237.00 check
        // relies on this.
        call("POST", Shared.dordetorAPIDomain + "/v2/cartapi/cartaction", "CAction=A&Qty=" + qty + "&MyDID=" + Shared.getUDID(context())
                + "&ProductId=" + productId + "&VId=" + variant);
    }

    static void emptyServerCart() throws Exception {
        JSONArray lines = serverLines();
        for (int i = 0; i < lines.length(); i++) {
            // The lines are read once, then each is set to quantity 0 by its CartID, which leaves
            // it out of the next read.
            call("POST", Shared.dordetorAPIDomain + "/v2/cartapi/cartaction", "CAction=U&Qty=0&MyDID=" + Shared.getUDID(context())
                    + "&CartId=" + lines.getJSONObject(i).get("CartID"));
        }
    }
}
