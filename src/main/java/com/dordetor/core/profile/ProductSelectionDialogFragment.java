/*
 * Shows a bottom sheet of order products, each with a checkbox, and passes the chosen ones on to
 * FeedbackActivity. The product list and order id come from the fragment arguments. Every product
 * is marked checked when the view is created. The header checkbox sets every product's flag at
 * once. A row toggle reported by the adapter updates that product, re-syncs the header and
 * rebuilds productsChecked, which the proceed button sends on. The products list is shared with
 * the adapter, so flag changes made here appear when rows are rebound. After the first layout,
 * onViewCreated sizes the sheet from the screen height.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dordetor.core.R;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;

public class ProductSelectionDialogFragment extends BottomSheetDialogFragment {
    private ProductionSelectionAdapter adapter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Scratch reference reused by the loops below; it only holds the last product they touched.
     */
    private ConfirmCheckoutProductModel ccpm;
    private FrameLayout layoutButton;
    /**
     * The same list object handed to the adapter, so setIsChecked calls here are what the rows
     * show on rebind.
     */
    private ArrayList<ConfirmCheckoutProductModel> products;
    /**
     * Rebuilt from the products' flags at creation and in the row callback; the proceed button
     * sends this list as it stands.
     */
    private ArrayList<ConfirmCheckoutProductModel> productsChecked;
    private RecyclerView recyclerView;
    private RelativeLayout productSelection;
    private View rootView;
    private String orderId;
    /**
     * Header checkbox whose click sets every product's flag to its own state.
     */
    public CheckBox itemCheck;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_product_selection, container, false);

        productSelection = rootView.findViewById(R.id.productselection);

        ImageView ivClearSearchText = rootView.findViewById(R.id.ivClearSearchText);
        itemCheck = rootView.findViewById(R.id.itemCheck);
        Button btnProceed = rootView.findViewById(R.id.btnProceed);

        // The clear icon only closes the sheet; nothing is sent on.
        ivClearSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        itemCheck.setChecked(false);

        recyclerView = rootView.findViewById(R.id.listViewProductSelection);

        if (getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        }

        // PRODUCT_LIST must be present, because every loop below calls products.size() with no
        // null check; ORDER_ID is only forwarded.
        if (getArguments() != null){
            if (getArguments().containsKey("PRODUCT_LIST")){
                products = getArguments().getParcelableArrayList("PRODUCT_LIST");
            }
            if (getArguments().containsKey("ORDER_ID")){
                orderId = getArguments().getString("ORDER_ID");
            }
        }

        adapter = new ProductionSelectionAdapter(products);

        // The box has already toggled by the time onClick runs, so isChecked() gives the new state
        // to copy into every product.
        itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCheck.isChecked()){
                    itemCheck.setChecked(true);
                    for (int i = 0; i < products.size(); i++){
                        ccpm = products.get(i);
                        ccpm.setIsChecked(true);
                    }
                } else {
                    itemCheck.setChecked(false);
                    for (int i = 0; i < products.size(); i++){
                        ccpm = products.get(i);
                        ccpm.setIsChecked(false);
                        ccpm.setIsChecked(false);
                    }
                }

                // Rebinding applies the new flags; bind detaches each row's listener before
                // setChecked, so no row callback fires here.
                adapter.notifyDataSetChanged();
            }
        });

        productsChecked = new ArrayList<>();

        // The header starts checked, so the branch below marks every product checked.
        itemCheck.setChecked(true);

        if (itemCheck.isChecked()){
            for (int i = 0; i < products.size(); i++){
                ccpm = products.get(i);
                ccpm.setIsChecked(true);
            }
        } else {
            for (int i = 0; i < products.size(); i++){
                ccpm = products.get(i);
                ccpm.setIsChecked(false);
            }
        }

        // Since every product was just checked, productsChecked starts as the full list, e.g.
        // three products give three entries.
        for (int i = 0; i < products.size(); i++){
            if (products.get(i).getIsChecked()){
                productsChecked.add(products.get(i));
            }
        }

        adapter.setItemClickListener(new ProductionSelectionAdapter.ItemClickListener() {
            @Override
            public void onCheckedChange(CheckBox checkBox, int position, boolean isChecked) {
                // position is the one captured when the row was bound, so it indexes the same
                // shared list.
                products.get(position).setIsChecked(isChecked);

                boolean isAllSelected = true;
                for (ConfirmCheckoutProductModel eachProduct : products){
                    if (!eachProduct.getIsChecked()){
                        isAllSelected = false;
                        break;
                    }
                }

                // setChecked does not call the header's OnClickListener, so syncing the header
                // here does not reset every row.
                itemCheck.setChecked(isAllSelected);

                // A fresh list each time, e.g. unchecking the second of three products leaves the
                // first and third.
                productsChecked = new ArrayList<>();

                for (int i = 0; i < products.size(); i++){
                    if (products.get(i).getIsChecked()){
                        productsChecked.add(products.get(i));
                    }
                }
            }

        });

        recyclerView.setAdapter(adapter);

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // With nothing chosen, a toast is shown and the sheet stays open.
                    if (productsChecked.size() == 0) {
                        Toast.makeText(getContext(), getResources().getString(R.string.no_product_chosen), Toast.LENGTH_SHORT).show();
                    } else {
                        if (getContext() != null) {
                            // The extras use the same ORDER_ID and PRODUCT_LIST keys this fragment
                            // reads from its arguments.
                            Intent intent = new Intent(getContext().getApplicationContext(), FeedbackActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("ORDER_ID", orderId);
                            bundle.putParcelableArrayList("PRODUCT_LIST", productsChecked);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            dismiss();
                        }
                    }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // productSelection's layout params must carry a BottomSheetBehavior, or from() throws
        // IllegalArgumentException.
        bottomSheetBehavior = BottomSheetBehavior.from(productSelection);

        // Measured heights are only known after layout, so sizing waits for the first global
        // layout pass.
        productSelection.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutButton = rootView.findViewById(R.id.layoutButton);
                int layoutButtonHeight = layoutButton.getMeasuredHeight();

                // The list gets bottom padding equal to the button container's measured height,
                // e.g. 150 px of padding for a 150 px container.
                recyclerView.setPadding(0,0,0, layoutButtonHeight);
                ViewGroup.LayoutParams layoutParams = productSelection.getLayoutParams();

                // Sheet takes 70% of the screen for longer lists, half the screen otherwise
                if (getContext() != null) {
                    if (products.size() > 2){
                        // Integer division comes first, e.g. a 1920 px screen gives 1920 / 100 =
                        // 19, then 19 * 70 = 1330 px for both the height and the peek height.
                        layoutParams.height = Utils.getScreenHeight(getContext().getApplicationContext()) / 100 * 70;
                        productSelection.setLayoutParams(layoutParams);
                        bottomSheetBehavior.setPeekHeight((Utils.getScreenHeight(getContext()) / 100 * 70));
                    }else{
                        // Two products or fewer get half the screen, e.g. 960 px on a 1920 px
                        // screen.
                        layoutParams.height = Utils.getScreenHeight(getContext().getApplicationContext()) / 2;
                        productSelection.setLayoutParams(layoutParams);
                        bottomSheetBehavior.setPeekHeight((Utils.getScreenHeight(getContext().getApplicationContext()) / 2));
                    }
                }

                // The listener removes itself so the sizing runs once; otherwise each new layout
                // pass would set the params again.
                productSelection.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
