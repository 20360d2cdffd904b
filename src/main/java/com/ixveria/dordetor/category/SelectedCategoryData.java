/*
 * Holds a fixed, localized catalogue of three category sections, each a title paired with an array
 * of SelectedCategoryComposer entries. All state is static and stays as empty arrays until
 * setContext loads the strings, so setContext must run before any getter, or the getters return
 * empty lists. getAllData pairs each title with its entries, getFlattenedData joins the entries in
 * section order, and getRows pages the joined list five entries at a time.
 */
package com.ixveria.dordetor.category;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.dordetor.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectedCategoryData {
	public final static String TAG = "SelectedCategoryData";

	Context mContext;

	/**
	 * Rebuilds every static string and array from this context, so a later call with another
	 * context replaces the data for every caller of the static getters.
	 */
	public void setContext(Context context) {
		this.mContext = context;

		setString();

	}

	static String FASHION;
	static String HOMELIVING;
	static String HANDPHONECOMMUNICATION;

	static String MEN;
	static String WOMEN;
	static String BABY;

	static String KITCHENWARE;
	static String BEDDINGCURTAIN;
	static String BATHROOMACC;
	static String GARDENING;
	static String HOMEAPPLIANCES;
	static String FURNITURE;

	static String HOMEDECO;
	static String LIGHTINGSECURITY;

	static String PHONETABLET;
	static String ACCESSORIES;
	static String MEMORIES;

	/**
	 * Empty until setString runs, which makes every loop over titles.length a no-op before then.
	 */
	static String[] titles = new String[] {};

	/**
	 * Holds one row per entry of titles at the same index; getOneSection reads both arrays with
	 * one index, so their order and length must match.
	 */
	static SelectedCategoryComposer[][] composerss = new SelectedCategoryComposer[][] {};

	private void setString() {
		FASHION = mContext.getString(R.string.cat_fashion);
		HOMELIVING = mContext.getString(R.string.cat_home_living_gardening);
		HANDPHONECOMMUNICATION = mContext
				.getString(R.string.cat_handphone_communication);

		MEN = mContext.getString(R.string.cat_men);
		WOMEN = mContext.getString(R.string.cat_women);
		BABY = mContext.getString(R.string.cat_baby);

		KITCHENWARE = mContext.getString(R.string.cat_kitchenware);
		BEDDINGCURTAIN = mContext
				.getString(R.string.cat_bedding_curtain_carpet);
		BATHROOMACC = mContext.getString(R.string.cat_bathroom_accessories);
		GARDENING = mContext.getString(R.string.cat_gardening);
		HOMEAPPLIANCES = mContext.getString(R.string.cat_home_appliances);
		FURNITURE = mContext.getString(R.string.cat_furniture);

		HOMEDECO = mContext.getString(R.string.cat_home_deco);
		LIGHTINGSECURITY = mContext.getString(R.string.cat_lighting_security);

		PHONETABLET = mContext.getString(R.string.cat_phone_tablet);
		ACCESSORIES = mContext.getString(R.string.cat_accessories);
		MEMORIES = mContext.getString(R.string.cat_memories);

		// Section order here fixes the order of sections in getAllData and of entries in
		// getFlattenedData.
		titles = new String[] { FASHION, HOMELIVING, HANDPHONECOMMUNICATION };

		composerss = new SelectedCategoryComposer[][] {
				{ new SelectedCategoryComposer(MEN, R.drawable.ic_men, 214),
						new SelectedCategoryComposer(WOMEN,
								R.drawable.ic_women, 215),
						new SelectedCategoryComposer(BABY,
								com.dordetor.buyer.R.drawable.ic_baby, 219) },
				{
						new SelectedCategoryComposer(KITCHENWARE,
								R.drawable.ic_kithenware, 778),
						new SelectedCategoryComposer(BEDDINGCURTAIN,
								R.drawable.ic_bedding_curtain, 1051),
						new SelectedCategoryComposer(BATHROOMACC,
								R.drawable.ic_bathroom_accs, 1482),
						new SelectedCategoryComposer(GARDENING,
								R.drawable.ic_gardening, 254),
						new SelectedCategoryComposer(HOMEAPPLIANCES,
								R.drawable.ic_home_app, 119),
						new SelectedCategoryComposer(FURNITURE,
								R.drawable.ic_furniture, 255),

						new SelectedCategoryComposer(HOMEDECO,
								R.drawable.ic_home_deco, 1510),

						new SelectedCategoryComposer(LIGHTINGSECURITY,
								R.drawable.ic_lighting_security, 1123) },
				{
						new SelectedCategoryComposer(PHONETABLET,
								com.dordetor.buyer.R.drawable.ic_phone_tablet, 198),
						new SelectedCategoryComposer(ACCESSORIES,
								R.drawable.ic_accessories, 693),
						new SelectedCategoryComposer(MEMORIES,
								R.drawable.ic_memories, 565) }

		};
	}

	/**
	 * Builds a new outer list on each call; the inner lists come from Arrays.asList, so they are
	 * fixed-size views over the static arrays.
	 */
	public static List<Pair<String, List<SelectedCategoryComposer>>> getAllData() {
		List<Pair<String, List<SelectedCategoryComposer>>> result = new ArrayList<Pair<String, List<SelectedCategoryComposer>>>();

		for (int i = 0; i < titles.length; i++) {
			result.add(getOneSection(i));
		}

		return result;

	}

	public static List<SelectedCategoryComposer> getFlattenedData() {
		List<SelectedCategoryComposer> alldata = new ArrayList<SelectedCategoryComposer>();

		for (int i = 0; i < titles.length; i++) {
			alldata.addAll(getOneSection(i).second);
		}
		return alldata;
	}

	/**
	 * idx must lie in 0..titles.length-1, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Pair<String, List<SelectedCategoryComposer>> getOneSection(
			int idx) {
		return new Pair<String, List<SelectedCategoryComposer>>(titles[idx],
				Arrays.asList(composerss[idx]));
	}

	/**
	 * type is a 1-based page number over the 14 flattened entries (3 + 8 + 3), and each page is a
	 * subList view. Page 1 returns entries 0..4 with true and no delay. Page 2 checks 10 < 14 and
	 * returns entries 5..9 with true. Page 3 checks 15 < 14 and returns entries 10..13 with false.
	 */
	public static Pair<Boolean, List<SelectedCategoryComposer>> getRows(int type) {
		List<SelectedCategoryComposer> alldata = getFlattenedData();

		if (type == 1) { // get first page
			return new Pair<Boolean, List<SelectedCategoryComposer>>(true,
					alldata.subList(0, 5));
		} else {
			// Blocks the calling thread for two seconds on every page after the first, so this
			// must not run on the UI thread.
			SystemClock.sleep(2000);
			boolean hasMoreResults = (type * 5 < alldata
					.size());
			return new Pair<Boolean, List<SelectedCategoryComposer>>(
					hasMoreResults,
					alldata.subList((type - 1) * 5,
							Math.min(type * 5,
									alldata.size())));
		}
	}

}
