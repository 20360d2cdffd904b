/*
 * The constructor and show() have empty bodies, so creating this or calling show() does nothing.
 */
package com.dordetor.core.product;

import android.app.Activity;

import java.util.HashMap;

public class ProductDetailSec3View{
	public ProductDetailSec3View( final Activity instance, HashMap<?,?> commonAttributesMap){
	}

	public void show(){}
}
