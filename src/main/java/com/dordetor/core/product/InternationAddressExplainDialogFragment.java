package com.dordetor.core.product;

import com.dordetor.core.R;

/**
 * Dialog explaining shipping to an international address. The explanation text is part of the
 * international_address_detail_dialog_fragment layout; the close button dismisses the dialog.
 */
public class InternationAddressExplainDialogFragment extends ExplainDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.international_address_detail_dialog_fragment;
    }
}
