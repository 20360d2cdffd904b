/*
 * Fills each message-thread row with the other party's name, the subject and a post time. Rows are
 * reused through a ViewHolder kept in the view tag. For "outbox" threads the name shown is the
 * recipient; for any other type it is the sender. The subject is HTML-decoded twice before it is
 * shown.
 */
package com.ixveria.dordetor.messaging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordetor.buyer.R;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.library.util.Utils;

import java.util.List;

public class ThreadsAdapter extends ArrayAdapter<ThreadModel> {
	private Activity act;
	private List<ThreadModel> data;
	
	public ThreadsAdapter(Activity context, int resource,List<ThreadModel> objects) {
		super(context, resource, objects);
		this.act = context;
		this.data = objects;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			convertView = act.getLayoutInflater().inflate(R.layout.thread_list, null);
			holder 					= new ViewHolder();
			holder.txtUsername 		= (TextView) convertView.findViewById(R.id.txtUsername);
			holder.txtMessage 		= (TextView) convertView.findViewById(R.id.txtMessage);
			holder.txtDateCreated 	= (TextView) convertView.findViewById(R.id.txtDateCreated);

			convertView.setTag(holder);
		}
		
		ThreadModel thread = getItem(position);
		// On both paths the holder is read back from the tag, so fresh and recycled views are
		// bound the same way.
		holder = (ViewHolder) convertView.getTag();
		if(thread.messageType.equals("outbox")){
			holder.txtUsername.setText(thread.to);
		}else{
			holder.txtUsername.setText(thread.from);
		}
		// The subject is decoded twice, which handles text that was entity-encoded two times.
		holder.txtMessage.setText(Utils.htmlDecode(Utils.htmlDecode(thread.subject)));
		// The stored creation date is passed unchanged to generatePostTime.
		holder.txtDateCreated.setText(Utils.generatePostTime(thread.createdDate, act));
		return convertView;
	}
	
	static class ViewHolder {
		public TextView txtUsername,txtMessage,txtDateCreated;
	}
}
