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
 * Asks for the phone number a reload product is bought for. The arguments carry the product
 * "title", shown as the dialog title. Verify hands the number to the host activity, which must
 * implement OnFragmentInteractionListener, and closes the dialog.
 */
public class ProductRequestNumberDialogFragment extends DialogFragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Implemented by the activity that shows this dialog.
     */
    public interface OnFragmentInteractionListener {
        void verifyNumber(String number);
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
        View rootView = inflater.inflate(R.layout.fragment_product_request_number_dialog, container, false);
        if (getArguments() != null) {
            getDialog().setTitle(getArguments().getString("title"));
        }

        final EditText userNumber = (EditText) rootView.findViewById(R.id.user_number);
        Button btnVerify = (Button) rootView.findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener needs a non-empty number, so an empty field only shows an error.
                String number = userNumber.getText().toString().trim();
                if (number.isEmpty()) {
                    userNumber.setError(getString(R.string.invalid_phone_number));
                    return;
                }
                mListener.verifyNumber(number);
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
