package com.obvatra.supertron.durableprofileapp;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one wake lock while a broadcast from the server is handled.
 */
public abstract class WakeLocker {
	private static PowerManager.WakeLock wakeLock;

	public static void acquire(Context context) {
		// Releasing first means at most one lock is held, so calling acquire twice never leaves
		// the earlier lock held.
		release();
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "durable:WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
