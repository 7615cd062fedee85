/*
 * Binds a list of Events to list rows, showing each event's heading text and formatted date in a
 * light Roboto typeface. A row is inflated only when no recycled view is passed in. Its TextViews
 * are looked up once, cached in a ViewHolder stored as the row's tag, and read back from the tag
 * on later calls. Counts come from the list given to the constructor.
 */
package com.obvatra.supertron.durableprofileapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.R;
import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import java.util.List;

public class EventsAdapter extends ArrayAdapter<Events> {
	List<Events> dataEvents;
	Events eventsdata;
	Context mContext;
	int layoutResourceId;
	LayoutInflater inflater;

	public EventsAdapter(Context context, int layoutResourceId,
			List<Events> dataEvents) {
		super(context, layoutResourceId, dataEvents);
		this.dataEvents = dataEvents;
		this.layoutResourceId = layoutResourceId;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return dataEvents.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		if (row == null) {
			// The typeface is loaded from assets only when a new row is built; recycled rows
			// already carry it.
			Typeface header_tf = Typeface.createFromAsset(mContext.getAssets(),
					"fonts/Roboto-Light.ttf");
			// The cast needs the constructor's context to be an Activity, or it throws
			// ClassCastException.
			LayoutInflater inflater = ((Activity) mContext)
					.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.textView_event_title = (TextView) row
					.findViewById(R.id.textView_event_title);
			holder.textView_event_title.setSelected(true);
			holder.textView1_event_date = (TextView) row
					.findViewById(R.id.textView1_event_date);

			holder.textView_event_title.setTypeface(header_tf);
			holder.textView1_event_date.setTypeface(header_tf);
			
			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		eventsdata = dataEvents.get(position);
		

		holder.id=eventsdata.getEvent_id();
		
		// A null date or heading leaves that view's current text unchanged.
		if (eventsdata.getEvent_date()!= null) {
			holder.textView1_event_date.setText(DSutills
					.getFormattedDate2(eventsdata.getEvent_date()));
		}
		if (eventsdata.getHeading_text()!= null) {
			holder.textView_event_title.setText(eventsdata
					.getHeading_text());
		}

		return row;
	}
}
