package com.dordetor.core.product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;

/**
 * Asks for the IC or passport number and the name a SIM product is registered to. The arguments
 * carry the product "title", shown as the dialog title. Buy Now hands both values to the host
 * activity, which must implement OnFragmentInteractionListener, and closes the dialog.
 */
public class ProductRequestICNameDialogFragment extends DialogFragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Implemented by the activity that shows this dialog.
     */
    public interface OnFragmentInteractionListener {
        void getICName(String icPassport, String name);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_request_icname_dialog, container, false);
        if (getArguments() != null) {
            getDialog().setTitle(getArguments().getString("title"));
        }

        final EditText userIc = (EditText) rootView.findViewById(R.id.user_ic);
        final EditText userName = (EditText) rootView.findViewById(R.id.user_name);
        Button btnBuyNow = (Button) rootView.findViewById(R.id.btn_buyNow);
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required; the first empty one shows an error and nothing is
                // sent.
                String icPassport = userIc.getText().toString().trim();
                String name = userName.getText().toString().trim();
                if (icPassport.isEmpty()) {
                    userIc.setError(getString(R.string.please_enter) + " " + userIc.getHint());
                    return;
                }
                if (name.isEmpty()) {
                    userName.setError(getString(R.string.please_provide_full_name));
                    return;
                }
                mListener.getICName(icPassport, name);
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
