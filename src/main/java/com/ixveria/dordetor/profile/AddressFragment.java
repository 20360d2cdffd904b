/*
 * Plugs this app's address form and checkout confirmation screens into the core address fragment,
 * and builds instances with their arguments attached.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.shoppingcart.ConfirmCheckoutJSONNewActivity;
import com.dordetor.core.shoppingcart.ShipAddrFormActivity;

public class AddressFragment extends com.dordetor.core.profile.AddressFragment {

    public static Fragment getInstance(Bundle args) {
        // Assigns the inherited static field, so each call replaces the instance that the previous
        // call stored there.
        addressFragment = new AddressFragment();
        addressFragment.setArguments(args);
        return addressFragment;
    }

    @Override
    protected Class<?> getShipAddrFormActivityClass() {
        return ShipAddrFormActivity.class;
    }

    @Override
    protected Class<?> getConfirmCheckOutActivity() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

}
