/*
 * Lists QNA items with ArrayAdapter's stock behaviour: getView only delegates to the superclass,
 * which inflates the given resource and shows each item's toString().
 */
package com.ixveria.dordetor.messaging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dordetor.core.sql.QNA;

import java.util.List;

public class QNAAskAnswerAdapter extends ArrayAdapter<QNA> {

    public QNAAskAnswerAdapter(Context context, int resource, List<QNA> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position,convertView,parent);
    }
}
