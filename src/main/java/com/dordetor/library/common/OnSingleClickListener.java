/*
 * Drops any click that comes 1000 ms or less after the last accepted one, and passes only accepted
 * clicks to the subclass's onSingleClick.
 */
package com.dordetor.library.common;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止小于1秒双击
 *
 *
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starts at zero, so the first click passes once system uptime is past 1000 ms.
     */
    private long mLastClickTime;
    @Override
    public final void onClick(View v) {
        long curClickTime = SystemClock.uptimeMillis();
        long elapsedTime = curClickTime - mLastClickTime;
        if(elapsedTime <= MIN_CLICK_INTERVAL){
            return;
        }
        mLastClickTime = curClickTime;
        onSingleClick(v);
    }
    /**子类实现此方法*/
    public abstract void onSingleClick(View v);
}
