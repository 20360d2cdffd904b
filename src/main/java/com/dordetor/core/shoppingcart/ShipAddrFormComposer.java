/*
 * Holds one key/value pair of shipping address form data in public fields.
 */
package com.dordetor.core.shoppingcart;

public class ShipAddrFormComposer
{
	public static final String TAG = "ShipAddrFormComposer";
	public String key, value;

	public ShipAddrFormComposer(String _key, String _value)
	{
		key = _key;
		value = _value;
	}
}
