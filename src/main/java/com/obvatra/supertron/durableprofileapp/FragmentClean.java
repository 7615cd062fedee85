/*
 * Displays the cleaning-services page: two tiles and a view-all button, each sized as a fraction
 * of the screen. onCreateView inflates the layout, then initializeViews finds and styles the views
 * and registers this fragment as their click listener, then setUpViewDimention sizes them. That
 * order is needed because the sizing step reads the fields set during lookup. A tile needs two
 * taps within two seconds to open the enquiry screen, and the button opens the full service list.
 */
package com.obvatra.supertron.durableprofileapp;

import android.annotation.SuppressLint;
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
public class FragmentClean extends Fragment implements View.OnClickListener {
    View view;
    RelativeLayout gridbar, gridbar2;
    Context mContext;
    TextView text_head;
    Button view_all;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frahmentclean, container, false);
        mContext = getActivity();
        initializeViews();
        setUpViewDimention();
        return view;
    }
    /**
     * Apply Dynamic Views to different devices
     */
    private void setUpViewDimention() {
        Point size = new Point();
        int Measuredwidth = 0;
        int Measuredheight = 0;
        WindowManager w = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Display.getSize exists from API 13 (HONEYCOMB_MR2), so older devices fall back to the
        // deprecated getWidth/getHeight. The class-level NewApi suppression keeps lint quiet about
        // this split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            Measuredwidth = size.x;
            Measuredheight = size.y;
        } else {
            Display d = w.getDefaultDisplay();
            Measuredwidth = d.getWidth();
            Measuredheight = d.getHeight();
        }
        // Every size is an integer percentage of the display, with the fraction dropped. On
        // 1080x1920, for example, the tiles are 486x576, pad2 is 38, the button is 756x192, and
        // pad1 is 19, which gives a left margin of 190.
        int common_height = Measuredheight * 30 / 100;
        int common_width = Measuredwidth * 45 / 100;
        int pad2 = Measuredheight * 2 / 100;
        int bu_width = Measuredwidth * 70 / 100;
        int bu_height = Measuredheight * 10 / 100;
        int  pad1 = Measuredheight * 1 / 100;

        // Both tiles share one LayoutParams instance, giving each a left and bottom margin of
        // pad2; a later change to it would affect both tiles.
        LinearLayout.LayoutParams row_parm_view1 = new LinearLayout.LayoutParams(common_width, common_height);
        row_parm_view1.setMargins(pad2, 0, 0, pad2);
        gridbar.setLayoutParams(row_parm_view1);
        gridbar2.setLayoutParams(row_parm_view1);
        LinearLayout.LayoutParams bu_parm_view1 = new LinearLayout.LayoutParams(bu_width, bu_height);
        bu_parm_view1.setMargins((pad1 * 10), 0, 0, pad1);
        view_all.setLayoutParams(bu_parm_view1);
    }
    /**
     * Init Views
     */
    private void initializeViews() {
        //on click
        gridbar = (RelativeLayout) view.findViewById(R.id.gridbar1);
        gridbar2 = (RelativeLayout) view.findViewById(R.id.gridbar2);
        text_head = (TextView) view.findViewById(R.id.textView1);
        view_all = (Button) view.findViewById(R.id.view_all);
        // A TextView scrolls as a marquee only while it is selected, if its layout asks for
        // marquee ellipsizing.
        text_head.setSelected(true);
        //Text
        text_head.setText("Cleaning Services");
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        text_head.setTypeface(tf);
        TextView tv = (TextView) view.findViewById(R.id.gridtext1);
        TextView tv_pest = (TextView) view.findViewById(R.id.gridtext2);
        tv.setSelected(true);
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
        tv.setTypeface(tf1);
        tv_pest.setTypeface(tf1);
        view_all.setTypeface(tf1);
        //on click 
        gridbar.setOnClickListener(this);
        gridbar2.setOnClickListener(this);
        view_all.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v == gridbar) {
            doubleTap();
        }
        if (v == gridbar2) {
            doubleTap();
        }
        if (v == view_all) {
            Intent i1 = new Intent(mContext, ActivityViewAll.class);
            startActivity(i1);
            getActivity().overridePendingTransition(R.anim.anim_in_reverse, R.anim.anim_out_reverse);
        }
    }

    /**
     * Both tiles share this one flag, so a tap on each within two seconds also counts as a double
     * tap. For example, a tap at 0 ms arms the flag and posts a reset for 2000 ms. A tap at 1000
     * ms finds the flag armed and opens the enquiry screen, then arms it again and posts another
     * reset. The first reset still clears the flag at 2000 ms.
     */
    public void doubleTap() {
        if (doubleBackToExitPressedOnce) {
            Intent i1 = new Intent(mContext, ActivityEnquiry.class);
            startActivity(i1);

        }
        doubleBackToExitPressedOnce = true;

        Toast.makeText(mContext, "Double tap to Enquire", Toast.LENGTH_SHORT).show();

        // Handler() binds to the calling thread's looper, here the UI thread running onClick, so
        // the reset runs on that same thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
