package com.dordetor.library.common;

import androidx.fragment.app.Fragment;

/**
 * Callback for Fragment to notify parent activity touch events
 */
public interface OnFragmentTouched {
    void onFragmentTouched(Fragment fragment, float x, float y);
}
