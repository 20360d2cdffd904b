/*
 * Shows invalid vouchers in a vertical RecyclerView and exposes its list, views and adapter
 * through public static fields. onCreate replaces the static list with a new empty one.
 * onCreateView inflates the layout and points the static views at it. onDestroyView clears those
 * views only when they still belong to this fragment's own layout, so the statics survive while a
 * newer instance owns them.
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
import com.dordetor.core.model.VoucherModel;

import java.util.ArrayList;
import java.util.List;

public class MyInvalidVoucherFragment extends Fragment {

    public static List<VoucherModel> invalidVoucherList;
    static public RecyclerView invalidRecycleView;
    static public MyVoucherListingApdater myinvalidVoucherListingApdater;
    public static FrameLayout no_result_invalid;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Each new instance discards whatever an earlier instance left in the shared list.
        invalidVoucherList  = new ArrayList<VoucherModel>();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //inflate the layout
        View view = inflater.inflate(R.layout.fragment_my_invalid_voucher,container,false);

        // These static views point at the most recently inflated layout until its view is destroyed.
        invalidRecycleView = (RecyclerView)view.findViewById(R.id.invalid_voucher_list);
        no_result_invalid  = (FrameLayout)view.findViewById(R.id.no_result_invalid);

        invalidRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size lets the RecyclerView skip measuring itself again when only its adapter
        // contents change.
        invalidRecycleView.setHasFixedSize(true);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        View root = getView();
        // The identity check stops a fragment being torn down from nulling views that a newer
        // instance has already set. getView still returns this fragment's root here because
        // super.onDestroyView has not run yet.
        if (root != null && invalidRecycleView == root.findViewById(R.id.invalid_voucher_list)) {
            invalidRecycleView = null;
            no_result_invalid = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
