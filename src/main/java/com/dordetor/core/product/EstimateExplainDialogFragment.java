package com.dordetor.core.product;

import com.dordetor.core.R;

/**
 * Dialog explaining the estimated price shown on the product page. The explanation text is part of
 * the estimate_detail_dialog_fragment layout; the close button dismisses the dialog.
 */
public class EstimateExplainDialogFragment extends ExplainDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.estimate_detail_dialog_fragment;
    }
}
