/*
 * Holds the amounts of a checkout price breakdown. For each of subtotal, discount, voucher,
 * shipping, adjustment, promotional discount and coupon it keeps a base price, a GST part and a
 * total, plus the overall GST, grand total, payable and finance amounts. It computes nothing: each
 * setter stores the value as given and each getter returns it, so any relation such as base plus
 * GST equalling total is left to the code that fills it. Unlike the other models it neither
 * extends BaseModel nor implements Parcelable.
 */
package com.dordetor.core.model;

public class GSTModel {
	
	/**
	 * Every amount starts at 0, so reading a part that was never filled, such as the coupon when
	 * none applies, returns 0.0 rather than failing.
	 */
	private double subtotalPrice = 0;
	private double subtotalGST = 0;
	private double subtotalTotal = 0;
	private double discountTotal = 0;
	private double discountGST = 0;
	private double discountBasePrice = 0;
	private double voucherTotal = 0;
	private double voucherGST = 0;
	private double voucherBasePrice = 0;
	/**
	 * The codes start as empty strings rather than null, so they can be compared without a null
	 * check until a setter stores null.
	 */
	private String voucherCode = "";
	private double shippingBasePrice = 0;
	private double shippingGST = 0;
	private double shippingTotal = 0;
	private double totalGSTAmt = 0;
	private double grandTotal = 0;
	private double adjustmentBasePrice = 0;
	private double adjustmentGST = 0;
	private double adjustmentTotal = 0;
	private double promoDiscBasePrice = 0;
	private double promoDiscGST = 0;
	private double promoDiscTotal = 0;
	private String couponCode = "";
	private double couponBasePrice = 0;
	private double couponGST = 0;
	private double couponTotal = 0;
	/**
	 * These two flags mark whether items and shipping are outside GST. They default to false and
	 * are only stored here, not applied to any amount.
	 */
	private boolean isItemExcludeGST = false;
	private boolean isShippingExcludeGST = false;
	private double payableAmount = 0;
	private double payableAmountGst = 0;
	
	/**
	 * The finance amount and its GST form a pair with no separate total field.
	 */
	private double financeAmount = 0;
	private double financeAmountGst = 0;
	/**
	 * tradeCurrency has no initializer and stays null until setTradeCurrency runs. isShowGST
	 * defaults to false.
	 */
	private String tradeCurrency;
	private boolean isShowGST;
	
	public double getAdjustmentBasePrice() {
		return adjustmentBasePrice;
	}
	
	public double getAdjustmentGST() {
		return adjustmentGST;
	}
	
	public double getAdjustmentTotal() {
		return adjustmentTotal;
	}
	
	public double getCouponBasePrice() {
		return couponBasePrice;
	}
	
	public String getCouponCode() {
		return couponCode;
	}
	
	public double getCouponGST() {
		return couponGST;
	}
	
	public double getCouponTotal() {
		return couponTotal;
	}
	
	public double getDiscountBasePrice() {
		return discountBasePrice;
	}
	
	public double getDiscountGST() {
		return discountGST;
	}
	
	public double getDiscountTotal() {
		return discountTotal;
	}
	
	public double getFinanceAmount() {
		return financeAmount;
	}
	
	public double getFinanceAmountGst() {
		return financeAmountGst;
	}
	
	public double getGrandTotal() {
		return grandTotal;
	}
	
	/**
	 * Flag accessors follow two naming patterns: getIsItemExcludeGST and setIsItemExcludeGST here,
	 * and isShowGST with setShowGST further down.
	 */
	public boolean getIsItemExcludeGST() {
		return isItemExcludeGST;
	}
	
	public boolean getIsShippingExcludeGST() {
		return isShippingExcludeGST;
	}
	
	/**
	 * The payable amount and its GST have no total counterpart. Both are set independently of
	 * grandTotal.
	 */
	public double getPayableAmount() {
		return payableAmount;
	}
	
	public double getPayableAmountGst() {
		return payableAmountGst;
	}
	
	public double getPromoDiscBasePrice() {
		return promoDiscBasePrice;
	}
	
	public double getPromoDiscGST() {
		return promoDiscGST;
	}
	
	public double getPromoDiscTotal() {
		return promoDiscTotal;
	}
	
	public double getShippingBasePrice() {
		return shippingBasePrice;
	}
	
	public double getShippingGST() {
		return shippingGST;
	}
	
	public double getShippingTotal() {
		return shippingTotal;
	}
	
	public double getSubtotalGST() {
		return subtotalGST;
	}
	
	public double getSubtotalPrice() {
		return subtotalPrice;
	}
	
	public double getSubtotalTotal() {
		return subtotalTotal;
	}
	
	/**
	 * totalGSTAmt is a stored value, not a sum of the per-part GST fields; setting subtotalGST to
	 * 6 leaves it unchanged.
	 */
	public double getTotalGSTAmt() {
		return totalGSTAmt;
	}
	
	public String getTradeCurrency() {
		return tradeCurrency;
	}
	
	public double getVoucherBasePrice() {
		return voucherBasePrice;
	}
	
	public String getVoucherCode() {
		return voucherCode;
	}
	
	public double getVoucherGST() {
		return voucherGST;
	}
	
	public double getVoucherTotal() {
		return voucherTotal;
	}
	
	public boolean isShowGST() {
		return isShowGST;
	}
	
	/**
	 * Setters accept any double, including negative ones; a discount passed as 5 or as -5 is kept
	 * exactly as passed.
	 */
	public void setAdjustmentBasePrice(double adjustmentBasePrice) {
		this.adjustmentBasePrice = adjustmentBasePrice;
	}
	public void setAdjustmentGST(double adjustmentGST) {
		this.adjustmentGST = adjustmentGST;
	}
	public void setAdjustmentTotal(double adjustmentTotal) {
		this.adjustmentTotal = adjustmentTotal;
	}
	public void setCouponBasePrice(double couponBasePrice) {
		this.couponBasePrice = couponBasePrice;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}
	public void setCouponGST(double couponGST) {
		this.couponGST = couponGST;
	}
	public void setCouponTotal(double couponTotal) {
		this.couponTotal = couponTotal;
	}
	public void setDiscountBasePrice(double discountBasePrice) {
		this.discountBasePrice = discountBasePrice;
	}
	public void setDiscountGST(double discountGST) {
		this.discountGST = discountGST;
	}
	public void setDiscountTotal(double discountTotal) {
		this.discountTotal = discountTotal;
	}
	public void setFinanceAmount(double financeAmount) {
		this.financeAmount = financeAmount;
	}
	public void setFinanceAmountGst(double financeAmountGst) {
		this.financeAmountGst = financeAmountGst;
	}
	/**
	 * grandTotal is likewise only what the caller sets. With subtotalTotal at 106 and
	 * shippingTotal at 10.60, it stays 0 until setGrandTotal is called.
	 */
	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}
	public void setIsItemExcludeGST(boolean isItemExcludeGST) {
		this.isItemExcludeGST = isItemExcludeGST;
	}
	public void setIsShippingExcludeGST(boolean isShippingExcludeGST) {
		this.isShippingExcludeGST = isShippingExcludeGST;
	}
	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}
	public void setPayableAmountGst(double payableAmountGst) {
		this.payableAmountGst = payableAmountGst;
	}
	public void setPromoDiscBasePrice(double promoDiscBasePrice) {
		this.promoDiscBasePrice = promoDiscBasePrice;
	}
	public void setPromoDiscGST(double promoDiscGST) {
		this.promoDiscGST = promoDiscGST;
	}
	public void setPromoDiscTotal(double promoDiscTotal) {
		this.promoDiscTotal = promoDiscTotal;
	}
	public void setShippingBasePrice(double shippingBasePrice) {
		this.shippingBasePrice = shippingBasePrice;
	}
	public void setShippingGST(double shippingGST) {
		this.shippingGST = shippingGST;
	}
	public void setShippingTotal(double shippingTotal) {
		this.shippingTotal = shippingTotal;
	}
	/**
	 * Sets isShowGST, whose getter is isShowGST() rather than getIsShowGST().
	 */
	public void setShowGST(boolean isShowGST) {
		this.isShowGST = isShowGST;
	}
	public void setSubtotalGST(double subtotalGST) {
		this.subtotalGST = subtotalGST;
	}
	public void setSubtotalPrice(double subtotalPrice) {
		this.subtotalPrice = subtotalPrice;
	}
	public void setSubtotalTotal(double subtotalTotal) {
		this.subtotalTotal = subtotalTotal;
	}
	public void setTotalGSTAmt(double totalGSTAmt) {
		this.totalGSTAmt = totalGSTAmt;
	}
	public void setTradeCurrency(String tradeCurrency) {
		this.tradeCurrency = tradeCurrency;
	}
	public void setVoucherBasePrice(double voucherBasePrice) {
		this.voucherBasePrice = voucherBasePrice;
	}
	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
	public void setVoucherGST(double voucherGST) {
		this.voucherGST = voucherGST;
	}
	public void setVoucherTotal(double voucherTotal) {
		this.voucherTotal = voucherTotal;
	}
	
}
