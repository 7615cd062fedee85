/*
 * Runs the app's launch screen. A stored GCM preference sends returning users to the dashboard
 * after 2 s; otherwise a full-screen dialog collects name, email, company and mobile. Both dialog
 * buttons go through regsiterToGCM, which builds a device id, registers with GCM, or registers
 * with the server off the UI thread if a GCM id already exists. The static form fields and devID
 * are shared by the dialog, the background task and the broadcast receiver. A broadcast whose
 * message is "true" saves the preference and opens the dashboard once, guarded by flag.
 */
package com.obvatra.supertron.durableprofileapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.obvatra.supertron.durableprofileapp.helperclass.ConnectionDetector;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

public class SplashScreen extends Activity {
	Context mContext;
	/**
	 * Static, so these values outlive this activity instance and are read later by the server task
	 * and the receiver.
	 */
	static String devID = "", device_type = "A";
	ProgressDialog pDialog;
	/**
	 * Defaults sent when Cancel is used: that path never reads the form, so these stay "unknown"
	 * and ten zeros unless an earlier Send click overwrote them.
	 */
	static String st_name="unknown",st_email="unknown",st_company="unknown",st_mobile="0000000000";
	boolean GCM_flag=false;
	AsyncTask<Void, Void, Void> mRegisterTask;
	/**
	 * flag ensures a "true" broadcast moves to the dashboard only once.
	 */
	boolean flag=true,doubleBackToExitPressedOnce=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mContext = this;
		pDialog=new ProgressDialog(mContext);
		GCM_flag=DSutills.getGCMPreferences(mContext);
		if(GCM_flag){
			goToHomeActivity();
		}else{
			openRegisterDialog();
		}
	}
	private void openRegisterDialog() {
		final Dialog dialog=new Dialog(mContext,android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_register);
		Typeface tf=Typeface.createFromAsset(mContext.getAssets(),"fonts/BebasNeue Regular.ttf");
		TextView register_heading=(TextView)dialog.findViewById(R.id.register_heading);
		final EditText et_name=(EditText)dialog.findViewById(R.id.name);
		final EditText et_email=(EditText)dialog.findViewById(R.id.email);
		final EditText et_company=(EditText)dialog.findViewById(R.id.company);
		final EditText et_mobile=(EditText)dialog.findViewById(R.id.mobile);
		register_heading.setTypeface(tf);
		Button view_send=(Button)dialog.findViewById(R.id.view_send);
		Button view_cancel=(Button)dialog.findViewById(R.id.cancel);
		view_send.setTypeface(tf);
		view_cancel.setTypeface(tf);
		view_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				st_name=et_name.getText().toString().trim();
				st_email=et_email.getText().toString().trim();
				st_company=et_company.getText().toString().trim();
				st_mobile=et_mobile.getText().toString().trim();
				// Checks run in order and only the first failure shows a toast. Example: a valid
				// name, email and company with mobile "98765" fails the length test (5 < 10). The
				// dialog closes only when regsiterToGCM returns true.
				if (DSutills.isStringNullOrEmpty(st_name)) {
					Toast.makeText(mContext, "Enter Your Name", Toast.LENGTH_SHORT).show();
				}else if(DSutills.isStringNullOrEmpty(st_email)||!DSutills.isEmailValid(st_email)){
					Toast.makeText(mContext, "Enter Valid Email", Toast.LENGTH_SHORT).show();
				}
				else if(DSutills.isStringNullOrEmpty(st_company)){
					Toast.makeText(mContext, "Enter Your Company", Toast.LENGTH_SHORT).show();
				}else if(DSutills.isStringNullOrEmpty(st_mobile)||st_mobile.length()<10){
					Toast.makeText(mContext, "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
				}else if (regsiterToGCM()) {
					dialog.dismiss();
				}
			}
		});
		view_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (regsiterToGCM()) {
					dialog.dismiss();
				}
			}
		});
		// With back and outside touches disabled, the dialog can close only through a successful
		// regsiterToGCM.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	/** Starts the registration; false leaves the register dialog open, e.g. while offline. */
	private boolean regsiterToGCM() {
		final String SERVER_URL = "http://app.example/durable_profile/api/user/userprofile/format/json/";
		final String SENDER_ID = "YOUR_GCM_SENDER_ID";
		final String DISPLAY_MESSAGE_ACTION = "com.obvatra.supertron.durableprofileapp.DISPLAY_MESSAGE";
		// On an empty URL or sender id, it alerts and falls through to return false.
		if (SERVER_URL==null || SENDER_ID == null || SERVER_URL.length() == 0 || SENDER_ID.length() == 0) {
			DSutills.showAlert(mContext, "Please set your Server URL and GCM Sender ID", "Configuration Error!");
		}else if (DSutills.isNetworkAvailable(SplashScreen.this)){
			pDialog.setMessage("Verification...");
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			String androidId,android_id;
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			android_id=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
			androidId=android_id.trim();
			String deviceId = null;
			try {
				deviceId = telephonyManager.getDeviceId();
			} catch (SecurityException e) {
				// Not allowed to read it: as on a device without telephony.
			}
			// Without telephony (a tablet) the Android id stands for the device.
			devID = deviceId != null ? deviceId : androidId;
			if(devID.trim().length()>0){							
				device_type="A";
				Log.d("Device ID:: ", devID);		
				// Make sure the device has the proper dependencies.
				GCMRegistrar.checkDevice(this);
				Log.d("Device ID 222:: ", devID);		
				GCMRegistrar.checkManifest(this);
				Log.d("Device ID 333:: ", devID);		
				// Only senders holding C2D_MESSAGE can deliver DISPLAY_MESSAGE_ACTION to this
				// receiver; onDestroy unregisters it.
				registerReceiver(mHandleMessageReceiver,new IntentFilter(DISPLAY_MESSAGE_ACTION),Manifest.permission.C2D_MESSAGE,null);
				// Get GCM registration id
				final String regId = GCMRegistrar.getRegistrationId(this);
				Log.d("GCM Registration", regId);
				// An empty id means no GCM registration yet; GCMRegistrar.register returns before
				// the registration finishes.
				if (regId.equals("")){
					// Registration is not present, register now with GCM
					GCMRegistrar.register(this, SENDER_ID);
				}else {
					// Device is already registered on GCM; register on the server off the UI thread.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {
						boolean status1=false;
						@Override
						protected Void doInBackground(Void... params)
						{
							Log.d("1 ########################################### ", "" + st_mobile);
							status1 = ServerUtilities.register(SplashScreen.this,st_mobile.trim(),devID,device_type.trim(),regId,st_name,st_company,st_email);

							return null;
						}
						@Override
						protected void onPostExecute(Void result)
						{
							// Cleared on completion, so onDestroy only cancels a task that is
							// still running.
							mRegisterTask = null;
						}
					};
					// execute AsyncTask
					mRegisterTask.execute(null, null, null);
				}
				// True means registration was started, not that it succeeded; success is signalled
				// later by the broadcast.
				return true;
			}
		}else{
			new ConnectionDetector(mContext).openCommondialog(mContext);
		}
		return false;
	}
	/**
	 * Sleeps 2000 ms on a worker thread so the splash stays visible, then starts ActivityDashboard
	 * and finishes. Any exception, including an interrupt, is printed and skips navigation.
	 */
	private void goToHomeActivity() {
		Thread background = new Thread() {
			public void run() {
				try {
					sleep(2000);
					Intent i = new Intent(SplashScreen.this, ActivityDashboard.class);
					startActivity(i);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		background.start();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	 @Override
     protected void onDestroy() {
             if (mRegisterTask != null) 
             {
                     mRegisterTask.cancel(true);
             }
             // unregisterReceiver throws when the receiver was never registered (for example on
             // the stored-preference path), so the catch keeps onDestroy reaching super.onDestroy.
             try
             {
                     unregisterReceiver(mHandleMessageReceiver);
                     GCMRegistrar.onDestroy(this);
             }
             catch (Exception e)
             {
                     Log.e("UnRegister Receiver Error", "> " + e.getMessage());
             }
           
             super.onDestroy();
     }
	 private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() 
     {
             @Override
             public void onReceive(Context context, Intent intent) 
             {
                     // Expects a "message" extra. The wake lock is held while it is handled.
                     String newMessage = intent.getExtras().getString("message");
                     WakeLocker.acquire(getApplicationContext());
                     Log.d("Broadcast Receiver_____", newMessage);
                     // Compared case-insensitively after trimming. Example: " TRUE " saves the
                     // preference with devID and opens the dashboard; any other text only cancels
                     // the progress dialog.
                     if(newMessage.trim().equalsIgnoreCase("true")){
                    	 if(flag){
                    		 flag=false;
                    		 pDialog.cancel();
                    		 DSutills.setGCMPreferences(mContext, true, devID);
                    		 goToHomeActivity();
                    	 }
                     }else{
                    	 pDialog.cancel();
                     }
                     // Releasing wake lock
                     WakeLocker.release();
             }
     };
}
