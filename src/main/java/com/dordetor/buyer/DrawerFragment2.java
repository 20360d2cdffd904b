/*
 * Declares the same five position constants and a context field as DrawerFragment, but no methods
 * of its own.
 */
package com.dordetor.buyer;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class DrawerFragment2 extends Fragment {

    private final static int HOME = 0;
    private final static int CATEGORY = 1;
    private final static int PROMOTION = 2;
    private final static int MYLELONG = 3;
    private final static int MESSAGES = 4;
    Context mContext;

}
