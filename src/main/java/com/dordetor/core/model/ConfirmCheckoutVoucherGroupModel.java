/*
 * Reads a checkout's voucher totals from JSON, each defaulting to 0 when absent, and wraps an
 * optional nested DiscountVoucher object in its own model.
 */
package com.dordetor.core.model;

import org.json.JSONObject;

public class ConfirmCheckoutVoucherGroupModel {
	
	private double TotalVoucherAdjustment;
	private double TotalVoucherBaseAdjustment;
	private double TotalVoucherGSTAdjustment;
	private ConfirmCheckoutDiscountVoucherModel DiscountVoucher;
	
	public ConfirmCheckoutVoucherGroupModel(JSONObject info)
	{
		try
		{
			TotalVoucherAdjustment = info.optDouble("TotalVoucherAdjustment", 0);
			TotalVoucherBaseAdjustment = info.optDouble("TotalVoucherBaseAdjustment", 0);
			TotalVoucherGSTAdjustment = info.optDouble("TotalVoucherGSTAdjustment", 0);
			
			// If DiscountVoucher is present but not an object, including JSON null, getJSONObject
			// throws. The empty catch then leaves DiscountVoucher null, while the totals already
			// read stay set.
			if(info.has("DiscountVoucher"))
			{
				JSONObject jsonDiscountVoucher =  info.getJSONObject("DiscountVoucher");
				DiscountVoucher = new ConfirmCheckoutDiscountVoucherModel(jsonDiscountVoucher);
			}
			else
			{
				DiscountVoucher = null;
			}
		}catch(Exception e){}
	}
	
	public ConfirmCheckoutDiscountVoucherModel getDiscountVoucher() {
		return DiscountVoucher;
	}
	public double getTotalVoucherAdjustment() {
		return TotalVoucherAdjustment;
	}
	public double getTotalVoucherBaseAdjustment() {
		return TotalVoucherBaseAdjustment;
	}
	public double getTotalVoucherGSTAdjustment() {
		return TotalVoucherGSTAdjustment;
	}
	
	

}
