/*
 * Shows a full-screen, title-less about screen with a styled heading and body text. The back
 * control and a second image control share one click handler, which either closes the screen
 * through onBackPressed or starts the dashboard screen, each with the same enter and exit
 * animation pair.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityAbout extends Activity implements View.OnClickListener {
    Context mContext;
    RelativeLayout back;
    TextView title,college_about;
    ImageView imageViewcounrt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before setContentView, because the platform rejects
        // requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        back=(RelativeLayout)findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        college_about=(TextView)findViewById(R.id.college_about);
        title=(TextView)findViewById(R.id.tv_product);
        title.setText("About Us");
        // The heading and the body text use two different fonts loaded from the app's assets
        // folder.
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/BebasNeue Regular.ttf");
        title.setTypeface(tf1);
        Typeface tf_text = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        college_about.setTypeface(tf_text);

        imageViewcounrt=(ImageView)findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // These are separate if blocks rather than else-if, but a view equals at most one field,
        // so only one branch runs.
        if(v==back){
            onBackPressed();
            overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
        }

        if(v==imageViewcounrt){
            Intent intent = new Intent(ActivityAbout.this, ActivityDashboard.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }

    }


    /**
     * This override is reached both from the system back key and from the back control in onClick.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_in,R.anim.anim_out);
    }
}
