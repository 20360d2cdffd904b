/*
 * Supplies the core rating screen with its content fragment, a new MyRatingFragment from the core
 * package on every call, and onCreate only delegates.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dordetor.core.profile.MyRatingFragment;

public class MyRatingActivity extends com.dordetor.core.profile.MyRatingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getMyRatingFragment() {
        return new MyRatingFragment();
    }

}
