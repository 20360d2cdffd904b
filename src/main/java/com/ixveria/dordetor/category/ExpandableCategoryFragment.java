/*
 * Shows two collapsible sections, one holding a CategoryFragment and the other a
 * SelectedCategoryFragment, each opened and closed by tapping its header. A tap switches the
 * section body between VISIBLE and GONE. It also turns the section's indicator to 45 degrees when
 * opening or 0 when closing. The section's color bar fades between a base color and its analogous
 * shade, green for the first section and purple for the second. Opening a section passes a label
 * to sendTrackFor. onCreateView wires up the views and listeners, then onViewCreated adds both
 * child fragments and turns the first indicator to its open angle.
 */
package com.ixveria.dordetor.category;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.buyer.R;
import com.dordetor.library.util.Utils;

public class ExpandableCategoryFragment extends Fragment{
    View baseView;
    RelativeLayout head, head2;
    FrameLayout child, child2;
    ImageView indicator, indicator2;
    ListView exListView;
    View colorBar, colorBar2;
    TextView title;
    CategoryFragment catFrag;
    SelectedCategoryFragment selectFrag;
    float rotateFrom = 0f, rotateFrom1 = 0f, rotateFrom2 = 0f;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.expandable_list, container, false);
        head = (RelativeLayout) baseView.findViewById(R.id.head);
        child = (FrameLayout) baseView.findViewById(R.id.child);
        indicator = (ImageView) baseView.findViewById(R.id.indicator);
        colorBar = baseView.findViewById(R.id.colorBar);
        title = (TextView) baseView.findViewById(R.id.title);
        // The first section starts open: its body is shown and its bar fades toward the analogous
        // green, matching the 45 degree indicator set in onViewCreated. The second section's
        // starting state comes from the layout.
        child.setVisibility(View.VISIBLE);
        animColor(colorBar, getResources().getColor(com.dordetor.core.R.color.green), 
                getResources().getColor(R.color.green_analogous));
        
        head.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The body's visibility is the only record of whether the section is open, so each
                // tap reverses it. When closing, the colors fade in the opposite direction to the
                // opening branch.
                if(child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                    rotateIndicator(ExpandableCategoryFragment.this, 0f, indicator);
                    animColor(colorBar, getResources().getColor(R.color.green_analogous), 
                            getResources().getColor(com.dordetor.core.R.color.green));
                } else {
                    child.setVisibility(View.VISIBLE);
                    rotateIndicator(ExpandableCategoryFragment.this, 45f, indicator);
                    animColor(colorBar, getResources().getColor(com.dordetor.core.R.color.green),
                            getResources().getColor(R.color.green_analogous));
                    sendTrackFor(ExpandableCategoryFragment.this, "category full listing");
                }
            }
        });
        head2 = (RelativeLayout) baseView.findViewById(R.id.head2);
        child2 = (FrameLayout) baseView.findViewById(R.id.child2);
        indicator2 = (ImageView) baseView.findViewById(R.id.indicator2);
        colorBar2 = baseView.findViewById(R.id.colorBar2);
        head2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                if(child2.getVisibility() == View.VISIBLE) {
                    child2.setVisibility(View.GONE);
                    rotateIndicator(ExpandableCategoryFragment.this, 0f, indicator2);
                    animColor(colorBar2, getResources().getColor(com.dordetor.core.R.color.purple_analogous), 
                            getResources().getColor(com.dordetor.core.R.color.purple));
                } else {
                    child2.setVisibility(View.VISIBLE);
                    rotateIndicator(ExpandableCategoryFragment.this, 45f, indicator2);
                    animColor(colorBar2, getResources().getColor(com.dordetor.core.R.color.purple), 
                            getResources().getColor(com.dordetor.core.R.color.purple_analogous));
                    sendTrackFor(ExpandableCategoryFragment.this, "category selected");
                }
            }
            
        });
        return baseView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment manager ties both inner fragments to this fragment's lifecycle.
        // replace removes whatever is already in the child and child2 containers, so a recreated
        // view does not stack copies.
        FragmentManager fm = getChildFragmentManager(); 
        FragmentTransaction ft = fm.beginTransaction();
        catFrag = new CategoryFragment();
        selectFrag = new SelectedCategoryFragment();
        ft.replace(R.id.child, catFrag);
        ft.replace(R.id.child2, selectFrag);
        ft.commit();
        
        // Only the first indicator is turned here; indicator2 keeps its layout rotation until its
        // header is tapped.
        animRotation(45f, indicator);
    }
    
    /**
     * Static helpers that forward to the instance methods; the header listeners call them with
     * this fragment as the first argument.
     */
    static void rotateIndicator(ExpandableCategoryFragment excat, float degrees, View view) {
        excat.animRotation(degrees, view);
    }
    
    private void animRotation(float degrees, View view) {
        // view.animate returns the same animator for a view on each call, so setListener replaces
        // the listener from any earlier tap. Only the newest target angle is pinned when the
        // animation stops.
        ViewPropertyAnimator vpa = view.animate();
        vpa.setListener(new SimpleAnimatorListener(degrees, view)).rotation(degrees);
        vpa.start();
    }
    
    /**
     * Sets the target angle directly once the animation stops. Because cancel goes through the
     * same path, a tap that interrupts a running turn still leaves the indicator at its new angle.
     */
    class SimpleAnimatorListener implements Animator.AnimatorListener{
        float rotation;
        View view;
        public SimpleAnimatorListener(float r, View v){
            rotation = r;
            view = v;
        }
        @Override
        public void onAnimationCancel(Animator arg0) {
            onAnimationEnd(arg0);
        }
        @Override
        public void onAnimationEnd(Animator arg0) {
            view.setRotation(rotation);
        }
        @Override
        public void onAnimationRepeat(Animator arg0) {
        }
        @Override
        public void onAnimationStart(Animator arg0) {
        }
    }
    
    private void sendTrackData(String label) {
    }
    
    static void sendTrackFor(ExpandableCategoryFragment excat, String label) {
        excat.sendTrackData(label);
    }
    
    void animColor(final View v, int fromColor, int toColor) {
        // When the API check fails, no color is animated and the bar keeps its current background.
        if(Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
            // ArgbEvaluator blends each channel of the packed colors separately, so the bar passes
            // through mixed shades over 600 ms instead of jumping from one int to the other.
            ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
            colorAnim.setDuration(600);
            colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    v.setBackgroundColor((Integer)animator.getAnimatedValue());
                }

            });
            colorAnim.start();
        }
    }
}
