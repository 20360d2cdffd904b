/*
 * Holds the order data for one seller id: item and price totals with GST, discount and adjustment
 * figures, shipping, coupons, payment options, order status text, store tracking ids and e-voucher
 * validity data. The JSON constructor fills it from a server object, and private helpers turn each
 * nested JSON array into a list. A second public constructor builds an entry from values the
 * caller already has. writeToParcel and the Parcel constructor copy an instance between Android
 * components and must read fields in the order they were written. After construction, callers read
 * state through getters, and a few setters change the order status, e-voucher options and
 * order-receive flags.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two copy paths exist: Java serialization covers every non-static field, while the Parcel path
 * carries only the fields writeToParcel writes. A field added here must be added to both parcel
 * methods, at the same position, or it is lost in a parcel round trip.
 */
public class ConfirmCheckoutOrderModel implements Serializable, Parcelable {

	/**
	 * Android uses this to rebuild instances from a Parcel; createFromParcel goes to the protected
	 * Parcel constructor, which reads fields in writeToParcel's order.
	 */
	public static final Creator<ConfirmCheckoutOrderModel> CREATOR = new Creator<ConfirmCheckoutOrderModel>() {
		@Override
		public ConfirmCheckoutOrderModel createFromParcel(Parcel in) {
			return new ConfirmCheckoutOrderModel(in);
		}

		@Override
		public ConfirmCheckoutOrderModel[] newArray(int size) {
			return new ConfirmCheckoutOrderModel[size];
		}
	};
	/**
	 * Read with getString, so a JSON object without SellerId stops parsing at the first line and
	 * leaves every field at its default.
	 */
	private String SellerId;
	private ArrayList<ConfirmCheckoutProductModel> Products;
	private double TotalPrice;
	private double TotalPriceGST;
	private int TaxId;
	private double ShippingFee;
	private double ShippingFeeGST;
	private String CombineShippingDetailCalculation;
	private String FeedBackMessage;
	private ArrayList<String> FulFillmentAdjustments;
	private String CouponCode;
	private double CouponValue;
	private String TradeCurrency;
	private String Merchant;
	private ArrayList<String> ShippingTypes;
	/**
	 * Boxed so it can hold null as a third state; the JSON constructor never assigns it, so only
	 * the long constructor or a parcel copy can make it non-null.
	 */
	private Boolean CanCombineCheckOut;
	private double UsePayPal;
	private double UseNetPay;
	/**
	 * Kept as the raw server string; the JSON constructor defaults both accept fields to "N" when
	 * the key is missing.
	 */
	private String SellerAcceptPayPal;
	private String SellerAcceptNetPay;
	/**
	 * True only when the server sent "Y" in either case; see the constructor for how it is
	 * derived.
	 */
	private boolean SellerConfirmOrder;
	private double TotalAdjustmentValue;
	private double TotalOrderAdjustmentValue;
	private double TotalOrderItemAdjustmentValue;
	private double TotalFulfillmentAdjustmentValue;
	/**
	 * Stays null, not empty, when the JSON has no SellerTIDList key, so readers must check for
	 * null.
	 */
	private ArrayList<StoreModel> storeTIds;
	private int OrderID;
	private String OrderDate;
	private double TotalPriceWithShipping;
	private String OrderStatus;
	private String OrderStatusTitle;
	private String ReloadStatus;
	private String SellerEmail;
	private String ShippingDate;
	private String UpdateShipmentDate;
	private String ShipmentTrackingID;
	private String BuyerCommented;
	private String OrderMessage;
	private String BuyerRemark;
	private String PaymentProof;
	private String PaymentDate;
	private String PaymentMethod;
	private String PaymentReference;
	private String UpdatedOn;
	private String ShippingMethod;
	private double ShippingFeeBeforeDiscount;
	private double ShippingFeeGSTBeforeDiscount;
	private double ShippingBaseFeeBeforeDiscount;
	private double TotalPriceGSTWithShippingFeeGST;
	private double TotalBasePrice;
	private double TotalDiscount;
	private double TotalDiscountGST;
	private double TotalBaseDiscount;
	private double TotalPriceBeforeDiscount;
	private double TotalBasePriceBeforeDiscount;
	private double TotalGSTBeforeDiscount;
	private double TotalSellerAdjustment;
	private double TotalSellerAdjustmentGST;
	private double TotalSellerBaseAdjustment;
	private boolean BuyerCanCommented;
	private boolean CanCancel;
	private boolean StarSeller;
	private ArrayList<ConfirmCheckOutCouponModel> Coupons;

	/**
	 * The e-voucher fields below start as false and empty lists. The JSON constructor may replace
	 * either list with null, and none of them travels through a parcel.
	 */
	private boolean isEcodeItem = false;
	private ArrayList<EvoucherOutletModel> outletAddressOptions = new ArrayList<>();
	private String validityType;
	private int validityRange;
	private ArrayList<EvoucherValidityHourModel> validityHourOptions = new ArrayList<>();
	private Date ActiveStartDate;
	private Date ActiveEndDate;
	/**
	 * Filled only through setValidtyHourID; neither constructor nor the parcel path sets it.
	 */
	private String validtyHourID;

	private boolean shouldRequestOrderReceiveYes = false;
	private boolean shouldRequestOrderReceiveNo = false;
	/**
	 * Starts as a copy of shouldRequestOrderReceiveYes in the JSON constructor, and after that
	 * changes only through its own setter.
	 */
	private boolean showConfirmReceivedOrder = false;
	private boolean shouldDisplayOrderConfirmMsgTitle = false;
	private boolean shouldDisplayOrderConfirmMsgSubtitle = false;

	/**
	 * Zero unless the JSON constructor gets a value from JSONChecker for AutoConfirmOrderDays.
	 */
	private int autoConfirmOrderDays;

	/**
	 * Keys read with get* are required: a missing or mistyped one throws, and the catch at the end
	 * stops parsing. Fields assigned before the failing line keep their values, and later ones
	 * stay at Java defaults. For example, if TaxId is missing, getInt throws, so ShippingFee,
	 * Products, Coupons and every later field stay 0.0, false or null.
	 */
	public ConfirmCheckoutOrderModel(JSONObject JSONObj) {
		try {
			SellerId = JSONObj.getString("SellerId");

			TotalPrice = JSONObj.getDouble("TotalPrice");
			// optDouble returns the 0.0 fallback when the key is absent or not convertible to a
			// number, so these totals never end the parse.
			TotalPriceWithShipping = JSONObj.optDouble("TotalPriceWithShipping", 0.0d);
			TotalBasePrice = JSONObj.optDouble("TotalBasePrice", 0.0d);
			TotalPriceGST = JSONObj.getDouble("TotalPriceGST");
			TaxId = JSONObj.getInt("TaxId");
			ShippingFee = JSONObj.getDouble("ShippingFee");
			ShippingFeeGST = JSONObj.getDouble("ShippingFeeGST");
			CombineShippingDetailCalculation = JSONObj.getString("CombineShippingDetailCalculation");
			FeedBackMessage = JSONObj.optString("FeedBackMessage", "");
			CouponCode = JSONObj.getString("CouponCode");
			CouponValue = JSONObj.optDouble("CouponValue",0.0d);
			TradeCurrency = JSONObj.getString("TradeCurrency");
			Merchant = JSONObj.getString("Merchant");
			UsePayPal = JSONObj.getDouble("UsePayPal");
			UseNetPay = JSONObj.getDouble("UseNetPay");
			TotalAdjustmentValue = JSONObj.optDouble("TotalAdjustmentValue", 0.0d);
			TotalOrderAdjustmentValue = JSONObj.getDouble("TotalOrderAdjustmentValue");
			TotalOrderItemAdjustmentValue = JSONObj.getDouble("TotalOrderItemAdjustmentValue");
			TotalFulfillmentAdjustmentValue = JSONObj.getDouble("TotalFulfillmentAdjustmentValue");
			// A checkout response without an order id leaves OrderID at 0, as a placed order's id
			// would otherwise be.
			OrderID = JSONObj.optInt("OrderID",0);
			OrderDate = JSONObj.optString("OrderDate","");
			BuyerCanCommented = JSONObj.optBoolean("BuyerCanCommented",false);
			CanCancel = JSONObj.optBoolean("CanCancel",false);
			StarSeller = JSONObj.optBoolean("StarSeller",false);

			// The four arrays are parsed in this order, and each getJSONArray throws if its key is
			// missing. If Products is missing, FulFillmentAdjustments, Coupons and everything
			// after stay unset, while ShippingTypes is already filled.
			JSONArray shippingTypesArray = JSONObj.getJSONArray("ShippingTypes");
			ShippingTypes = getShippingTypesJSON(shippingTypesArray);

			JSONArray productsArray = JSONObj.getJSONArray("Products");
			Products = getProductsJSON(productsArray);

			JSONArray fulFillmentAdjustmentsArray = JSONObj.getJSONArray("FulFillmentAdjustments");
			FulFillmentAdjustments = getadjustmentsJSON(fulFillmentAdjustmentsArray);

			JSONArray couponsArray = JSONObj.getJSONArray("Coupons");
			Coupons = getCouponsJSON(couponsArray);
			// has() guards the optional key, so its absence leaves storeTIds null instead of
			// ending the parse.
			if(JSONObj.has("SellerTIDList")) {
				JSONArray sellerIdArray = JSONObj.getJSONArray("SellerTIDList");
				storeTIds = getStoreTIdsFromJSONArray(sellerIdArray);
			}
			OrderDate = JSONObj.optString("OrderDate","");
			// Every read from here to SellerConfirmOrder uses opt*, so missing keys give empty
			// strings or 0.0 and never throw.
			OrderStatus = JSONObj.optString("OrderStatus","");
			OrderStatusTitle = JSONObj.optString("OrderStatusTitle","");
			ReloadStatus = JSONObj.optString("ReloadStatus","");

			SellerEmail = JSONObj.optString("SellerEmail","");
			ShippingDate = JSONObj.optString("ShippingDate","");
			UpdateShipmentDate = JSONObj.optString("UpdateShipmentDate","");
			ShipmentTrackingID = JSONObj.optString("ShipmentTrackingID","");
			BuyerCommented = JSONObj.optString("BuyerCommented","");
			OrderMessage = JSONObj.optString("OrderMessage","");
			BuyerRemark = JSONObj.optString("BuyerRemark","");
			PaymentProof = JSONObj.optString("PaymentProof","");
			PaymentDate = JSONObj.optString("PaymentDate","");
			PaymentMethod = JSONObj.optString("PaymentMethod","");
			PaymentReference = JSONObj.optString("PaymentReference","");
			UpdatedOn = JSONObj.optString("UpdatedOn","");
			ShippingMethod = JSONObj.optString("ShippingMethod","");

			ShippingFeeBeforeDiscount = JSONObj.optDouble("ShippingFeeBeforeDiscount", 0.0d);
			ShippingFeeGSTBeforeDiscount = JSONObj.optDouble("ShippingFeeGSTBeforeDiscount", 0.0d);
			ShippingBaseFeeBeforeDiscount = JSONObj.optDouble("ShippingBaseFeeBeforeDiscount", 0.0d);
			TotalPriceGSTWithShippingFeeGST = JSONObj.optDouble("TotalPriceGSTWithShippingFeeGST", 0.0d);
			TotalDiscount = JSONObj.optDouble("TotalDiscount", 0.0d);
			TotalDiscountGST = JSONObj.optDouble("TotalDiscountGST", 0.0d);
			TotalBaseDiscount = JSONObj.optDouble("TotalBaseDiscount", 0.0d);
			TotalPriceBeforeDiscount = JSONObj.optDouble("TotalPriceBeforeDiscount", 0.0d);
			TotalBasePriceBeforeDiscount = JSONObj.optDouble("TotalBasePriceBeforeDiscount", 0.0d);
			TotalGSTBeforeDiscount = JSONObj.optDouble("TotalGSTBeforeDiscount", 0.0d);
			TotalSellerAdjustment = JSONObj.optDouble("TotalSellerAdjustment", 0.0d);
			TotalSellerAdjustmentGST = JSONObj.optDouble("TotalSellerAdjustmentGST", 0.0d);
			TotalSellerBaseAdjustment = JSONObj.optDouble("TotalSellerBaseAdjustment", 0.0d);

			SellerAcceptPayPal = JSONObj.optString("SellerAcceptPayPal", "N");
			SellerAcceptNetPay = JSONObj.optString("SellerAcceptNetPay", "N");
			// Compares the server flag text, defaulting to "N": "Y" or "y" gives true, while "N",
			// "" or a missing key gives false.
			SellerConfirmOrder = JSONObj.optString("SellerConfirmOrder", "N").equalsIgnoreCase("Y");

			// A missing key or JSON null gives a null list, not an empty one. A value that is
			// present but not an array makes getJSONArray throw, which ends the parse through the
			// outer catch.
			validityHourOptions = (!JSONObj.has("ValidityHour")||JSONObj.isNull("ValidityHour"))?null:getValidityHourOptions(JSONObj.getJSONArray("ValidityHour"));
			outletAddressOptions = (!JSONObj.has("OutletAddress")||JSONObj.isNull("OutletAddress"))?null:getOutletOptions(JSONObj.getJSONArray("OutletAddress"));
			validityType = JSONChecker.getKeyNullCheckString(JSONObj, "ValidityType");
			validityRange = JSONChecker.getKeyNullCheckInt(JSONObj, "ValidityRange");
			// Expects date and time with a literal T separator and no zone, read in the device's
			// default time zone. parse(String) ignores any trailing text, such as fractional
			// seconds.
			SimpleDateFormat inputDateTimeFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH);

			// isNull is true for both a missing key and JSON null, which gives a null date. A
			// string that does not match throws ParseException, so isEcodeItem, the order-receive
			// flags and autoConfirmOrderDays keep their defaults.
			Date startDate = JSONObj.isNull("ActiveStartDate")?null:inputDateTimeFormat.parse(JSONObj.getString("ActiveStartDate"));
			Date endDate = JSONObj.isNull("ActiveEndDate")?null:inputDateTimeFormat.parse(JSONObj.getString("ActiveEndDate"));
			// The fields are assigned only after both parses succeed, so a bad end date leaves
			// both ActiveStartDate and ActiveEndDate null, even when the start date was valid.
			ActiveStartDate = startDate;
			ActiveEndDate = endDate;
			isEcodeItem = JSONChecker.isKeyNullCheck(JSONObj,"IsEcodeItem");

			shouldRequestOrderReceiveYes = JSONChecker.isKeyNullCheck(JSONObj,"ShouldRequestOrderReceiveYes");
			shouldRequestOrderReceiveNo = JSONChecker.isKeyNullCheck(JSONObj,"ShouldRequestOrderReceiveNo");
			// Must come after shouldRequestOrderReceiveYes is set, or it would copy the initial
			// false.
			showConfirmReceivedOrder = shouldRequestOrderReceiveYes;
			shouldDisplayOrderConfirmMsgTitle = JSONChecker.isKeyNullCheck(JSONObj,"ShouldDisplayOrderConfirmMsgTitle");
			shouldDisplayOrderConfirmMsgSubtitle = JSONChecker.isKeyNullCheck(JSONObj,"ShouldDisplayOrderConfirmMsgSubtitle");

			autoConfirmOrderDays = JSONChecker.getKeyNullCheckInt(JSONObj, "AutoConfirmOrderDays");

		} catch (Exception e) {
			// Every parse failure ends here and is only logged, so the caller gets a partly filled
			// object and no exception.
			LLog.d("debugapp", "Error: ConfirmCheckoutOrderModel = " + e.getMessage().toString() );
		}
	}

	/**
	 * Each element has its own try, so a bad element is logged and skipped and the rest are kept.
	 * With three elements where the second is not an object, the result holds two coupons.
	 */
	private ArrayList<ConfirmCheckOutCouponModel> getCouponsJSON(
			JSONArray couponsArray) {
		ArrayList<ConfirmCheckOutCouponModel> couponsArrayReturn = new ArrayList<ConfirmCheckOutCouponModel>();
		for (int i = 0; i < couponsArray.length(); i++) {
			try {
				JSONObject couponObject = couponsArray.getJSONObject(i);
				couponsArrayReturn.add(new ConfirmCheckOutCouponModel(
						couponObject));
			} catch (Exception e) {
				LLog.d("debugapp", "Error: ConfirmCheckoutOrderModel = " + e.getMessage().toString() );
			}
		}
		return couponsArrayReturn;
	}


	/**
	 * Unlike the coupon and product helpers, one try wraps the whole loop. The first failing
	 * element ends the loop silently and returns what was built so far: if elements 0 and 1 parse
	 * and element 2 fails, the list has two outlets and element 3 is never tried.
	 */
	private ArrayList<EvoucherOutletModel> getOutletOptions(JSONArray objJSONArray){

		ArrayList<EvoucherOutletModel> outletList = new ArrayList<>();
		try {
			for (int i = 0; i < objJSONArray.length(); i++) {
				JSONObject jsonObj = objJSONArray.getJSONObject(i);
				EvoucherOutletModel model = new EvoucherOutletModel(jsonObj);
				outletList.add(model);
			}
		}
		catch (Exception e){

		}
		return outletList;
	}

	/**
	 * Same whole-loop try as getOutletOptions: the first bad element returns the partial list
	 * built so far, with no log.
	 */
	private ArrayList<EvoucherValidityHourModel> getValidityHourOptions(JSONArray objJSONArray){

		ArrayList<EvoucherValidityHourModel> validtyHourList = new ArrayList<>();
		try {
			for (int i = 0; i < objJSONArray.length(); i++) {
				JSONObject jsonObj = objJSONArray.getJSONObject(i);
				EvoucherValidityHourModel model = new EvoucherValidityHourModel(jsonObj);
				validtyHourList.add(model);
			}
		}
		catch (Exception e){

		}
		return validtyHourList;
	}

	/**
	 * Skips and logs each element that is not an object or that ConfirmCheckoutProductModel
	 * rejects, keeping the array order of the rest.
	 */
	private ArrayList<ConfirmCheckoutProductModel> getProductsJSON(
			JSONArray shoppingCartArray) {
		ArrayList<ConfirmCheckoutProductModel> shoppingCartArrayReturn = new ArrayList<ConfirmCheckoutProductModel>();
		for (int i = 0; i < shoppingCartArray.length(); i++) {
			try {
				JSONObject shoppingCartObject = shoppingCartArray
						.getJSONObject(i);
				shoppingCartArrayReturn
						.add(new ConfirmCheckoutProductModel(shoppingCartObject));
			} catch (Exception e) {
				LLog.d("debugapp", "Error: ConfirmCheckoutOrderModel = " + e.getMessage().toString() );
			}
		}
		return shoppingCartArrayReturn;
	}

	/**
	 * Per-element try: an element getString cannot read is logged and dropped, and the others keep
	 * their order.
	 */
	private ArrayList<String> getShippingTypesJSON(JSONArray shoppingTypesArray) {
		ArrayList<String> shoppingTypesArrayReturn = new ArrayList<String>();
		for (int i = 0; i < shoppingTypesArray.length(); i++) {
			try {
				String shoppingTypesObject = shoppingTypesArray.getString(i);
				shoppingTypesArrayReturn
						.add(shoppingTypesObject);
			} catch (Exception e) {
				LLog.d("debugapp", "Error: ConfirmCheckoutOrderModel = " + e.getMessage().toString() );
			}
		}
		return shoppingTypesArrayReturn;
	}

	/**
	 * Adds one StoreModel per element that has both SellerID and TID and a non-blank SellerID;
	 * other elements are dropped without a log. For [{"SellerID":"
	 * ","TID":"a"},{"SellerID":"7","TID":"b"}], only the second becomes a StoreModel.
	 */
	private ArrayList<StoreModel> getStoreTIdsFromJSONArray(JSONArray sellerIdsJSONArray)
	{
		ArrayList<StoreModel> storeTIds = new ArrayList<>();
		for (int i = 0; i < sellerIdsJSONArray.length(); i++) {
			try {
				JSONObject storeIdObject = sellerIdsJSONArray.getJSONObject(i);
				if(storeIdObject.has("SellerID")&&storeIdObject.has("TID")) {
					String sellerId = storeIdObject.getString("SellerID");
					// trim() makes a seller id of only spaces count as empty, so such an element
					// is skipped even though its TID may be present.
					if(sellerId!=null&&!sellerId.trim().isEmpty()) {
						String sellerTrackingId = storeIdObject.getString("TID");
						StoreModel storeModel = new StoreModel();
						storeModel.setSellerId(sellerId);
						storeModel.setSellerTrackingId(sellerTrackingId);
						storeTIds.add(storeModel);
					}
				}
			}
			catch (JSONException jsonException){
				Utils.printException(jsonException);
			}

		}
		return storeTIds;
	}

	/**
	 * Same per-element skip-and-log rule as getShippingTypesJSON, applied to the fulfillment
	 * adjustment strings.
	 */
	private ArrayList<String> getadjustmentsJSON(JSONArray adjustmentsArray) {
		ArrayList<String> adjustmentsArrayReturn = new ArrayList<String>();
		for (int i = 0; i < adjustmentsArray.length(); i++) {
			try {
				String adjustmentsObject = adjustmentsArray.getString(i);
				adjustmentsArrayReturn.add(adjustmentsObject);
			} catch (Exception e) {
				LLog.d("debugapp", "Error: ConfirmCheckoutOrderModel = " + e.getMessage().toString() );
			}
		}
		return adjustmentsArrayReturn;
	}

	/**
	 * Returns the boolean derived from the "Y"/"N" server text, not the raw string that the PayPal
	 * and NetPay accept getters return.
	 */
	public boolean getSellerConfirmOrder() {
		return SellerConfirmOrder;
	}

	public String getSellerId() {
		return SellerId;
	}

	/**
	 * Returns the list itself, not a copy, so changes by the caller show in this object. It is
	 * null when parsing stopped before Products.
	 */
	public ArrayList<ConfirmCheckoutProductModel> getProducts() {
		return Products;
	}

	public double getTotalPrice() {
		return TotalPrice;
	}

	public double getTotalPriceGST() {
		return TotalPriceGST;
	}

	public int getTaxId() {
		return TaxId;
	}

	public double getShippingFee() {
		return ShippingFee;
	}

	public double getShippingFeeGST() {
		return ShippingFeeGST;
	}

	public String getCombineShippingDetailCalculation() {
		return CombineShippingDetailCalculation;
	}

	public String getFeedBackMessage() {
		return FeedBackMessage;
	}

	public ArrayList<String> getFulFillmentAdjustments() {
		return FulFillmentAdjustments;
	}

	public String getCouponCode() {
		return CouponCode;
	}

	public double getCouponValue() {
		return CouponValue;
	}

	public String getTradeCurrency() {
		return TradeCurrency;
	}

	public String getMerchant() {
		return Merchant;
	}

	public ArrayList<String> getShippingTypes() {
		return ShippingTypes;
	}

	/**
	 * May return null; a caller that unboxes it into a boolean without a check throws
	 * NullPointerException.
	 */
	public Boolean getCanCombineCheckOut() {
		return CanCombineCheckOut;
	}

	public double getUsePayPal() {
		return UsePayPal;
	}

	public double getUseNetPay() {
		return UseNetPay;
	}

	public String getSellerAcceptPayPal() {
		return SellerAcceptPayPal;
	}

	public String getSellerAcceptNetPay() {
		return SellerAcceptNetPay;
	}

	public ArrayList<ConfirmCheckOutCouponModel> getCoupons() {
		return Coupons;
	}

	public double getTotalAdjustmentValue() {
		return TotalAdjustmentValue;
	}

	public double getTotalOrderAdjustmentValue() {
		return TotalOrderAdjustmentValue;
	}

	public double getTotalOrderItemAdjustmentValue() {
		return TotalOrderItemAdjustmentValue;
	}

	public double getTotalFulfillmentAdjustmentValue() {
		return TotalFulfillmentAdjustmentValue;
	}
	
	public int getOrderID() {
		return OrderID;
	}

	/**
	 * The setters change only this object; the JSON that built it is not touched.
	 */
	public void setOrderID(int orderID) {
		OrderID = orderID;
	}
	
	

	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}
	
	

	public void setOrderStatusTitle(String orderStatusTitle) {
		OrderStatusTitle = orderStatusTitle;
	}

	public String getOrderDate() {
		return OrderDate;
	}

	public double getTotalPriceWithShipping() {
		return TotalPriceWithShipping;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}
	
	public String getOrderStatusTitle() {
		return OrderStatusTitle;
	}

	public String getReloadStatus() {
		return ReloadStatus;
	}

	public String getSellerEmail() {
		return SellerEmail;
	}

	public String getShippingDate() {
		return ShippingDate;
	}

	public String getUpdateShipmentDate() {
		return UpdateShipmentDate;
	}

	public String getShipmentTrackingID() {
		return ShipmentTrackingID;
	}

	public String getBuyerCommented() {
		return BuyerCommented;
	}

	public String getOrderMessage() {
		return OrderMessage;
	}

	public String getBuyerRemark() {
		return BuyerRemark;
	}

	public String getPaymentProof() {
		return PaymentProof;
	}

	public String getPaymentDate() {
		return PaymentDate;
	}

	public String getPaymentMethod() {
		return PaymentMethod;
	}

	public String getPaymentReference() {
		return PaymentReference;
	}

	public String getUpdatedOn() {
		return UpdatedOn;
	}

	public String getShippingMethod() {
		return ShippingMethod;
	}

	public double getShippingFeeBeforeDiscount() {
		return ShippingFeeBeforeDiscount;
	}

	public double getShippingFeeGSTBeforeDiscount() {
		return ShippingFeeGSTBeforeDiscount;
	}

	public double getShippingBaseFeeBeforeDiscount() {
		return ShippingBaseFeeBeforeDiscount;
	}

	public double getTotalPriceGSTWithShippingFeeGST() {
		return TotalPriceGSTWithShippingFeeGST;
	}

	public double getTotalBasePrice() {
		return TotalBasePrice;
	}

	public double getTotalDiscount() {
		return TotalDiscount;
	}

	public double getTotalDiscountGST() {
		return TotalDiscountGST;
	}

	public double getTotalBaseDiscount() {
		return TotalBaseDiscount;
	}

	public double getTotalPriceBeforeDiscount() {
		return TotalPriceBeforeDiscount;
	}

	public double getTotalBasePriceBeforeDiscount() {
		return TotalBasePriceBeforeDiscount;
	}

	public double getTotalGSTBeforeDiscount() {
		return TotalGSTBeforeDiscount;
	}

	public double getTotalSellerAdjustment() {
		return TotalSellerAdjustment;
	}

	public double getTotalSellerAdjustmentGST() {
		return TotalSellerAdjustmentGST;
	}

	public double getTotalSellerBaseAdjustment() {
		return TotalSellerBaseAdjustment;
	}

	public boolean isBuyerCanCommented() {
		return BuyerCanCommented;
	}

	public boolean isCanCancel() {
		return CanCancel;
	}

	/**
	 * Zero signals that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(SellerId);
		// writeTypedList accepts a null list, and createTypedArrayList then gives null back, so a
		// null Products survives as null.
		dest.writeTypedList(Products);
		dest.writeDouble(TotalPrice);
		dest.writeDouble(TotalPriceGST);
		dest.writeInt(TaxId);
		dest.writeDouble(ShippingFee);
		dest.writeDouble(ShippingFeeGST);
		dest.writeString(CombineShippingDetailCalculation);
		dest.writeString(FeedBackMessage);
		dest.writeStringList(FulFillmentAdjustments);
		dest.writeString(CouponCode);
		dest.writeDouble(CouponValue);
		dest.writeString(TradeCurrency);
		dest.writeString(Merchant);
		dest.writeStringList(ShippingTypes);
		// 0 = null, 1 = true, 2 = false
		dest.writeByte((byte) (CanCombineCheckOut == null ? 0 : CanCombineCheckOut ? 1 : 2));
		dest.writeDouble(UsePayPal);
		dest.writeDouble(UseNetPay);
		dest.writeString(SellerAcceptPayPal);
		dest.writeString(SellerAcceptNetPay);
		// Written as a four-byte int, not a byte like the other booleans, so the reader must use
		// readInt here to stay aligned.
		dest.writeInt(SellerConfirmOrder ? 1 : 0);
		dest.writeDouble(TotalAdjustmentValue);
		dest.writeDouble(TotalOrderAdjustmentValue);
		dest.writeDouble(TotalOrderItemAdjustmentValue);
		dest.writeDouble(TotalFulfillmentAdjustmentValue);
		// storeTIds is often null, since SellerTIDList is optional, and the typed-list null marker
		// keeps it null on the other side.
		dest.writeTypedList(storeTIds);
		dest.writeInt(OrderID);
		dest.writeString(OrderDate);
		dest.writeDouble(TotalPriceWithShipping);
		dest.writeString(OrderStatus);
		dest.writeString(OrderStatusTitle);
		dest.writeString(ReloadStatus);
		dest.writeString(SellerEmail);
		dest.writeString(ShippingDate);
		dest.writeString(UpdateShipmentDate);
		dest.writeString(ShipmentTrackingID);
		dest.writeString(BuyerCommented);
		dest.writeString(OrderMessage);
		dest.writeString(BuyerRemark);
		dest.writeString(PaymentProof);
		dest.writeString(PaymentDate);
		dest.writeString(PaymentMethod);
		dest.writeString(PaymentReference);
		dest.writeString(UpdatedOn);
		dest.writeString(ShippingMethod);
		dest.writeDouble(ShippingFeeBeforeDiscount);
		dest.writeDouble(ShippingFeeGSTBeforeDiscount);
		dest.writeDouble(ShippingBaseFeeBeforeDiscount);
		dest.writeDouble(TotalPriceGSTWithShippingFeeGST);
		dest.writeDouble(TotalBasePrice);
		dest.writeDouble(TotalDiscount);
		dest.writeDouble(TotalDiscountGST);
		dest.writeDouble(TotalBaseDiscount);
		dest.writeDouble(TotalPriceBeforeDiscount);
		dest.writeDouble(TotalBasePriceBeforeDiscount);
		dest.writeDouble(TotalGSTBeforeDiscount);
		dest.writeDouble(TotalSellerAdjustment);
		dest.writeDouble(TotalSellerAdjustmentGST);
		dest.writeDouble(TotalSellerBaseAdjustment);
		// The last three booleans go as single bytes, 1 for true and 0 for false, read back with
		// != 0.
		dest.writeByte((byte) (BuyerCanCommented ? 1 : 0));
		dest.writeByte((byte) (CanCancel ? 1 : 0));
		dest.writeByte((byte) (StarSeller ? 1 : 0));
	}

	/**
	 * Field initializers run before this body, so fields not read here come back as their declared
	 * starting values: empty outlet and validity-hour lists, false flags, null dates and Coupons,
	 * and 0 auto-confirm days.
	 */
	protected ConfirmCheckoutOrderModel(Parcel in) {
		SellerId = in.readString();
		Products = in.createTypedArrayList(ConfirmCheckoutProductModel.CREATOR);
		TotalPrice = in.readDouble();
		TotalPriceGST = in.readDouble();
		TaxId = in.readInt();
		ShippingFee = in.readDouble();
		ShippingFeeGST = in.readDouble();
		CombineShippingDetailCalculation = in.readString();
		FeedBackMessage = in.readString();
		FulFillmentAdjustments = in.createStringArrayList();
		CouponCode = in.readString();
		CouponValue = in.readDouble();
		TradeCurrency = in.readString();
		Merchant = in.readString();
		ShippingTypes = in.createStringArrayList();
		byte tmpCanCombineCheckOut = in.readByte();
		// Reverses the three-state byte: 0 gives null, 1 gives true, and any other value, normally
		// 2, gives false.
		CanCombineCheckOut = tmpCanCombineCheckOut == 0 ? null : tmpCanCombineCheckOut == 1;
		UsePayPal = in.readDouble();
		UseNetPay = in.readDouble();
		SellerAcceptPayPal = in.readString();
		SellerAcceptNetPay = in.readString();
		// Only an exact 1 gives true, matching the 1 or 0 that writeToParcel writes.
		SellerConfirmOrder = in.readInt() == 1;
		TotalAdjustmentValue = in.readDouble();
		TotalOrderAdjustmentValue = in.readDouble();
		TotalOrderItemAdjustmentValue = in.readDouble();
		TotalFulfillmentAdjustmentValue = in.readDouble();
		storeTIds = in.createTypedArrayList(StoreModel.CREATOR);
		OrderID = in.readInt();
		OrderDate = in.readString();
		TotalPriceWithShipping = in.readDouble();
		OrderStatus = in.readString();
		OrderStatusTitle = in.readString();
		ReloadStatus = in.readString();
		SellerEmail = in.readString();
		ShippingDate = in.readString();
		UpdateShipmentDate = in.readString();
		ShipmentTrackingID = in.readString();
		BuyerCommented = in.readString();
		OrderMessage = in.readString();
		BuyerRemark = in.readString();
		PaymentProof = in.readString();
		PaymentDate = in.readString();
		PaymentMethod = in.readString();
		PaymentReference = in.readString();
		UpdatedOn = in.readString();
		ShippingMethod = in.readString();
		ShippingFeeBeforeDiscount = in.readDouble();
		ShippingFeeGSTBeforeDiscount = in.readDouble();
		ShippingBaseFeeBeforeDiscount = in.readDouble();
		TotalPriceGSTWithShippingFeeGST = in.readDouble();
		TotalBasePrice = in.readDouble();
		TotalDiscount = in.readDouble();
		TotalDiscountGST = in.readDouble();
		TotalBaseDiscount = in.readDouble();
		TotalPriceBeforeDiscount = in.readDouble();
		TotalBasePriceBeforeDiscount = in.readDouble();
		TotalGSTBeforeDiscount = in.readDouble();
		TotalSellerAdjustment = in.readDouble();
		TotalSellerAdjustmentGST = in.readDouble();
		TotalSellerBaseAdjustment = in.readDouble();
		// Any non-zero byte counts as true.
		BuyerCanCommented = in.readByte() != 0;
		CanCancel = in.readByte() != 0;
		StarSeller = in.readByte() != 0;
	}

	public boolean getStarSeller() {
		return StarSeller;
	}

	/**
	 * False unless the JSON constructor set it through JSONChecker or a caller used setEcodeItem;
	 * not kept across a parcel copy.
	 */
	public boolean isEcodeItem() {
		return isEcodeItem;
	}

	/**
	 * May be null when the JSON had no OutletAddress array, but is an empty list on the other
	 * construction paths.
	 */
	public ArrayList<EvoucherOutletModel> getOutletAddressOptions() {
		return outletAddressOptions;
	}

	public String getValidityType() {
		return validityType;
	}

	public int getValidityRange() {
		return validityRange;
	}

	/**
	 * Null when ValidityHour was missing or JSON null; otherwise the possibly partial list from
	 * getValidityHourOptions.
	 */
	public ArrayList<EvoucherValidityHourModel> getValidityHourOptions() {
		return validityHourOptions;
	}

	/**
	 * Null when the key was absent, JSON null or unparseable, or after a parcel copy.
	 */
	public Date getActiveStartDate() {
		return ActiveStartDate;
	}

	public Date getActiveEndDate() {
		return ActiveEndDate;
	}

	/**
	 * Holds whatever the last setValidtyHourID call stored; no constructor fills it.
	 */
	public String getValidtyHourID() {
		return validtyHourID;
	}

	public void setValidtyHourID(String validtyHour) {
		this.validtyHourID = validtyHour;
	}


	/**
	 * Builds an entry from caller values without JSON. Fields not in the parameter list keep their
	 * initial values: CouponValue, OrderID and all discount totals are 0, status and date strings
	 * and storeTIds are null, and the e-voucher lists are empty. The lists passed in are stored as
	 * given, not copied.
	 */
	public ConfirmCheckoutOrderModel(String sellerId, ArrayList<ConfirmCheckoutProductModel> products, double totalPrice, double totalPriceGST,
									 int taxId, double shippingFee, double shippingFeeGST, String combineShippingDetailCalculation,
									 String feedBackMessage, ArrayList<String> fulFillmentAdjustments, String couponCode, String tradeCurrency,
									 String merchant, Boolean canCombineCheckOut, double usePaypal, double useNetPay, String sellerAcceptPayPal,
									 String sellerAcceptNetPal,boolean sellerConfirmOrder,ArrayList<ConfirmCheckOutCouponModel> coupons,
									 double totalAdjustmentValue,double totalOrderAdjustmentValue,double totalOrderItemAdjustmentValue,double totalFulfillmentAdjustmentValue) {

		SellerId = sellerId;
		Products = products;
		TotalPrice = totalPrice;
		TotalPriceGST = totalPriceGST;
		TaxId = taxId;
		ShippingFee = shippingFee;
		ShippingFeeGST = shippingFeeGST;
		CombineShippingDetailCalculation = combineShippingDetailCalculation;
		FeedBackMessage = feedBackMessage;
		FulFillmentAdjustments = fulFillmentAdjustments;
		CouponCode = couponCode;
		TradeCurrency = tradeCurrency;
		Merchant = merchant;
		// This is the only constructor that can set CanCombineCheckOut from a caller value,
		// including null.
		CanCombineCheckOut = canCombineCheckOut;
		UsePayPal = usePaypal;
		UseNetPay = useNetPay;
		SellerAcceptPayPal = sellerAcceptPayPal;
		SellerAcceptNetPay = sellerAcceptNetPal;
		// The boolean is stored directly, skipping the "Y" comparison the JSON constructor
		// applies.
		SellerConfirmOrder = sellerConfirmOrder;
		Coupons = coupons;
		TotalAdjustmentValue = totalAdjustmentValue;
		TotalOrderAdjustmentValue = totalOrderAdjustmentValue;
		TotalOrderItemAdjustmentValue = totalOrderItemAdjustmentValue;
		TotalFulfillmentAdjustmentValue = totalFulfillmentAdjustmentValue;
	}

	/**
	 * Null unless the JSON had SellerTIDList or a parcel copy carried a non-null list.
	 */
	public ArrayList<StoreModel> getStoreTIds() {
		return storeTIds;
	}

	public void setActiveEndDate(Date activeEndDate) {
		ActiveEndDate = activeEndDate;
	}

	public void setActiveStartDate(Date activeStartDate) {
		ActiveStartDate = activeStartDate;
	}

	public void setEcodeItem(boolean ecodeItem) {
		isEcodeItem = ecodeItem;
	}

	public void setOutletAddressOptions(ArrayList<EvoucherOutletModel> outletAddressOptions) {
		this.outletAddressOptions = outletAddressOptions;
	}

	/**
	 * Passing null is allowed, and getValidityHourOptions then returns null, as after a JSON
	 * object without ValidityHour.
	 */
	public void setValidityHourOptions(ArrayList<EvoucherValidityHourModel> validityHourOptions) {
		this.validityHourOptions = validityHourOptions;
	}

	public void setValidityRange(int validityRange) {
		this.validityRange = validityRange;
	}

	public void setValidityType(String validityType) {
		this.validityType = validityType;
	}

	public boolean isShouldRequestOrderReceiveYes() {
		return shouldRequestOrderReceiveYes;
	}

	/**
	 * Changing this later does not update showConfirmReceivedOrder; that link is made only once,
	 * in the JSON constructor.
	 */
	public void setShouldRequestOrderReceiveYes(boolean shouldRequestOrderReceiveYes) {
		this.shouldRequestOrderReceiveYes = shouldRequestOrderReceiveYes;
	}

	public boolean isShouldRequestOrderReceiveNo() {
		return shouldRequestOrderReceiveNo;
	}

	public void setShouldRequestOrderReceiveNo(boolean shouldRequestOrderReceiveNo) {
		this.shouldRequestOrderReceiveNo = shouldRequestOrderReceiveNo;
	}

	public boolean isShouldDisplayOrderConfirmMsgTitle() {
		return shouldDisplayOrderConfirmMsgTitle;
	}

	public void setShouldDisplayOrderConfirmMsgTitle(boolean shouldDisplayOrderConfirmMsgTitle) {
		this.shouldDisplayOrderConfirmMsgTitle = shouldDisplayOrderConfirmMsgTitle;
	}

	public boolean isShouldDisplayOrderConfirmMsgSubtitle() {
		return shouldDisplayOrderConfirmMsgSubtitle;
	}

	public void setShouldDisplayOrderConfirmMsgSubtitle(boolean shouldDisplayOrderConfirmMsgSubtitle) {
		this.shouldDisplayOrderConfirmMsgSubtitle = shouldDisplayOrderConfirmMsgSubtitle;
	}

	public boolean isShowConfirmReceivedOrder() {
		return showConfirmReceivedOrder;
	}

	/**
	 * Sets the flag on its own, independent of shouldRequestOrderReceiveYes.
	 */
	public void setShowConfirmReceivedOrder(boolean showConfirmReceivedOrder) {
		this.showConfirmReceivedOrder = showConfirmReceivedOrder;
	}

	public int getAutoConfirmOrderDays() {
		return autoConfirmOrderDays;
	}

	/**
	 * Not written to the parcel, so a value set here is lost in a parcel copy.
	 */
	public void setAutoConfirmOrderDays(int autoConfirmOrderDays) {
		this.autoConfirmOrderDays = autoConfirmOrderDays;
	}
}
