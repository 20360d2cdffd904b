/*
 * Core settings screen whose fragment override builds this package's SettingsFragment through
 * getInstance, passing the launching intent's extras, which may be null, as arguments.
 */
package com.ixveria.dordetor.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class SettingsActivity extends com.dordetor.core.profile.SettingsActivity {
    @Override
    protected PreferenceFragmentCompat getFragment() {
        return SettingsFragment.getInstance(getIntent().getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
