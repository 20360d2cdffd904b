/*
 * Fills a price breakdown inside a supplied view, where each row is a wrapper layout holding
 * txtTitle, txtRM and txtTotal children. constructGSTView shows subtotal, GST, shipping and grand
 * total rows, then a payable row when one is due, and then rows chosen by the view type constant.
 * The GST data can only be supplied through the five-argument constructor, so that constructor
 * must be used before constructGSTView. constructGSTView also stores the trade currency that
 * setFormattedPrice reads. The update and hide methods only refresh single rows, so they are meant
 * to run after constructGSTView has built the full layout.
 */
package com.dordetor.core.model;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

public class GSTViewModel {
	
	/**
	 * View type constants read by the switch in constructGSTView; MYPURCHASE and SALESORDER fill
	 * the same rows, and any other value adds no type-specific rows.
	 */
	public static final int MYPURCHASE = 0;
	public static final int PLACEORDER = 1;
	public static final int SUCCESSAUCTION = 2;
	public static final int SALESORDER = 3;
	
	/**
	 * Activity used to resolve the row titles from string resources and the discount colours
	 * through ContextCompat.
	 */
	private Activity _instance;
	private View view;
	private int viewType;
	private GSTModel GST;
	private boolean isAutoConfirm;
	/**
	 * Copied from the GST model at the start of constructGSTView; until that runs it is null and
	 * is passed to Utils.moneyFormat as it stands.
	 */
	private String tradeCurrency;
	
	public GSTViewModel() {
		
	}
	
	public GSTViewModel(Activity _instance, View view, int type, GSTModel GST, boolean isAutoConfirm) {
		this._instance = _instance;
		this.view = view;
		this.viewType = type;
		this.GST = GST;
		this.isAutoConfirm = isAutoConfirm;
	}
	
	public void setActivity (Activity _instance) {
		this._instance = _instance;
	}
	
	public void setType (int type) {
		this.viewType = type;
	}
	
	public void setView (View view) {
		this.view = view;
	}
	
	/**
	 * A null typeface with Typeface.BOLD keeps the default font family and only changes its
	 * weight.
	 */
	private void setBoldText (TextView ... arrayTv) {
		for (TextView tv : arrayTv) {
			tv.setTypeface(null, Typeface.BOLD);
		}
	}
	
	// Amounts marked as final show "NC*" instead of a price unless the order is auto-confirmed
	private String setFormattedPrice (double value, TextView v, boolean isFinal) {
		// The RM label is made INVISIBLE, not GONE, so the row keeps its layout space. For
		// example, with isAutoConfirm false and isFinal true, the label hides and "NC*" is
		// returned; with isFinal false, the formatted amount is returned whatever isAutoConfirm
		// is.
		String string = Utils.moneyFormat(value, tradeCurrency, true);
		if (!this.isAutoConfirm && isFinal) {
			if (v != null) v.setVisibility(View.INVISIBLE);
			string = "NC*";
		}
		return string;
	}
	
	/**
	 * The target id must exist under the given view, or setVisibility throws a
	 * NullPointerException on the null result.
	 */
	private View setupAsParentView (View view, int target) {
		View target_view = view.findViewById(target);
		// Forcing VISIBLE undoes any GONE left from an earlier pass, which is why each optional
		// row is hidden again after this call.
		target_view.setVisibility(View.VISIBLE);
		return target_view;
	}
	
	/**
	 * Rows are filled in a fixed order: subtotal, GST, shipping and grand total, then net payable
	 * and finance charge, then the type-specific rows.
	 */
	public void constructGSTView () {
		final View viewSubtotal = setupAsParentView(this.view, R.id.subtotal_wrapper);
		final View viewGST = setupAsParentView(this.view, R.id.gst_wrapper);
		final View viewShipping = setupAsParentView(this.view, R.id.shipping_wrapper);
		final View viewGTotal = setupAsParentView(this.view, R.id.gTotal_wrapper);
		
		TextView tvGSTTitle = (TextView) viewGST.findViewById(R.id.txtTitle);
		TextView tvGSTRM = (TextView) viewGST.findViewById(R.id.txtRM);
		TextView tvGSTTotal = (TextView) viewGST.findViewById(R.id.txtTotal);
		
		// This must run before the first setFormattedPrice call below, because every amount is
		// formatted with this currency.
		tradeCurrency = this.GST.getTradeCurrency();
		
		// The GST wrapper was already made visible above, so the else branch is what actually
		// hides it when the model says not to show GST.
		if (GST.isShowGST()) {
			viewGST.setVisibility(View.VISIBLE);
			tvGSTTitle.setText(_instance.getString(R.string.gst));
			tvGSTTotal.setText(setFormattedPrice(GST.getSubtotalGST(), tvGSTRM, false));
		} else viewGST.setVisibility(View.GONE);
		
		TextView tvSubtotalTitle = (TextView) viewSubtotal.findViewById(R.id.txtTitle);
		TextView tvSubtotalTotal = (TextView) viewSubtotal.findViewById(R.id.txtTotal);
		TextView tvSubtotalRM = (TextView) viewSubtotal.findViewById(R.id.txtRM);
		tvSubtotalTitle.setText(_instance.getString(R.string.subtotal));
		tvSubtotalTotal.setText(setFormattedPrice(GST.getSubtotalPrice(), tvSubtotalRM, false));
		
		TextView tvShippingTitle = (TextView) viewShipping.findViewById(R.id.txtTitle);
		TextView tvShippingTotal = (TextView) viewShipping.findViewById(R.id.txtTotal);
		TextView tvShippingRM = (TextView) viewShipping.findViewById(R.id.txtRM);
		tvShippingTitle.setText(_instance.getString(R.string.shipping));
		// Shipping passes isFinal as true, so it shows "NC*" when the order is not auto-confirmed,
		// while subtotal and GST always show amounts.
		tvShippingTotal.setText(setFormattedPrice(GST.getShippingTotal(), tvShippingRM, true));
		
		TextView tvGTotalTitle = (TextView) viewGTotal.findViewById(R.id.txtTitle);
		TextView tvGTotalTotal = (TextView) viewGTotal.findViewById(R.id.txtTotal);
		TextView tvGTotalRM = (TextView) viewGTotal.findViewById(R.id.txtRM);
		tvGTotalTitle.setText(_instance.getString(R.string.total));
		tvGTotalTotal.setText(setFormattedPrice(GST.getGrandTotal(), tvGTotalRM, true));
		// Only the grand total row is bolded here; the net payable row is bolded separately when
		// it appears.
		setBoldText(tvGTotalTitle,tvGTotalRM,tvGTotalTotal);
		
		// The payable and finance rows appear only for a positive payable amount. The finance row
		// is made visible and then hidden at once, so its text is filled but the row stays GONE.
		if (GST.getPayableAmount() > 0) {
			View viewNetPayable = setupAsParentView(view, R.id.netpay_total_wrapper);
			View viewFinanceCharge = setupAsParentView(view, R.id.finance_charge_wrapper);
			
			viewFinanceCharge.setVisibility(View.GONE);
			
			TextView tvNetPayTitle = (TextView) viewNetPayable.findViewById(R.id.txtTitle);
			TextView tvNetPayTotal = (TextView) viewNetPayable.findViewById(R.id.txtTotal);
			TextView tvNetPayRM = (TextView) viewNetPayable.findViewById(R.id.txtRM);
			tvNetPayTitle.setText(_instance.getString(R.string.pay_amount));
			tvNetPayTotal.setText(setFormattedPrice(GST.getPayableAmount(), tvNetPayRM, true)); 
			setBoldText(tvNetPayTitle, tvNetPayRM, tvNetPayTotal);
			
			TextView tvFnChargedTitle = (TextView) viewFinanceCharge.findViewById(R.id.txtTitle);
			TextView tvFnChargedTotal = (TextView) viewFinanceCharge.findViewById(R.id.txtTotal);
			TextView tvFnChargedRM = (TextView) viewFinanceCharge.findViewById(R.id.txtRM);
			tvFnChargedTitle.setText(_instance.getString(R.string.finance_charge));
			tvFnChargedTotal.setText(setFormattedPrice(GST.getFinanceAmount(), tvFnChargedRM, false));
		}
		
		// The title TextViews from the core rows are still in scope here, and SUCCESSAUCTION
		// changes them.
		switch (this.viewType) {
		case MYPURCHASE:
		case SALESORDER:
			final View viewAdjustment = setupAsParentView(this.view, R.id.adjustment_wrapper);
			final View viewPromoDisc = setupAsParentView(this.view, R.id.promodisc_wrapper);
			final View viewCoupon = setupAsParentView(this.view, R.id.coupon_wrapper);
			final View viewVoucher = setupAsParentView(this.view, R.id.lelongvoucher_wrapper);

			TextView tvAdjustmentTitle = (TextView) viewAdjustment.findViewById(R.id.txtTitle);
			TextView tvAdjustmentTotal = (TextView) viewAdjustment.findViewById(R.id.txtTotal);
			TextView tvAdjustmentRM = (TextView) viewAdjustment.findViewById(R.id.txtRM);
			tvAdjustmentTitle.setText(_instance.getString(R.string.adjustment)+"(-)");
			tvAdjustmentTotal.setText(setFormattedPrice(GST.getAdjustmentTotal(), tvAdjustmentRM, false));
			// The row is filled first and then hidden when the adjustment is exactly zero; promo
			// discount below uses the same pattern.
			if (GST.getAdjustmentTotal() == 0) viewAdjustment.setVisibility(View.GONE);

			TextView tvPromoTitle = (TextView) viewPromoDisc.findViewById(R.id.txtTitle);
			TextView tvPromoTotal = (TextView) viewPromoDisc.findViewById(R.id.txtTotal);
			TextView tvPromoRM = (TextView) viewPromoDisc.findViewById(R.id.txtRM);
			tvPromoTitle.setText(_instance.getString(R.string.promo_disc)+"(-)");
			tvPromoTotal.setText(setFormattedPrice(GST.getPromoDiscTotal(), tvPromoRM, false));
			if (GST.getPromoDiscTotal() == 0) viewPromoDisc.setVisibility(View.GONE);

			// "NOCOUPON" hides the coupon row. An empty code still shows the row, titled without a
			// code, while a code such as ABC gives a title of the coupon string plus "(-) (ABC)".
			if (!GST.getCouponCode().equals("NOCOUPON")) {
				TextView tvCouponTitle = (TextView) viewCoupon.findViewById(R.id.txtTitle);
				if (GST.getCouponCode().length() != 0) {
					tvCouponTitle.setText(_instance.getString(R.string.coupon)+"(-) ("
							+GST.getCouponCode()+")");
				} 
				else tvCouponTitle.setText(_instance.getString(R.string.coupon)+"(-)");
				TextView tvCouponTotal = (TextView) viewCoupon.findViewById(R.id.txtTotal);
				TextView tvCouponRM = (TextView) viewCoupon.findViewById(R.id.txtRM);
				tvCouponTotal.setText(setFormattedPrice(GST.getCouponTotal(), tvCouponRM, false));
				tvCouponTotal.setTextColor(this.view.getResources().getColor(R.color.discount_color));
				tvCouponRM.setTextColor(this.view.getResources().getColor(R.color.discount_color));
			} else viewCoupon.setVisibility(View.GONE);
			
			// The voucher row shows only for a positive total; the title includes the voucher code
			// in brackets when the code is not empty.
			if (GST.getVoucherTotal() > 0) {
				TextView tvVoucherTitle = (TextView) viewVoucher.findViewById(R.id.txtTitle);
				if (GST.getVoucherCode().length() > 0) {
					tvVoucherTitle.setText(_instance.getString(R.string.voucher)+" ("+GST.getVoucherCode()+")");
				} else tvVoucherTitle.setText(_instance.getString(R.string.voucher));
				TextView tvVoucherTotal = (TextView) viewVoucher.findViewById(R.id.txtTotal);
				TextView tvVoucherRM = (TextView) viewVoucher.findViewById(R.id.txtRM);
				tvVoucherTotal.setText(setFormattedPrice(GST.getVoucherTotal(), tvVoucherRM, false));
				tvVoucherTotal.setTextColor(this.view.getResources().getColor(R.color.discount_color));
				tvVoucherRM.setTextColor(this.view.getResources().getColor(R.color.discount_color));
			} 
			else viewVoucher.setVisibility(View.GONE);
			
			break;
		// In this case the discount row is always shown, even at zero; only its colour depends on
		// the amount.
		case PLACEORDER:
			final View viewDiscount = setupAsParentView(this.view, R.id.discount_wrapper);
			final View viewEVoucher = setupAsParentView(this.view, R.id.lelongvoucher_wrapper);
			
			TextView tvDiscTitle = (TextView) viewDiscount.findViewById(R.id.txtTitle);
			tvDiscTitle.setText(_instance.getString(R.string.discount));
			TextView tvDiscTotal = (TextView) viewDiscount.findViewById(R.id.txtTotal);
			TextView tvDiscRM = (TextView) viewDiscount.findViewById(R.id.txtRM);
			tvDiscTotal.setText(setFormattedPrice(this.GST.getDiscountTotal(), tvDiscRM, false));
			
			// A colour resource id is chosen first, then resolved to a colour int in the same
			// variable: discount_color for a positive discount, black otherwise.
			int discountTextColor = (this.GST.getDiscountTotal() > 0) ? R.color.discount_color : R.color.black;
			discountTextColor = ContextCompat.getColor(this._instance, discountTextColor);
			tvDiscTotal.setTextColor(discountTextColor);
			tvDiscRM.setTextColor(discountTextColor);
			
			if (GST.getVoucherTotal() > 0) {
				TextView tvVoucherTitle = (TextView) viewEVoucher.findViewById(R.id.txtTitle);
				if (GST.getVoucherCode().length() != 0) {
					tvVoucherTitle.setText(_instance.getString(R.string.voucher)+" ("+GST.getVoucherCode()+")");
				} else tvVoucherTitle.setText(_instance.getString(R.string.voucher));
				TextView tvVoucherTotal = (TextView) viewEVoucher.findViewById(R.id.txtTotal);
				TextView tvVoucherRM = (TextView) viewEVoucher.findViewById(R.id.txtRM);
				tvVoucherTotal.setText(setFormattedPrice(GST.getVoucherTotal(), tvVoucherRM, false));
				
				tvVoucherTotal.setTextColor(this.view.getResources().getColor(R.color.discount_color));
				tvVoucherRM.setTextColor(this.view.getResources().getColor(R.color.discount_color));
			} else viewEVoucher.setVisibility(View.GONE);
			
			break;
		// These append an exclude-GST note to the subtotal and shipping titles set earlier in this
		// same call, so they rely on that order.
		case SUCCESSAUCTION:
			if (GST.getIsItemExcludeGST()) {
				tvSubtotalTitle.setText(tvSubtotalTitle.getText().toString() + " (" + _instance.getString(R.string.exclude_gst) + ")");
			}
			if (GST.getIsShippingExcludeGST()) {
				tvShippingTitle.setText(tvShippingTitle.getText().toString() + " (" + _instance.getString(R.string.exclude_gst) + ")");
			}
			break;
		default: break;
		}
	}
	
	/**
	 * Refreshes only the discount row and grand total from the same GST object, so the caller
	 * changes that model before calling this; other rows are left as they were.
	 */
	public void updateDiscountValue () {
		final View viewDiscount = setupAsParentView(this.view, R.id.discount_wrapper);
		TextView tvTitle = (TextView) viewDiscount.findViewById(R.id.txtTitle);
		
		tvTitle.setText(_instance.getString(R.string.discount));
		TextView tvDiscTotal = (TextView) viewDiscount.findViewById(R.id.txtTotal);
		TextView tvDiscRM = (TextView) viewDiscount.findViewById(R.id.txtRM);
		tvDiscTotal.setText(setFormattedPrice(GST.getDiscountTotal(), tvDiscRM, false));
		
		int discountTextColor = (this.GST.getDiscountTotal() > 0) ? R.color.discount_color : R.color.black;
		discountTextColor = ContextCompat.getColor(this._instance, discountTextColor);
		tvDiscTotal.setTextColor(discountTextColor);
		tvDiscRM.setTextColor(discountTextColor);
		
		View viewGTotal = setupAsParentView(this.view, R.id.gTotal_wrapper);
		TextView tvGTotalRM = (TextView) viewGTotal.findViewById(R.id.txtRM);
		TextView tvGTotalTotal = (TextView) viewGTotal.findViewById(R.id.txtTotal);
		// The grand total uses isFinal true, as in constructGSTView, so it can still show "NC*";
		// its title and bold style are not reset here.
		tvGTotalTotal.setText(setFormattedPrice(GST.getGrandTotal(), tvGTotalRM, true));
	}
	
	/**
	 * Unlike constructGSTView, this shows the voucher row even at zero, in black, and the title
	 * leaves out the voucher code.
	 */
	public void updateVoucherValue () {
		final View viewVoucher = setupAsParentView(this.view, R.id.lelongvoucher_wrapper);
		TextView tvTitle = (TextView) viewVoucher.findViewById(R.id.txtTitle);
		tvTitle.setText(_instance.getString(R.string.voucher));
		TextView tvVoucherTotal = (TextView) viewVoucher.findViewById(R.id.txtTotal);
		TextView tvVoucherRM = (TextView) viewVoucher.findViewById(R.id.txtRM);
		tvVoucherTotal.setText(setFormattedPrice(GST.getVoucherTotal(), tvVoucherRM, false));
		
		int discountTextColor = (this.GST.getVoucherTotal() > 0) ? R.color.discount_color : R.color.black;
		discountTextColor = ContextCompat.getColor(this._instance, discountTextColor);
		tvVoucherTotal.setTextColor(discountTextColor);
		tvVoucherRM.setTextColor(discountTextColor);
		
		View viewGTotal = setupAsParentView(this.view, R.id.gTotal_wrapper);
		TextView tvGTotalRM = (TextView) viewGTotal.findViewById(R.id.txtRM);
		TextView tvGTotalTotal = (TextView) viewGTotal.findViewById(R.id.txtTotal);
		tvGTotalTotal.setText(setFormattedPrice(GST.getGrandTotal(), tvGTotalRM, true));
	}
	
	public void hideVoucherValue () {
		// Going through setupAsParentView briefly sets the row VISIBLE before it is set to GONE on
		// the next line.
		final View viewVoucher = setupAsParentView(this.view, R.id.lelongvoucher_wrapper);
		viewVoucher.setVisibility(View.GONE);
	}

}
