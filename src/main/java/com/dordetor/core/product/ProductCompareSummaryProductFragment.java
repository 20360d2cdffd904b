/*
 * Shows one product's images as a swipeable pager linked to a horizontal thumbnail strip, and
 * opens a full-screen photo viewer when a page is tapped. productHM must be set through
 * setProductHashMap, or restored from saved state in onCreate, before the view is built.
 * onCreateView creates the thumbnail adapter, and onViewCreated then runs setupView, which fills
 * imageURLs and the thumbnail adapter together so that both share the same index order. The pager
 * reads imageURLs and NUM_PAGES, and each page selection scrolls the thumbnail strip to the same
 * index. The support action bar is hidden in onResume and shown again in onStop.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.library.image.PhotoViewerActivity;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductCompareSummaryProductFragment extends Fragment {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Ordered list of image URLs behind the pager pages, and the list handed to the photo viewer;
     * it is rebuilt on each initProductImageData call.
     */
    public ArrayList<String> imageURLs;
    /**
     * Host activity captured in onAttach; the layout manager, the thumbnail adapter, the pager
     * inflater and the viewer intent all use it.
     */
    private Activity _instance;
    /**
     * Page count returned by the pager adapter; it is set once from imageURLs.size() at the end of
     * initProductImageData.
     */
    private int NUM_PAGES;
    private List<String> urlImgList;
    private HashMap<?, ?> productHM;
    private RecyclerView productImageList;
    private ProductQuickViewAdapter adapter;

    /**
     * The thumbnail adapter must already exist (from onCreateView), and productHM must hold a
     * "productOptions" list, or this throws. For example, imgurl4="a", imgurl3="", imgurl2=null,
     * imgurl1="b" gives imageURLs [a, b].
     */
    private void initProductImageData() {
        String[] productImages = {
                (String)productHM.get("imgurl4"),
                (String)productHM.get("imgurl3"),
                (String)productHM.get("imgurl2"),
                (String)productHM.get("imgurl1") };

        ArrayList<?> productOptionHashMapList = (ArrayList<?>)productHM.get("productOptions");
        Object[] productOptionHashMapObjectArr = productOptionHashMapList.toArray();

        imageURLs = new ArrayList<String>();

        // Main images skip null or empty entries but are not checked against each other for
        // duplicates.
        for (String productImage : productImages) {
            if (productImage != null && !productImage.equals("")) {
                imageURLs.add(productImage);
                adapter.addItems(productImage);
            }
        }

        // Option images are added only when there are at least two options, so a single option's
        // ImgURL is never shown.
        if (productOptionHashMapObjectArr.length > 1 && productOptionHashMapList.size() > 0) {
            for (int i = 0; i < productOptionHashMapObjectArr.length; i++) {
                HashMap<?, ?> productOptionHashMap = (HashMap<?, ?>) productOptionHashMapObjectArr[i];

                String productImage = (String)productOptionHashMap.get("ImgURL");

                if (productImage != null && !productImage.equals("")) {
                    // Skipping URLs already present keeps pager and thumbnail positions equal; for
                    // example, [a, b] plus options "b" and "c" gives [a, b, c].
                    if (!imageURLs.contains(productImage)) {
                        imageURLs.add(productImage);
                        adapter.addItems(productImage);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        NUM_PAGES = imageURLs.size();
    }

    /**
     * The data is filled before the pager adapter is attached, so getCount already returns the
     * final NUM_PAGES when the pager first asks for it.
     */
    private void setupView(View view) {

        //Init the data for the product image pager
        initProductImageData();


        mPager = (ViewPager)view.findViewById(R.id.productImagePager);
        mPagerAdapter = new ProductImagePagerAdapter();

        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Keep the parent from intercepting touch events while paging.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) { productImageList.smoothScrollToPosition(position); }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        mPager.setAdapter(mPagerAdapter);


        // Link the thumbnail list to the image pager
        adapter.bindViewPager(mPager);
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // This must be set before setupView, because the pager adapter reads _instance's inflater
        // in its field initializer.
        this._instance = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation, productHM comes back from the bundle written in onSaveInstanceState;
        // otherwise it is only set through setProductHashMap.
        if (savedInstanceState != null) {
            HashMap<?, ?> sProductHashMap = (HashMap<?, ?>) savedInstanceState.getSerializable("ProductHashMap");
            setProductHashMap(sProductHashMap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_compare_summary_detail, null);
        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_phone_tablet);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon pops the fragment back stack instead of finishing the
                // activity.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
        toolbar.inflateMenu(R.menu.feedback);

        /* Product images recycler view */
        productImageList = (RecyclerView) view.findViewById(R.id.product_image_recycler_view);
        productImageList.setLayoutManager(new LinearLayoutManager(_instance, LinearLayoutManager.HORIZONTAL, false));
        urlImgList = new ArrayList<>();
        // The cast holds because urlImgList was just created as an ArrayList.
        adapter = new ProductQuickViewAdapter(_instance, (ArrayList<String>) urlImgList);
        productImageList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        final AppCompatActivity mainActivity = (AppCompatActivity) getActivity();
        // The bar stays hidden while this fragment is resumed; onStop shows it again.
        mainActivity.getSupportActionBar().hide();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving through putSerializable needs every value in the map to be serializable.
        outState.putSerializable("ProductHashMap", productHM);

        FragmentManager fm = ((AppCompatActivity)getActivity()).getSupportFragmentManager();
        // Also stores a reference to this fragment under "prodCompareSumFrag" in the same bundle.
        fm.putFragment(outState, "prodCompareSumFrag", this);
    }

    @Override
    public void onStop() {

        super.onStop();

        final AppCompatActivity mainActivity = (AppCompatActivity) getActivity();
        mainActivity.getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Any failure during setup is printed and swallowed, so the view may show with an empty or
        // missing pager.
        try {

            setupView(view);

        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    public void setProductHashMap(HashMap<?, ?> productHM) { this.productHM = productHM; }

    /**
     * Each page is built on demand from imageURLs at its position, and that position is also the
     * index sent to the photo viewer.
     */
    private class ProductImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater = _instance.getLayoutInflater();

        /**
         * Both destroyItem overloads remove the page view that instantiateItem returned.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView((View) object);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Object instantiateItem(View container, final int position) {

            View imageLayout = inflater.inflate(R.layout.product_image, null);

            final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.productIV);

            String imagePath = imageURLs.get(position);

            if (imagePath != null && imageView != null) {
                try {
                    // Picasso loads the image asynchronously, and load errors thrown here are only
                    // printed.
                    Picasso.with(imageView.getContext()).load(imagePath).into(imageView);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }

            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Sends the whole URL list and the tapped index, using the drawable's
                        // bounds as the source bounds.
                        Intent intent = new Intent(_instance, PhotoViewerActivity.class);

                        IntentParcelable intentParcelable = new IntentParcelable();
                        intentParcelable.setArrayList(imageURLs);

                        intent.putExtra("PHOTOS", intentParcelable);
                        intent.putExtra("CURRENT_INDEX", position);
                        intent.setSourceBounds(imageView.getDrawable().getBounds());
                        _instance.startActivity(intent);

                        Utils.logToCrashlyticsCustomLog("ProductCompareSummaryProductFragment", "Product's imageURLs : " + imageURLs);

                    } catch (NullPointerException e) {
                            Utils.printException(e);
                    }
                }

            });

            ((ViewPager) container).addView(imageLayout, 0);
            // The page view itself is the key object, which is why isViewFromObject compares it
            // directly with the view.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            ((ViewPager) container).removeView(view);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved or restored, so pages are rebuilt from imageURLs.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
