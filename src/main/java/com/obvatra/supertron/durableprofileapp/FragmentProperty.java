/*
 * Displays the property-services page: one environment-management tile and a view-all button,
 * sized from the screen dimensions. onCreateView inflates the shared fragment_clean layout, then
 * initializeViews fills in the tile's text and image and registers this fragment as the click
 * listener. setUpViewDimention then sizes the tile and button, and that order is needed because
 * sizing reads the view and view_all fields set during lookup. Two taps on the tile within two
 * seconds open the enquiry screen, and the button opens the full service list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class FragmentProperty extends Fragment implements View.OnClickListener {
    View view;
    RelativeLayout gridbar;
    Context mContext;
    TextView text_head;
    Button view_all;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_clean, container, false);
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
        // Display.getSize needs API 13, so below that the deprecated getWidth/getHeight are used.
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
        // 1080x1920 the tile is 529x576, pad2 is 19, and the button is 756x192 with a left margin
        // of 190 and a bottom margin of 19.
        int common_height = Measuredheight * 30 / 100;
        int common_width = Measuredwidth * 49 / 100;
        int pad2 = Measuredheight * 1 / 100;
        int bu_width = Measuredwidth * 70 / 100;
        int bu_height = Measuredheight * 10 / 100;

        LinearLayout.LayoutParams row_parm_view1 = new LinearLayout.LayoutParams(common_width, common_height);
        // Looks up the same R.id.gridbar view that initializeViews stored in the gridbar field.
        // The tile gets only a width and height, with no margins.
        RelativeLayout gridbar1 = (RelativeLayout) view.findViewById(R.id.gridbar);
        gridbar1.setLayoutParams(row_parm_view1);
        LinearLayout.LayoutParams bu_parm_view1 = new LinearLayout.LayoutParams(bu_width, bu_height);
        bu_parm_view1.setMargins((pad2 * 10), 0, 0, pad2);
        view_all.setLayoutParams(bu_parm_view1);
    }
    /**
     * Init Views
     */
    private void initializeViews() {
        //on click
        gridbar = (RelativeLayout) view.findViewById(R.id.gridbar);
        text_head = (TextView) view.findViewById(R.id.textView1);
        view_all = (Button) view.findViewById(R.id.view_all);
        text_head.setSelected(true);
        //Text
        text_head.setText("Property Services");
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        text_head.setTypeface(tf);
        TextView tv = (TextView) view.findViewById(R.id.gridtext);
        tv.setSelected(true);
        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/BebasNeue Regular.ttf");
        tv.setTypeface(tf1);
        view_all.setTypeface(tf1);
        // The text and image are set in code because FragmentSecurity inflates the same layout, so
        // these calls decide what this page shows.
        tv.setText("Environment Management");
        ImageView iv = (ImageView) view.findViewById(R.id.gridimage);
        iv.setImageResource(R.drawable.environment_management);
        //on click 
        gridbar.setOnClickListener(this);
        view_all.setOnClickListener(this);
    }

    public void onClick(View v) {
        if (v == gridbar) {
            doubleTap();
        }
        if (v == view_all) {
            Intent i1 = new Intent(mContext, ActivityViewAll.class);
            startActivity(i1);
            getActivity().overridePendingTransition(R.anim.anim_in_reverse, R.anim.anim_out_reverse);
        }
    }

    /**
     * The first tap arms the flag and shows a hint, and a tap while the flag is armed opens the
     * enquiry screen and arms the flag again. Each tap posts its own 2000 ms reset, so the flag
     * clears two seconds after the first tap of a series. Taps at 0 and 1500 ms open the screen,
     * but taps at 0 and 2500 ms do not.
     */
    public void doubleTap() {
        if (doubleBackToExitPressedOnce) {
            Intent i1 = new Intent(mContext, ActivityEnquiry.class);
            startActivity(i1);

        }
        doubleBackToExitPressedOnce = true;

        Toast.makeText(mContext, "Double tap to Enquire", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
