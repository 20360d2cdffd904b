/*
 * Receives PayPal device-token callbacks and stores the token in Paypal._deviceReferenceToken, or
 * stores null when the token could not be fetched.
 */
package com.dordetor.core.shoppingcart;

import com.paypal.android.MECL.PayPalListener;

import java.io.Serializable;

public class PaypalResultDelegate implements PayPalListener, Serializable
{

	private static final long serialVersionUID = 1l;

	@Override
	public void couldNotFetchDeviceReferenceToken()
	{
		Paypal._deviceReferenceToken = null;
	}

	@Override
	public void receivedDeviceReferenceToken(String paramString)
	{
		Paypal._deviceReferenceToken = paramString;

	}

}
