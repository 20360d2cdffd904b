package com.dordetor.core.shoppingcart;

import com.dordetor.core.R;
import com.dordetor.core.product.ExplainDialogFragment;

/**
 * Dialog explaining the payment handling charge of a payment option. The explanation text is part
 * of the fragment_payment_handling_explain_dialog layout; the close button dismisses the dialog.
 */
public class PaymentHandlingExplainDialog extends ExplainDialogFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payment_handling_explain_dialog;
    }
}
