/*
 * Renders a profile screen as one RecyclerView whose rows come from a list of ProfileRowModel.
 * getItemViewType maps each model's row type to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it in. Three listener slots, set through
 * the public setters, receive taps. Button and icon taps report the tapped view's id, list-bar
 * taps report the row position, and taps inside the nested horizontal list report a position and
 * an item id. The horizontal row hosts a second adapter for recently viewed products, kept in a
 * field and reused across binds. Profile and cover images are loaded with Picasso from the API
 * base URL joined to the user name.
 */
package com.dordetor.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.model.ProfileRowModel;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.core.user.User;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.LLog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. They differ from the model row types: for
     * example, row type 0 gives TYPE_UPPER (1) and row type 1 gives TYPE_LOGIN (0).
     */
    private static final int TYPE_LOGIN = 0;
    private static final int TYPE_UPPER = 1;
    private static final int TYPE_IMAGEList = 3;
    private static final int TYPE_IMAGEList_SELLER = 4;
    private static final int TYPE_RVV = 5;
    private static final int TYPE_RVH = 2;

    /**
     * Read for the item count and each row's type. The reference is stored, so changes the caller
     * makes show up after a notify call.
     */
    ArrayList<ProfileRowModel> profileRowModels;
    /**
     * The same list object is handed to setupProductList on every bind of a horizontal row, and
     * that method can insert into it.
     */
    List<RecentViewedProduct> recentViewedProductsArray;
    /**
     * Holds the application context taken in the constructor, so it does not tie the adapter to a
     * passed-in Activity. It serves User lookups, Picasso and the nested adapter.
     */
    private Context context;
    /**
     * Null until a horizontal row is first bound with a non-empty list. Once set, it stops the
     * placeholder insert in setupProductList from repeating and is reused on later binds.
     */
    MyDordetorRecentViewProdAdapter recentAdapter;


    //------------------------------------------recycler_linear onclick listener------------------------------------------//
    public static abstract class OnItemLongClickListener {
        /**
         * The default body does nothing, so a subclass overrides only what it needs. It is called
         * from a list-bar tap with the position captured when the row was bound.
         */
        public void onItemLongClick(int pos) {
        }
    }

    /**
     * Null until the setter runs. The click handler checks for null, so taps are ignored while it
     * is unset.
     */
    private OnItemLongClickListener mItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {

        mItemLongClickListener = itemLongClickListener;
    }

    //------------------------------------------recyclerView listener------------------------------------------//

    public static abstract class OnHoriItemLongClickListener {
        /**
         * Receives the position inside the nested list and the id that the nested adapter's
         * getItemId returns for that position.
         */
        public void onHoriItemLongClick(int pos, long id) {
        }
    }

    private OnHoriItemLongClickListener mHoriItemLongClickListener;

    public void setOnHoriItemLongClickListener(OnHoriItemLongClickListener horiItemLongClickListener) {

        mHoriItemLongClickListener = horiItemLongClickListener;
    }

    //------------------------------------------Image_linear onclick listener------------------------------------------//

    public static abstract class onIconClickListener {
        /**
         * Despite the method name, this is called on a plain click with the clicked view's
         * resource id (for example R.id.loginBtn), not with a row position.
         */
        public void onItemLongClick(int pos) {
        }
    }

    private onIconClickListener mIconClickListener;

    /**
     * A new instance is created for each bound view. It reads the listener when the click happens,
     * so a listener set after binding still receives the click.
     */
    protected class ImageOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            // When no icon listener is set, the click is ignored.
            if (getIconClickListener(RVAdapter.this) != null) {
                getIconClickListener(RVAdapter.this).onItemLongClick(id);
            }
        }
    }

    /**
     * Sets one listener shared by the login and signup buttons, the profile photo and every icon
     * in both icon rows; the receiver tells them apart by view id.
     */
    public void setOnIconLongClickListener(onIconClickListener longClickListener) {
        mIconClickListener = longClickListener;
    }

    public RVAdapter(Context context, ArrayList<ProfileRowModel> profileRowModels, List<RecentViewedProduct> recentViewedProductsArray) {
        this.profileRowModels = profileRowModels;
        this.recentViewedProductsArray = recentViewedProductsArray;
        // Calling getApplicationContext means a null context throws here.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        // The count follows only profileRowModels. All recently viewed products sit inside the
        // single horizontal row.
        return this.profileRowModels.size();
    }

    //-----------------------------------------------------------------------------------------------//
    //------------------------------------ Set Item Type to create on each position-------------------//
    //-----------------------------------------------------------------------------------------------//
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_LOGIN;
        // Row types other than 0, 1, 2, 8 and 9 (for example 3 or 7) fall to the default and
        // become the vertical list-bar row.
        switch (profileRowModels.get(position).getRowType()) {
            case 0:
                type = TYPE_UPPER;
                break;
            case 1:
                type = TYPE_LOGIN;
                break;
            case 2:
                type = TYPE_RVH;
                LLog.d("wwwww", "TYPE_RVH");
                break;
            case 8:
                type = TYPE_IMAGEList;
                break;
            case 9:
                type = TYPE_IMAGEList_SELLER;
                break;
            default:
                type = TYPE_RVV;
                break;
        }
        return type;
    }

    //-----------------------------------------------------------------------------------------------//
    //------------------------------------- Set Item To ViewHolder ----------------------------------//
    //-----------------------------------------------------------------------------------------------//
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // RecyclerView sets the holder's view type from getItemViewType, so each cast below
        // matches the holder class built for that type in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_LOGIN:
                LoginHolder loginHolder = (LoginHolder) holder;
                // Both buttons go through the icon listener, which passes their view ids
                // R.id.loginBtn and R.id.signupBtn.
                loginHolder.loginBtn.setOnClickListener(new ImageOnClickListener());
                loginHolder.signupBtn.setOnClickListener(new ImageOnClickListener());
                break;
            case TYPE_UPPER:
                // When logged in, shows the name and puts its first letter, upper-cased, into both
                // letter placeholders before the images load; for example "maria" gives "M".
                // charAt(0) needs a non-empty name.
                if (User.isLoggedIn(context)) {
                    String profileName = User.getUserName(context);
                    ((BezelHolder) holder).profileName.setText(profileName);
                    String login_alpha = String.valueOf(profileName.charAt(0)).toUpperCase();
                    ((BezelHolder) holder).login_alpha.setVisibility(View.VISIBLE);
                    ((BezelHolder) holder).cover_alpha.setVisibility(View.VISIBLE);
                    ((BezelHolder) holder).login_alpha.setText(login_alpha);
                    ((BezelHolder) holder).cover_alpha.setText(login_alpha);
                    // The 0 error image has no effect here, because setProfilePic applies
                    // placeholder and error images only when the user is logged out.
                    setProfilePic(context, ((BezelHolder) holder).user_profile_photo,0, User.getUserName(context), holder);
                    setCoverPic(context, ((BezelHolder) holder).header_cover_image,R.drawable.ic_person_24dp, User.getUserName(context), holder);
                } else {
                    // When logged out, the photo request still uses the user-name path, with the
                    // person icon as both placeholder and error image.
                    setProfilePic(context, ((BezelHolder) holder).user_profile_photo,R.drawable.ic_person_24dp, User.getUserName(context), holder);
                    ((BezelHolder) holder).profileName.setText("Anonymous User");
                }
                ((BezelHolder) holder).user_profile_photo_layout.setOnClickListener(new ImageOnClickListener());
                break;
            case TYPE_IMAGEList:
                ImageListHolder imageListHolder = (ImageListHolder) holder;
                // Each of the six icons reports its own view id through the icon listener.
                imageListHolder.icon1.setOnClickListener(new ImageOnClickListener());
                imageListHolder.icon2.setOnClickListener(new ImageOnClickListener());
                imageListHolder.icon3.setOnClickListener(new ImageOnClickListener());
                imageListHolder.icon7.setOnClickListener(new ImageOnClickListener());
                imageListHolder.icon8.setOnClickListener(new ImageOnClickListener());
                imageListHolder.icon9.setOnClickListener(new ImageOnClickListener());
                break;
            case TYPE_IMAGEList_SELLER:
                SellerListHolder sellerListHolder = (SellerListHolder) holder;
                sellerListHolder.icon4.setOnClickListener(new ImageOnClickListener());
                sellerListHolder.icon5.setOnClickListener(new ImageOnClickListener());
                sellerListHolder.icon6.setOnClickListener(new ImageOnClickListener());
                break;
            case TYPE_RVH:
                // Every horizontal row binds from the shared recently-viewed list, not from its
                // own ProfileRowModel.
                setupProductList(recentViewedProductsArray, holder);
                break;
            case TYPE_RVV:

                // position is captured as final, so the list-bar listener reports the position at
                // bind time, not the one current at click time.
                final ProfileRowModel profile = profileRowModels.get(position);
                String personName = profile.getTitle();
                int imgIcon = profile.getIconResId();

                if (holder instanceof VerticalHolder) {
                    ((VerticalHolder) holder).personName.setText(personName);
                    ((VerticalHolder) holder).imgIcon.setImageResource(imgIcon);
                    // Tints the drawable just set on imgIcon dark grey, using the listBar's
                    // context to resolve the color.
                    DrawableCompat.setTint(((VerticalHolder) holder).imgIcon.getDrawable(),
                            ContextCompat.getColor(((VerticalHolder) holder).listBar.getContext(), R.color.dark_grey));

                    ((VerticalHolder) holder).listBar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // When no item listener is set, the tap is ignored.
                            if (getItemLongClickListener(RVAdapter.this) != null) {
                                getItemLongClickListener(RVAdapter.this).onItemLongClick(position);
                            }
                        }

                    });
                }
                break;
        }
    }

    //-----------------------------------------------------------------------------------------------//
    //------------------------------------- Call each ViewHolder Class -------------------------------//
    //-----------------------------------------------------------------------------------------------//
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null only for a view type missing from the switch; every value getItemViewType
        // returns has a case.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case TYPE_LOGIN:
                // Inflates with attachToRoot false, as every case does, because RecyclerView
                // attaches the item view itself.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_dordetor_login_view
                        , viewGroup, false);
                holder = new LoginHolder(v);
                break;

            case TYPE_UPPER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_dordetor_upper_view
                        , viewGroup, false);
                holder = new BezelHolder(v);
                break;

            case TYPE_RVH:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_dordetor_recently_viewed_first
                        , viewGroup, false);
                holder = new HorizontalHolder(v);
                break;

            case TYPE_IMAGEList:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_dordetor_recently_viewed_second
                        , viewGroup, false);
                holder = new ImageListHolder(v);
                break;

            case TYPE_IMAGEList_SELLER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_dordetor_seller_view
                        , viewGroup, false);
                holder = new SellerListHolder(v);
                break;

            case TYPE_RVV:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_line_view
                        , viewGroup, false);
                holder = new VerticalHolder(v);
                break;
        }

        return holder;
    }

    //-----------------------------------------------------------------------------------------------//
    //---------------------------------------- ViewHolder Classs -------------------------------------//
    //-----------------------------------------------------------------------------------------------//

    public static class BezelHolder extends RecyclerView.ViewHolder {
        BezelImageView user_profile_photo;
        BezelImageView user_profile_photo_layout;
        TextView login_alpha;
        TextView profileName;
        ImageView header_cover_image;
        TextView cover_alpha;
        BezelImageView user_profile_photo_circle;
        RelativeLayout test_layout;
        public View vi;

        public BezelHolder(View v) {
            super(v);

            vi = v;
            // Views are looked up once per holder, so later binds reuse these references without
            // searching again.
            user_profile_photo = (BezelImageView) itemView.findViewById(R.id.user_profile_photo);
            user_profile_photo_layout = (BezelImageView) itemView.findViewById(R.id.user_profile_photo_layout);
            login_alpha = (TextView) itemView.findViewById(R.id.login_alpha);
            profileName = (TextView) itemView.findViewById(R.id.profileName);
            header_cover_image = (ImageView) itemView.findViewById(R.id.header_cover_image);
            cover_alpha = (TextView) itemView.findViewById(R.id.cover_alpha);
            // Used only as a source of a Context for the color in setProfilePic's success
            // callback.
            test_layout = (RelativeLayout) itemView.findViewById(R.id.test_layout);
        }
    }

    public static class LoginHolder extends RecyclerView.ViewHolder {
        Button loginBtn;
        Button signupBtn;
        public View vi;

        public LoginHolder(View v) {
            super(v);
            vi = v;
            loginBtn = (Button) itemView.findViewById(R.id.loginBtn);
            signupBtn = (Button) itemView.findViewById(R.id.signupBtn);
        }
    }

    public static class ImageListHolder extends RecyclerView.ViewHolder {
        public View vi;
        public LinearLayout icons;
        /**
         * Icons 1–3 and 7–9 live here; icons 4–6 are in SellerListHolder.
         */
        public ImageView icon1, icon2, icon3,icon7, icon8, icon9;

        public ImageListHolder(View v) {
            super(v);

            vi = v;
            icon1 = (ImageView) itemView.findViewById(R.id.icon1);
            icon2 = (ImageView) itemView.findViewById(R.id.icon2);
            icon3 = (ImageView) itemView.findViewById(R.id.icon3);
            icon7 = (ImageView) itemView.findViewById(R.id.icon7);
            icon8 = (ImageView) itemView.findViewById(R.id.icon8);
            icon9 = (ImageView) itemView.findViewById(R.id.icon9);
            icons = (LinearLayout) itemView.findViewById(R.id.icons);
        }
    }

    public static class SellerListHolder extends RecyclerView.ViewHolder {
        public View vi;
        public LinearLayout icons;
        public ImageView icon4, icon5, icon6;

        public SellerListHolder(View v) {
            super(v);

            vi = v;
            icon4 = (ImageView) itemView.findViewById(R.id.icon4);
            icon5 = (ImageView) itemView.findViewById(R.id.icon5);
            icon6 = (ImageView) itemView.findViewById(R.id.icon6);
        }
    }

    public static class VerticalHolder extends RecyclerView.ViewHolder {
        public View vi;
        TextView personName;
        ImageView imgIcon;
        FrameLayout listBar;

        public VerticalHolder(View v) {
            super(v);
            vi = v;
            // The title text is bound to the view with id R.id.item.
            personName = (TextView) itemView.findViewById(R.id.item);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            listBar = (FrameLayout) itemView.findViewById(R.id.listBar);
        }
    }

    public static class HorizontalHolder extends RecyclerView.ViewHolder {
        RecyclerView recentlyViewed;
        LinearLayout switcher;
        public View vi;

        public HorizontalHolder(View v) {
            super(v);

            vi = v;
            // A nested RecyclerView that shows recently viewed products horizontally.
            recentlyViewed = (RecyclerView) itemView.findViewById(R.id.recently_viewed_layout_rv);
            switcher = (LinearLayout) itemView.findViewById(R.id.recently_viewed_layout);
        }
    }

    //-----------------------------------------------------------------------------------------------//
    //--------------------------------- Setup Image or Picture --------------------------------------//
    //-----------------------------------------------------------------------------------------------//
    public void setupProductList(List<RecentViewedProduct> recentViewedProductsData, RecyclerView.ViewHolder holder) {
        // An empty list hides the nested list; a non-empty one shows it and fades it in.
        if (recentViewedProductsData.size() > 0) {
            ((HorizontalHolder) holder).recentlyViewed.setVisibility(View.VISIBLE);
            // Inserts an empty RecentViewedProduct at index 0 of the caller's own list, not a
            // copy, once per adapter, e.g. 3 products become 4 entries.
            if (recentAdapter == null) {
                recentViewedProductsData.add(0, new RecentViewedProduct());
            }
            // A nested RecyclerView gets its layout manager and adapter only on its first bind; a
            // new adapter also replaces the one in recentAdapter.
            if (((HorizontalHolder) holder).recentlyViewed.getAdapter() == null) {
                ((HorizontalHolder) holder).recentlyViewed.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recentAdapter = new MyDordetorRecentViewProdAdapter(context, recentViewedProductsData, false);
                ((HorizontalHolder) holder).recentlyViewed.setAdapter(recentAdapter);
            } else {
                // When the view already has an adapter, the one kept in recentAdapter gets the
                // list again and redraws every item.
                recentAdapter.recentViewedProductsData = recentViewedProductsData;
                recentAdapter.notifyDataSetChanged();
            }
            // The click listener is set again on each bind. The positions it forwards count the
            // inserted empty entry, so real products start at 1.
            recentAdapter.SetOnItemClickListener(new MyDordetorRecentViewProdAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);

                    if (getHoriItemLongClickListener(RVAdapter.this) != null) {
                        long itemId = recentAdapter.getItemId(position);
                        getHoriItemLongClickListener(RVAdapter.this).onHoriItemLongClick(position, itemId);
                    }
                }
            });

            // The fade-in animation restarts on every bind of this row.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.fadein);
            ((HorizontalHolder) holder).recentlyViewed.startAnimation(anim);
        } else ((HorizontalHolder) holder).recentlyViewed.setVisibility(View.GONE);

    }

    /**
     * Requests base URL plus path, for example the base followed by the user name. The holder must
     * be a BezelHolder, because the success callback casts it. On success the photo's padding is
     * cleared, a transparent color filter is applied and the letter is hidden. On error nothing
     * changes, so the letter stays visible.
     */
    public static void setProfilePic(Context context, final BezelImageView user_profile_photo, int errorImg, String profilePicPath, final RecyclerView.ViewHolder holder) {
        String url = DordetorAPI.getProfilePicAPI();
        RequestCreator reqCreate = Picasso.with(context)
                .load(url+profilePicPath);
        // Placeholder and error images are applied only when the user is logged out.
        if (!User.isLoggedIn(context.getApplicationContext()))
            reqCreate.placeholder(errorImg).error(errorImg);
        reqCreate.into(user_profile_photo, new Callback() {
            @Override
            public void onSuccess() {
                ((BezelHolder) holder).user_profile_photo.setPadding(0, 0, 0, 0);
                ((BezelHolder) holder).user_profile_photo.setColorFilter(ContextCompat.getColor(((BezelHolder) holder).test_layout.getContext(), R.color.transparent));
                ((BezelHolder) holder).login_alpha.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Builds the cover URL the same way as the profile photo. A successful load hides the cover
     * letter, and a failed load leaves it visible. The holder must be a BezelHolder.
     */
    public static void setCoverPic(Context context, ImageView header_cover_image, int errorImg, String coverPath, final RecyclerView.ViewHolder holder) {
        String url = DordetorAPI.getProfilePicAPI();
        RequestCreator reqCreate = Picasso.with(context).
                load(url+coverPath);
        if (!User.isLoggedIn(context.getApplicationContext()))
            reqCreate.placeholder(errorImg).error(errorImg);
        reqCreate.into(header_cover_image, new Callback() {
            @Override
            public void onSuccess() {
                ((BezelHolder) holder).cover_alpha.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * These static accessors return the listener field at call time, so they give null when no
     * listener is set.
     */
    static OnHoriItemLongClickListener getHoriItemLongClickListener(RVAdapter rvAdapter) {
        return rvAdapter.mHoriItemLongClickListener;
    }

    static onIconClickListener getIconClickListener(RVAdapter rvAdapter) {
        return rvAdapter.mIconClickListener;
    }

    static OnItemLongClickListener getItemLongClickListener(RVAdapter rvAdapter) {
        return rvAdapter.mItemLongClickListener;
    }
}
