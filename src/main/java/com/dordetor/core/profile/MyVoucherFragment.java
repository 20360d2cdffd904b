/*
 * Shows the signed-in user's vouchers in two tabs by fetching the whole list from a member API and
 * splitting it into a valid page and an invalid page. onCreateView wires up pull-to-refresh, the
 * error panel, the toolbar insets and a ViewPager holding MyValidVoucherFragment and
 * MyInvalidVoucherFragment, then starts the first request through getAllVoucher. The reply comes
 * back through onReceiveHttpCallBack under VOUCHER_CODE. That method rebuilds the lists held in
 * static fields of the two page fragments and puts fresh adapters on their static RecyclerViews.
 * Those static fields are shared state, so the pages' views and empty-state views must exist
 * before a successful reply is handled.
 */
package com.dordetor.core.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.core.model.VoucherModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVoucherFragment extends Fragment implements HttpCallBack{

    /**
     * Request code given to HttpGetAsync and checked in onReceiveHttpCallBack, so only replies
     * tagged with it are parsed here.
     */
    private int VOUCHER_CODE = 8000;
    /**
     * Query values for the list request: page 1, at most 50 rows, and every status in one call.
     * The split into valid and invalid happens on the device, from each voucher's Status field.
     */
    private int pagenum = 1;
    private int rows = 50;
    private String status = "all";



    /**
     * Spinner of the pull-to-refresh gesture; it is turned off as soon as a VOUCHER_CODE reply
     * arrives.
     */
    private SwipeRefreshLayout swipeContainer;
    private RelativeLayout error_parent;
    private ProgressWheel progressWheel;
    private ImageView failToLoadIV;

    private ViewPager viewpager;
    private TabLayout tabLayout;
    private List<VoucherModel> vouchersList;
    private FrameLayout step_header_wrapper;
    private LinearLayout no_result;

    protected static Fragment myVoucherFragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_voucher, container, false);
        // Holds the vouchers parsed from the latest reply; it is cleared before each parse, so it
        // never mixes two loads.
        vouchersList = new ArrayList<>();
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A pull reloads the full list; the spinner stops in onReceiveHttpCallBack, not here.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllVoucher();
            }
        });

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        // Starting state: the wheel is visible, the tab header is hidden and the error panel is
        // hidden until the first reply decides which of them to show.
        progressWheel.setVisibility(View.VISIBLE);
        step_header_wrapper = (FrameLayout) view.findViewById(R.id.step_header_wrapper);
        step_header_wrapper.setVisibility(View.INVISIBLE);
        error_parent = (RelativeLayout) view.findViewById(R.id.error_parent);
        error_parent.setVisibility(View.INVISIBLE);
        error_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps only act while the panel is showing. They clear both page lists, swap the
                // panel for the wheel and retry the request.
                if (error_parent.getVisibility() == View.VISIBLE) {
                    MyValidVoucherFragment.validVoucherList.clear();
                    MyInvalidVoucherFragment.invalidVoucherList.clear();
                    progressWheel.setVisibility(View.VISIBLE);
                    error_parent.setVisibility(View.INVISIBLE);
                    getAllVoucher();
                }
            }
        });
        failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);

        //toolbar
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final AppBarLayout app_bar = (AppBarLayout) view.findViewById(R.id.app_bar);

        ViewCompat.setOnApplyWindowInsetsListener(app_bar, new OnApplyWindowInsetsListener() {

            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Only the top inset is applied, as top padding on the app bar, so the toolbar
                // sits below the status bar while the existing side and bottom padding are kept.
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), v.getPaddingBottom());
                // Insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        });

        // Tab and View Pager
        viewpager = (ViewPager)view.findViewById(R.id.viewpager);
        // The adapter is set before setupWithViewPager so that the tabs take their labels from
        // getPageTitle.
        setupViewPager(viewpager);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewpager);

        // First load. The pages are still being attached at this point and the reply arrives
        // asynchronously.
        getAllVoucher();
        return view;
    }

    /**
     * Builds the list URL from pagenum, rows and status and passes it through Utils.urlencode. It
     * sends the request in the background with a Bearer token read from UserToken's local store,
     * and the reply is delivered to onReceiveHttpCallBack.
     */
    private void getAllVoucher() {
        String url = "https://members.shop.example/api/v2/memberapi/getallaccvoucherlist?pagenum="+this.pagenum
                +"&rows="+this.rows+"&status="+this.status;
        url = Utils.urlencode(url);

        // Uses the application context, so the request does not hold this fragment's activity.
        HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity().getApplicationContext(), this, VOUCHER_CODE);
        UserToken token = new UserToken(getActivity().getApplicationContext());
        httpGetAsync.addHeaderField("Authorization","Bearer " + token.getTokenFromLocal().getAccess_token());
        // Croutons are off; this fragment shows its own error panel for non-200 codes and bodies
        // that cannot be parsed.
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.setShowErrorCrouton(false);
        httpGetAsync.execute(url);

    }

    /**
     * Page fragments and tab titles are kept in two parallel lists, and addFragment keeps them the
     * same length. Index i of each list therefore describes the same page, and getCount follows
     * the fragment list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    private void setupViewPager(ViewPager viewPager) {
        // Uses this fragment's child fragment manager, so this fragment owns the pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The call order sets the tab order: position 0 is the valid page and position 1 is the
        // invalid page.
        adapter.addFragment(new MyValidVoucherFragment(), "VALID");
        adapter.addFragment(new MyInvalidVoucherFragment(), "INVALID");
        viewPager.setAdapter(adapter);
    }

    /**
     * Gives an empty-state view a click listener that clears both static lists, shows the wheel
     * and requests again. The view stays visible until the reply hides it or shows it again.
     */
    public void noProductReset(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.VISIBLE);
                MyValidVoucherFragment.validVoucherList.clear();
                MyInvalidVoucherFragment.invalidVoucherList.clear();
                progressWheel.setVisibility(View.VISIBLE);
                getAllVoucher();

            }
        });
    }

    @Override
    public void onReceiveHttpCallBack(String body, int reqCode) {
        // Stops once the fragment is detached, because the steps below need getActivity() for
        // contexts, drawables and toasts.
        if (getActivity() == null)
        {
            return;
        }
        if (reqCode == VOUCHER_CODE)
        {
            // parse json data


            try {
                // The refresh spinner stops before parsing, so it also stops when a JSONException
                // is thrown.
                swipeContainer.setRefreshing(false);
                JSONObject responseObj = new JSONObject(body);

                // Only code 200 counts as success. Any other code shows the error panel with the
                // no-connection image and hides the tabs.
                if (responseObj.getInt("code") == 200) {
                    JSONObject dataObj = responseObj.getJSONObject("data");
                    JSONArray voucherArray = dataObj.getJSONArray("vouchers");

                    // Each load rebuilds the lists from scratch
                    vouchersList.clear();
                    MyValidVoucherFragment.validVoucherList.clear();
                    MyInvalidVoucherFragment.invalidVoucherList.clear();
                    // The old adapters are told about the clear so their lists show no stale rows
                    // before they are replaced. They are null until the first successful load.
                    if (MyValidVoucherFragment.myvalidVoucherListingApdater != null) {
                        MyValidVoucherFragment.myvalidVoucherListingApdater.notifyDataSetChanged();
                    }
                    if (MyInvalidVoucherFragment.myinvalidVoucherListingApdater != null) {
                        MyInvalidVoucherFragment.myinvalidVoucherListingApdater.notifyDataSetChanged();
                    }

                    // An empty vouchers array skips to the else branch, which shows both empty
                    // states.
                    if (voucherArray != null && voucherArray.length() > 0) {
                        for(int i=0;i<voucherArray.length();i++){

                            VoucherModel voucherModel;
                            voucherModel = new VoucherModel();
                            JSONObject voucher = voucherArray.getJSONObject(i);

                            voucherModel.setVoucherCode(voucher.getString("VoucherCode"));
                            voucherModel.setVoucherType(voucher.getString("VoucherType"));
                            voucherModel.setDiscountType(voucher.getString("DiscountType"));
                            // getInt turns a fractional JSON number into an int by dropping the
                            // fraction, so 12.5 is stored as 12.
                            voucherModel.setDiscountValue(voucher.getInt("DiscountValue"));
                            voucherModel.setDiscountDesc(voucher.getString("DiscountDesc"));
                            voucherModel.setMarketingMessage(voucher.getString("MarketingMessage"));
                            voucherModel.setTnc(voucher.getString("TNC"));
                            voucherModel.setStartDate(voucher.getString("StartDate"));
                            voucherModel.setEndDate(voucher.getString("EndDate"));
                            voucherModel.setStatus(voucher.getString("Status"));
                            // Criterias must be present; if it is missing, getJSONArray throws and
                            // the whole load falls into the catch block.
                            JSONArray criteriaArray = voucher.getJSONArray("Criterias");

                            // Each criterion overwrites the fields set by the one before it, so
                            // with several criteria only the last one's title, type and value are
                            // kept.
                            if (criteriaArray.length() > 0){
                                for(int j=0;j<criteriaArray.length();j++) {
                                    JSONObject criteria =criteriaArray.getJSONObject(j);
                                    voucherModel.setCriteriaTitle(criteria.getString("CriteriaTitle"));
                                    voucherModel.setCriteriaType(criteria.getString("CriteriaType"));
                                    voucherModel.setCriteriaValue(criteria.getDouble("CriteriaValue"));
                                }
                            } else {
                                voucherModel.setCriteriaTitle(null);
                                voucherModel.setCriteriaType(null);
                                // -0.01 marks "no criteria"; MyVoucherListingApdater compares
                                // against this exact value and leaves the minimum-purchase text
                                // blank.
                                voucherModel.setCriteriaValue(-0.01);
                            }
                            vouchersList.add(voucherModel);
                        }


                        for (int i=0;i<vouchersList.size();i++) {
                            // Only status "A" goes to the valid page. Every other status,
                            // including an unknown one, goes to the invalid page.
                            if (vouchersList.get(i).getStatus().equals("A")) {
                                MyValidVoucherFragment.validVoucherList.add(vouchersList.get(i));
                            } else {
                                MyInvalidVoucherFragment.invalidVoucherList.add(vouchersList.get(i));
                            }
                        }

                        // New adapters are made on each successful non-empty load, wrapping the
                        // shared static lists, and are set on the pages' static RecyclerViews.
                        MyValidVoucherFragment.myvalidVoucherListingApdater = new MyVoucherListingApdater(getContext(), MyValidVoucherFragment.validVoucherList);
                        MyInvalidVoucherFragment.myinvalidVoucherListingApdater = new MyVoucherListingApdater(getContext(), MyInvalidVoucherFragment.invalidVoucherList);

                        MyValidVoucherFragment.validRecycleView.setAdapter(MyValidVoucherFragment.myvalidVoucherListingApdater);
                        MyInvalidVoucherFragment.invalidRecycleView.setAdapter(MyInvalidVoucherFragment.myinvalidVoucherListingApdater);

                        // Each tab gets its own empty state. For example, 3 vouchers all with
                        // status "E" leave the valid list empty, so its empty view and toast
                        // appear while the invalid tab shows 3 rows.
                        if (MyValidVoucherFragment.validVoucherList.size() == 0) {
                            noProductReset(MyValidVoucherFragment.no_result_valid);
                            MyValidVoucherFragment.no_result_valid.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity().getApplicationContext(), "You do not have any valid vouchers.", Toast.LENGTH_SHORT).show();
                        } else {
                            MyValidVoucherFragment.no_result_valid.setVisibility(View.GONE);
                        }

                        if (MyInvalidVoucherFragment.invalidVoucherList.size() == 0) {
                            noProductReset(MyInvalidVoucherFragment.no_result_invalid);

                            MyInvalidVoucherFragment.no_result_invalid.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity().getApplicationContext(), "You do not have any invalid vouchers.", Toast.LENGTH_SHORT).show();
                        } else {
                            MyInvalidVoucherFragment.no_result_invalid.setVisibility(View.GONE);
                        }

                    } else {
                        // No vouchers at all: both empty views are shown with reload listeners,
                        // and one long toast is shown instead of two short ones. The adapters
                        // notified above stay in place and show no rows.
                        noProductReset(MyInvalidVoucherFragment.no_result_invalid);
                        noProductReset(MyValidVoucherFragment.no_result_valid);

                        MyInvalidVoucherFragment.no_result_invalid.setVisibility(View.VISIBLE);
                        MyValidVoucherFragment.no_result_valid.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity().getApplicationContext(), "You do not have any vouchers.", Toast.LENGTH_LONG).show();
                    }
                    // After any code-200 reply, empty or not, the tab header is shown and the
                    // error panel is hidden.
                    step_header_wrapper.setVisibility(View.VISIBLE);
                    error_parent.setVisibility(View.INVISIBLE);
                } else {
                    error_parent.setVisibility(View.VISIBLE);
                    failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                    step_header_wrapper.setVisibility(View.INVISIBLE);
                }

            }
            catch (JSONException e)
            {
                // A parse failure shows the same error state as a non-200 code and also raises an
                // alert, with this fragment set as its callback.
                error_parent.setVisibility(View.VISIBLE);
                failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                step_header_wrapper.setVisibility(View.INVISIBLE);

                e.printStackTrace();
                AlertView alert = new AlertView(getActivity().getApplicationContext(),
                        getString(R.string.comm_whoops),
                        getString(R.string.error_occur_while_fetching_data),
                        AlertView.AlertType.ERROR,0);
                alert.setCallBack(this);
                alert.show();
            }
            // Runs after both success and failure, but only for VOUCHER_CODE replies.
            progressWheel.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
