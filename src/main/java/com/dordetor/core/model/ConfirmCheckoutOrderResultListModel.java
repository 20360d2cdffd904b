/*
 * Turns a checkout confirmation JSON object into a set of totals covering prices, GST, shipping,
 * discounts, the payment split and seller adjustments, along with a list of per-order models and
 * optional voucher data. The JSON constructor is the full parsing path, while the second
 * constructor fills only the net-pay flag, the order list and five core totals. Getters return the
 * stored values unchanged. As a Parcelable, the class carries the scalar totals, the two strings
 * and the two flags between Android components, but it does not write the order list or the
 * voucher data into the parcel.
 */
package com.dordetor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordetor.library.util.LLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfirmCheckoutOrderResultListModel implements Parcelable {
  /**
   * Null when parsing stops before the Orders key is reached, and also after the object is rebuilt
   * from a parcel.
   */
  private ArrayList<ConfirmCheckoutOrderModel> Orders;
  private double TotalOrdersPrice;
  private double TotalOrdersPriceWithShipping;
  private double TotalOrderGST;
  private double TotalOrderShipping;
  private double TotalOrderShippingGST;
  private String MasterID;
  /**
   * Fields declared as float receive values narrowed from JSON doubles, so they keep only about
   * seven significant digits.
   */
  private float TotalOrdersBasePrice;
  private float TotalOrdersPriceBeforeDiscount;
  private float TotalOrderGSTBeforeDiscount;
  private float TotalOrdersBasePriceBeforeDiscount;
  private float TotalDiscount;
  private float TotalDiscountGST;
  private float TotalBaseDiscount;
  private float TotalOrderBaseShipping;
  private float TotalOrderShippingBeforeDiscount;
  private float TotalOrderShippingGSTBeforeDiscount;
  private float TotalOrderBaseShippingBeforeDiscount;
  /**
   * Although declared as double, this field is filled through a float cast in the JSON
   * constructor, so it carries only float precision on that path.
   */
  private double TotalOrdersGSTWithShippingGST;
  private float TotalOrdersBasePriceWithBaseShipping;
  private float TotalUsePayPal;
  private float TotalUseNetPay;
  /**
   * Null when the response has no VoucherGroup key.
   */
  private ConfirmCheckoutVoucherGroupModel VoucherGroup;
  private String TradeCurrency;
  private boolean IsNetPay;
  /**
   * Stays null when the VoucherCodeList key is absent, which is different from the empty list
   * produced for an empty array.
   */
  private ArrayList<VoucherCodeListModel> voucherCodeListModel;
  private double TotalSellerAdjustment;
  private double TotalSellerAdjustmentGST;
  private double TotalSellerBaseAdjustment;
  private double TotalNetPayCharges;
  private double TotalNetPayChargesGST;
  private boolean StarSeller;

    /**
     * Required keys are read with get* calls, which throw when a key is missing or cannot be
     * converted. All reads share one try block, so the first failure stops parsing, logs the error
     * and leaves every later field at its Java default of 0, false or null. For example, if
     * TotalDiscount is missing, the fields above it keep their parsed values, while TotalDiscount
     * and everything below it, including Orders, stay 0 or null.
     */
    public ConfirmCheckoutOrderResultListModel(JSONObject jsonObject) {

        try {
            // IsNetPay is read first, so if it is missing, nothing at all is parsed.
            IsNetPay = jsonObject.getBoolean("IsNetPay");
            TotalOrdersPrice = jsonObject.getDouble("TotalOrdersPrice");
            TotalOrdersPriceWithShipping = jsonObject
                    .getDouble("TotalOrdersPriceWithShipping");
            TotalOrderGST = jsonObject.getDouble("TotalOrderGST");
            TotalOrderShipping = jsonObject.getDouble("TotalOrderShipping");
            TotalOrderShippingGST = jsonObject
                    .getDouble("TotalOrderShippingGST");
            // optString means a missing MasterID becomes an empty string instead of aborting the
            // parse.
            MasterID = jsonObject.optString("MasterID","");
            // The cast rounds to the nearest float; for example, 12345.67 is stored as
            // 12345.669921875.
            TotalOrdersBasePrice = (float) jsonObject.getDouble("TotalOrdersBasePrice");
            TotalOrdersPriceBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrdersPriceBeforeDiscount");
            TotalOrderGSTBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrderGSTBeforeDiscount");
            TotalOrdersBasePriceBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrdersBasePriceBeforeDiscount");
            TotalDiscount = (float) jsonObject.getDouble("TotalDiscount");
            TotalDiscountGST = (float) jsonObject.getDouble("TotalDiscountGST");
            TotalBaseDiscount = (float) jsonObject
                    .getDouble("TotalBaseDiscount");
            TotalOrderBaseShipping = (float) jsonObject
                    .getDouble("TotalOrderBaseShipping");
            TotalOrderShippingBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrderShippingBeforeDiscount");
            TotalOrderShippingGSTBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrderShippingGSTBeforeDiscount");
            TotalOrderBaseShippingBeforeDiscount = (float) jsonObject
                    .getDouble("TotalOrderBaseShippingBeforeDiscount");
            // The value is cast to float before being stored in a double field, so it keeps the
            // float rounding.
            TotalOrdersGSTWithShippingGST = (float) jsonObject
                    .getDouble("TotalOrdersGSTWithShippingGST");
            TotalOrdersBasePriceWithBaseShipping = (float) jsonObject
                    .getDouble("TotalOrdersBasePriceWithBaseShipping");
            TotalUsePayPal = (float) jsonObject.getDouble("TotalUsePayPal");
            TotalUseNetPay = (float) jsonObject.getDouble("TotalUseNetPay");
            // These opt* reads never abort parsing: TradeCurrency defaults to "RM", the amounts
            // default to 0 and StarSeller defaults to false.
            TradeCurrency = jsonObject.optString("TradeCurrency", "RM");
            TotalSellerAdjustment = jsonObject.optDouble("TotalSellerAdjustment", 0);
            TotalSellerAdjustmentGST = jsonObject.optDouble("TotalSellerAdjustmentGST", 0);
            TotalSellerBaseAdjustment = jsonObject.optDouble("TotalSellerBaseAdjustment", 0);
            TotalNetPayCharges = jsonObject.optDouble("TotalNetPayCharges", 0);
            TotalNetPayChargesGST = jsonObject.optDouble("TotalNetPayChargesGST", 0);
            StarSeller = jsonObject.optBoolean("StarSeller", false);
            // Orders is parsed after every scalar total, so a failure on any required total leaves
            // Orders null rather than empty.
            Orders = getOrdersJSON(jsonObject.getJSONArray("Orders"));

            // If the key is present but its value is not an object, getJSONObject throws, and only
            // the voucher code list after it is left unparsed.
            if(jsonObject.has("VoucherGroup")){
                JSONObject voucherGroup = jsonObject.getJSONObject("VoucherGroup");
                VoucherGroup = new ConfirmCheckoutVoucherGroupModel(voucherGroup);
            } else {
                VoucherGroup = null;
            }

            // When the key is absent, nothing is assigned, so the voucher code list stays null and
            // callers must handle both null and an empty list.
            if(jsonObject.has("VoucherCodeList"))
              voucherCodeListModel = getVoucherJSON(jsonObject.getJSONArray("VoucherCodeList"));

        } catch (Exception e) {
            // The exception is only logged, so the constructor still returns a partly filled
            // object.
            LLog.d("debugapp",
                    "Error: ConfirmCheckoutResultListModel = "
                            + e.getMessage().toString());
        }
    }


    /**
     * Builds the object from values that were already computed. All other amounts stay 0, MasterID
     * and TradeCurrency are null rather than the "" and "RM" the JSON path would give, and both
     * voucher fields are null.
     */
    public ConfirmCheckoutOrderResultListModel(boolean isNetPay,
                                               ArrayList<ConfirmCheckoutOrderModel> orders,
                                               double totalOrdersPrice,
                                               double totalOrdersPriceWithShipping,
                                               double totalOrderGST,
                                               double totalOrderShipping,
                                               double totalOrderShippingGST) {
        super();
        IsNetPay = isNetPay;
        Orders = orders;
        TotalOrdersPrice = totalOrdersPrice;
        TotalOrdersPriceWithShipping = totalOrdersPriceWithShipping;
        TotalOrderGST = totalOrderGST;
        TotalOrderShipping = totalOrderShipping;
        TotalOrderShippingGST = totalOrderShippingGST;
    }

    /**
     * Each element is converted inside its own try block, so a bad element is logged and skipped
     * while the rest are kept. The result is never null, but it can be shorter than the array:
     * with three elements where the second is not an object, the list holds two models and the
     * third element moves to index 1.
     */
    private ArrayList<ConfirmCheckoutOrderModel> getOrdersJSON(JSONArray JsonArray) {
        ArrayList<ConfirmCheckoutOrderModel> mListData = new ArrayList<ConfirmCheckoutOrderModel>();
        for (int i = 0; i < JsonArray.length(); i++) {
            try {
                JSONObject jsonInnerObject = JsonArray.getJSONObject(i);
                ConfirmCheckoutOrderModel listModel = new ConfirmCheckoutOrderModel(
                        jsonInnerObject);
                mListData.add(listModel);

            } catch (Exception e) {
                LLog.d("debugapp",
                        "Error: ConfirmCheckoutResultListModel = "
                                + e.getMessage().toString());
            }
        }
        return mListData;
    }


    /**
     * Elements that fail are skipped in the same way as in getOrdersJSON. The length check only
     * guards the loop, so an empty array still returns an empty list.
     */
    private ArrayList<VoucherCodeListModel> getVoucherJSON(JSONArray JsonArray) {
        ArrayList<VoucherCodeListModel> mListData = new ArrayList<VoucherCodeListModel>();

        if (JsonArray.length() > 0) {
            for (int i = 0; i < JsonArray.length(); i++) {
                try {
                    JSONObject jsonInnerArray = JsonArray.getJSONObject(i);
                    VoucherCodeListModel listModel = new VoucherCodeListModel(
                            jsonInnerArray);

                    mListData.add(listModel);

                } catch (Exception e) {
                    LLog.d("debugapp",
                            "Error: getVoucherJSON = " + e.getMessage().toString());
                }
            }
        }
        return mListData;
    }


    public String getMasterID() {
        return MasterID;
    }


    /**
     * May be null, either because parsing failed before Orders or because the instance came from a
     * parcel.
     */
    public ArrayList<ConfirmCheckoutOrderModel> getOrders() {
        return Orders;
    }


    public float getTotalBaseDiscount() {
        return TotalBaseDiscount;
    }


    public float getTotalDiscount() {
        return TotalDiscount;
    }


    public float getTotalDiscountGST() {
        return TotalDiscountGST;
    }


    public double getTotalNetPayCharges() {
        return TotalNetPayCharges;
    }


    public double getTotalNetPayChargesGST() {
        return TotalNetPayChargesGST;
    }


    public float getTotalOrderBaseShipping() {
        return TotalOrderBaseShipping;
    }


    public float getTotalOrderBaseShippingBeforeDiscount() {
        return TotalOrderBaseShippingBeforeDiscount;
    }


    public double getTotalOrderGST() {
        return TotalOrderGST;
    }


    public float getTotalOrderGSTBeforeDiscount() {
        return TotalOrderGSTBeforeDiscount;
    }


    public double getTotalOrderShipping() {
        return TotalOrderShipping;
    }


    public float getTotalOrderShippingBeforeDiscount() {
        return TotalOrderShippingBeforeDiscount;
    }


    public double getTotalOrderShippingGST() {
        return TotalOrderShippingGST;
    }


    public float getTotalOrderShippingGSTBeforeDiscount() {
        return TotalOrderShippingGSTBeforeDiscount;
    }


    public float getTotalOrdersBasePrice() {
        return TotalOrdersBasePrice;
    }


    public float getTotalOrdersBasePriceBeforeDiscount() {
        return TotalOrdersBasePriceBeforeDiscount;
    }


    public float getTotalOrdersBasePriceWithBaseShipping() {
        return TotalOrdersBasePriceWithBaseShipping;
    }


    public double getTotalOrdersGSTWithShippingGST() {
        return TotalOrdersGSTWithShippingGST;
    }


    public double getTotalOrdersPrice() {
        return TotalOrdersPrice;
    }


    public float getTotalOrdersPriceBeforeDiscount() {
        return TotalOrdersPriceBeforeDiscount;
    }


    public double getTotalOrdersPriceWithShipping() {
        return TotalOrdersPriceWithShipping;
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


    public float getTotalUseNetPay() {
        return TotalUseNetPay;
    }


    public float getTotalUsePayPal() {
        return TotalUsePayPal;
    }


    public boolean isNetPay() {
        return IsNetPay;
    }


    /**
     * Returns "RM" when the JSON omitted the key, but null for objects built with the
     * seven-argument constructor.
     */
    public String getTradeCurrency() {
        return TradeCurrency;
    }


    public ConfirmCheckoutVoucherGroupModel getVoucherGroup() {
        // Null when the response had no VoucherGroup key or when the instance came from a parcel.
        return VoucherGroup;
    }


    /**
     * Null when the key was absent, when parsing failed earlier or when the instance came from a
     * parcel.
     */
    public ArrayList<VoucherCodeListModel> getVoucherCodeListModel() {
        return voucherCodeListModel;
    }


    public boolean isStarSeller() { return StarSeller; }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents include no file descriptors.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes here is the wire format. The Parcel constructor must read the
        // same types in exactly this order, or every later value is misread. Booleans are written
        // as a single byte of 1 or 0.
        dest.writeByte(this.IsNetPay ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString returns it as null, so a null MasterID or
        // TradeCurrency survives the round trip.
        dest.writeString(this.MasterID);
        dest.writeString(this.TradeCurrency);
        dest.writeDouble(this.TotalOrdersPrice);
        dest.writeDouble(this.TotalOrdersPriceWithShipping);
        dest.writeDouble(this.TotalOrderGST);
        dest.writeDouble(this.TotalOrderShipping);
        dest.writeDouble(this.TotalOrderShippingGST);
        dest.writeFloat(this.TotalOrdersBasePrice);
        dest.writeFloat(this.TotalOrdersPriceBeforeDiscount);
        dest.writeFloat(this.TotalOrderGSTBeforeDiscount);
        dest.writeFloat(this.TotalOrdersBasePriceBeforeDiscount);
        dest.writeFloat(this.TotalDiscount);
        dest.writeFloat(this.TotalDiscountGST);
        dest.writeFloat(this.TotalBaseDiscount);
        dest.writeFloat(this.TotalOrderBaseShipping);
        dest.writeFloat(this.TotalOrderShippingBeforeDiscount);
        dest.writeFloat(this.TotalOrderShippingGSTBeforeDiscount);
        dest.writeFloat(this.TotalOrderBaseShippingBeforeDiscount);
        // Written as a double to match the field type, and read back with readDouble in the same
        // position.
        dest.writeDouble(this.TotalOrdersGSTWithShippingGST);
        dest.writeFloat(this.TotalOrdersBasePriceWithBaseShipping);
        dest.writeFloat(this.TotalUsePayPal);
        dest.writeFloat(this.TotalUseNetPay);
        dest.writeDouble(this.TotalSellerAdjustment);
        dest.writeDouble(this.TotalSellerAdjustmentGST);
        dest.writeDouble(this.TotalSellerBaseAdjustment);
        dest.writeDouble(this.TotalNetPayCharges);
        dest.writeDouble(this.TotalNetPayChargesGST);
        // Orders, VoucherGroup and voucherCodeListModel are never written, so an instance rebuilt
        // from the parcel has all three set to null.
        dest.writeByte(this.StarSeller ? (byte) 1 : (byte) 0);
    }


    /**
     * Reads the fields in exactly the order and with exactly the types used by writeToParcel.
     * Adding or reordering a field means changing both methods together.
     */
    protected ConfirmCheckoutOrderResultListModel(Parcel in) {
        // Any nonzero byte is read as true.
        this.IsNetPay = in.readByte() != 0;
        this.MasterID = in.readString();
        this.TradeCurrency = in.readString();
        this.TotalOrdersPrice = in.readDouble();
        this.TotalOrdersPriceWithShipping = in.readDouble();
        this.TotalOrderGST = in.readDouble();
        this.TotalOrderShipping = in.readDouble();
        this.TotalOrderShippingGST = in.readDouble();
        this.TotalOrdersBasePrice = in.readFloat();
        this.TotalOrdersPriceBeforeDiscount = in.readFloat();
        this.TotalOrderGSTBeforeDiscount = in.readFloat();
        this.TotalOrdersBasePriceBeforeDiscount = in.readFloat();
        this.TotalDiscount = in.readFloat();
        this.TotalDiscountGST = in.readFloat();
        this.TotalBaseDiscount = in.readFloat();
        this.TotalOrderBaseShipping = in.readFloat();
        this.TotalOrderShippingBeforeDiscount = in.readFloat();
        this.TotalOrderShippingGSTBeforeDiscount = in.readFloat();
        this.TotalOrderBaseShippingBeforeDiscount = in.readFloat();
        this.TotalOrdersGSTWithShippingGST = in.readDouble();
        this.TotalOrdersBasePriceWithBaseShipping = in.readFloat();
        this.TotalUsePayPal = in.readFloat();
        this.TotalUseNetPay = in.readFloat();
        this.TotalSellerAdjustment = in.readDouble();
        this.TotalSellerAdjustmentGST = in.readDouble();
        this.TotalSellerBaseAdjustment = in.readDouble();
        this.TotalNetPayCharges = in.readDouble();
        this.TotalNetPayChargesGST = in.readDouble();
        this.StarSeller = in.readByte() != 0;
    }


    /**
     * The Android framework looks up this static field by name when it rebuilds instances, so its
     * name and type must stay as they are.
     */
    public static final Creator<ConfirmCheckoutOrderResultListModel> CREATOR = new Creator<ConfirmCheckoutOrderResultListModel>() {
        @Override
        public ConfirmCheckoutOrderResultListModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which restores only the fields
            // written by writeToParcel.
            return new ConfirmCheckoutOrderResultListModel(source);
        }


        @Override
        public ConfirmCheckoutOrderResultListModel[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null, for the
            // framework to fill.
            return new ConfirmCheckoutOrderResultListModel[size];
        }
    };
}
