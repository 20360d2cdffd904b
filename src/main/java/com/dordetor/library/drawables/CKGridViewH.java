package com.dordetor.library.drawables;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The product grid of the promotion screens: a scrolling grid with the promotion banner as a
 * header row above the products (see {@link HeaderGridView}).
 */
public class CKGridViewH extends HeaderGridView {

    public CKGridViewH(Context context) {
        super(context);
    }

    public CKGridViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
