/*
 * Activity that only inflates the store profile layout as its whole content, with no further
 * setup.
 */
package com.dordetor.core.store;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;

public class testLayout extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_store_profile);
    }

}
