/*
 * Hosts the reviewed-items screen: the layout's RecyclerView and no-result frame go into public
 * static fields, next to a review list and an adapter field. onCreate starts a new empty list,
 * onCreateView fills the view fields and sets up a vertical linear layout, and onDestroyView
 * clears them. Because the fields are static, they are shared by every instance and can be reached
 * without one.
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

public class MyReviewedFragment extends Fragment {
    /**
     * Replaced with a new empty list on each onCreate, so a reference taken earlier keeps pointing
     * at the old list.
     */
    public static List<ReviewModel> reviewedReviewList;
    public static RecyclerView review_reviewed_list;
    public static MyReviewListingAdapter MyReviewListingAdapter;
    public static FrameLayout reviewed_no_result_valid;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewedReviewList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_my_reviewed_review, container, false);
        review_reviewed_list = view.findViewById(R.id.review_reviewed_list);
        reviewed_no_result_valid = view.findViewById(R.id.reviewed_no_result_valid);

        review_reviewed_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView its own size doesn't change with the adapter contents, so it can skip
        // a full layout pass when items change.
        review_reviewed_list.setHasFixedSize(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Clears the statics only when they still point into this instance's view, so a fragment
        // destroyed after a newer one has filled them leaves the newer references intact; the
        // adapter is detached first so its rows are removed from the list.
        if (root != null && review_reviewed_list == root.findViewById(R.id.review_reviewed_list)) {
            review_reviewed_list.setAdapter(null);
            review_reviewed_list = null;
            reviewed_no_result_valid = null;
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
