/*
 * Hosts a settings screen in a portrait-only activity with its own toolbar. onCreate applies the
 * stored locale, makes the toolbar the action bar with an Up arrow and pads the app bar below the
 * status bar. On first creation it adds the preference fragment returned by getFragment into the
 * settingFrame container, which subclasses supply. The Up arrow closes the screen with a cancelled
 * result, and restart schedules a relaunch through AlarmManager and then ends the process.
 */
package com.dordetor.core.profile;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.services.NotificationScheduler;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

/**
 * Hosts the settings screen; the preference fragment is supplied by {@link #getFragment()}.
 */
public class SettingsActivity extends AppCompatActivity {
    private Toolbar mActionBar;

    private static final boolean ALWAYS_SIMPLE_PREFS = false;
    public boolean loggedIn ;
    public PreferenceCategory logoutPreference, generalCategoryPreference;
    public String userName;
    /**
     * Static reference to the activity, set in onCreate, so it points at the most recently created
     * instance until another onCreate replaces it.
     */
    public static Context mContext;

    /**
     * Always shows the simplified, single-list settings UI.
     */
    private static boolean isSimplePreferences(Context context) {
        return true;
    }

    /**
     * Whether the device's screen size class is extra large.
     */
    private static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Schedules the buy-now order reminder, with a zero argument, only when switched on; switching
     * off changes nothing here. It uses mContext, so onCreate must have run first.
     */
    private void myPurchaseNotificationPref(boolean state) {
        if (state) {
            new NotificationScheduler(mContext).setMyBuyNowOrderSchedule(0L);
        }
    }

    /**
     * Subclasses override this to provide the settings fragment; onCreate passes whatever it
     * returns straight to FragmentTransaction.add.
     */
    protected PreferenceFragmentCompat getFragment(){
         return null;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());
        mContext = this;

        mActionBar = (Toolbar)findViewById(R.id.action_bar);
        mActionBar.setTitle(mContext.getString(R.string.title_activity_settings));
        mActionBar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        setSupportActionBar(mActionBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Handle window insets for edge-to-edge
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the top padding changes, to the status-bar height, so the toolbar sits
                // below the status bar in edge-to-edge layouts; returning the insets unconsumed
                // lets child views still receive them.
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        // After a recreation the fragment manager has restored the settings fragment already.
        if (savedInstanceState != null) return;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // An exception from getFragment or from adding its result is only logged, which leaves the
        // frame empty.
        try {
            PreferenceFragmentCompat mFragment = getFragment();
            fragmentTransaction.add(R.id.settingFrame, mFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Reports a cancelled result before routing through the back dispatcher, which
                // finishes the activity unless a registered callback handles back.
                setResult(RESULT_CANCELED);
                getOnBackPressedDispatcher().onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void restart(int duration) {
        android.app.AlarmManager alm = (android.app.AlarmManager) getSystemService(ALARM_SERVICE);
        int intent_flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent_flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        // RTC uses wall-clock time and does not wake the device. For a duration of 500 the
        // relaunch is due about 500 ms from now.
        alm.set(android.app.AlarmManager.RTC, System.currentTimeMillis() + duration,
                PendingIntent.getActivity(getBaseContext(), 0, new Intent(
                        this, getBaseContext().getClass()), intent_flag));
        // Ends the process at once, so the relaunch comes only from the alarm set above.
        System.exit(1);
    }
}
