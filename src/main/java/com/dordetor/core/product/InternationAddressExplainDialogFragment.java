package com.dordetor.core.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;

/**
 * Dialog explaining shipping to an international address. The explanation text is part of the
 * international_address_detail_dialog_fragment layout; the close button dismisses the dialog.
 */
public class InternationAddressExplainDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.international_address_detail_dialog_fragment, container, false);
        // requestFeature has to run before the dialog's content is set, which onCreateView does.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ImageView closebtn = (ImageView) rootView.findViewById(R.id.closebtn);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InternationAddressExplainDialogFragment.this.dismiss();
            }
        });
        return rootView;
    }
}
