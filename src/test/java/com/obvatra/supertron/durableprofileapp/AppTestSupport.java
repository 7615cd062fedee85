package com.obvatra.supertron.durableprofileapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.helperclass.BEHashMapUtils;
import com.obvatra.supertron.durableprofileapp.sql.BEDatabaseHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** What the tests share: the phone's ids and network, the stand-in server, and waiting. */
final class AppTestSupport {
	/**
	 * Also the id stored at registration in OffersTest, which the offers download sends as user
	 * id.
	 */
	static final String DEVICE_ID = "356938035643809";

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The device's part: the ids that a phone has. */
	static void phoneIds() {
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
	}

	static void offline() {
		// A null active network is what DSutills.isNetworkAvailable reads as offline.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** One active offer kept in the database as a download leaves it, and the phone offline. */
	static void storeOfferOffline(String id, String date, String heading, String body) {
		Events offer = new Events();
		offer.setEvent_id(id);
		offer.setEvent_date(date);
		offer.setHeading_text(heading);
		offer.setMain_body_text(body);
		offer.setEvent_status("Active");
		// Cleared first, so the map holds only this offer when addEvents runs.
		BEHashMapUtils.m_EventsMap.clear();
		BEHashMapUtils.m_EventsMap.put(id, offer);
		new BEDatabaseHandler(app()).addEvents();
		// Tests that then need a download set the network back, as
		// aFailedDownloadKeepsTheStoredOffers does.
		offline();
	}

	/** The stand-in server on ports 80 and 443 (TLS), with the given data lines (tab-separated). */
	static AppServer server(String... lines) throws Exception {
		Path data = Files.createTempFile("appserver", ".txt");
		Files.write(data, Arrays.asList(lines));
		// Ports 80 and 443 must be free to bind; every caller stops the server in finally so the
		// next test can bind them again.
		return new AppServer(data).start(80, 443);
	}

	/** A day counted from today, as the database's DATE('now') counts it. */
	static String day(int offset) {
		// UTC, because SQLite's DATE('now') is UTC; the local date can differ near midnight.
		return LocalDate.now(ZoneOffset.UTC).plusDays(offset).toString();
	}

	/** Runs the main looper, with background work going on, until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 seconds, before the assertion fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// One more idle so work posted during the last sleep runs before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("condition not reached", condition.getAsBoolean());
	}

	/** The showing dialog that holds the view, or null. */
	static Dialog dialogWith(int viewId) {
		Dialog found = null;
		// The last match wins, so with several dialogs holding the view the one shown latest is
		// returned.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(viewId) != null) {
				found = d;
			}
		}
		return found;
	}

	/** The class name of the next screen the activity started, or null. */
	static String nextScreen(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Each call takes the intent off the queue, so the next call gives the one after, or null.
		return next == null ? null : next.getComponent().getClassName();
	}
}
