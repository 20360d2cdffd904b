/*
 * Builds the static row and section data for a profile menu and serves it whole, per section,
 * flattened, or in pages of five. setContext fills the shared static state. It reads showRate, so
 * setAppStoreRateVisibility has to run first. It then swaps in a new sections array and appends
 * one SidebarModel header per section to sidebarList. The static getters pair header i with row
 * array i, so the two must keep the same length and order: seller apps get four sections, others
 * five.
 */
package com.dordetor.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.dordetor.core.model.SidebarModel;
import com.dordetor.library.common.Shared;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyDordetorFragmentData {
    public static final String TAG = "MyDordetorFragmentData";
    Context mContext;
    /**
     * Section headers, indexed in step with sections; setString appends to it on each call and
     * nothing here clears it.
     */
    static final List<SidebarModel> sidebarList = new ArrayList<>();
    /**
     * One array of rows per section; until setContext runs, getAllData and getFlattenedData return
     * empty lists and getRows(1) throws.
     */
    static MyDordetorFragmentComposer[][] sections = {};
    /**
     * Read only while setString builds the last section, so a change after setContext shows only
     * once setString runs again.
     */
    private boolean showRate;

    public static List<Pair<SidebarModel, List<MyDordetorFragmentComposer>>> getAllData() {
        // This local list shadows the static field, hence the class-qualified loop bound.
        List<Pair<SidebarModel, List<MyDordetorFragmentComposer>>> sections = new ArrayList<>();
        for (int i = 0; i < MyDordetorFragmentData.sections.length; i++) {
            sections.add(getOneSection(i));
        }
        return sections;
    }

    public static List<MyDordetorFragmentComposer> getFlattenedData() {
        List<MyDordetorFragmentComposer> list = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            list.addAll(getOneSection(i).second);
        }
        return list;
    }

    /**
     * Header and rows share the index; Arrays.asList gives a fixed-size list backed by that
     * section's array, and an index past either structure throws.
     */
    public static Pair<SidebarModel, List<MyDordetorFragmentComposer>> getOneSection(int section) {
        return new Pair<>(
                sidebarList.get(section),
                Arrays.asList(sections[section]));
    }

    public static Pair<Boolean, List<MyDordetorFragmentComposer>> getRows(final int pageNum) {
        List<MyDordetorFragmentComposer> composers = getFlattenedData();

        // Page 1 always reports more pages, skips the delay and needs at least five rows, else
        // subList throws.
        if (pageNum == 1) {
            return new Pair<>(true, composers.subList(0, 5));
        }
        // Blocks the calling thread for two seconds on every later page.
        SystemClock.sleep(2000);
        // With 12 rows (non-seller, rate shown: 5+3+1+1+2), page 2 returns rows 5..9 with hasMore
        // true since 10 < 12, and page 3 returns rows 10..11 with hasMore false; a page below 1
        // gives a negative start and throws.
        boolean hasMore = pageNum * 5 < composers.size();
        return new Pair<>(
                hasMore,
                composers.subList((pageNum - 1) * 5, Math.min(pageNum * 5, composers.size())));
    }

    public void setAppStoreRateVisibility(boolean show) {
        this.showRate = show;
    }

    public void setContext(Context context) {
        this.mContext = context;
        setString();
    }

    private void setString() {
        MyDordetorFragmentComposer[] con = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_address_book), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_my_purchase), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_my_watchlist), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_favourite_seller), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_recent_viewed), ""),
        };
        // Seller apps keep only three of the buying rows.
        if (Shared.isSellerApp(mContext)) {
            con = new MyDordetorFragmentComposer[]{
                    new MyDordetorFragmentComposer(mContext.getString(R.string.profile_my_purchase), ""),
                    new MyDordetorFragmentComposer(mContext.getString(R.string.profile_my_watchlist), ""),
                    new MyDordetorFragmentComposer(mContext.getString(R.string.profile_recent_viewed), ""),
            };
        }

        MyDordetorFragmentComposer[] sol = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_sales_order), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_successful_auction), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_manage_qna), "")
        };
        MyDordetorFragmentComposer[] settings = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_settings), "")
        };
        MyDordetorFragmentComposer[] feedback = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_hear_from_you), "")
        };
        MyDordetorFragmentComposer[] rateApp = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_rate_app), ""),
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_share_app), "")
        };
        MyDordetorFragmentComposer[] noRate = {
                new MyDordetorFragmentComposer(mContext.getString(R.string.profile_share_app), "")
        };
        // Without rating, the last section keeps only the share row.
        if(!showRate)
            rateApp = noRate;
        if(Shared.isSellerApp(mContext))
            sections = new MyDordetorFragmentComposer[][]{
                    con,
                    settings,
                    feedback,
                    rateApp
            };
        else
            sections = new MyDordetorFragmentComposer[][]{
                    con,
                    sol,
                    settings,
                    feedback,
                    rateApp
            };

        // Headers follow the same order as the section arrays above, with selling left out for
        // seller apps to match the missing sol section.
        sidebarList.add(new SidebarModel(mContext.getString(R.string.profile_my_buying), R.drawable.my_buying, mContext.getResources().getColor(R.color.buying)));
        if(!Shared.isSellerApp(mContext)) {
            sidebarList.add(new SidebarModel(mContext.getString(R.string.profile_my_selling), R.drawable.my_selling, mContext.getResources().getColor(R.color.selling)));
        }
        sidebarList.add(new SidebarModel(mContext.getString(R.string.profile_settings), R.drawable.my_profile, mContext.getResources().getColor(R.color.settings)));
        sidebarList.add(new SidebarModel(mContext.getString(R.string.profile_feedback), R.drawable.feedback, mContext.getResources().getColor(R.color.feedback)));
        sidebarList.add(new SidebarModel(mContext.getString(R.string.profile_rate_share), R.drawable.rate_share, mContext.getResources().getColor(R.color.rate)));
    }
}
