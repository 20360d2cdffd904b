/*
 * Builds a read-only review record from one JSON object. The constructor reads each scalar key in
 * a fixed order through JSONChecker, then turns the "ReviewDetails" array into a list of
 * ReviewDetailsModel through getReviewDetailsModelsValue. The getters expose the stored values,
 * and nothing changes them after construction. Any exception during parsing is printed and
 * swallowed, so the caller can still get back a partly filled object.
 */
package com.dordetor.core.model;

import com.dordetor.library.util.JSONChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewModel {
    private int rowNum;
    private int orderDetailsId;
    private int productId;
    private int productRating;
    private int helpfulcount;
    private int reviewId;
    private int nothelpfulcount;
    private String shippingMethod;
    private String reviewTtile;
    private String seller;
    private String buyer;
    private String title;
    private String imgUrl;
    private String variant;
    private String status;
    private String availabilityStatus;
    private String updatePaymentDate;
    private ReviewDetailsModel reviewDetailsModel;
    private ArrayList<ReviewDetailsModel> reviewDetailsModels;

    /**
     * Fields are filled top to bottom inside one try block, so if any step throws, that field and
     * every later one keep their default of 0 or null. For example, a throw while reading "Seller"
     * leaves seller, buyer, title and the rest null, and reviewDetailsModels null as well.
     */
    public ReviewModel(JSONObject reviewModelJSONObject) {
        try {
            this.rowNum = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "RowNum");
            this.orderDetailsId = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "OrderDetailsId");
            this.productId = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "ProductId");
            this.productRating = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "ProductRating");
            this.helpfulcount = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "HelpfulCount");
            this.reviewId = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "ReviewId");
            this.nothelpfulcount = JSONChecker.getKeyNullCheckInt(reviewModelJSONObject, "NotHelpfulCount");
            this.shippingMethod = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "ShippingMethod");
            this.reviewTtile = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "ReviewTitle");
            this.seller = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "Seller");
            this.buyer = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "Buyer");
            this.title = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "Title");
            this.imgUrl = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "ImgUrl");
            this.variant = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "Variant");
            this.status = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "Status");
            this.availabilityStatus = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "AvailabilityStatus");
            this.updatePaymentDate = JSONChecker.getKeyNullCheckString(reviewModelJSONObject, "UpdatePaymentDate");
            // getJSONArray throws when "ReviewDetails" is absent or is not an array, so in that
            // case reviewDetailsModels stays null instead of becoming an empty list.
            JSONArray reviewDetailsModelArray = reviewModelJSONObject.getJSONArray("ReviewDetails");
            reviewDetailsModels = getReviewDetailsModelsValue(reviewDetailsModelArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAvailabilityStatus() {
        return availabilityStatus;
    }

    public String getBuyer() {
        return buyer;
    }

    public int getHelpfulcount() {
        return helpfulcount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNothelpfulcount() {
        return nothelpfulcount;
    }

    public int getOrderDetailsId() {
        return orderDetailsId;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductRating() {
        return productRating;
    }

    /**
     * Returns null when the constructor threw before the list was assigned.
     */
    public ArrayList<ReviewDetailsModel> getReviewDetailsModels() {
        return reviewDetailsModels;
    }

    /**
     * Wraps each element in a ReviewDetailsModel, in array order. The whole loop shares one try
     * block with an empty catch, so the first element that fails ends the loop and only the
     * earlier items are returned; a failure is an element that is not an object, or one whose
     * constructor throws. An empty array gives an empty list. A null array throws on length()
     * inside the try, so it also yields an empty list.
     */
    public ArrayList<ReviewDetailsModel> getReviewDetailsModelsValue(JSONArray reviewDetailsModelArray) {
        ArrayList<ReviewDetailsModel> detailsModels = new ArrayList<>();
        try {
            for (int i = 0; i < reviewDetailsModelArray.length(); i++) {
                JSONObject productObject = reviewDetailsModelArray.getJSONObject(i);
                detailsModels.add(new ReviewDetailsModel(productObject));
            }
        } catch (Exception e) {
        }
        return detailsModels;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getReviewTtile() {
        return reviewTtile;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getSeller() {
        return seller;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatePaymentDate() {
        return updatePaymentDate;
    }

    public String getVariant() {
        return variant;
    }
}
