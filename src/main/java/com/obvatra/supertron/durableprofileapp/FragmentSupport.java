/*
 * Builds the support-services screen: a grid of tappable tiles and a "view all" button, sized from
 * the screen's pixel dimensions. onCreateView inflates the layout and must call initializeViews
 * before setUpViewDimention, because the sizing step uses the view_all field that initializeViews
 * assigns. Every tile tap goes through doubleTap, which shares one flag across all tiles. A second
 * tap within the 2000 ms window opens ActivityEnquiry. The button opens ActivityViewAll with a
 * custom transition.
 */
package com.obvatra.supertron.durableprofileapp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class FragmentSupport extends Fragment implements View.OnClickListener{
	
	View view;
	Context mContext;
	RelativeLayout gridbar1,gridbar2,gridbar3,gridbar4,gridbar5,gridbar6,gridbar7;
	TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,text_head;
	Button view_all;
	boolean doubleBackToExitPressedOnce=false;

	@TargetApi(13) 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fargment_support, container, false);
		mContext=getActivity();
		initializeViews();
		setUpViewDimention();
		return view;
	}
	/**
	 * Derives every size as an integer percentage of the display, so results round down. Example
	 * for a 1080x1920 display: tiles are 486x576, pad is 19, pad2 is 38, and the button is 756x192
	 * with a left margin of 190 (pad*10). Both margins come from the height, not the width.
	 */
	private void setUpViewDimention() {
		Point size = new Point();
		WindowManager w = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int Measuredwidth = 0;
		int Measuredheight = 0;
		// Display.getSize exists only from API 13 (HONEYCOMB_MR2); older devices fall back to the
		// deprecated getWidth and getHeight.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
			w.getDefaultDisplay().getSize(size);
			Measuredwidth = size.x;
			Measuredheight = size.y;
		}
		else
		{
			Display d = w.getDefaultDisplay();
			Measuredwidth = d.getWidth();
			Measuredheight = d.getHeight();
		}
		int common_height=(Measuredheight*30)/100;
		int common_width=(Measuredwidth*45)/100;
		int pad=(Measuredheight*1)/100;
		int pad2=(Measuredheight*2)/100;
		int bu_width=(Measuredwidth*27)/100;
		bu_width=(Measuredwidth*70)/100;
		int bu_height=(Measuredheight*10)/100;
		
		// One LayoutParams instance is shared by gridbar1, 3 and 5, so any later change to it
		// moves all three tiles. Only these tiles get a left and a bottom margin.
		LinearLayout.LayoutParams row_parm_view1 = new LinearLayout.LayoutParams(common_width, common_height);
		row_parm_view1.setMargins(pad2, 0, 0, pad2);
		RelativeLayout row1=(RelativeLayout)view.findViewById(R.id.gridbar1);
		row1.setLayoutParams(row_parm_view1);
		row1=(RelativeLayout)view.findViewById(R.id.gridbar3);
		row1.setLayoutParams(row_parm_view1);
		row1=(RelativeLayout)view.findViewById(R.id.gridbar5);
		row1.setLayoutParams(row_parm_view1);
		
		// gridbar2, 4 and 7 share this second instance, which adds a right margin as well.
		LinearLayout.LayoutParams row_parm_view2 = new LinearLayout.LayoutParams(common_width, common_height);
		row_parm_view2.setMargins(pad2, 0, pad2, pad2);
		row1=(RelativeLayout)view.findViewById(R.id.gridbar2);
		row1.setLayoutParams(row_parm_view2);
		row1=(RelativeLayout)view.findViewById(R.id.gridbar4);
		row1.setLayoutParams(row_parm_view2);
		row1=(RelativeLayout)view.findViewById(R.id.gridbar7);
		row1.setLayoutParams(row_parm_view2);
		
		// The button is placed in a LinearLayout, so its parent must be a LinearLayout for these
		// params to apply.
		LinearLayout.LayoutParams bu_parm_view1 = new LinearLayout.LayoutParams(bu_width, bu_height);
		bu_parm_view1.setMargins(pad*10, 0, 0, pad);
		view_all.setLayoutParams(bu_parm_view1);
	}
	/**
	 * Binds the views and attaches this fragment as the click listener. It must run after
	 * inflation, since every lookup goes through view.
	 */
	private void initializeViews() {
		text_head=(TextView) view.findViewById(R.id.textView1);
		// Selected state is what lets a TextView with marquee ellipsizing scroll; whether it
		// scrolls depends on the layout's attributes.
		text_head.setSelected(true);
		text_head.setText("Support Services");
		// Loaded from the APK's assets folder each time the view is created.
		Typeface tf=Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Medium.ttf");
		text_head.setTypeface(tf);
		view_all=(Button)view.findViewById(R.id.view_all);
		
		gridbar1=(RelativeLayout)view.findViewById(R.id.gridbar1);
		gridbar2=(RelativeLayout)view.findViewById(R.id.gridbar2);
		gridbar3=(RelativeLayout)view.findViewById(R.id.gridbar3);
		gridbar4=(RelativeLayout)view.findViewById(R.id.gridbar4);
		gridbar5=(RelativeLayout)view.findViewById(R.id.gridbar5);
		gridbar7=(RelativeLayout)view.findViewById(R.id.gridbar7);
		
		tv1=(TextView)view.findViewById(R.id.gridtext1);
		tv2=(TextView)view.findViewById(R.id.gridtext2);
		tv3=(TextView)view.findViewById(R.id.gridtext3);
		tv4=(TextView)view.findViewById(R.id.gridtext4);
		tv5=(TextView)view.findViewById(R.id.gridtext5);
		tv7=(TextView)view.findViewById(R.id.gridtext7);
		
		tv1.setSelected(true);
		tv2.setSelected(true);
		tv3.setSelected(true);
		tv4.setSelected(true);
		tv5.setSelected(true);
		tv7.setSelected(true);
		
		Typeface tf1=Typeface.createFromAsset(mContext.getAssets(),"fonts/BebasNeue Regular.ttf");
		tv1.setTypeface(tf1);
		tv2.setTypeface(tf1);
		tv3.setTypeface(tf1);
		tv4.setTypeface(tf1);
		tv5.setTypeface(tf1);
		tv7.setTypeface(tf1);
		view_all.setTypeface(tf1);
		
		gridbar1.setOnClickListener(this);
		gridbar2.setOnClickListener(this);
		gridbar3.setOnClickListener(this);
		gridbar4.setOnClickListener(this);
		gridbar5.setOnClickListener(this);
		gridbar7.setOnClickListener(this);
		view_all.setOnClickListener(this);
	}
	/**
	 * Matches by reference against the fields bound in initializeViews, so only views registered
	 * there can reach doubleTap.
	 */
	@Override
	public void onClick(View v) {
		if(v==gridbar1){
			doubleTap();
		}
		if(v==gridbar2){
			doubleTap();
		}
		if(v==gridbar3){
			doubleTap();
		}
		if(v==gridbar4){
			doubleTap();
		}
		if(v==gridbar5){
			doubleTap();
		}
		if(v==gridbar6){
			doubleTap();
		}
		if(v==gridbar7){
			doubleTap();
		}
		if(v==view_all){
			Intent i1=new Intent(mContext, ActivityViewAll.class);
			startActivity(i1);
			getActivity().overridePendingTransition(R.anim.anim_in_reverse, R.anim.anim_out_reverse);
		}
	}
	/**
	 * The flag is shared by all tiles. Trace: a tap at 0 ms sets the flag and shows the hint; a
	 * tap at 1500 ms on any tile sees true and starts ActivityEnquiry; the first reset clears the
	 * flag at 2000 ms. Every tap shows the toast, including the one that opens the enquiry.
	 */
	public void doubleTap(){
		if(doubleBackToExitPressedOnce){
			Intent i1=new Intent(mContext, ActivityEnquiry.class);
			startActivity(i1);
		}
		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(mContext, "Double tap to Enquire", 
				Toast.LENGTH_SHORT).show();
		// The Handler binds to the calling thread's looper, which is the UI thread here because
		// the call comes from onClick. Each tap posts its own reset, so the earliest pending one
		// clears the flag.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce=false;                       
			}
		}, 2000);
	}
}
