/*
 * Hosts the list of all reviews and publishes its RecyclerView, empty-result frame, adapter and
 * data list through static fields, so code outside the fragment can fill them. onCreate replaces
 * the data list and onCreateView binds the views and configures the list. onDestroyView clears a
 * static view reference only if it still belongs to this instance's view. The other lifecycle
 * overrides only call the superclass.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ReviewModel;

import java.util.ArrayList;
import java.util.List;

public class MyAllReviewFragment extends Fragment {

    /**
     * Static, so it is shared by every instance; null before the first inflation and after the
     * view that set it is destroyed.
     */
    public static RecyclerView allRecycleView;
    public static MyReviewListingAdapter MyReviewListingAdapter;
    public static List<ReviewModel> allReviewList;
    public static FrameLayout all_no_result_valid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation swaps in a new empty list, so code that holds the previous list no longer
        // changes what this field returns.
        allReviewList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_all_review, container, false);

        // The static views are rebound on each inflation and point to the most recently created
        // view until that view is destroyed.
        allRecycleView = view.findViewById(R.id.all_review_list);
        all_no_result_valid = view.findViewById(R.id.all_no_result_valid);
        allRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        allRecycleView.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The identity check keeps an older instance's teardown from clearing views that a newer
        // instance has already rebound; the adapter is detached before the reference is dropped.
        if (view != null && allRecycleView == view.findViewById(R.id.all_review_list)) {
            allRecycleView.setAdapter(null);
            allRecycleView = null;
        }
        if (view != null && all_no_result_valid == view.findViewById(R.id.all_no_result_valid)) {
            all_no_result_valid = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
