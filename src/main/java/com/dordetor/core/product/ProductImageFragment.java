/*
 * Shows a single product image, loaded with Picasso from the URL passed in the fragment arguments.
 * Touch and drag events on the image are handed to its parent view and then reported as consumed,
 * so the parent handles the gestures.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.squareup.picasso.Picasso;

public class ProductImageFragment extends Fragment {

        private View rootView;
        private Activity _instance;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

                rootView = inflater.inflate(R.layout.product_image, container,
                        false);

                ImageView pImage = (ImageView) rootView.findViewById(R.id.productIV);
                pImage.setOnDragListener(new View.OnDragListener() {

                        @Override
                        public boolean onDrag(View view, DragEvent event) {
                                // The event goes to the parent, and returning true stops the
                                // ImageView's own handling.
                                View parentView = (View) view.getParent();
                                parentView.onDragEvent(event);
                                return true;
                        }
                });
                pImage.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                                // The parent's onTouchEvent runs with the child's MotionEvent, so
                                // its coordinates stay relative to the image.
                                View parentView = (View) view.getParent();
                                parentView.onTouchEvent(event);

                                return true;
                        }
                });

                _instance = getActivity();

                // The arguments must be set with an IMAGE_URL entry; without them args is null and
                // this method throws.
                Bundle args = getArguments();

                String url = args.getString(ProductKeys.IMAGE_URL);
                // Picasso loads the image off the main thread and places it in pImage when it is
                // ready.
                Picasso
                        .with(pImage.getContext())
                        .load(url)
                        .into(pImage);

                return rootView;
        }

}
