package com.obvatra.supertron.durableprofileapp;

import android.content.Context;

import com.obvatra.supertron.durableprofileapp.datastore.RRRestcallManager;

/**
 * Registers this device's profile and push registration id with the server.
 */
public final class ServerUtilities {

	/**
	 * verifyMobile takes the fields in its own order, name first, not in this method's order; its
	 * result is returned as it is.
	 */
	static boolean register(Context context, String mobile, String devID, String device_type, String regId,
			String name, String company, String email) {
		return RRRestcallManager.getInstance().verifyMobile(context, CommonUtilities.SERVER_URL, name, mobile,
				email, company, device_type, regId, devID);
	}
}
