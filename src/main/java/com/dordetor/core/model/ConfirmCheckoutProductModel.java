/*
 * Holds one checkout line item and exposes it through getters, plus a few setters for UI state. It
 * can be built from a server JSON object, from positional constructor arguments, or from an
 * Android Parcel. The JSON constructor reads required keys with get* calls and optional keys with
 * opt* defaults. It then parses the closing date and three nested arrays through private helpers.
 * Parcel support writes and reads a fixed subset of fields in one shared order, so writeToParcel
 * and readFromParcel must change together.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmCheckoutProductModel implements Serializable, Parcelable {
	private int ProductID;
	private String ProductTitle;
	private String ProductImage;
	private String ProductOption;
	private double ProductPrice;
	private double ProductSubTotal;
	private double ProductSubTotalBeforeDiscount;
	private int ProductQty;
	private int ProductQtyLeft;
	private ArrayList<String> ProductMessage;
	private int ProductVariantID;
	private Date ClosingDate;
	private int CartID;
	private String ExtraVariants;
	private String ExtraVariantsHtml;
	private double ProductGST;
	private double ProductSubTotalGST;
	private String ProductUrl;
	private ArrayList<String> OrderItemAdjustments;
	private int TotalAdjustmentValue;
	/**
	 * Starts as an empty list, so getOrderItemEcode returns a list rather than null in three
	 * cases: when JSON parsing stops before the ecode array, when the object comes from the
	 * positional constructor, and when it comes from a Parcel.
	 */
	private ArrayList<OrderItemEcodeModel> orderItemEcode = new ArrayList<OrderItemEcodeModel>();
	private String ProductOptionID;
	private String reviewType;

	/**
	 * The JSON constructor sets these four boxed flags to false when their key is absent, provided
	 * parsing gets that far. The positional and Parcel constructors leave them null, so callers
	 * that unbox the getters must allow for null.
	 */
	private Boolean IsFreeGift;
	private Boolean canReview;
	private Boolean isChecked;
	private Boolean ShowComplain; // True to show Complain button else hide


	private BundleDetailPurchaseModel bundleDetailPurchaseModel;

	/**
	 * Sets only the fields passed in; ProductOptionID, reviewType, the four Boolean flags and the
	 * bundle model stay null. productPrice is unboxed into a double field, so passing null throws
	 * NullPointerException.
	 */
	public ConfirmCheckoutProductModel(int productID, String productTitle, String productImage, Double productPrice, double productSubTotal, int productQty, int productQtyLeft, String ProductOption, ArrayList<String> ProductMessage, int ProductVariantID, Date ClosingDate, int CartID, String ExtraVariants, String ExtraVariantsHtml, double ProductGST, double ProductSubTotalGST, String ProductUrl, ArrayList<String> OrderItemAdjustments, int TotalAdjustmentValue, double productSubTotalBeforeDiscount) {
		ProductID = productID;
		ProductTitle = productTitle;
		ProductImage = productImage;
		ProductPrice = productPrice;
		ProductSubTotal = productSubTotal;
		ProductSubTotalBeforeDiscount = productSubTotalBeforeDiscount;
		ProductQty = productQty;
		ProductQtyLeft = productQtyLeft;
		this.ProductOption = ProductOption;
		this.ProductMessage = ProductMessage;
		this.ProductVariantID = ProductVariantID;
		this.ClosingDate = ClosingDate;
		this.CartID = CartID;
		this.ExtraVariants = ExtraVariants;
		this.ExtraVariantsHtml = ExtraVariantsHtml;
		this.ProductGST = ProductGST;
		this.ProductSubTotalGST = ProductSubTotalGST;
		this.ProductUrl = ProductUrl;
		this.OrderItemAdjustments = OrderItemAdjustments;
		this.TotalAdjustmentValue = TotalAdjustmentValue;
	}

	/**
	 * Rebuilds an instance from data written by writeToParcel. Fields outside the parcelled subset
	 * keep their defaults: zero, null, or the empty ecode list.
	 */
	public ConfirmCheckoutProductModel(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Parses one item inside a single catch-all. The first missing or wrongly typed required key
	 * throws and the error is logged. Every field after that point keeps its default, so the
	 * object is still built but is partly empty rather than rejected.
	 */
	public ConfirmCheckoutProductModel(JSONObject info) {
		try {
			ProductID = info.getInt("ProductID");
			ProductTitle = info.getString("ProductTitle");
			ProductImage = info.getString("ProductImage");
			ProductOption = info.getString("ProductOption");
			ProductPrice = info.getDouble("ProductPrice");
			ProductSubTotal = info.getDouble("ProductSubTotal");
			// opt* reads fall back to the given default instead of throwing; for example, an
			// absent ProductSubTotalBeforeDiscount becomes 0.0.
			ProductSubTotalBeforeDiscount = info.optDouble("ProductSubTotalBeforeDiscount", 0);
			ProductQty = info.getInt("ProductQty");
			ProductQtyLeft = info.getInt("ProductQtyLeft");
			ProductVariantID = info.getInt("ProductVariantID");
			CartID = info.getInt("CartID");
			ExtraVariantsHtml = info.getString("ExtraVariantsHtml");
			ProductGST = info.getDouble("ProductGST");
			ProductSubTotalGST = info.getDouble("ProductSubTotalGST");
			ProductUrl = info.getString("ProductUrl");
			TotalAdjustmentValue = info.optInt("TotalAdjustmentValue", 0);
			ProductOptionID = info.optString("ProductOptionID", "");
			IsFreeGift = info.optBoolean("IsFreeGift", false);
			canReview = info.optBoolean("canReview", false);
			isChecked = info.optBoolean("isChecked", false);
			ShowComplain = info.optBoolean("ShowComplain", false);
			// The isNull check skips a key that is present but holds JSON null. getJSONObject
			// would reject such a value, which would abort the rest of the parse.
			if (info.has("BundleDetailPurchase") && !info.isNull("BundleDetailPurchase")) {
				bundleDetailPurchaseModel = new BundleDetailPurchaseModel(info.getJSONObject("BundleDetailPurchase"));
			}
			// reviewType stays null when the key is absent, so callers of getReviewType must allow
			// null.
			if (info.has("reviewType")){
				reviewType = info.getString("reviewType");
			}

			// parse date
			Date tempDate = null;
			try {
				// The pattern has no zone part, so the text is read in the device's default time
				// zone. Locale.ENGLISH keeps parsing independent of the device locale.
				// DateFormat.parse may stop before the end of the text, so trailing characters
				// after the seconds are ignored.
				tempDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(info.getString("ClosingDate"));
			} catch (ParseException e) {
				// Rethrowing sends a bad date to the same outer catch as a missing key. The three
				// lists below are then never parsed, and ProductMessage and OrderItemAdjustments
				// remain null.
				throw new IllegalArgumentException();
			}

			ClosingDate = tempDate;
			// All three arrays are required, and getJSONArray throws if one is absent. Because
			// they are read in this order, a missing ProductMessage also leaves the other two
			// unset.
			ProductMessage = getProductMessageJSON(info.getJSONArray("ProductMessage"));
			OrderItemAdjustments = getAdjustmentJSON(info.getJSONArray("OrderItemAdjustments"));
			orderItemEcode = getOrderItemEcode(info.getJSONArray("OrderItemEcode"));
		} catch (Exception e) {
			// e.getMessage() can be null, as for the IllegalArgumentException thrown above; string
			// concatenation then logs the word null.
			LLog.d("debugapp", "Error: ConfirmCheckoutProductModel = " + e.getMessage());
		}
	}

	/**
	 * Builds a new list with one string per array element, in array order. A null jsonArray or a
	 * failing element read ends the loop and enters the catch block.
	 */
	private ArrayList<String> getAdjustmentJSON(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			LLog.d("debugapp", "Error: ConfirmCheckoutProductModel = " + e.getMessage().toString());
			Utils.printException(e);
		}
		return group;
	}

	/**
	 * Performs the same element-by-element copy as getAdjustmentJSON; the only difference is that
	 * its catch block does not call Utils.printException.
	 */
	private ArrayList<String> getProductMessageJSON(JSONArray jsonArray) {
		ArrayList<String> group = new ArrayList<String>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				group.add(jsonArray.getString(i));
			}
		} catch (Exception e) {
			LLog.d("debugapp", "Error: ConfirmCheckoutProductModel = " + e.getMessage().toString());
		}
		return group;
	}

	/**
	 * Null unless the JSON held a non-null BundleDetailPurchase object or the setter was called;
	 * this field is not written to a Parcel.
	 */
	public BundleDetailPurchaseModel getBundleDetailPurchaseModel() {
		return bundleDetailPurchaseModel;
	}

	public Boolean getCanReview() {
		return canReview;
	}

	public int getCartID() {
		return CartID;
	}

	public Date getClosingDate() {
		return ClosingDate;
	}

	public String getExtraVariants() {
		return ExtraVariants;
	}

	public String getExtraVariantsHtml() {
		return ExtraVariantsHtml;
	}

	public Boolean getFreeGift() {
		return IsFreeGift;
	}

	public Boolean getIsChecked() {
		return isChecked;
	}

	public ArrayList<String> getOrderItemAdjustments() {
		return OrderItemAdjustments;
	}

	public ArrayList<OrderItemEcodeModel> getOrderItemEcode() {
		return orderItemEcode;
	}

	public double getProductGST() {
		return ProductGST;
	}

	public int getProductID() {
		return ProductID;
	}

	public String getProductImage() {
		return ProductImage;
	}

	public ArrayList<String> getProductMessage() {
		return ProductMessage;
	}

	public String getProductOption() {
		return ProductOption;
	}

	public String getProductOptionID() {
		return ProductOptionID;
	}

	/**
	 * Returns the primitive field boxed as Double, so unlike the Boolean getters it never returns
	 * null.
	 */
	public Double getProductPrice() {
		return ProductPrice;
	}

	public int getProductQty() {
		return ProductQty;
	}

	public int getProductQtyLeft() {
		return ProductQtyLeft;
	}

	public double getProductSubTotal() {
		return ProductSubTotal;
	}

	public double getProductSubTotalBeforeDiscount() {
		return ProductSubTotalBeforeDiscount;
	}

	public double getProductSubTotalGST() {
		return ProductSubTotalGST;
	}

	public String getProductTitle() {
		return ProductTitle;
	}

	public String getProductUrl() {
		return ProductUrl;
	}

	public int getProductVariantID() {
		return ProductVariantID;
	}

	public String getReviewType() {
		return reviewType;
	}

	public Boolean getShowComplain() {
		return ShowComplain;
	}

	public int getTotalAdjustmentValue() {
		return TotalAdjustmentValue;
	}

	/**
	 * Builds one OrderItemEcodeModel per array element, in order. Any exception, such as an
	 * element that is not a JSON object, is swallowed silently, and the models built before it are
	 * returned.
	 */
	private ArrayList<OrderItemEcodeModel> getOrderItemEcode(JSONArray jsonArray) {

		ArrayList<OrderItemEcodeModel> group = new ArrayList<OrderItemEcodeModel>();

		OrderItemEcodeModel orderItemEcodeModel;
		try {

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject json_data = jsonArray.getJSONObject(i);
				orderItemEcodeModel = new OrderItemEcodeModel(json_data);
				group.add(orderItemEcodeModel);
			}
		} catch (Exception e) {
		}
		return group;
	}

	/**
	 * Android uses this creator to rebuild instances read from a Parcel; it delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<ConfirmCheckoutProductModel> CREATOR = new Parcelable.Creator<ConfirmCheckoutProductModel>() {
		@Override
		public ConfirmCheckoutProductModel createFromParcel(Parcel parcel) {
			return new ConfirmCheckoutProductModel(parcel);
		}

		@Override
		public ConfirmCheckoutProductModel[] newArray(int size) {
			return new ConfirmCheckoutProductModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Public, so an existing instance can be refilled. Parcel data is positional: reads must
	 * follow the exact order of writeToParcel, and one mismatch shifts every later field. Both
	 * string lists are allocated fresh before readStringList fills them.
	 */
	public void readFromParcel(Parcel parcel) {
		ProductID = parcel.readInt();
		ProductTitle = parcel.readString();
		ProductImage = parcel.readString();
		ProductPrice = parcel.readDouble();
		ProductSubTotal = parcel.readDouble();
		ProductQty = parcel.readInt();
		ProductQtyLeft = parcel.readInt();
		ProductOption = parcel.readString();
		ProductMessage = new ArrayList<String>();
		parcel.readStringList(ProductMessage);
		ProductVariantID = parcel.readInt();
		// Paired with writeSerializable, so a null ClosingDate comes back as null.
		ClosingDate = (Date) parcel.readSerializable();
		CartID = parcel.readInt();
		ExtraVariants = parcel.readString();
		ExtraVariantsHtml = parcel.readString();
		ProductGST = parcel.readDouble();
		ProductSubTotalGST = parcel.readDouble();
		ProductUrl = parcel.readString();
		OrderItemAdjustments = new ArrayList<String>();
		parcel.readStringList(OrderItemAdjustments);
		TotalAdjustmentValue = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {

		dest.writeInt(ProductID);
		dest.writeString(ProductTitle);
		dest.writeString(ProductImage);
		dest.writeDouble(ProductPrice);
		dest.writeDouble(ProductSubTotal);
		dest.writeInt(ProductQty);
		dest.writeInt(ProductQtyLeft);
		dest.writeString(ProductOption);
		dest.writeStringList(ProductMessage);
		dest.writeInt(ProductVariantID);
		dest.writeSerializable(ClosingDate);
		dest.writeInt(CartID);
		dest.writeString(ExtraVariants);
		dest.writeString(ExtraVariantsHtml);
		dest.writeDouble(ProductGST);
		dest.writeDouble(ProductSubTotalGST);
		dest.writeString(ProductUrl);
		dest.writeStringList(OrderItemAdjustments);
		dest.writeInt(TotalAdjustmentValue);

	}

	public void setBundleDetailPurchaseModel(BundleDetailPurchaseModel bundleDetailPurchaseModel) {
		this.bundleDetailPurchaseModel = bundleDetailPurchaseModel;
	}

	/**
	 * Unlike most fields, these values can be replaced after construction; the setters store the
	 * given reference or value without checks.
	 */
	public void setIsChecked(Boolean ischecked) {
		this.isChecked = ischecked;
	}

	public void setOrderItemEcode(ArrayList<OrderItemEcodeModel> orderItemEcode) {
		this.orderItemEcode = orderItemEcode;
	}

	public void setShowComplain(Boolean showComplain) {
		ShowComplain = showComplain;
	}
}
