/*
 * Holds typed references to the views of the fragment_store_profile_new layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. Bind finds
 * the twelve required child views by id in a fixed order and throws on the first one absent; only
 * then does the private constructor store them in final fields.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.library.drawables.PagerSlidingTabStrip;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class FragmentStoreProfileNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout LStarSeller;

    @NonNull
    public final ViewPager pager;

    /**
     * Both BezelImageView fields use a custom class. The cast on assignment in bind throws
     * ClassCastException if the view under either id is of another class.
     */
    @NonNull
    public final BezelImageView profileImage;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final BezelImageView sellerCircle;

    @NonNull
    public final TextView sellerFirstLetter;

    @NonNull
    public final TextView sellerIdTV;

    /**
     * Typed as plain View, so any view class under this id satisfies bind; only its presence is
     * checked.
     */
    @NonNull
    public final View shadowView;

    @NonNull
    public final TextView storeIntro;

    @NonNull
    public final ViewSwitcher switcher;

    @NonNull
    public final PagerSlidingTabStrip tabs;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only source of instances; argument order must match the call in
     * bind, since several parameters share TextView or BezelImageView.
     */
    private FragmentStoreProfileNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LStarSeller,
            @NonNull ViewPager pager, @NonNull BezelImageView profileImage,
            @NonNull ProgressWheel progressWheel, @NonNull BezelImageView sellerCircle,
            @NonNull TextView sellerFirstLetter, @NonNull TextView sellerIdTV, @NonNull View shadowView,
            @NonNull TextView storeIntro, @NonNull ViewSwitcher switcher, @NonNull PagerSlidingTabStrip tabs,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.LStarSeller = LStarSeller;
        this.pager = pager;
        this.profileImage = profileImage;
        this.progressWheel = progressWheel;
        this.sellerCircle = sellerCircle;
        this.sellerFirstLetter = sellerFirstLetter;
        this.sellerIdTV = sellerIdTV;
        this.shadowView = shadowView;
        this.storeIntro = storeIntro;
        this.switcher = switcher;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentStoreProfileNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // requires; any attachment follows on the next lines.
        View root = inflater.inflate(R.layout.fragment_store_profile_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all twelve ids. Lookups stop at the first absent
     * view. Example: with profile_image missing, LStarSeller and pager are found and the third
     * check breaks out, so the error names profile_image and toolbar is never searched.
     */
    @NonNull
    public static FragmentStoreProfileNewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.LStarSeller;
            LinearLayout LStarSeller = ViewBindings.findChildViewById(rootView, id);
            if (LStarSeller == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.profile_image;
            BezelImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.seller_circle;
            BezelImageView sellerCircle = ViewBindings.findChildViewById(rootView, id);
            if (sellerCircle == null) {
                break missingId;
            }

            id = R.id.seller_first_letter;
            TextView sellerFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (sellerFirstLetter == null) {
                break missingId;
            }

            id = R.id.sellerIdTV;
            TextView sellerIdTV = ViewBindings.findChildViewById(rootView, id);
            if (sellerIdTV == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.store_intro;
            TextView storeIntro = ViewBindings.findChildViewById(rootView, id);
            if (storeIntro == null) {
                break missingId;
            }

            id = R.id.switcher;
            ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.tabs;
            PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all lookups, so a root of another type fails
            // here with ClassCastException only when every id is present.
            return new FragmentStoreProfileNewBinding((LinearLayout) rootView, LStarSeller, pager,
                    profileImage, progressWheel, sellerCircle, sellerFirstLetter, sellerIdTV,
                    shadowView, storeIntro, switcher, tabs, toolbar);
        }
        // Reached only via break, with id holding the first missing view's id; that id is turned
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
