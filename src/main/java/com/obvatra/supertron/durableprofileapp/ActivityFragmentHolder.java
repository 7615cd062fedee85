/*
 * Hosts a row of five text tabs in a horizontal scroller and swaps the fragment in R.id.fragment1
 * to match the chosen tab. onCreate builds the tabs from the items_array strings and highlights
 * the tab named by the "position" intent extra. It then shows that tab's fragment and, once layout
 * has run, scrolls the tab into view. A short tap on a tab moves the purple highlight from the
 * view held in mPreviousView to the tapped one and calls pageSetting with the tab's index. The
 * back button closes the screen and the other header icon opens ActivityDashboard.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityFragmentHolder extends Activity implements View.OnClickListener {

    Context mContext;
    Fragment fr;
    LinearLayout scroll;
    TextView actionbar_title;
    String[] navigate_array;
    /**
     * Holds the tab last painted purple, so the next tap can clear it. Being static, it is shared
     * by all instances of this activity.
     */
    static View mPreviousView;
    RelativeLayout back;
    HorizontalScrollView scroll_view;
    TextView text_head;
    TextView title;
    ImageView imageViewcounrt;
    boolean flag=false;
    int m_current_position = 0, m_current_child_scroll_width = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragmentholder);
        mContext = this;
        navigate_array = getResources().getStringArray(R.array.items_array);
        initializeViews();
    }

    private void initializeViews() {
        back = (RelativeLayout) findViewById(R.id.imageView_back);
        scroll = (LinearLayout) findViewById(R.id.scroll);
        scroll_view = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_product);
        title.setSelected(true);
        title.setText("Facility Management");
        imageViewcounrt = (ImageView) findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);

        Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(),"fonts/BebasNeue Regular.ttf");
        title.setTypeface(tf1);

        // Fixed at five tabs, so items_array needs at least five entries. pageSetting has one case
        // for each index 0–4.
        for (int i = 0; i < 5; i++) {
            View view = createTabView(mContext, i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Negative margins pull neighbouring tabs over each other. These params take effect
            // because createTabView inflates each tab without a parent.
            lp.setMargins(-3, -5, -10, -14);
            view.setOnTouchListener(new ScrollViewOnTouchListener(scroll_view, i, mContext));
            scroll.addView(view, lp);
        }
        // Must be 0–4 so that getChildAt finds a tab; when the extra is absent, the first tab is
        // used.
        m_current_position = getIntent().getIntExtra("position", 0);
        scroll.getChildAt(m_current_position).setBackgroundColor(mContext.getResources().getColor(R.color.purple));
        mPreviousView = scroll.getChildAt(m_current_position);
        // Deferred with post because child positions and widths are only known after layout, which
        // has not yet run inside onCreate.
        scroll_view.post(new Runnable() {
            public void run() {
                setIconPosition(m_current_position);
            }
        });
        pageSetting(m_current_position);
    }

    /**
     * Scrolls so the tab's left edge (right minus width) lines up with the scroller's left edge.
     * For example, a tab with right 600 and width 200 scrolls the view to x 400.
     */
    private void setIconPosition(Integer position) {
        View v = scroll.getChildAt(position);
        int vRight = v.getRight();
        int vWidth = v.getWidth();
        scroll_view.smoothScrollTo(vRight - vWidth, 0);
    }

    public class ScrollViewOnTouchListener implements View.OnTouchListener {

        HorizontalScrollView view;
        int position;
        Context context;
        public ScrollViewOnTouchListener(HorizontalScrollView view, int position, Context context) {
            this.view = view;
            this.position = position;
            this.context = context;
        }
        /**
         * Largest horizontal movement, in pixels, between press and release that still counts as a
         * tap.
         */
        static final int DELTA_ON_CLICK = 20;
        float historicX = Float.NaN;
        long historicTime;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on the down event makes the matching up event come to this
                    // listener.
                    historicX = event.getX();
                    historicTime = System.currentTimeMillis();
                    return true;

                case MotionEvent.ACTION_UP:
                    // For example, with the press at x 50, a release at 65 is a tap (15 < 20),
                    // while a release at 80 is a drag (30) and changes nothing.
                    if (Math.abs(event.getX() - historicX) < DELTA_ON_CLICK) {
                        // Only a short tap moves the highlight to the tab below and shows its page.
                        if(mPreviousView!=null)
                            mPreviousView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                        v.setBackgroundColor(context.getResources().getColor(R.color.purple));
                        pageSetting(position);
                        mPreviousView = v;
                    }
                    return true;
            }
            // Other actions, such as move, are left unconsumed.
            return false;
        }
    }

    /**
     * Replaces whatever fragment sits in R.id.fragment1 with a new instance for the index, so
     * tapping the current tab again rebuilds its page. An index outside 0–4 leaves the container
     * unchanged.
     */
    public void pageSetting(int position) {
        switch (position) {
            case 0:
                fr = new Fragment();
                FragmentTransaction ft2 = getFragmentManager().beginTransaction();
                ft2.replace(R.id.fragment1, new FragmentClean(), "com.obvatra.supertron.durableprofileapp.FragmentClean");
                ft2.commit();
                break;
            case 1:
                fr = new Fragment();
                FragmentTransaction ft3 = getFragmentManager().beginTransaction();
                ft3.replace(R.id.fragment1, new FragmentWater(), "com.obvatra.supertron.durableprofileapp.FragmentWater");
                ft3.commit();
                break;
            case 2:
                fr = new Fragment();
                FragmentTransaction ft4 = getFragmentManager().beginTransaction();
                ft4.replace(R.id.fragment1, new FragmentProperty(), "com.obvatra.supertron.durableprofileapp.FragmentProperty");
                ft4.commit();
                break;
            case 3:
                fr = new Fragment();
                FragmentTransaction ft5 = getFragmentManager().beginTransaction();
                ft5.replace(R.id.fragment1, new FragmentSecurity(), "com.obvatra.supertron.durableprofileapp.FragmentSecurity");
                ft5.commit();
                break;
            case 4:
                fr = new Fragment();
                FragmentTransaction ft6 = getFragmentManager().beginTransaction();
                ft6.replace(R.id.fragment1, new FragmentSupport(), "com.obvatra.supertron.durableprofileapp.FragmentSupport");
                ft6.commit();
                break;
            default:
                break;
        }
    }

    private View createTabView(Context context, int position) {
        // Inflated with no parent, so the layout's root params are dropped and the LayoutParams
        // given to addView take over.
        View view = LayoutInflater.from(context).inflate(R.layout.my_view, null);
        TextView img = (TextView) view.findViewById(R.id.imageView_icon);
        img.setSelected(true);
		Typeface tf1 = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Medium.ttf");
        img.setTypeface(tf1);
        // position indexes navigate_array directly, so it must be below the array's length.
        img.setText(navigate_array[position]);
        return view;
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

}
