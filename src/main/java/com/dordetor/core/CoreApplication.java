/*
 * Multidex-enabled application base that stores the app's package name in a static field during
 * onCreate and exposes two resource ids that subclasses assign.
 */
package com.dordetor.core;

import androidx.multidex.MultiDexApplication;

public class CoreApplication extends MultiDexApplication {

    public static String packageName;
    protected int gaEcommerceResId;
    protected int gaResId;

    public int getEcommerceResId () {
        return gaEcommerceResId;
    }

    public int getResId () {
        return gaResId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        packageName = getApplicationInfo().packageName;
    }
}
