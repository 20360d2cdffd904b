/*
 * Settings fragment bound to this app. getInstance builds it with the given extras as arguments,
 * and three overrides return the change-password, main and profile activities for the inherited
 * code.
 */
package com.ixveria.dordetor.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import com.dordetor.buyer.ChangePasswordActivity;
import com.dordetor.buyer.MainActivity;
import com.dordetor.buyer.MyProfileActivity;

public class SettingsFragment extends com.dordetor.core.profile.SettingsFragment {
    public static PreferenceFragmentCompat getInstance(Bundle extras) {
        // settingsFragment is an inherited static field, since a static method assigns it without
        // qualification. Each call therefore replaces the instance that field refers to, and the
        // same instance is also returned.
        settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(extras);
        return settingsFragment;
    }

    @Override
    protected Class<?> getChangePasswordActivity() {
        return ChangePasswordActivity.class;
    }

    @Override
    protected Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    @Override
    protected Class<?> getViewProfileActivity() {
        return MyProfileActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
