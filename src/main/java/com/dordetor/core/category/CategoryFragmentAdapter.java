/*
 * Turns category rows into list rows, where each row is a HashMap read by the keys "CategoryID",
 * "Category Name" and "Item Count". getView reuses recycled views through a ViewHolder tag. It
 * shows a localized title when the id is in the static catName table and the server-sent name
 * otherwise. It picks the icon by the row's position, not by its id. The list is held by
 * reference, so rows reflect the caller's list as it stands when the view asks for them.
 */
package com.dordetor.core.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKTextView;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryFragmentAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Activity _instance;
    /**
     * The same list object the caller passed in, not a copy, so later changes to it show on the
     * next redraw.
     */
    private ArrayList<HashMap<?, ?>> categoryObj;

    public CategoryFragmentAdapter(final Activity context,
                                   final ArrayList<HashMap<?, ?>> categoryObj) {
        super();
        _instance = context;

        inflater = (LayoutInflater) _instance
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.categoryObj = categoryObj;

    }

    /**
     * Maps category ids, held as strings, to string resource ids. A hit replaces the row's
     * server-sent name with the translated one, and a miss keeps the server name; for example, id
     * "42" shows the cat_all_books_comics string whatever text "Category Name" holds.
     */
    private static final Map<String, Integer> catName = new HashMap<String, Integer>();

    static {
        //Mapping bwt catID & cat name i18n resource id.
        catName.put("9999",R.string.cat_all);
        catName.put("21", R.string.cat_all_arts_antiques_collectibles);
        catName.put("271", R.string.cat_all_b2b_industrial);
        catName.put("1273", R.string.cat_all_baby_kids_mom);
        catName.put("221", R.string.cat_all_beauty_personal_care);
        catName.put("42", R.string.cat_all_books_comics);
        catName.put("1146", R.string.cat_all_camera_camcorder);
        catName.put("22", R.string.cat_all_cars_transport);
        catName.put("51", R.string.cat_all_computer_software);
        catName.put("66", R.string.cat_all_electronics_appliances);
        catName.put("213", R.string.cat_all_fashion);
        catName.put("1039", R.string.cat_all_fengshui);
        catName.put("238", R.string.cat_all_food_beverages);
        catName.put("351", R.string.cat_all_general_misc);
        catName.put("784", R.string.cat_all_gifts_premium);
        catName.put("1128", R.string.cat_all_health_medical);
        catName.put("251", R.string.cat_all_home_gardening);
        catName.put("262", R.string.cat_all_house_property);
        catName.put("836", R.string.cat_all_internet);
        catName.put("230", R.string.cat_all_jewellery_accessories);
        catName.put("1016", R.string.cat_all_jobs_freelances);
        catName.put("1078", R.string.cat_all_learning_education);
        catName.put("182", R.string.cat_all_movies_video);
        catName.put("188", R.string.cat_all_music_song);
        catName.put("885", R.string.cat_all_office_equipment);
        catName.put("1484", R.string.cat_all_pet_supplies);
        catName.put("197", R.string.cat_all_phone_tablet);
        catName.put("379", R.string.cat_all_rental_tolet_forhire);
        catName.put("488", R.string.cat_all_services);
        catName.put("822", R.string.cat_all_special_interest);
        catName.put("143", R.string.cat_all_sports_recreation);
        catName.put("641", R.string.cat_all_ticket);
        catName.put("155", R.string.cat_all_toys_games);
        catName.put("196", R.string.cat_all_travel_tours_hotel);
        catName.put("930", R.string.cat_all_warehouse_sales);
        catName.put("979", R.string.cat_all_watches_clocks);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing rather than failing.
        return categoryObj != null ? categoryObj.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null instead of throwing; getView then ends in the
        // NullPointerException catch for that row.
        return getCount() > position ? categoryObj.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // The row position serves as the id, so an id does not stay with its category when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        android.view.View vi = convertView;
        ViewHolder holder;
        // Only a new view is inflated and set up here. Recycled views already carry a holder in
        // their tag, with the fonts and the hidden count already applied.
        if (vi == null) {
            inflater = (LayoutInflater) _instance
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the item root's layout params are not resolved against
            // the list.
            vi = inflater.inflate(R.layout.fragment_category_item,	null);
            holder = new ViewHolder();
            holder.categoryTitle = (CKTextView) vi.findViewById(R.id.category_text);
            holder.categoryCount = (CKTextView) vi.findViewById(R.id.category_count_text);
            holder.imgIcon = (ImageView) vi.findViewById(R.id.imgIcon);
            // The count text is filled on every bind, but it is hidden once here and nothing in
            // this class shows it again.
            holder.categoryCount.setVisibility(View.INVISIBLE);
            // Each newly inflated row loads the font from assets again; recycled rows keep the
            // typeface set here.
            holder.categoryTitle.setTypeface(Typeface.createFromAsset(
                    _instance.getAssets(), "fonts/Roboto/Roboto-Light.ttf"));
            holder.categoryCount.setTypeface(Typeface.createFromAsset(
                    _instance.getAssets(), "fonts/Roboto/Roboto-Light.ttf"));

            vi.setTag(holder);

        }
        else
            holder = (ViewHolder) vi.getTag();
        try {
            final HashMap<?, ?> categoryItem = (HashMap<?, ?>) getItem(position);

            final String categoryId = (String) categoryItem.get("CategoryID");
            final String categoryName = (String) categoryItem.get("Category Name");
            final String itemCount = (String) categoryItem.get("Item Count");
            Map<String, Integer> namesMap = catName;
            String i18n_catName = null;
            // A missing or unmapped id leaves i18n_catName null, so the title falls back to
            // "Category Name".
            if (namesMap.containsKey(categoryId)) {
                 i18n_catName=_instance.getString(namesMap.get(categoryId));
            }

            holder.categoryTitle.setText(i18n_catName != null ? i18n_catName : categoryName);
            holder.categoryCount.setText(itemCount);

            // The first row has no icon; the others take icons by position.
            if(position == 0){
                holder.imgIcon.setVisibility(View.INVISIBLE);
            } else {
               // icons has no entry for row 0, so row n uses icons[n-1]: row 1 gets
               // ic_arts_collectibles and row 9 gets ic_e_voucher. The icon follows position only,
               // so it matches its category only when rows arrive in this array's order.
               Drawable category_icon = _instance.getResources().getDrawable(icons[position-1]);
                holder.imgIcon.setImageDrawable(category_icon);
                // Made visible again because a recycled view may come from row 0, where the icon
                // was hidden.
                holder.imgIcon.setVisibility(View.VISIBLE);
            }

        }  catch (final NullPointerException e) {
            // A null row, for example from an out-of-range position, lands here; the view is
            // returned with whatever text it already held.
            Utils.printException(e);

        }
        catch (Exception e){

        }

        return vi;
    }

    /**
     * Thirty-six drawables, one for each row from position 1 onward; their order must follow the
     * row order of the category data.
     */
    private int[] icons = new int[]{
            R.drawable.ic_arts_collectibles,
            R.drawable.ic_b2b_industrial,
            R.drawable.ic_baby,
            R.drawable.ic_beauty_personalcare,
            R.drawable.ic_books,
            R.drawable.ic_camera,
            R.drawable.ic_car,
            R.drawable.ic_computer_software,
            R.drawable.ic_e_voucher,
            R.drawable.ic_electronicappliances,
            R.drawable.ic_fashion,
            R.drawable.ic_fengshui,
            R.drawable.ic_food_bev,
            R.drawable.ic_general_misc,
            R.drawable.ic_giftpremium,
            R.drawable.ic_health_medical,
            R.drawable.ic_home_gardening,
            R.drawable.ic_houseproperty,
            R.drawable.ic_internet,
            R.drawable.ic_jewerly,
            R.drawable.ic_jobs,
            R.drawable.ic_learning_edu,
            R.drawable.ic_movie_video,
            R.drawable.ic_music_songs,
            R.drawable.ic_office_equipment,
            R.drawable.ic_pet_supply,
            R.drawable.ic_handphone_comm,
            R.drawable.ic_rental_services,
            R.drawable.ic_service,
            R.drawable.ic_special_interest,
            R.drawable.ic_sports_rec,
            R.drawable.ic_ticket,
            R.drawable.ic_toys_game,
            R.drawable.ic_travel_tours,
            R.drawable.ic_warehouse_sales,
            R.drawable.ic_watches_clocks};

    /**
     * Caches a row's three child views so that binding a recycled view skips findViewById.
     */
    public static class ViewHolder {
        public ImageView imgIcon;
        public CKTextView categoryTitle;
        public CKTextView categoryCount;


    }
}
