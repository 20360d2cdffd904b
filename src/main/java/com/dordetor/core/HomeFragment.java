/*
 * Builds a home screen from a JSON array delivered through HttpCallBack. Each element is a section
 * with a "name" and a "products" array, shown as a titled horizontal strip of product-name tiles
 * inside the fragment's vertical ScrollView. onReceiveHttpCallBack parses the response and passes
 * the array to constructView, which needs the rootView created in onCreateView. getInstance hands
 * out one shared instance held in a static field.
 */
package com.dordetor.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements HttpCallBack{

    /**
     * Created lazily by getInstance and reused after that.
     */
    static HomeFragment homeFragment;
    /**
     * Its root is cast to a ScrollView in constructView, so fragment_home_2 must have a ScrollView
     * at its root.
     */
    private View rootView;

    /**
     * Appends sections to mainContent without clearing it first, so each call adds to what is
     * already shown.
     */
    private void constructView(JSONArray json){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ScrollView ll = (ScrollView) rootView;
        // Lets ancestors intercept touches again and returns false, so the ScrollView still
        // handles its own scrolling.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        for (int i = 0; i < json.length(); i++) {
            // Each section is built inside its own try block. A missing "name" or "products", or a
            // product without "name", skips only that section, because addView runs last. For
            // example, [{"name":"A","products":[]},{"name":"B"}] shows only A.
            try {
                final JSONObject section = json.getJSONObject(i);
                JSONArray products = section.getJSONArray("products");

                final ScrollView parentSV = ll;

                LinearLayout mainContent = (LinearLayout) rootView.findViewById(R.id.mainContent);

                // Inflated with no parent and without attaching; addView below adds it to
                // mainContent.
                LinearLayout sectionTemplate = (LinearLayout) inflater.inflate
                        (R.layout.fragment_home_category_section, null,
                                false);

                TextView categoryTitleTV = (TextView) sectionTemplate.findViewById(R.id.categoryTitleTV);
                categoryTitleTV.setText(section.getString("name"));

                HorizontalScrollView hsView = (HorizontalScrollView) sectionTemplate.
                        findViewById(R.id.horizontalScrollView1);
                // Keep the parent scroll view from stealing horizontal drags
                hsView.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        // Only a move gesture blocks the parent; down, up and cancel let it
                        // intercept again, so vertical scrolling resumes after the drag.
                        if(event.getAction() == MotionEvent.ACTION_MOVE)
                        {
                            parentSV.requestDisallowInterceptTouchEvent(true);
                        }
                        else
                        {
                            parentSV.requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    }
                });

                LinearLayout prodContent = (LinearLayout) hsView.findViewById(R.id.sectionContent);

                for (int j = 0; j < products.length(); j++) {
                    JSONObject product = products.getJSONObject(j);
                    RelativeLayout productTemplate = (RelativeLayout) inflater.inflate
                            (R.layout.fragment_home_product, null,
                                    false);

                    TextView productNameTV = (TextView) productTemplate.findViewById(R.id.productTitleTV);
                    productNameTV.setText(product.getString("name"));

                    prodContent.addView(productTemplate);
                }

                mainContent.addView(sectionTemplate);
            } catch (JSONException jse) {
                Utils.printException(jse);
            }
        }

    }

    /**
     * Every call after the first returns the same instance.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_2, container, false);
        return rootView;
    }

    @Override
    public void onReceiveHttpCallBack(String response, int id) {
        try {
            // The response must be a top-level JSON array; a JSON object or invalid text throws
            // JSONException, which is logged, and no view is built.
            JSONArray jList = new JSONArray(response);
            constructView(jList);
        } catch (JSONException jse) {
            Utils.printException(jse);
        } catch (NullPointerException npe) {

        }
    }
}
