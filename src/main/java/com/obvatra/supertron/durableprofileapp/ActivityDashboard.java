/*
 * The dashboard screen lays out eighteen tiles, each sized from the display dimensions. Seven
 * tiles respond to taps, and nine decorative tiles swap background images and animations every six
 * seconds. On creation it first shows any stored notification message. If the device is connected,
 * it then runs CheckVersionAsyncTask, which compares a remotely fetched version number with the
 * installed versionCode, may force an update dialog, and then starts VersionTask to refresh the
 * locally stored version record. A Timer drives the slideshow through a main-thread Handler, and
 * onDestroy stops the timer and both tasks.
 */
package com.obvatra.supertron.durableprofileapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvatra.supertron.durableprofileapp.classtype.Version;
import com.obvatra.supertron.durableprofileapp.datastore.BEDatastoreInitialization;
import com.obvatra.supertron.durableprofileapp.helperclass.BEVariableUtils;
import com.obvatra.supertron.durableprofileapp.helperclass.ConnectionDetector;
import com.obvatra.supertron.durableprofileapp.sql.BEDatabaseHandler;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so onClick tells the seven tappable tiles apart by
 * comparing view identity.
 */
@SuppressLint("NewApi") public class ActivityDashboard extends Activity implements OnClickListener {

	/**
	 * Bound to rel_1 through rel_18 in initializeViews. The named fields are the tappable tiles,
	 * and most numbered ones join the slideshow, but re6 and re13 are only sized.
	 */
	RelativeLayout re1, re2, re4, re6, re8, re9, re11, re13, re15, re16, re18,
			contact, offer, facility, share, about, version, enquiry;
	TextView offer_text,facility_text,about_text,enquery_text,share_text,contact_text,version_text;
	/**
	 * Ties the store launch in openUpdateDialog to the finish in onActivityResult.
	 */
	static final int M_REQUEST_CODE = 100;
	/**
	 * Static, so every instance shares it, and initializeViews clears and refills it. It is
	 * shuffled in place each slideshow step, so its pairing with mViews and anni by index changes
	 * every time.
	 */
	public static List<Integer> mThumbIds = new ArrayList<Integer>();
	public static List<RelativeLayout> mViews = new ArrayList<RelativeLayout>();
	/**
	 * Set by the first back press and reset by a delayed runnable 2000 ms later.
	 */
	boolean doubleBackToExitPressedOnce = false;
	/**
	 * Set in onCreate before anything reads it. The store link, the share text and the
	 * installed-version lookup all depend on it.
	 */
	public static String PACKAGE_NAME;
	/**
	 * Written on the background thread of CheckVersionAsyncTask and read by openUpdateDialog,
	 * which only runs afterwards from onPostExecute.
	 */
	String update_msg = "";
	Context mContext;
	BEDatabaseHandler db;
	/**
	 * Refilled from the database on each version tap. openVersiondialog reads only element 0.
	 */
	List<Version> ver_list = new ArrayList<Version>();
	Animation ani, ani2, ani3, ani4, ani5, ani6, ani7, ani8, ani9;
	ArrayList<Animation> anni = new ArrayList<Animation>();
	Timer timer;
	/**
	 * Both tasks are kept in fields so onDestroy can cancel them.
	 */
	CheckVersionAsyncTask checkVersionTask;
	VersionTask versionTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		mContext = this;
		PACKAGE_NAME = getApplicationContext().getPackageName();
		db = new BEDatabaseHandler(mContext);
		// initializeViews must run first, because setUpViewDimention sizes the fields it binds.
		// setupAnimation must fill anni before the timer first fires.
		initializeViews();
		setUpViewDimention();
		setupAnimation();
		handlePushNotification();
		ConnectionDetector cd = new ConnectionDetector(mContext);
		// When offline the version check is skipped. VersionTask is started only from the check's
		// onPostExecute, so it is skipped too.
		if (!cd.isConnected()) {
			cd.openCommondialog(mContext);
		} else {
			checkVersionTask = new CheckVersionAsyncTask();
			checkVersionTask.execute();
		}
		// Created on the main thread, so runnables posted to it run where view changes are
		// allowed.
		final Handler mHandler = new Handler();

		// Create runnable for posting
		final Runnable mUpdateResults = new Runnable() {
			public void run() {
				AnimateandSlideShow();
			}
		};

		int delay = 1000; // delay for 1 sec.

		int period = 6000; // repeat every 6 sec.

		timer = new Timer();

		timer.scheduleAtFixedRate(new TimerTask() {

			public void run() {
				// TimerTask.run executes on the Timer's own thread, so the slideshow step is
				// handed to the main-thread Handler rather than run here.
				mHandler.post(mUpdateResults);
			}

		}, delay, period);
	}

	/**
	 * The i-th view gets the i-th image and the i-th animation. All three lists are then shuffled
	 * independently, so the next step pairs tiles, images and animations differently. The loop is
	 * bounded by mThumbIds, so mViews and anni need at least as many entries. Any exception is
	 * caught and printed, and the step is skipped.
	 */
	private void AnimateandSlideShow() {
		try {
			for (int i = 0; i < mThumbIds.size(); i++) {
				mViews.get(i).setBackgroundResource(mThumbIds.get(i));
				mViews.get(i).startAnimation(anni.get(i));
			}
			Collections.shuffle(mThumbIds);
			Collections.shuffle(mViews);
			Collections.shuffle(anni);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call appends nine freshly loaded animations to anni without clearing it. The slideshow
	 * reads only as many positions as there are images.
	 */
	private void setupAnimation() {
		ani = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
		ani2 = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
		ani3 = AnimationUtils.loadAnimation(this, R.anim.bounce_top);
		ani4 = AnimationUtils.loadAnimation(this, R.anim.bounce_bottom);
		ani5 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		ani6 = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
		ani7 = AnimationUtils.loadAnimation(this, R.anim.anim_in);
		ani8 = AnimationUtils.loadAnimation(this, R.anim.jerk_animation);
		ani9 = AnimationUtils.loadAnimation(this, R.anim.slide_in);

		anni.add(ani);
		anni.add(ani2);
		anni.add(ani3);
		anni.add(ani4);
		anni.add(ani5);
		anni.add(ani6);
		anni.add(ani7);
		anni.add(ani8);
		anni.add(ani9);
	}

	private void handlePushNotification() {
		String noti = DSutills.getNotificationMessage(mContext);
		// Only a non-blank stored message opens the dialog. Otherwise the method does nothing.
		if (!noti.trim().equalsIgnoreCase("")
				&& !noti.trim().equalsIgnoreCase(null)) {
			final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_push_notification);
			Button ok = (Button) dialog.findViewById(R.id.button_ok);
			TextView tv = (TextView) dialog.findViewById(R.id.textView_text);
			tv.setText(""+noti);
			ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the stored message keeps the same notification from reappearing the
					// next time the dashboard is created.
					DSutills.setNotificationMessage(mContext, "", "");
					setupAnimation();
					dialog.cancel();
				}
			});
			dialog.show();
		}
	}

	/**
	 * The dialog cannot be cancelled by back or an outside touch, so the update button is its only
	 * exit. That button opens this package's store page, and onActivityResult then finishes the
	 * activity.
	 */
	private void openUpdateDialog() {

		final Dialog dialog = new Dialog(mContext,
				android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.dialog_updateversion);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		TextView tv_msg = (TextView) dialog.findViewById(R.id.text_msg);
		Typeface tf_ver = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Oswald-Regular.ttf");
		tv_msg.setTypeface(tf_ver);
		tv_msg.setText("" + update_msg);
		Button bt_update = (Button) dialog.findViewById(R.id.butt_update);
		bt_update.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ PACKAGE_NAME + "&hl=en"));
				startActivityForResult(intent, M_REQUEST_CODE);
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// returning from the store page closes the app
		if (requestCode == M_REQUEST_CODE) {
			finish();
		}
	}

	/**
	 * Its fields default to 0 and are set only as parsing succeeds. If any step throws, the
	 * comparison in onPostExecute sees equal values and shows no dialog. For example, installed
	 * versionCode 7 and server "9" give 9 > 7 and the dialog opens. A server value of "" leaves
	 * newVersion at 7, so no dialog appears.
	 */
	class CheckVersionAsyncTask extends AsyncTask<Void, Void, Void> {
		boolean flag = false;
		int newVersion,curVersion;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				String str = "http://api.vendor.example/catalog_app/api/user/version/format/json";
				String result = DSutills.getJSONString(str);
				// Expects an object with a "msg" string and a "data" array whose first element
				// holds "newVersion" as a string. A missing key throws and lands in the catch.
				JSONObject mainJson = new JSONObject(result);
				update_msg = mainJson.getString("msg");
				JSONArray arry=mainJson.getJSONArray("data");
				JSONObject objJson=arry.getJSONObject(0);
				
				if (update_msg.equalsIgnoreCase("")
						|| update_msg.equals(null)) {
					update_msg = "An update is available!\n\nOpen Android Market and see the details";
				}
				curVersion = mContext.getPackageManager()
						.getPackageInfo(PACKAGE_NAME, 0).versionCode;
				String newVersionStr = objJson.getString("newVersion");
				// Preset to the installed version so an empty server value means no update. If
				// Integer.valueOf throws, newVersion still equals curVersion.
				newVersion = curVersion;
				if (!newVersionStr.equals("") && !newVersionStr.equals(null)) {
					newVersion = Integer.valueOf(newVersionStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread. When onDestroy has cancelled the task, AsyncTask skips this
			// method, so neither dialog nor VersionTask starts.
			if (newVersion > curVersion ) {
				openUpdateDialog();
			}
			// VersionTask starts whether or not an update was offered.
			versionTask = new VersionTask(ActivityDashboard.this);
			versionTask.execute();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * Shows a non-cancellable progress dialog on the given activity while the data store version
	 * is initialised. A new version row is added to the database only when initDataStoreVersion
	 * returns true.
	 */
	public class VersionTask extends AsyncTask<Void, Void, Void> {
		String user_id = "";
		ProgressDialog pDialog;
		Activity mActivity;

		public VersionTask(Activity activity) {
			mActivity = activity;
		}

		protected Void doInBackground(Void... arg0) {
			user_id = DSutills.getUserIdFromPreference(mContext);
			if (BEDatastoreInitialization.getInstance().initDataStoreVersion("")) {
				db.addVersion();
			}
			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();
			// Nulling the dialog lets onDestroy tell whether a dialog is still showing.
			pDialog = null;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(mActivity);
			pDialog.setMessage("Loading Please Wait...");
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
		}
	}
	
	private void initializeViews() {
		re1 = (RelativeLayout) findViewById(R.id.rel_1);
		re2 = (RelativeLayout) findViewById(R.id.rel_2);
		// The tappable tiles are rel_3, rel_5, rel_7, rel_10, rel_12, rel_14 and rel_17, and each
		// gets this activity as its listener below.
		offer = (RelativeLayout) findViewById(R.id.rel_3);
		re4 = (RelativeLayout) findViewById(R.id.rel_4);
		share = (RelativeLayout) findViewById(R.id.rel_5);
		re6 = (RelativeLayout) findViewById(R.id.rel_6);
		contact = (RelativeLayout) findViewById(R.id.rel_7);
		re8 = (RelativeLayout) findViewById(R.id.rel_8);
		re9 = (RelativeLayout) findViewById(R.id.rel_9);
		facility = (RelativeLayout) findViewById(R.id.rel_10);
		re11 = (RelativeLayout) findViewById(R.id.rel_11);
		version = (RelativeLayout) findViewById(R.id.rel_12);
		re13 = (RelativeLayout) findViewById(R.id.rel_13);
		about = (RelativeLayout) findViewById(R.id.rel_14);
		re15 = (RelativeLayout) findViewById(R.id.rel_15);
		re16 = (RelativeLayout) findViewById(R.id.rel_16);
		enquiry = (RelativeLayout) findViewById(R.id.rel_17);
		re18 = (RelativeLayout) findViewById(R.id.rel_18);
		
		offer_text=(TextView) findViewById(R.id.offer_text);
		contact_text=(TextView) findViewById(R.id.contact_text);
		facility_text=(TextView) findViewById(R.id.facility_text);
		share_text=(TextView) findViewById(R.id.share_text);
		about_text=(TextView) findViewById(R.id.about_text);
		enquery_text=(TextView) findViewById(R.id.enquire_text);
		version_text=(TextView) findViewById(R.id.version_text);
		// One typeface is loaded from assets and shared by all seven tile labels.
		Typeface tf1 = Typeface.createFromAsset(mContext.getAssets(),"fonts/BebasNeue Regular.ttf");
		offer_text.setTypeface(tf1);contact_text.setTypeface(tf1);facility_text.setTypeface(tf1);share_text.setTypeface(tf1);
		about_text.setTypeface(tf1);enquery_text.setTypeface(tf1);version_text.setTypeface(tf1);

		offer.setOnClickListener(this);
		share.setOnClickListener(this);
		contact.setOnClickListener(this);
		facility.setOnClickListener(this);
		version.setOnClickListener(this);
		about.setOnClickListener(this);
		enquiry.setOnClickListener(this);
		contact.setOnClickListener(this);

		// Only these nine decorative tiles join the slideshow. The clickable tiles keep their own
		// backgrounds. A later Dashboard's tiles replace an earlier one's.
		mViews.clear();
		mThumbIds.clear();
		// The initial order pairs re1 with the first image, re2 with the second, and so on for the
		// first slideshow step. Later steps use shuffled orders.
		mViews.add(re1); mViews.add(re2); mViews.add(re4); mViews.add(re8);
		mViews.add(re9); mViews.add(re11); mViews.add(re15); mViews.add(re16);
		mViews.add(re18);

		mThumbIds.add(R.drawable.dashboard_icon_1); mThumbIds.add(R.drawable.dashboard_icon_2);
		mThumbIds.add(R.drawable.dashboard_icon_3); mThumbIds.add(R.drawable.dashboard_icon_4);
		mThumbIds.add(R.drawable.dashboard_icon_5); mThumbIds.add(R.drawable.dashboard_icon_6);
		mThumbIds.add(R.drawable.dashboard_icon_7); mThumbIds.add(R.drawable.dashboard_icon_8);
		mThumbIds.add(R.drawable.dashboard_icon_9);
	}

	/**
	 * Every tile is 33% of the screen width by 16% of its height, with right and bottom margins of
	 * 2% of the width, all truncated by integer division. On a 1080 by 1920 screen that gives 356
	 * by 307 with a 21 margin. A single LayoutParams instance is shared by all eighteen tiles.
	 */
	private void setUpViewDimention() {
		int Measuredwidth = 0;
		int Measuredheight = 0;
		Point size = new Point();
		WindowManager w = getWindowManager();

		// On API 13 and above the size comes from getSize. Older devices use the per-dimension
		// getters.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			w.getDefaultDisplay().getSize(size);

			Measuredwidth = size.x;
			Measuredheight = size.y;
		} else {
			Display d = w.getDefaultDisplay();
			Measuredwidth = d.getWidth();
			Measuredheight = d.getHeight();
		}
		int common_height = (Measuredheight * (16)) / 100;
		int common_width = (Measuredwidth * (33)) / 100;
		int pad = (Measuredwidth * (2)) / 100;

		LinearLayout.LayoutParams row_parm_view1 = new LinearLayout.LayoutParams(
				common_width, common_height);
		row_parm_view1.setMargins(0, 0, pad, pad);

		re1.setLayoutParams(row_parm_view1);
		contact.setLayoutParams(row_parm_view1);
		re13.setLayoutParams(row_parm_view1);

		re2.setLayoutParams(row_parm_view1);
		offer.setLayoutParams(row_parm_view1);
		re4.setLayoutParams(row_parm_view1);

		share.setLayoutParams(row_parm_view1);
		re6.setLayoutParams(row_parm_view1);
		re8.setLayoutParams(row_parm_view1);

		re9.setLayoutParams(row_parm_view1);
		facility.setLayoutParams(row_parm_view1);
		re11.setLayoutParams(row_parm_view1);

		version.setLayoutParams(row_parm_view1);
		about.setLayoutParams(row_parm_view1);
		re15.setLayoutParams(row_parm_view1);

		re16.setLayoutParams(row_parm_view1);
		enquiry.setLayoutParams(row_parm_view1);
		re18.setLayoutParams(row_parm_view1);
	}

	@Override
	protected void onDestroy() {
		// The slideshow stops with the screen; version checks still running finish without it.
		timer.cancel();
		if (checkVersionTask != null) {
			// With cancel(false) a running doInBackground still completes, but onPostExecute is
			// skipped. The progress dialog is dismissed here because its usual dismissal in
			// onPostExecute will not happen.
			checkVersionTask.cancel(false);
		}
		if (versionTask != null) {
			versionTask.cancel(false);
			if (versionTask.pDialog != null) {
				versionTask.pDialog.dismiss();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A second press inside the 2000 ms window falls through to the default back handling. The
		// first press only shows the toast and arms the flag.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "Double tap to exit", Toast.LENGTH_SHORT).show();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);
	}

	@Override
	public void onClick(View v) {
		// The checks are independent ifs, and each tile is a distinct view, so at most one branch
		// runs per tap. Every screen-opening branch uses the same pair of transition animations.
		if (v == facility) {
			Intent intent = new Intent(mContext, ActivityFragmentHolder.class);
			// ActivityFragmentHolder is opened at position 0.
			intent.putExtra("position", 0);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_reverse,
					R.anim.anim_out_reverse);
		}
		if (v == about) {
			Intent intent = new Intent(mContext, ActivityAbout.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_reverse,
					R.anim.anim_out_reverse);
		}
		if (v == enquiry) {
			Intent intent = new Intent(mContext, ActivityEnquiry.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_reverse,
					R.anim.anim_out_reverse);
		}
		if (v == contact) {
			Intent intent = new Intent(mContext, ActivityContact.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_reverse,
					R.anim.anim_out_reverse);
		}
		if (v == share) {
			// The shared text is the share_pkg string resource followed by this package name and
			// "&hl=en".
			DSutills.shareAll2(mContext, "SHARE", getResources().getString(
					R.string.share_pkg)
					+ PACKAGE_NAME + "&hl=en");
		}
		if (v == version) {
			// The list is also published to BEVariableUtils.M_VERSION_LIST before the dialog
			// opens.
			ver_list = db.getVersion();
			BEVariableUtils.M_VERSION_LIST = ver_list;
			// Until a version has been downloaded there is none to show.
			if (!ver_list.isEmpty()) {
				openVersiondialog();
			}
		}
		if (v == offer) {
			Intent intent = new Intent(mContext, ActivityOffer.class);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_in_reverse,
					R.anim.anim_out_reverse);
		}
	}

	/**
	 * Shows the number and formatted update date of the first stored version record. It relies on
	 * onClick having checked that ver_list is not empty.
	 */
	private void openVersiondialog() {
		final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.version_dialog);

		TextView dialog_title = (TextView) dialog.findViewById(R.id.version_title);
		TextView dialog_ver = (TextView) dialog.findViewById(R.id.version_no);
		TextView dialog_date = (TextView) dialog.findViewById(R.id.version_date);
		TextView dialog_power = (TextView) dialog.findViewById(R.id.version_power);
		Button dialog_close=(Button) dialog.findViewById(R.id.close_btn);
		Typeface tf_ver1 = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Oswald-Regular.ttf");
		Typeface tf_ver2 = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Lato-Medium.ttf");

		dialog_title.setTypeface(tf_ver2);
		dialog_ver.setTypeface(tf_ver1);
		dialog_date.setTypeface(tf_ver2);
		dialog_power.setTypeface(tf_ver2);
		dialog_ver.setText("Version " + ver_list.get(0).getNewVersion());
		dialog_date.setText("Updated on: "
				+ DSutills.getFormattedDate3(ver_list.get(0)
						.getVersionUpdatedOn().toString()));

		// Tapping the credit line opens a fixed web address through DSutills.openURL.
		dialog_power.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://www.vendor.example/";
				DSutills.openURL(mContext, url);
			}
		});
		dialog_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The dialog is closed only by this button, and it does not reset ver_list.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
