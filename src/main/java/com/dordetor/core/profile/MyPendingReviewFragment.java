/*
 * Holds a pending-review list screen whose views and list live in static fields, so other code can
 * reach them without a reference to the fragment. onCreate starts an empty list and onCreateView
 * inflates the layout and sets up a vertical RecyclerView. onDestroyView releases the static view
 * references, and the other lifecycle overrides only call through to the base class.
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

public class MyPendingReviewFragment extends Fragment {

    /**
     * These are static, so every instance shares them and the most recently created view
     * overwrites them.
     */
    public static RecyclerView pendingRecycleView;
    public static List<ReviewModel> pendingReviewList;
    public static FrameLayout pending_no_result_valid;
    public static MyReviewListingAdapter MyReviewListingAdapter;

    public MyPendingReviewFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendingReviewList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_pending_review, container, false);
        pendingRecycleView = view.findViewById(R.id.pending_review_list);
        pending_no_result_valid = view.findViewById(R.id.pending_no_result_valid);

        // A fixed size tells RecyclerView that item changes never resize the list itself, so it
        // can skip relaying out the container.
        pendingRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pendingRecycleView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // getView still returns the layout here because the base onDestroyView has not yet run.
        View root = getView();
        // The identity check clears the shared references only while they still point at this
        // fragment's own list. If a newer instance has already replaced them, they are left for
        // that instance.
        if (root != null && pendingRecycleView != null
                && pendingRecycleView == root.findViewById(R.id.pending_review_list)) {
            // Detaching the adapter before dropping the reference stops it from keeping the old
            // view hierarchy alive.
            pendingRecycleView.setAdapter(null);
            pendingRecycleView = null;
            pending_no_result_valid = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
