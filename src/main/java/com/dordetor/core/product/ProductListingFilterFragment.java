/*
 * Creates no view of its own: it returns the base Fragment result, which is null when no layout id
 * was given to the constructor, so the fragment has no UI.
 */
package com.dordetor.core.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ProductListingFilterFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                return super.onCreateView(inflater, container, savedInstanceState);

        }
}
