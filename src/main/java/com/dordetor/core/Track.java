package com.dordetor.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

@Deprecated
public class Track {
    private static Track instance;
    public Application app;


    public Track(Application _app) {
        this.app = _app;
    }

    /**
     * Created once. The Application passed on later calls is ignored.
     */
    public static Track getInstance(Application _app) {
        if (instance == null) {
            instance = new Track(_app);
        }
        return instance;
    }

    public static void startReportActivity(Context context, Activity targetActivity) {
    }

    public static void stopReportActivity(Context context, Activity targetActivity) {
    }

    public void sendEvent(String Category, String Action, String Label, long optVal) {
    }

    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        ECOMMERCE_TRACKER, // Tracker used for ecommerce only.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company.
    }

}
