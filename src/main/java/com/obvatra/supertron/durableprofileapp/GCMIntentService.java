package com.obvatra.supertron.durableprofileapp;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

/**
 * Gets the push registration id, which goes to the server with the profile from the register
 * dialog, and the pushed messages, which the Dashboard shows.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// Messages are delivered for this sender id only, so it has to match the one the
		// registration was made with.
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// The profile is read from SplashScreen's statics, so they must be filled in before the
		// registration id arrives.
		ServerUtilities.register(context, SplashScreen.st_mobile, SplashScreen.devID, SplashScreen.device_type,
				registrationId, SplashScreen.st_name, SplashScreen.st_company, SplashScreen.st_email);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Only the latest push is kept: each one overwrites the stored message, dated with its
		// arrival time in epoch milliseconds as text.
		DSutills.setNotificationMessage(context, intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE),
				String.valueOf(System.currentTimeMillis()));
	}
}
