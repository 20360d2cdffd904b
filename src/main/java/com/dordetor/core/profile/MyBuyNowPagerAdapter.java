/*
 * Supplies seven titled pager pages; each page is a new empty Fragment, and its title is looked up
 * by position.
 */
package com.dordetor.core.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MyBuyNowPagerAdapter extends FragmentStatePagerAdapter {
	public MyBuyNowPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * getCount uses tags.length while getPageTitle indexes titles, so both arrays must stay the
	 * same length.
	 */
	String[] tags = { "A", "N", "C", "X", "P", "R", "S" };
	String[] titles = { "ALL", "NOT CONFIRMED", "CONFIRMED", "ORDER CANCELLED",
			"BUYER PAID", "PAYMENT REJECTED", "SHIPPED COMPLETED" };

	@Override
	public int getCount() {
		return tags.length;
	}

	@Override
	public Fragment getItem(int position) {
		return new Fragment();
	}

	@Override
	public String getPageTitle(int position) {
		return titles[position];
	}

}
