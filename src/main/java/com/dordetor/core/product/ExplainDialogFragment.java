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
 * A dialog without title whose explanation text is part of its layout (getLayoutResId); the
 * layout's close button (closebtn) dismisses it.
 */
public abstract class ExplainDialogFragment extends DialogFragment {

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        // requestFeature has to run before the dialog's content is set, which onCreateView does.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ImageView closebtn = (ImageView) rootView.findViewById(R.id.closebtn);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
