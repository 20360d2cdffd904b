/*
 * Full-screen swipeable photo gallery. onCreate reads a wrapped list from the "PHOTOS" extra,
 * turns each entry into a string in a static list, and opens a ViewPager at the "CURRENT_INDEX"
 * extra with an "n/total" counter. Each page is a fragment that looks up its URL in that static
 * list by index and loads it into a zoomable image view with Picasso. The instance, page count and
 * photo list are static and shared with the fragments, so onCreate must set them before the
 * adapter asks for pages.
 */
package com.dordetor.library.image;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.library.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.IntentParcelable;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoViewerActivity extends AppCompatActivity {

	/**
	 * Set in onCreate; the page-change listener finds the counter view through it.
	 */
	private static PhotoViewerActivity _instance;

	private ViewPager mPager;
	private PagerAdapter mPagerAdapter;

	private static int NUM_PAGES;
	/**
	 * Replaced by a new list on every onCreate; the adapter's count and each fragment's lookup
	 * read it.
	 */
	private static ArrayList<String> photos;

	static int getNumPages(){
		return (NUM_PAGES);
	}
	
	static PhotoViewerActivity getInstance(){
		return(_instance);
	}
	
	static ArrayList getPhotos() {
		return photos;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_viewer);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		final AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
		ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
			@Override
			@NonNull
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets insetsSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

				// Only the top padding changes, so the toolbar sits below the status bar; the
				// insets are returned unchanged for other views.
				v.setPadding(v.getPaddingLeft(), insetsSystemBars.top, v.getPaddingRight(), v.getPaddingBottom());

				return insets;
			}
		});

		// Set before the try block so the listener and fragments can reach this activity.
		_instance = this;
		Shared.setLocaleLanguage(this.getBaseContext());

		// A missing "PHOTOS" extra or missing extras ends up here: the error is logged and no
		// adapter is set.
		try {            
			IntentParcelable wrapper = getIntent().getParcelableExtra("PHOTOS");

			ArrayList location = wrapper.getArrayList();
			Utils.logToCrashlyticsCustomLog("PhotoViewer", "ArrayList : " + location);

			photos = new ArrayList<String>();
			// An entry whose conversion throws is logged and skipped, so the list can be shorter
			// than the wrapped one.
			for (Object entry : location) {
				try {
					String photo = entry.toString();
					photos.add(photo);
				} catch (Exception e) {
					Utils.printException(e);
				}
			}

			NUM_PAGES = photos.size();

			Bundle extras = getIntent().getExtras();
			// Bundle.getInt gives 0 when the key is absent, so the viewer then opens on the first
			// photo.
			int currentIndex = extras.getInt("CURRENT_INDEX");

			TextView productImagePagingTV = (TextView)_instance.findViewById(R.id.productImagePagingTV);
			// Example: index 2 of 5 photos shows "3/5".
			productImagePagingTV.setText((currentIndex+1)+"/"+NUM_PAGES);

			mPager = (ViewPager) findViewById(R.id.pager);
			mPagerAdapter = new SliderPagerAdapter(getSupportFragmentManager());
			mPager.setAdapter(mPagerAdapter);
			// Called after setAdapter so the pager has pages to move to.
			mPager.setCurrentItem(currentIndex, true);
			mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
				public void onPageScrollStateChanged(int state) {}

				public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {

				}

				public void onPageSelected(int position) {
					TextView productImagePagingTV = (TextView)PhotoViewerActivity.getInstance().findViewById(R.id.productImagePagingTV);
					// position is zero-based, hence the +1.
					productImagePagingTV.setText((position+1)+"/"+getNumPages());
				}
			});

		} catch (NullPointerException npe){
			Utils.printException(npe);
		}
	}

	/**
	 * The page count follows the static photo list, and each page fragment gets its index set
	 * directly when getItem creates it.
	 */
	public class SliderPagerAdapter extends FragmentPagerAdapter {
		public SliderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return getPhotos().size();
		}

		@Override
		public Fragment getItem(int position) {
			Fragment frag = new ScreenSlidePageFragment();
			((ScreenSlidePageFragment)frag).setCurrentIndex(position);
			return(frag);
		}
	}

	public static class ScreenSlidePageFragment extends Fragment {

		private ScaleGestureDetector mScaleDetector;
		/**
		 * Index into the static photo list, set by setCurrentIndex or restored from saved state in
		 * onCreate.
		 */
		private int currentIndex;

		public static ScreenSlidePageFragment newInstance(int position) {

			ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
			fragment.setCurrentIndex(position);
			return fragment;

		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);


		}

		@Override
		public void onCreate(Bundle savedInstanceState) {


			super.onCreate(savedInstanceState);
			// A page the system recreates (after a rotation) is built without setCurrentIndex.
			if (savedInstanceState != null) {
				currentIndex = savedInstanceState.getInt("CURRENT_INDEX");
			}
			try {

				mScaleDetector = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.OnScaleGestureListener(){

					public boolean onScale(ScaleGestureDetector detector) {
						return false;
					}

					public boolean onScaleBegin(ScaleGestureDetector detector) {
						return true;
					}

					public void onScaleEnd(ScaleGestureDetector detector) {

					}

				});

			} catch (Exception e) {
				Utils.printException(e);
			}
		}


		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			View rootView = inflater.inflate(
					R.layout.fragment_image, container, false);

			TouchImageView imageTIV = (TouchImageView)rootView.findViewById(R.id.imageView1);
			// Limits zooming to 2.5 times the fitted size.
			imageTIV.setMaxZoom(2.5f);

			// An index past the end of the list leaves the image empty instead of throwing.
			if (getPhotos().size() > currentIndex) {
				String link = getPhotos().get(currentIndex).toString();
				Picasso.with(imageTIV.getContext()).load(link).into(imageTIV);
			}

			return rootView;

		}

		public void setCurrentIndex (int currentIndex){
			this.currentIndex = currentIndex;
		}

		@Override
		public void onSaveInstanceState(@NonNull Bundle outState) {
			super.onSaveInstanceState(outState);
			// Same key that onCreate reads back when the page is recreated.
			outState.putInt("CURRENT_INDEX", currentIndex);
		}


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:

			// The toolbar's up arrow acts like Back and closes the viewer.
			super.onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);

		}

	}

}
