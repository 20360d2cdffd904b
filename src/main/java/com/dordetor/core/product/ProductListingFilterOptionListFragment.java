/*
 * Hosts a vertical list of four filter options and passes the position of a picked row to the
 * hosting activity. The host must implement OnItemSelectedListener. onAttach stores the host,
 * onCreateView wires the adapter's click callback to it, and onDetach drops the reference.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;

import java.util.ArrayList;

public class ProductListingFilterOptionListFragment extends Fragment  {

    private OnItemSelectedListener itemSelectedListener;

    public interface OnItemSelectedListener {
        public void onItemSelected(View view, int pos);
    }

    public ProductListingFilterOptionListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails when the fragment attaches, with a
        // ClassCastException, rather than on the first click.
        if (context instanceof OnItemSelectedListener) {
            itemSelectedListener = (OnItemSelectedListener)context;
        } else {
            throw new ClassCastException(context.toString() +
                    " must implements OnItemSelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter_option_list, container, false);

        //create the list recycler view
        RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.recy_filter_list);
        RecyclerView.LayoutManager layoutManager =
        new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        //Categories, Filter, Brand, Attributes
        ArrayList<String> filterOptionList = new ArrayList<>();
        // The order of these adds fixes the positions sent to the host, from 0 for Categories to 3
        // for Attributes, so reordering them changes what the host receives.
        filterOptionList.add("Categories");
        filterOptionList.add("Filter");
        filterOptionList.add("Brand");
        filterOptionList.add("Attributes");

        //list adapter
        final ProductListingFilterOptionAdapter adapter = new ProductListingFilterOptionAdapter(filterOptionList);
        adapter.setOnItemClickListener(new ProductListingFilterOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Forwards the adapter's position unchanged. The adapter reports only clicks on a
                // row other than the current selection, so a repeated tap on the selected row
                // never reaches the host.
                itemSelectedListener.onItemSelected(view, pos);
            }
        });
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference on detach stops the fragment from holding the activity after
        // it leaves it.
        itemSelectedListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
}
