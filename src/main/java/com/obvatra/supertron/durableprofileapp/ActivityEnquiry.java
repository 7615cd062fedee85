/*
 * Shows an enquiry form with name, email, mobile and message fields. When submit is tapped it
 * checks the fields and hands a valid enquiry to DSutills.sendMail together with M_REQUEST_CODE.
 * Any result that later reaches onActivityResult shows a thank-you popup. Cancel empties the four
 * fields, the back button closes the screen and the other header icon opens ActivityDashboard; one
 * onClick routes all of these taps.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvatra.supertron.durableprofileapp.utills.DSutills;

public class ActivityEnquiry extends Activity implements View.OnClickListener {
    TextView title, head,submit_text, cancel_text, enq_heading, tv_titlebar;
    Context mContext;
    EditText enq_name, enq_email, enq_mobile, enq_message, enq_co;
    Button enq_submit, enq_cancel;
    /**
     * Request code handed to DSutills.sendMail; onActivityResult never compares against it.
     */
    private static int M_REQUEST_CODE = 200;
    RelativeLayout back;
    ImageView imageViewcounrt;


    @Override
    protected void onPause() {
        super.onPause();
        // enq_name is assigned in onCreate, so it exists by the time onPause runs. Its window
        // token stands for the whole window, so the keyboard is hidden whichever field had focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(enq_name.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquery);
        mContext = this;
        initializeViews();

    }

    private void initializeViews() {
        back = (RelativeLayout) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_product);
        title.setText("ENQUIRY");
		Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(),"fonts/BebasNeue Regular.ttf");
		title.setTypeface(tf1);
        enq_name = (EditText) findViewById(R.id.name);
        enq_email = (EditText) findViewById(R.id.email);
        enq_mobile = (EditText) findViewById(R.id.contact);
        enq_message = (EditText) findViewById(R.id.message);
        tv_titlebar = (TextView) findViewById(R.id.textView_title);
        enq_submit = (Button) findViewById(R.id.button1);
        enq_cancel = (Button) findViewById(R.id.button4);
        imageViewcounrt = (ImageView) findViewById(R.id.imageViewcounrt);
        imageViewcounrt.setOnClickListener(this);
        enq_submit.setTypeface(tf1);
        enq_cancel.setTypeface(tf1);
		Typeface tf_btn = Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Medium.ttf");
        tv_titlebar.setTypeface(tf_btn);
        enq_name.setTypeface(tf_btn);
        enq_email.setTypeface(tf_btn);
        enq_mobile.setTypeface(tf_btn);
        enq_message.setTypeface(tf_btn);
        enq_submit.setOnClickListener(this);
        enq_cancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        if (v == enq_submit) {
            // All four values are trimmed first, so a field holding only spaces counts as empty in
            // the checks below.
            String st_name = enq_name.getText().toString().trim();
            String st_email = enq_email.getText().toString().trim();
            // The trimmed text is what the length rule measures: "  123456789 " counts as 9
            // characters and is rejected. Only the length is checked, not which characters the
            // text holds.
            String st_mobile = enq_mobile.getText().toString().trim();
            String st_message = enq_message.getText().toString().trim();


            // The checks run top to bottom and stop at the first failing field, so each tap shows
            // at most one toast. For example, a filled name with an empty email reports only the
            // email.
            if (DSutills.isStringNullOrEmpty(st_name)) {
                Toast.makeText(mContext, "Enter Your Name", Toast.LENGTH_SHORT).show();
            } else if (DSutills.isStringNullOrEmpty(st_email) || !DSutills.isEmailValid(st_email)) {

                Toast.makeText(mContext, "Enter Valid Email ", Toast.LENGTH_SHORT).show();
            } else if (DSutills.isStringNullOrEmpty(st_mobile) || st_mobile.length() < 10) {

                Toast.makeText(mContext, "Enter Valid Mobile Number ", Toast.LENGTH_SHORT).show();
            } else if (DSutills.isStringNullOrEmpty(st_message)) {

                Toast.makeText(mContext, "Please Enter Your Interest......", Toast.LENGTH_SHORT).show();
            } else {
                // Reached only after all four checks pass, including DSutills.isEmailValid on the
                // email.
                DSutills.sendMail(mContext, "enquiry@company.example", st_name, st_email, st_mobile, st_message, M_REQUEST_CODE);
            }

        }

		if (v == enq_cancel) {

            // setText(null) leaves each field empty; nothing else on the screen is reset.
            enq_name.setText(null);
            enq_email.setText(null);
            enq_mobile.setText(null);
            enq_message.setText(null);

        }

        // These are separate ifs, but each compares against a different view, so one click matches
        // at most one branch.
        if (v == back) {
            onBackPressed();
        }
        if (v == imageViewcounrt) {
            Intent i1 = new Intent(this, ActivityDashboard.class);
            startActivity(i1);
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish so the closing screen uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shown for any requestCode and resultCode, including a result that comes back cancelled.
        DSutills.popupCommonMsg(mContext, "Thank you for showing your interest \nWe will get back to you soon");
    }


}
