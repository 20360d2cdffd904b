/*
 * Shows the category catalogue as a sectioned list with a pinned header, and opens a product
 * listing for the tapped category. onCreateView first loads SelectedCategoryData's static state
 * from the activity and only then builds the adapter, whose constructor reads getAllData once. The
 * adapter maps a flat list position to a section and an entry by adding up section sizes in order.
 */
package com.ixveria.dordetor.category;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.product.ProductListingActivity;
import com.dordetor.buyer.R;
import com.dordetor.library.drawables.AmazingAdapter;
import com.dordetor.library.drawables.AmazingListView;

import java.util.List;

public class SelectedCategoryFragment extends Fragment {
	LayoutInflater inflater;
	AmazingListView lsComposer;
	SectionComposerAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before the adapter is created, or the adapter captures empty data and the list
		// shows nothing.
		new SelectedCategoryData().setContext(getActivity());
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.selected_category, null);

		lsComposer = (AmazingListView) view.findViewById(R.id.lsComposer);
		// Inflated against the list only to get its layout params; false keeps it from being added
		// as a child.
		lsComposer.setPinnedHeaderView(inflater.inflate(
				R.layout.selected_list_header, lsComposer, false));
		adapter = new SectionComposerAdapter();
		lsComposer.setAdapter(adapter);
		lsComposer
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent i = new Intent(getActivity(),
								ProductListingActivity.class);
						i.setAction("com.dordetor.fashion.product.BROWSE");
						// The numeric ID is turned into a String by concatenation, so the extra is
						// read as a String.
						i.putExtra("P_CATEGORY_ID",
								"" + adapter.getItem(position).ID);
						i.putExtra("P_CATEGORY_NAME",
								adapter.getItem(position).name);
						startActivity(i);
					}
				});
		return view;
	}

	class SectionComposerAdapter extends AmazingAdapter {
		List<Pair<String, List<SelectedCategoryComposer>>> all;

		SectionComposerAdapter() {
			all = SelectedCategoryData.getAllData();
		}

		@Override
		protected void bindSectionHeader(View view, int position,
				boolean displaySectionHeader) {
			// When the flag is set, shows the title of the section that holds this position;
			// otherwise hides the header view.
			if (displaySectionHeader) {
				view.findViewById(com.dordetor.core.R.id.txtHeader).setVisibility(View.VISIBLE);
				TextView lSectionTitle = (TextView) view
						.findViewById(com.dordetor.core.R.id.txtHeader);
				lSectionTitle
						.setText(this.getSections()[getSectionForPosition(position)]);
			} else {
				view.findViewById(com.dordetor.core.R.id.txtHeader).setVisibility(View.GONE);
			}
		}

		@Override
		public View getAmazingView(int position, View convertView,
				ViewGroup parent) {
			View res = convertView;

			// Reuses a recycled row when one is given and inflates only when there is none.
			if (res == null)
				res = getActivity().getLayoutInflater().inflate(
						R.layout.selected_category_item, null);

			TextView txtCategory = (TextView) res.findViewById(R.id.txtCategory);
			SelectedCategoryComposer item = getItem(position);
			String name = item.name;
			// With a null name, a recycled row keeps the text and icon from its previous item.
			if (name != null) {
				txtCategory.setText(name);
				txtCategory
						.setCompoundDrawablesWithIntrinsicBounds(getActivity()
								.getResources().getDrawable(item.icon), null,
								null, null);
			}

			return res;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			TextView lSectionHeader = (TextView) header;
			lSectionHeader.setText(this.getSections()[this
					.getSectionForPosition(position)]);
		}

		@Override
		public int getPositionForSection(int section) {
			// Clamps section into range. With sizes 3, 8 and 3, section 2 starts at 3 + 8 = 11,
			// section 9 is clamped to 2 and also gives 11, and -1 gives 0. The final return 0 is
			// reached only when there are no sections.
			if (section < 0)
				section = 0;
			if (section >= all.size())
				section = all.size() - 1;
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (section == i) {
					return (c);
				}
				c += all.get(i).second.size();
			}
			return (0);
		}

		@Override
		public int getSectionForPosition(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return (i);
				}
				c += all.get(i).second.size();
			}
			return (-1);
		}

		@Override
		public SelectedCategoryComposer getItem(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return all.get(i).second.get(position - c);
				}
				c += all.get(i).second.size();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Does nothing, since the constructor already loaded every entry.
		 */
		@Override
		protected void onNextPageRequested(int page) {

		}

		@Override
		public int getCount() {
			int res = 0;
			for (int i = 0; i < all.size(); i++) {
				res += all.get(i).second.size();
			}
			return res;
		}

		@Override
		public String[] getSections() {
			String[] res = new String[all.size()];
			for (int i = 0; i < all.size(); i++) {
				res[i] = all.get(i).first;
			}
			return res;
		}
	}
}
