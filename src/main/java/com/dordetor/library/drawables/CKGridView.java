package com.dordetor.library.drawables;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, for use inside a ScrollView (which would otherwise
 * leave it one row high). It does not scroll by itself; the enclosing scroll view does.
 */
public class CKGridView extends GridView {

    public CKGridView(Context context) {
        super(context);
    }

    public CKGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With AT_MOST and a huge bound GridView measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
