/*
 * Shows a bottom sheet that shares a product's title and URL as plain text through one of two
 * messaging apps, each picked by package name. The text is built once from the title and url
 * arguments, joined by a newline. Each button sends that text with an ACTION_SEND intent aimed at
 * its app's package. setupDialog attaches a sheet callback, so dragging the sheet fully down
 * dismisses the fragment.
 */
package com.dordetor.core.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dordetor.core.R;

public class ProductShareDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_share_dialog_fragment, null);
        // The fragment expects arguments that hold title and url, and a missing key turns into the
        // literal text null, so a title of Shoes with no url gives Shoes followed by a line
        // reading null.
        final String message = this.getArguments().getString("title")
                + "\n" + this.getArguments().getString("url");

        LinearLayout ll_whatsapp = view.findViewById(R.id.share_whatsapp);
        ll_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View arg0) {

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    // Because the intent is limited to one package, startActivity throws when that
                    // app is not installed, and the catch below turns this into a short toast
                    // rather than a chooser.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "Please install Whatsapp app to share.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayout ll_wechat = view.findViewById(R.id.share_wechat);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View arg0) {

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    // This is the same flow as the button above, aimed at a different package and
                    // with its own install prompt.
                    intent.setPackage("com.tencent.mm");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "Please install Wechat app to share.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void setupDialog (Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.product_share_dialog_fragment, null);
        dialog.setContentView(contentView);

        // The content view's parent is the sheet container inside the dialog's CoordinatorLayout,
        // and its layout params carry the BottomSheetBehavior that handles dragging.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * The callback is created with the fragment, so it already exists when setupDialog registers
     * it; only the hidden state triggers anything, and slide offsets are ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged (@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide (@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
