/*
 * Shows every service category as an expandable list and sends any tapped service to the enquiry
 * screen. onCreate sets up a full-screen window with no title, styles the header and wires the
 * back and home controls. It then calls initializeViewsAndData, which turns the static
 * products_map into ListGroupEntity groups and hands them to Departmentlistadapter. The back
 * control and the back key both close this screen with the anim_in/anim_out transition, while the
 * home icon opens the dashboard.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.adapter.Departmentlistadapter;
import com.obvatra.supertron.durableprofileapp.adapter.ListGroupEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityViewAll extends Activity implements View.OnClickListener {
	RelativeLayout back;
	TextView title;
	Context mContext;
	ImageView imageViewcounrt;
	ExpandableListView listview;

	List<ListGroupEntity> listData = new ArrayList<ListGroupEntity>();
	/**
	 * Maps each category name to its service names. LinkedHashMap keeps insertion order, so the
	 * groups appear in exactly the order they are put here, Cleaning first and Support last. Being
	 * static, it is built once and shared by every instance, and the shown code only reads it.
	 */
	static LinkedHashMap<String, ArrayList<String>> products_map = new LinkedHashMap<String, ArrayList<String>>() {{
		put("Cleaning Services", new ArrayList<String>() {{
			add(" House Keeping Services");
			add(" Pest Control Services");
		}});
		put("Water Management Services", new ArrayList<String>() {{
			add(" Chemical Pipe Cleaning ");
			add(" Installation and Overhauling of Water Treatment ");
			add(" Mechanical Tank Cleaning ");
			add(" Water Proofing Services ");
		}});
		put("Property Services", new ArrayList<String>() {{
			add(" Environment Management ");
		}});
		put("Security Services", new ArrayList<String>() {{
			add(" Physical Security ");
		}});
		put("Support Services", new ArrayList<String>() {{
			add(" Electrical Delivery Bags ");
			add(" Facade Cleaning ");
			add(" Front Office ");
			add(" Gardeners ");
			add(" Liftman ");
			add(" Plumbers ");
		}});
	}};
	Departmentlistadapter adapter;
	int previousItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or the platform throws. Together
		// with FLAG_FULLSCREEN it hides both the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_dept_expandable);
		mContext = this;
		// Title
		title = (TextView) findViewById(R.id.tv_product);
		title.setText(" View All Services");
		Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
		title.setTypeface(tf1);
		//Back button
		back = (RelativeLayout) findViewById(R.id.imageView_back);
		back.setOnClickListener(this);
		//Home Icon
		imageViewcounrt=(ImageView)findViewById(R.id.imageViewcounrt);
		imageViewcounrt.setOnClickListener(this);
		// Controls
		initializeViewsAndData();
	}

	/**
	 * Builds one ListGroupEntity per map entry, in map order, and appends a copy of the entry's
	 * services to its GroupProductsAll before attaching the adapter. listData is appended to and
	 * never cleared, so a second call would duplicate every group; here it runs once from
	 * onCreate.
	 */
	private void initializeViewsAndData() {

		// Formating products list
		for (Map.Entry<String, ArrayList<String>> entry : products_map.entrySet()) {
			ListGroupEntity prd = new ListGroupEntity();
			List<String> sub_item = new ArrayList<String>();
			for (String sub : entry.getValue()) {
				sub_item.add(sub);
			}

			prd.Name = entry.getKey();
			prd.GroupProductsAll.addAll(sub_item);


			listData.add(prd);
		}
		// Controls
		listview = (ExpandableListView) findViewById(R.id.listView_products);
		// Set list adapter
		adapter = new Departmentlistadapter(mContext, listview, listData);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		//Expandable list view item click
		listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			// Every child opens the same enquiry screen, and the group and child positions are
			// ignored. Returning false reports the click as not consumed.
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

				Intent i1 = new Intent(mContext, ActivityEnquiry.class);
				startActivity(i1);
				overridePendingTransition(R.anim.anim_in_reverse,R.anim.anim_out_reverse);
				return false;

			}
		});

	}
	@Override
	public void onClick(View v) {
		if (v == back) {
			onBackPressed();
		}
		// Starts the dashboard without finishing this screen, so this screen stays on the back
		// stack beneath it.
		if (v==imageViewcounrt){
			Intent i1=new Intent(this,ActivityDashboard.class);
			startActivity(i1);
			overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
		}
    }
	/**
	 * 	On Back Pressed
	 */
	@Override
	public void onBackPressed() {
		// The transition is set right after the activity finishes so that it replaces the default
		// exit animation.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
	}
}
