package com.dordetor.library.drawables;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A WebView that reports its scroll offsets to one OnScrollChanged listener, for platforms
 * without View.setOnScrollChangeListener.
 */
public class ObservableWebView extends WebView {

    private OnScrollChanged mOnScrollChanged;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called after the WebView has scrolled, with the new offsets (l, t) and the previous ones.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * Holds a single listener; a new one replaces the old, null stops the reports.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(View scrollView, int l, int t, int oldl, int oldt);
    }
}
