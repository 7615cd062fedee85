/*
 * Robolectric tests of ActivityDashboard: tiles that open screens, the share link, the tile
 * slideshow and its timer thread, the double back press that exits, the offline alert, a pushed
 * message shown once, and the version check against the local server from AppTestSupport.server.
 * The server-backed tests stop it in finally so ports 80 and 443 are free for the next test.
 */
package com.obvatra.supertron.durableprofileapp;

import static com.obvatra.supertron.durableprofileapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvatra.supertron.durableprofileapp.sql.BEDatabaseHandler;
import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(AppTestRunner.class)
public class DashboardTest {

	private static ActivityDashboard dashboard() {
		// setup runs create, start and resume, so whatever the dashboard does on creation, such as
		// its network check, has happened when this returns.
		return Robolectric.buildActivity(ActivityDashboard.class).setup().get();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void tilesOpenTheirScreensAndShareSendsTheStoreLink() {
		ActivityDashboard d = dashboard();
		// Parallel arrays: tile i must open screen i, so a new tile needs an entry in both.
		int[] tiles = { R.id.rel_10, R.id.rel_3, R.id.rel_14, R.id.rel_17, R.id.rel_7 };
		Class<?>[] screens = { ActivityFragmentHolder.class, ActivityOffer.class, ActivityAbout.class,
				ActivityEnquiry.class, ActivityContact.class };
		for (int i = 0; i < tiles.length; i++) {
			d.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), nextScreen(d));
		}
		d.findViewById(R.id.rel_5).performClick();
		// Sharing goes through a chooser, so the sent intent is the chooser's EXTRA_INTENT.
		Intent share = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.obvatra.supertron.durableprofileapp&hl=en",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void slideshowMovesTheTilesOfTheNewestDashboard() throws Exception {
		// The home icon of an inner screen opens a new Dashboard over the first one.
		dashboard();
		// The tile is taken from the second Dashboard; waitFor allows about 10 s (200 rounds of 50
		// ms) for its background to change.
		View tile = dashboard().findViewById(R.id.rel_18);
		Drawable first = tile.getBackground();
		waitFor(() -> tile.getBackground() != first);
	}

	private static List<Thread> timerThreads() {
		List<Thread> timers = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads "Timer-" plus a number by default, which is what
			// this filter relies on.
			if (t.getName().startsWith("Timer-")) {
				timers.add(t);
			}
		}
		return timers;
	}

	@Test
	public void theSlideshowStopsWithItsDashboard() throws Exception {
		List<Thread> before = timerThreads();
		ActivityController<ActivityDashboard> d = Robolectric.buildActivity(ActivityDashboard.class).setup();
		List<Thread> slideshow = timerThreads();
		// Removing the threads that existed before leaves only those this Dashboard started;
		// exactly one is expected.
		slideshow.removeAll(before);
		assertEquals(1, slideshow.size());
		d.destroy();
		// Join up to 2 s, then require the thread to have ended, so destroying the activity must
		// cancel its timer.
		slideshow.get(0).join(2000);
		assertFalse(slideshow.get(0).isAlive());
	}

	@Test
	public void secondBackPressWithinTwoSecondsExits() {
		ActivityDashboard d = dashboard();
		d.onBackPressed();
		assertEquals("Double tap to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isFinishing());
		// Moving the clock 2.1 s past the first press makes the next press count as a first one
		// again, so only the third press, within two seconds of the second, finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		d.onBackPressed();
		assertFalse(d.isFinishing());
		d.onBackPressed();
		assertTrue(d.isFinishing());
	}

	@Test
	public void withoutNetworkTheNoInternetDialogShows() {
		offline();
		ActivityDashboard d = dashboard();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
		// No version downloaded yet: the Version tile has nothing to show.
		d.findViewById(R.id.rel_12).performClick();
		assertNull(dialogWith(R.id.version_no));
	}

	@Test
	public void pushedMessageShowsOnceOnTheDashboard() throws Exception {
		Intent push = new Intent().putExtra("message", "Monsoon offers are live");
		// The service handles the intent off the main thread, hence the wait for the stored
		// message.
		Robolectric.buildService(GCMIntentService.class, push).create().startCommand(0, 1);
		waitFor(() -> !DSutills.getNotificationMessage(app()).isEmpty());

		// Offline keeps the server out of this test; the message dialog is found by its OK button.
		offline();
		dashboard();
		Dialog shown = dialogWith(R.id.button_ok);
		assertEquals("Monsoon offers are live", text(shown, R.id.textView_text));
		shown.findViewById(R.id.button_ok).performClick();
		assertFalse(shown.isShowing());
		// OK clears the stored message to "", so the second Dashboard below finds nothing to show.
		assertEquals("", DSutills.getNotificationMessage(app()));
		dashboard();
		assertNull(dialogWith(R.id.button_ok));
	}

	@Test
	public void newerVersionShowsAnUpdateDialogThatOnlyUpdateLeaves() throws Exception {
		// Tab-separated lines: the highest version listed, 2, is above the installed versionCode
		// of 1, so the update dialog is expected with the message line as its text.
		AppServer server = server("version\t1\t2026-10-01", "version\t2\t2026-12-01", "message\tVersion 2 is out");
		try {
			ActivityDashboard d = dashboard();
			waitFor(() -> dialogWith(R.id.butt_update) != null);
			Dialog update = dialogWith(R.id.butt_update);
			assertEquals("Version 2 is out", text(update, R.id.text_msg));
			// The back key must not dismiss it.
			update.onBackPressed();
			assertTrue(update.isShowing());

			update.findViewById(R.id.butt_update).performClick();
			ShadowActivity.IntentForResult store = shadowOf(d).getNextStartedActivityForResult();
			assertEquals("https://play.google.com/store/apps/details?id=com.obvatra.supertron.durableprofileapp&hl=en",
					store.intent.getDataString());
			// Coming back from the store with RESULT_CANCELED finishes the Dashboard.
			shadowOf(d).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
			assertTrue(d.isFinishing());
		} finally {
			server.stop();
		}
	}

	@Test
	public void versionTileShowsTheDownloadedVersionAndItsDate() throws Exception {
		AppServer server = server("version\t1\t2026-11-05");
		try {
			ActivityDashboard d = dashboard();
			// The download is asynchronous, so wait until the version is in the database.
			waitFor(() -> !new BEDatabaseHandler(app()).getVersion().isEmpty());
			// The installed versionCode is 1 too, so no update is offered.
			assertNull(dialogWith(R.id.butt_update));

			d.findViewById(R.id.rel_12).performClick();
			Dialog version = dialogWith(R.id.version_no);
			assertEquals("Version 1", text(version, R.id.version_no));
			// The server's 2026-11-05 is shown in dd MMMM yyyy form.
			assertEquals("Updated on: 05 November 2026", text(version, R.id.version_date));
			version.findViewById(R.id.version_power).performClick();
			assertEquals("http://www.vendor.example/", shadowOf(d).getNextStartedActivity().getDataString());
		} finally {
			server.stop();
		}
	}
}
