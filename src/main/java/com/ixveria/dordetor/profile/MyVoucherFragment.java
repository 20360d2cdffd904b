/*
 * Builds the core voucher fragment with the given arguments set.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MyVoucherFragment extends com.dordetor.core.profile.MyVoucherFragment {

    public static Fragment getInstance(Bundle args) {
        // Each call replaces the instance held in the inherited static field.
        myVoucherFragment = new MyVoucherFragment();
        myVoucherFragment.setArguments(args);
        return myVoucherFragment;
    }

}
