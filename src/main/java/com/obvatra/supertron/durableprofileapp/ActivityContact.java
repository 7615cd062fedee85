/*
 * Shows the contact screen. initializeViews, called once from onCreate after setContentView, finds
 * the heading, address, email, website, name and phone views, applies fonts from the assets
 * folder, and makes this activity their click listener. onClick compares the clicked view by
 * identity against those fields. It then passes fixed map, website, mail or phone values to the
 * DSutills helpers, or it closes the screen or opens the dashboard.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.utills.DSutills;

public class ActivityContact extends Activity implements View.OnClickListener {
    Context mContext;
    RelativeLayout back;
    TextView title, addr,addr_head, email,email2, web, name, mob1,mob2;
    ImageView imageViewcounrt,image_map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // mContext is assigned before initializeViews because that method reads fonts from the
        // assets through it.
        this.mContext = this;
        initializeViews();

    }

    /**
     * This must run after setContentView, because findViewById returns null until the layout is
     * inflated, and the setOnClickListener calls below would then throw.
     */
    private void initializeViews() {
        back = (RelativeLayout) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);

        title = (TextView) findViewById(R.id.tv_product);
        title.setText("Contact");
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
        title.setTypeface(tf1);
        addr_head=(TextView)findViewById(R.id.contact1_title);
        addr = (TextView) findViewById(R.id.adr1);
        email = (TextView) findViewById(R.id.mail);
        web = (TextView) findViewById(R.id.website);
        name = (TextView) findViewById(R.id.name);
        mob1 = (TextView) findViewById(R.id.mob1);
        mob2 = (TextView) findViewById(R.id.mob2);
        email2 = (TextView) findViewById(R.id.email);

        // The map image is only clickable; it gets no font.
        image_map = (ImageView) findViewById(R.id.image_map);

        imageViewcounrt=(ImageView)findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);

        Typeface tf_text = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        addr_head.setTypeface(tf_text);
        addr.setTypeface(tf_text);
        email.setTypeface(tf_text);
        web.setTypeface(tf_text);
        name.setTypeface(tf_text);
        mob1.setTypeface(tf_text);
        mob2.setTypeface(tf_text);
        email2.setTypeface(tf_text);

        // Only the map, both emails, the website and both phone numbers respond to taps. The
        // heading, address and name only receive the font.
        image_map.setOnClickListener(this);
        email.setOnClickListener(this);
        web.setOnClickListener(this);
        mob1.setOnClickListener(this);
        mob2.setOnClickListener(this);
        email2.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        if (v == image_map) {
            DSutills.openURL(mContext, "goo.gl/maps/NzCzt");

        }
        if (v == email) {
            DSutills.sendMail(mContext, "support@company.example");
        }
        if (v == email2) {
            DSutills.sendMail(mContext, "contact@company.example");
        }
        if (v == web) {
            DSutills.openURL(mContext, "www.company.example");
        }
        // phoneCall takes the number first and the context second, unlike openURL and sendMail.
        if (v == mob1) {
            DSutills.phoneCall("+91 00000 00001",mContext);
        }
        if (v == mob2) {
            DSutills.phoneCall("+91 00000 00002",mContext);
        }
        // This activity does not override onBackPressed, so the Activity default closes the
        // screen, and then the shared animation pair is applied.
        if (v == back) {
            onBackPressed();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
        // No intent flags are set and this screen is not finished, so it stays in the back stack
        // under the dashboard.
        if (v == imageViewcounrt) {
            Intent intent = new Intent(ActivityContact.this, ActivityDashboard.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }
}
