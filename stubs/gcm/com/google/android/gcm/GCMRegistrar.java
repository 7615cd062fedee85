/*
 * Stand-in for Google's push client library (com.google.android.gcm), which no registry here
 * serves, and for the push service behind it. register() makes a registration id on the phone
 * itself, keeps it, and starts the app's GCMIntentService with it, as the push service's answer
 * would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GCMRegistrar {
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	private static final String PREFS = "com.google.android.gcm";
	private static final String KEY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/** Every phone here can take pushes. */
	public static void checkDevice(Context context) {
	}

	/** The service that register() starts must be in the manifest. */
	public static void checkManifest(Context context) {
		Intent intent = new Intent().setClassName(context, serviceName(context));
		if (context.getPackageManager().resolveService(intent, 0) == null) {
			throw new IllegalStateException("No " + serviceName(context) + " in the manifest");
		}
	}

	/** The stored registration id, or "" before any. */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		String regId = UUID.randomUUID().toString();
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REG_ID, regId).commit();
		context.startService(new Intent().setClassName(context, serviceName(context))
				.putExtra(EXTRA_REGISTRATION_ID, regId));
	}

	public static void onDestroy(Context context) {
	}

	private static String serviceName(Context context) {
		return context.getPackageName() + ".GCMIntentService";
	}
}
