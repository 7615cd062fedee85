/*
 * Caches the TextViews of one list row, plus a position and an id, so an adapter can reuse them
 * through getTag without looking them up again.
 */
package com.obvatra.supertron.durableprofileapp.adapter;

import android.widget.TextView;

public class ViewHolder {
	public int position;
	public TextView products_name,email,title,name,mobile;
	public TextView textView_event_date,textView_day,textView_month,textView_time;
	public TextView textView_noticesub_title;
	public String id;
	public TextView box;
	public TextView textView1_event_date;
	public TextView textView_event_title;
	public TextView textView2_notice_detail;
	public TextView textView2_notice_time;
	
}
