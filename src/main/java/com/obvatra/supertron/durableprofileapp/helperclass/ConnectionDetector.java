package com.obvatra.supertron.durableprofileapp.helperclass;

import android.content.Context;

import com.obvatra.supertron.durableprofileapp.utills.DSutills;

/**
 * Tells whether the phone is online, and tells the user when it is not.
 */
public class ConnectionDetector {
	private Context mContext;

	public ConnectionDetector(Context context) {
		this.mContext = context;
	}

	public boolean isConnected() {
		return DSutills.isNetworkAvailable(mContext);
	}

	/**
	 * Takes its own context rather than mContext, because an alert dialog needs an activity to
	 * show on.
	 */
	public void openCommondialog(Context context) {
		DSutills.showAlert(context, "Please check your internet connection and try again.", "No Internet Connection");
	}
}
