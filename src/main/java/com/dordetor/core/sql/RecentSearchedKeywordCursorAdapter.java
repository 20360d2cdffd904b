package com.dordetor.core.sql;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dordetor.core.R;

/**
 * Shows recent search keywords from a cursor that has a "keyword" column, one white text row per
 * item in the platform's simple_list_item_1 layout.
 */
public class RecentSearchedKeywordCursorAdapter extends CursorAdapter {
	 /** Remember our context so we can use it when constructing views. */
    private Context mContext;

	public RecentSearchedKeywordCursorAdapter(Context context, Cursor cursor, boolean autoReQuery) {
		super(context, cursor, autoReQuery);
		mCursor = cursor;
        mContext = context;
	}
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Get the current keyword for this row.
		String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
		
		TextView name = view.findViewById(android.R.id.text1);
		
		name.setTextColor(mContext.getResources().getColor(R.color.white));
		name.setText(keyword);
		
	}
	@Override
    public int getCount(){
        return getCursor().getCount();
    }
	public String getKeyword(int index){
	    // Reads column 0 of whatever row the cursor is on now, so the caller must position the
	    // cursor first.
	    return getCursor().getString(0);
	}

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);

        // Binding here means the new view already shows the current row's text when it is
        // returned.
        bindView(v, context, cursor);

        return v;
    }
    public Cursor getItem (int position){
        // Returns the shared cursor itself, moved to the requested position.
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return cursor;
    }

    /**
     * Returns the same id sent in
     */
    public long getItemId (int position){
        return position;
    }
}
