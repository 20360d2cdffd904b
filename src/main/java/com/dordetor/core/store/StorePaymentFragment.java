/*
 * Lists a store's accepted banks in a two-column vertical grid. The bank list is read from the
 * fragment arguments under STORE_PAYMENT and handed to StorePaymentAdapter.
 */
package com.dordetor.core.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreDetailsModel;

import java.util.ArrayList;

public class StorePaymentFragment extends Fragment {

    /**
     * Argument key. The caller puts a parcelable ArrayList of AcceptedBanks under it.
     */
    public final static String STORE_PAYMENT = "STORE_PAYMENT";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_payment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.bankList);
        // Without arguments, the RecyclerView gets no layout manager or adapter and shows nothing.
        if (getArguments() != null) {
            ArrayList<StoreDetailsModel.Payment.AcceptedBanks> acceptedBanks = getArguments().getParcelableArrayList(STORE_PAYMENT);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new StorePaymentAdapter(acceptedBanks));
        }
        return view;
    }
}
