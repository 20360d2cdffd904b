/*
 * Turns a product-search JSON response into a list of ProductModel.Product entries and fills two
 * FilterModel lists as a side effect: subcategories and brands. GetProductList is the single entry
 * point. It only does work when the response "code" is 200 and the "Products" array is not empty,
 * and it bumps the static pageNum on every 200 response. The filter lists live on the instance and
 * are read afterwards through getSubcategoryList and getBrandList, so callers parse first and then
 * read. Subcategories are appended on each call, while brands are replaced.
 */
package com.dordetor.core.Controller;

import com.dordetor.core.model.FilterModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.product.ProductListingAdapter;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListingController{
    /**
     * Never cleared between calls: every parse that has products appends another "All" entry plus
     * that response's subcategories, so two such calls give two "All" entries.
     */
    private ArrayList<FilterModel> subcategoryList = new ArrayList<>();
    /**
     * Rebuilt on each parse that has products; a parse whose Products array is empty leaves the
     * previous brands in place.
     */
    private ArrayList<FilterModel> brandList = new ArrayList<>();

    private ProductListingAdapter adapter;
    /**
     * Static, so the count is shared by every instance of this class; it counts code-200
     * responses, including ones with no products.
     */
    public static int pageNum;

    /**
     * Missing keys or wrongly typed values make the org.json getters throw JSONException, which
     * goes to the caller, and the items parsed so far are dropped because nothing is returned.
     * Returns an empty list for a non-200 code or an empty Products array.
     */
    public ArrayList<ProductModel.Product> GetProductList(String response) throws JSONException {
        ArrayList<ProductModel.Product> list = new ArrayList<>();

        JSONObject jsonObj = new JSONObject(response);
        if (jsonObj.getInt("code") == 200) {
            // Incremented before the Products length check, so an empty last page still advances
            // it.
            pageNum+=1;
            JSONObject data = jsonObj.getJSONObject("data");
            JSONArray productJsonArr = data.getJSONArray("Products");
            if (productJsonArr.length() > 0) {
                JSONObject ProductFacets = data.getJSONObject("ProductFacets");
                JSONObject Criteria = ProductFacets.getJSONObject("Criteria");
                String TheKeyword = Criteria.getString("TheKeyword");
                String UserID = Criteria.getString("UserID");
                //add default all
                FilterModel filterModel = new FilterModel();
                // Synthetic first entry, with link "/all/", value "9999" and a null count, placed
                // ahead of the response's own subcategories.
                filterModel.setFilterCatLink("/all/");
                filterModel.setFilterName("All");
                filterModel.setFilterValue("9999");
                filterModel.setFilterCount(null);
                subcategoryList.add(filterModel);

                JSONArray subcategory = data.getJSONArray("Subcategory");
                for (int i = 0; i < subcategory.length(); i++) {
                    JSONObject subcategoryObject = subcategory.getJSONObject(i);
                    String CatID = subcategoryObject.getString("CatID");
                    int Total = subcategoryObject.getInt("Total");
                    String CatLink = subcategoryObject.getString("CatLink");
                    // The display name is derived from CatLink through Utils rather than read from
                    // the response; the count is stored as text, so Total 42 becomes "42".
                    String FilterName = Utils.convertCatLinkToCatName(CatLink);
                    //add into subcategory array
                    FilterModel subCatModel = new FilterModel();
                    subCatModel.setFilterName(FilterName);
                    subCatModel.setFilterValue(CatID);
                    subCatModel.setFilterCount(String.valueOf(Total));
                    subCatModel.setFilterCatLink(CatLink);
                    subcategoryList.add(subCatModel);
                }

                for (int i = 0; i < productJsonArr.length(); i++) {
                    JSONObject product = productJsonArr.getJSONObject(i);
                    String ProductID = product.getString("ProductID");
                    String Title = product.getString("Title");
                    String Image = product.getString("Image");
                    String Status = product.getString("Status");
                    String StartDate = product.getString("StartDate");
                    String ClosingDate = product.getString("closingdate");
                    String Currency = product.getString("Currency");
                    double Price = product.getDouble("Price");
                    double EffectivePrice = product.getDouble("EffectivePrice");
                    String Quantity = product.getString("Quantity");
                    String HasReservePrice = product.getString("HasReservePrice");
                    String Conditions = product.getString("Condition");
                    String Hits = product.getString("Hits");
                    int BidCount = product.getInt("BidCount");
                    String CurrentBid = product.getString("CurrentBid");
                    String LastBidDateTime = product.getString("LastBidDateTime");
                    String AutoCloseSeconds = product.getString("AutoCloseSeconds");
                    String UserID1 = product.getString("UserID");
                    // Strips every "@1" occurrence from the seller id, so "12345@1" becomes
                    // "12345".
                    UserID1=UserID1.replace("@1","");
                    String StateID = product.getString("StateID");
                    String AuctionType = product.getString("AuctionType");
                    String Status3=product.getString("Status3");
                    String Tag=product.getString("Tag");
                    String Group3=product.getString("Group3");
                    String Group6=product.getString("Group6");
                    String Group1=product.getString("Group1");
                    String NGroup11=product.getString("NGroup11");
                    String NGroup12=product.getString("NGroup12");
                    String NGroup13=product.getString("NGroup13");
                    String Image1=product.getString("Image");
                    String TimeLeftInMinute=product.getString("TimeLeftInMinute");
                    String StateName=product.getString("StateName");
                    JSONArray ProductTags=product.getJSONArray("ProductTags");
                    String NormalPrice=product.getString("NormalPrice");
                    String DiscountedAmount=product.getString("DiscountedAmount");
                    String DiscountedPercentage=product.getString("DiscountedPercentage");
                    String Archived=product.getString("Archived");
                    String WhoPay=product.getString("WhoPay");
                    int InWatchListCount=product.getInt("InWatchListCount");
                    boolean IsNetPay=product.getBoolean("IsNetPay");

                    ProductModel.Product product1 = new ProductModel.Product();
                    product1.setProductId(ProductID);
                    // Only a subset of the fields read above reaches the model, and the title has
                    // HTML characters removed first; BidCount is stored through setNumOfSold.
                    product1.setTitle(Utils.removeHTMLCharacter(Title));
                    product1.setThumbnailUrl(Image);
                    product1.setPrice(Price);
                    product1.setSellerId(UserID1);
                    product1.setAuctionType(AuctionType);
                    product1.setNumOfSold(BidCount);
                    product1.setCurrency(Currency);
                    product1.setIsNetPay(IsNetPay);
                    // NormalPrice arrives as a string; a non-numeric value throws
                    // NumberFormatException, which is unchecked and not declared by this method.
                    product1.setNormalPrice(Double.parseDouble(NormalPrice));
                    product1.watchListCount = InWatchListCount;
                    list.add(product1);

                    if(i!=0&&(i+1)%30==0){
                        ProductModel.Product product11 = new ProductModel.Product();
                        product11.setProductId("-5");
                    }
                }

                //set brand suggest
                JSONObject productFacets = data.getJSONObject("ProductFacets");
                JSONObject brand = productFacets.getJSONObject("Brand");
                JSONArray items = brand.getJSONArray("Items");

                // Clearing before refilling keeps the brand list limited to the current response.
                if (brandList.size() != 0){
                    brandList.clear();
                }
                for (int i = 0; i < items.length(); i++) {
                    FilterModel brandModel = new FilterModel();
                    JSONObject itemObject = items.getJSONObject(i);
                    String Key = itemObject.getString("Key");
                    String KeyAsString = itemObject.getString("KeyAsString");
                    int DocCount = itemObject.getInt("DocCount");

                    // The filter value is the URI-encoded key, while the name keeps the raw key
                    // for display; DocCount becomes the count text.
                    brandModel.setFilterValue(Utils.uriencode(Key));
                    brandModel.setFilterName(Key);
                    brandModel.setFilterCount(String.valueOf(DocCount));
                    brandList.add(brandModel);
                }
            }
        }

        return list;
    }

    /**
     * Returns the field itself, not a copy, so later parses change the list the caller holds.
     */
    public ArrayList<FilterModel> getBrandList() {
        return brandList;
    }

    public ArrayList<FilterModel> getSubcategoryList() {
        return subcategoryList;
    }

    /**
     * Replaces the list reference; later parses clear and refill the list supplied here.
     */
    public void setBrandList(ArrayList<FilterModel> brandList) {
        this.brandList = brandList;
    }

    /**
     * Replaces the list reference; later parses append to the list supplied here.
     */
    public void setSubcategoryList(ArrayList<FilterModel> subcategoryList) {
        this.subcategoryList = subcategoryList;
    }
}
