/*
 * Shows one page of a five-page welcome sequence. The page index is read from the arguments under
 * KEY. It picks both the image and the action bar title from two parallel five-entry arrays. The
 * host must be an AppCompatActivity with a support action bar.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class GetStartedFragment extends Fragment {
    private ImageView imageView;
    private Activity _instance;
    public static final String KEY = "GETSTARTEDFRAGMENT";

    private int position;
    private int imageDrawable[] = {R.drawable.splash_screen, R.drawable.ic_seeordered, R.drawable.searchbox_border, R.drawable.ic_pmseller, R.drawable.ic_computer_software};
    private int title[] = {R.string.title_section1, R.string.title_section2, R.string.title_section3, R.string.title_section4, R.string.title_section7};
    @Override
    public void onAttach(Activity activity) {
        _instance = activity;
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments bundle must be set. A missing KEY makes getInt return 0, which shows the
        // first page. An index outside 0 to 4 throws when the arrays are read.
        position = getArguments().getInt(KEY);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.activity_welcome, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.imageView1);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity)_instance).getSupportActionBar().setTitle(title[position]);
        imageView.setBackgroundResource(imageDrawable[position]);

    }
}
