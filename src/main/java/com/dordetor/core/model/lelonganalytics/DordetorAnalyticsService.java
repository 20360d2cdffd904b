/*
 * Turns a product into an analytics event: LAProductDetail copies the product fields, then
 * bindCommmonVal stamps the fixed site id and version plus the user name and UDID read through the
 * Context.
 */
package com.dordetor.core.model.lelonganalytics;

import android.content.Context;

import com.dordetor.core.model.ProductModel;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;

public class DordetorAnalyticsService {

	private Context _ctx;
	private final String _SITE_ID = "3";
	private final String _VERSION = "1";
	private final String _HTTP_REFERRER = "";
	
	public DordetorAnalyticsService(Context packageContext) {
		this._ctx = packageContext;
	}
	
	private DordetorAnalyticsModel bindCommmonVal(DordetorAnalyticsModel data){
		String username = User.getUserName(this._ctx);
		String udid = Shared.getUDID(this._ctx);
		
		data.setSiteId(_SITE_ID);
		data.setUserId(username);
		data.setBrowserId(udid);
		data.setVersion(_VERSION);
		// Reads through getPageHeader, so for LAProductDetail, whose override never returns null,
		// the stored header is left untouched.
		if (data.getPageHeader() == null)
			data.setPageHeader("");
		data.setLastUserId("");
		
		return data;
	}
	
	public LAProductDetail ConvertToLAProductDetail(ProductModel.Product product){
		LAProductDetail productDetail = new LAProductDetail(product);
		this.bindCommmonVal(productDetail);
		
		return productDetail;
	}
}
