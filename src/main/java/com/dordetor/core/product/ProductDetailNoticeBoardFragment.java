/*
 * Shows a seller's notices in a list filtered by category tabs. onCreate reads the store ID from
 * the arguments and starts an asynchronous GET. The response reaches onReceiveHttpCallBack, which
 * sorts notices into an all-list and four category lists and then clicks the ALL tab. Each tab tap
 * runs filterWithCategory, which restyles the tabs, moves the one shared underline drawable,
 * scrolls the tab strip and copies the matching category list into noticeBoardList, the list the
 * adapter shows. Tapping a notice passes it to the host activity when that activity is a
 * ProductDetailNoticeBoardActivity.
 */
package com.dordetor.core.product;

import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.ProductDetailNoticeBoardModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.view.ViewHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailNoticeBoardFragment extends Fragment implements HttpCallBack {

    public static String SDATE = "sDate";
    public static String EDATE = "eDate";
    public static String SELLERID = "seller_id";
    public static String TITLE = "title";
    public static String CATEGORY = "category";
    public static String CONTENT = "content";

    HorizontalScrollView categorySV;
    private TextView txtAll, txtGeneral, txtUrgent, txtVacation, txtPromotion;
    private GradientDrawable draw;
    private View selectedCategoryView;
    /**
     * Tag of the selected tab; it starts empty, so the first tap on any tab is never skipped as a
     * repeat.
     */
    private String prevTag = "";
    /**
     * Starts at -1, which no laid-out tab's left edge matches, so the first selection always fills
     * the list.
     */
    private int latestViewLeft = -1;

    private RecyclerView mRecyclerView;
    private NoticeBoardAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ViewSwitcher viewSwitcher ;

    /**
     * Filled once, in onReceiveHttpCallBack. The all-list gets every notice with a known category,
     * and each other list gets only its own category.
     */
    private ArrayList<ProductDetailNoticeBoardModel> noticeBoardListAll = new ArrayList<>();
    private ArrayList<ProductDetailNoticeBoardModel> noticeBoardListGeneral = new ArrayList<>();
    private ArrayList<ProductDetailNoticeBoardModel> noticeBoardListPromotion = new ArrayList<>();
    private ArrayList<ProductDetailNoticeBoardModel> noticeBoardListUrgent = new ArrayList<>();
    private ArrayList<ProductDetailNoticeBoardModel> noticeBoardListVacation = new ArrayList<>();

    /**
     * The adapter holds this exact list object, so it is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<ProductDetailNoticeBoardModel> noticeBoardList = new ArrayList<>();
    String sellerID;

    public void filterWithCategory(View v) {
        try {
            // A tap on the tab that is already selected changes nothing.
            if (!prevTag.equals(v.getTag().toString())) {
                ViewHelper.setTranslationY(categorySV, 0);
                String tag = v.getTag().toString();
                if (selectedCategoryView != null) {
                    TextView t = (TextView) selectedCategoryView;
                    if (t != null) {
                        // Undoes the 2 dp top padding and removes the underline from the previous
                        // tab.
                        t.setPadding(t.getPaddingLeft(), 0, t.getPaddingRight(), t.getPaddingBottom());
                        t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        // Restores the previous tab's text color: URGENT and VACATION get their
                        // own colors, and every other tag gets black.
                        if (prevTag.equals("URGENT")) {
                            t.setTextColor(getResources().getColor(R.color.urgent_color));
                        } else if (prevTag.equals("VACATION")) {
                            t.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            t.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }

                prevTag = tag;

                // 2 dp of top padding: density 2.625 gives 5 px.
                TextView textView = (TextView) v;
                textView.setPadding(textView.getPaddingLeft(),
                        (int) (getResources().getDisplayMetrics().density * 2),
                        textView.getPaddingRight(), textView.getPaddingBottom());

                // The shared underline is the tab width minus twice its left padding, by 3 dp.
                // For example, a 120 px tab with 12 px padding at density 3 gives 96 x 9 px.
                draw.setSize(textView.getWidth() - textView.getPaddingLeft() * 2,
                        (int) (getResources().getDisplayMetrics().density * 3));

                // Only tabs other than URGENT and VACATION are set to black here; those two keep
                // their own colors while selected.
                if (v.getTag().toString().equals("URGENT") || v.getTag().toString().equals("VACATION")) {

                } else {
                    textView.setTextColor(getResources().getColor(R.color.black));
                }

                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, draw);

                int width = v.getWidth();
                int left = v.getLeft();

                // Scroll target is half a tab width left of the tab. For example, a tab at left
                // 300 px that is 120 px wide scrolls the strip to x = 240.
                int x = left - width / 2;

                categorySV.smoothScrollTo(x, v.getTop());

                // The list is rebuilt only when the tab's position differs from the last
                // selection.
                if (left != latestViewLeft) {

                    // Clearing and notifying before the refill makes the RecyclerView drop the
                    // rows of the previous category.
                    noticeBoardList.clear();
                    mAdapter.notifyDataSetChanged();

                    if (v.getTag().toString().equals("GENERAL")) {
                        noticeBoardList.addAll(noticeBoardListGeneral);
                        mAdapter.notifyDataSetChanged();

                    } else if (v.getTag().toString().equals("PROMOTION")) {
                        noticeBoardList.addAll(noticeBoardListPromotion);
                        mAdapter.notifyDataSetChanged();

                    } else if (v.getTag().toString().equals("URGENT")) {
                        noticeBoardList.addAll(noticeBoardListUrgent);
                        mAdapter.notifyDataSetChanged();

                    } else if (v.getTag().toString().equals("VACATION")) {
                        noticeBoardList.addAll(noticeBoardListVacation);
                        mAdapter.notifyDataSetChanged();

                    } else if (v.getTag().toString().equals("ALL")) {
                        noticeBoardList.addAll(noticeBoardListAll);
                        mAdapter.notifyDataSetChanged();

                    }
                }

                latestViewLeft = left;
                selectedCategoryView = v;

            }
        } catch (Exception e) {
	        Utils.printException(e);
        }

    }

    /**
     * One instance of this listener is shared by all five tabs; the tapped view and its tag tell
     * them apart.
     */
    class TextViewOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Zeroes the underline size; filterWithCategory resizes it from the tab width when the
            // tapped tab differs from the current one.
            draw.setSize(0, 0);
            filterWithCategory(v);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The store ID is read in onCreate because onCreateView later shows it as the seller name
        // and uses it in the request URL.
        sellerID = bundle.getString("P_STORE_ID");

        // Request the seller's announcement list
        String[] param = {Shared.dordetorAPIDomain + "/v1/announcement/" + sellerID};
        // The callback does not check the call code that is passed here; every response is handled
        // as the notice list.
        HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this,
                72);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_announcement,
                container, false);

        categorySV = (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView1);
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);

        //set sellername
        TextView storeName = (TextView) view.findViewById(R.id.sellernameTV);
        storeName.setText(sellerID);

        // Category text
        draw = (GradientDrawable) getResources().getDrawable(R.drawable.tab_indicator_black);

        txtAll = (TextView) view.findViewById(R.id.txtAll);
        txtGeneral = (TextView) view.findViewById(R.id.txtGeneral);
        txtUrgent = (TextView) view.findViewById(R.id.txtUrgent);
        txtVacation = (TextView) view.findViewById(R.id.txtVacation);
        txtPromotion = (TextView) view.findViewById(R.id.txtPromotion);

        // These tag strings are the ones that filterWithCategory compares against, so they must be
        // renamed together.
        txtAll.setTag("ALL");
        txtGeneral.setTag("GENERAL");
        txtUrgent.setTag("URGENT");
        txtVacation.setTag("VACATION");
        txtPromotion.setTag("PROMOTION");

        TextViewOnClickListener textViewOnClickListener = new TextViewOnClickListener();

        txtAll.setOnClickListener(textViewOnClickListener);
        txtGeneral.setOnClickListener(textViewOnClickListener);
        txtUrgent.setOnClickListener(textViewOnClickListener);
        txtVacation.setOnClickListener(textViewOnClickListener);
        txtPromotion.setOnClickListener(textViewOnClickListener);

        // Notice Board Recycle View
        mRecyclerView = (RecyclerView) view.findViewById(R.id.anRecycleView);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets noticeBoardList itself, so filterWithCategory's in-place changes show
        // up after notifyDataSetChanged.
        mAdapter = new NoticeBoardAdapter(noticeBoardList, getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // Set OnClickListener on adapter
        mAdapter.setOnItemClickListener(new NoticeBoardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductDetailNoticeBoardModel itemItem = mAdapter.getItem(position);
                // A null item does nothing, and the details open only when the host activity is a
                // ProductDetailNoticeBoardActivity.
                if (itemItem != null) {
                    if (getActivity() instanceof ProductDetailNoticeBoardActivity) {
                        ((ProductDetailNoticeBoardActivity) getActivity()).constructProductNoticeDetails(itemItem);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Parses a JSON array of notices. Category G, P, U and V go to general, promotion, urgent and
     * vacation; any other category is left out, even from ALL. Missing ID, UserID, Title, Status,
     * Category, LastUpdate or IsExpired throws: notices already added stay and are still shown,
     * and the switcher still moves to the list.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int httpCall) {
        try {
            // A response that is not a JSON array throws here and goes straight to the catch,
            // where the ALL tab is still clicked.
            JSONArray jsonArray = new JSONArray(result);

            if (jsonArray.length() != 0) {

                int length = jsonArray.length();
                // The pattern has no zone field, so times are read in the device's default time
                // zone.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                JSONObject jObject;

                for (int i = 0; i < length; ++i) {

                    jObject = jsonArray.getJSONObject(i);

                    int id = jObject.getInt("ID");
                    String userId = jObject.getString("UserID");
                    // The three dates default to the current time. A single try covers all three
                    // parses, so if PostDate fails, StartDate and EndDate keep the default too.
                    Date postDate = new Date();
                    Date sDate = new Date();
                    Date eDate = new Date();

                    try {
                        postDate = formatter.parse(jObject.getString("PostDate"));
                        sDate = formatter.parse(jObject.getString("StartDate"));
                        eDate = formatter.parse(jObject.getString("EndDate"));

                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                    String title = jObject.getString("Title");
                    String content = "";
                    if (jObject.has("Content")) {
                        String htmlContent = jObject.getString("Content");
                        // HTML content is reduced to plain text; tags are dropped and entities are
                        // decoded.
                        Spanned sp = Html.fromHtml(htmlContent);
                        content = sp.toString();
                    } else {
                        content = "";
                    }
                    String status = jObject.getString("Status");
                    String cat = jObject.getString("Category");
                    // Unlike the three dates above, a LastUpdate value that cannot be parsed ends
                    // the whole loop through the outer catch.
                    Date lastUpdate = formatter.parse(jObject.getString("LastUpdate"));

                    String couponCode = "";
                    if (jObject.has("CouponCode")) {
                        couponCode = jObject.getString("CouponCode");
                    }

                    Boolean isExpired = jObject.getBoolean("IsExpired");

                    ProductDetailNoticeBoardModel model = new ProductDetailNoticeBoardModel(id, userId, postDate, sDate, eDate,
                            title, content, status, cat, lastUpdate, couponCode, isExpired);

                    // Add each notice to the full list and to its category list
                    if (cat.equals("G")) {
                        noticeBoardListAll.add(model);
                        noticeBoardListGeneral.add(model);
                    } else if (cat.equals("P")) {
                        noticeBoardListAll.add(model);
                        noticeBoardListPromotion.add(model);
                    } else if (cat.equals("U")) {
                        noticeBoardListAll.add(model);
                        noticeBoardListUrgent.add(model);
                    } else if (cat.equals("V")) {
                        noticeBoardListAll.add(model);
                        noticeBoardListVacation.add(model);
                    }
                }
            }

            // Clicking ALL sends the tap through the shared listener, which copies the all-list
            // into the shown list.
            mAdapter.notifyDataSetChanged();
            txtAll.performClick();
            viewSwitcher.showNext();

        } catch(Exception e) {
            LLog.d("debugapp", "ERROR = " + e.getMessage());
            Utils.log(e.getMessage());
            // If the response arrives before onCreateView, a UI call above throws on a null view
            // or adapter and lands here. This guard then skips the UI steps.
            if (viewSwitcher != null && txtAll != null) {
                mAdapter.notifyDataSetChanged();
                txtAll.performClick();
                viewSwitcher.showNext();
            }
        }

    }

}
