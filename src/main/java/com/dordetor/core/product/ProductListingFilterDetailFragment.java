/*
 * Shows the option details for the selected filter by switching a ViewFlipper to the matching
 * child view.
 */
package com.dordetor.core.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;

public class ProductListingFilterDetailFragment extends Fragment {

        private ViewFlipper flipper;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                View view = inflater.inflate(R.layout.fragment_filter_option_details, container, false);

                flipper = (ViewFlipper) view.findViewById(R.id.flipper);

                return view;
        }

        /**
         * The position is the child index in the flipper, so it must match the child order in the
         * layout, and this must be called after onCreateView has set the flipper.
         */
        public void updateDetails(int position) {
                flipper.setDisplayedChild(position);
        }
}
