/*
 * Points the core compare dialog at this app's full-list screen and lets a caller pass in the
 * product data and the option spinner.
 */
package com.ixveria.dordetor.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Spinner;

import java.util.HashMap;

public class ProductSummaryCompareDialogFragment extends com.dordetor.core.product.ProductSummaryCompareDialogFragment
{
    @Override
    protected Class getProductCompareFullListActivity()
    {
        return ProductCompareFullListActivity.class;
    }

    public ProductSummaryCompareDialogFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    /**
     * Stores the arguments in inherited fields; the platform recreates fragments with the empty
     * constructor, which skips this assignment.
     */
    @SuppressLint("ValidFragment")
    public ProductSummaryCompareDialogFragment(HashMap<?, ?> producthm, Spinner opSpinner)
    {
        super();
        productHM = producthm;
        pOptSpinner = opSpinner;
    }
}
