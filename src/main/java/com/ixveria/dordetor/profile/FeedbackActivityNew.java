/*
 * Reuses the core feedback screen, and onCreate only passes the saved state to the base class.
 */
package com.ixveria.dordetor.profile;

import android.os.Bundle;

public class FeedbackActivityNew extends com.dordetor.core.profile.FeedbackActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
