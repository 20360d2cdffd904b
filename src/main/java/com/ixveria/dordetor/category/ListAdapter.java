/*
 * Turns a fixed array of group titles into list rows. Each row inflates the expandable_list
 * layout, shows the title, and places a new CategoryFragment into the hosting activity's frame
 * container.
 */
package com.ixveria.dordetor.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.buyer.R;

public class ListAdapter extends ArrayAdapter<String> {
    String[] groups = new String[]{"all"};
    AppCompatActivity act;
    public ListAdapter(AppCompatActivity act, int resource, int textViewResourceId) {
        super(act, resource, textViewResourceId);
        this.act = act;
    }
    @Override
    public int getCount() {
        // The count comes from groups, which has one entry, not from the ArrayAdapter's own list,
        // which this constructor leaves empty.
        return groups.length;
    }

    @Override
    public View getView (int groupPosition, View childView, ViewGroup parentView){
        String text = groups[groupPosition];
        if (childView == null) {
            LayoutInflater inf = (LayoutInflater) act
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            childView = inf.inflate(R.layout.expandable_list, null);
        }

        TextView tv = (TextView) childView.findViewById(R.id.title);
        tv.setText(text);

        // Every getView call, recycled view or not, commits a fresh CategoryFragment into the view
        // with id frame, replacing the one added before.
        FragmentManager fm = act.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        CategoryFragment catFrag = new CategoryFragment();
        ft.replace(R.id.frame, catFrag);
        ft.commit();

        return childView;
    }

}
