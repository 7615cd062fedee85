/*
 * Shows the heading and body text of one offer, chosen by the event_id extra. The id is looked up
 * in BEVariableUtils.M_EVENT_ID_LIST and the event is fetched from RRDataStore. initializeViews
 * binds the views before setUpData fills them. The back button closes the screen and the other
 * header icon opens ActivityDashboard.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.datastore.RRDataStore;
import com.obvatra.supertron.durableprofileapp.helperclass.BEVariableUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityOfferDetails extends Activity implements View.OnClickListener {
    Context mContext;
    RelativeLayout back;
    ImageView imageViewcounrt;
    int current_position = 0;
    TextView tv_title, tv_details, tv_venue, tv_sub, title, textView1_title;
    Typeface tf_text;
    ImageView back_button, logo;
    List<String> m_events_id_list = new ArrayList<String>();
    Events cur_event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to precede setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//hide title bar
        setContentView(R.layout.activity_offers_details);
        mContext = this;
        // The shared list is filled by the offer list; an id that is not in it (or no id) has no
        // offer to show, so the screen closes.
        m_events_id_list = BEVariableUtils.M_EVENT_ID_LIST;
        String ids = getIntent().getStringExtra("event_id");
        current_position = m_events_id_list.indexOf(ids);
        if (current_position < 0) {
            finish();
            return;
        }
        // indexOf matches by equals, so the id read back at current_position equals ids.
        // getEventByPosition receives that id string, not the index.
        cur_event = RRDataStore.getInstance().getEventByPosition(m_events_id_list.get(current_position));
        // Must run before setUpData, which writes into the TextViews assigned here.
        initializeViews();
        setUpData();
    }

    private void setUpData() {
        // A null heading or body leaves the layout's own text in place.
        if (cur_event.getHeading_text() != null) {
            tv_title.setText(cur_event.getHeading_text());
        }
        if (cur_event.getMain_body_text() != null) {
            tv_details.setText(cur_event.getMain_body_text());
        }
    }

    private void initializeViews() {
        tv_title = (TextView) findViewById(R.id.textView_event_title);
        tv_title.setSelected(true);
        tv_sub = (TextView) findViewById(R.id.textView_regards);
        tv_details = (TextView) findViewById(R.id.textView_details);
        title = (TextView) findViewById(R.id.tv_product);
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
        title.setTypeface(tf1);
        title.setText("DETAILS");
        Typeface tf_btn = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        // tv_sub only gets a font here; its text comes from the layout.
        tv_sub.setTypeface(tf_btn);
        tv_details.setTypeface(tf_btn);
        tv_title.setTypeface(tf_btn);
        back = (RelativeLayout) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        imageViewcounrt = (ImageView) findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onClick(View view) {
        if (view == back) {
            onBackPressed();
        }
        if (view == imageViewcounrt) {
            Intent i1 = new Intent(this, ActivityDashboard.class);
            startActivity(i1);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }

    }
}
