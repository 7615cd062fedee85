/*
 * Robolectric tests of the offers screens against the local server and the database: which
 * downloaded offers are listed and in what order, the stored copy used when offline or when the
 * download fails, RRRestcallManager's answers once the server is stopped, and opening one offer's
 * details from the list.
 */
package com.obvatra.supertron.durableprofileapp;

import static com.obvatra.supertron.durableprofileapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.datastore.RRRestcallManager;
import com.obvatra.supertron.durableprofileapp.helperclass.BEHashMapUtils;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import appserver.AppServer;

@RunWith(AppTestRunner.class)
public class OffersTest {

	private static String heading(ListView list, int position) {
		// List items must be Events objects or this cast throws.
		return ((Events) list.getAdapter().getItem(position)).getHeading_text();
	}

	@Test
	public void activeOffersFromTodayAreListedOldestFirstAndKeptForOffline() throws Exception {
		// Offers dated today + 9, today, yesterday and today + 3 but Inactive; only the Active
		// ones dated today or later are expected, today's first, so ids 2 then 1.
		AppServer server = server(
				"offer\t1\t" + day(9) + "\tLater offer\tSub\tBody one\tdom\tActive",
				"offer\t2\t" + day(0) + "\tToday's offer\tSub\tBody two\tdom\tActive",
				"offer\t3\t" + day(-1) + "\tExpired offer\tSub\tBody three\tdom\tActive",
				"offer\t4\t" + day(3) + "\tWithdrawn offer\tSub\tBody four\tdom\tInactive");
		try {
			// Registered as the register dialog would: the device id is the offers' user id.
			ServerUtilities.register(app(), "9876543210", DEVICE_ID, "A", "reg-1", "Asha", "Acme", "asha@mail.example");
			DSutills.setGCMPreferences(app(), true, DEVICE_ID);
			ActivityOffer offers = Robolectric.buildActivity(ActivityOffer.class).setup().get();
			ListView list = offers.findViewById(R.id.listView1);
			// The adapter appears after the download, so wait for it.
			waitFor(() -> list.getAdapter() != null);
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("Today's offer", heading(list, 0));
			assertEquals("Later offer", heading(list, 1));
		} finally {
			server.stop();
		}

		// With the server stopped and no network, a new screen must list the same two offers from
		// the database and show the no-internet alert.
		offline();
		ActivityOffer stored = Robolectric.buildActivity(ActivityOffer.class).setup().get();
		ListView list = stored.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Today's offer", heading(list, 0));
		assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void aFailedDownloadKeepsTheStoredOffers() throws Exception {
		ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be turned back on after storeOfferOffline goes offline.
		NetworkInfo online = network.getActiveNetworkInfo();
		storeOfferOffline("7", day(2), "Tank cleaning", "Free inspection with every tank cleaning.");
		// Clearing the map leaves the database as the only copy of the offer.
		BEHashMapUtils.m_EventsMap.clear();
		// Online again, but nothing answers, so the download fails and the stored offer must still
		// be listed.
		shadowOf(network).setActiveNetworkInfo(online);
		// Online, but no server answers.
		ActivityOffer offers = Robolectric.buildActivity(ActivityOffer.class).setup().get();
		ListView list = offers.findViewById(R.id.listView1);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("Tank cleaning", heading(list, 0));
	}

	@Test
	public void aFailedRequestGivesNoEarlierAnswer() throws Exception {
		String versions = "https://api.example/durable_profile/api/user/version/format/json/";
		AppServer server = server("version\t1\t2026-11-05");
		try {
			assertNotNull(RRRestcallManager.getInstance().getJSONFromUrl(versions));
		} finally {
			server.stop();
		}
		// After the server stops, the same URL must give null and verifyMobile false, not the
		// answer from the first call.
		assertNull(RRRestcallManager.getInstance().getJSONFromUrl(versions));
		assertFalse(RRRestcallManager.getInstance().verifyMobile(app(), versions));
	}

	@Test
	public void tappingAnOfferShowsItsHeadingAndBody() {
		storeOfferOffline("7", day(2), "Tank cleaning", "Free inspection with every tank cleaning.");
		ActivityOffer offers = Robolectric.buildActivity(ActivityOffer.class).setup().get();
		ListView list = offers.findViewById(R.id.listView1);
		// Row 0 is the stored offer; the tap starts the details screen with its id as event_id.
		shadowOf(list).performItemClick(0);
		Intent details = shadowOf(offers).getNextStartedActivity();
		assertEquals("7", details.getStringExtra("event_id"));

		ActivityOfferDetails shown = Robolectric.buildActivity(ActivityOfferDetails.class, details).setup().get();
		assertEquals("Tank cleaning", ((TextView) shown.findViewById(R.id.textView_event_title)).getText().toString());
		assertEquals("Free inspection with every tank cleaning.",
				((TextView) shown.findViewById(R.id.textView_details)).getText().toString());

		// Id 8 was never stored, so the details screen is expected to finish itself.
		Intent gone = new Intent(app(), ActivityOfferDetails.class).putExtra("event_id", "8");
		assertTrue(Robolectric.buildActivity(ActivityOfferDetails.class, gone).setup().get().isFinishing());
	}
}
