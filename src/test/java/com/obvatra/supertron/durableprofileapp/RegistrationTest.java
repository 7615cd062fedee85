package com.obvatra.supertron.durableprofileapp;

import static com.obvatra.supertron.durableprofileapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.obvatra.supertron.durableprofileapp.utills.DSutills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(AppTestRunner.class)
public class RegistrationTest {
	SplashScreen splash;
	Dialog register;

	@Before
	public void newUserStarts() {
		phoneIds();
		splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		register = dialogWith(R.id.register_heading);
	}

	private void fill(String name, String email, String company, String mobile) {
		((EditText) register.findViewById(R.id.name)).setText(name);
		((EditText) register.findViewById(R.id.email)).setText(email);
		((EditText) register.findViewById(R.id.company)).setText(company);
		((EditText) register.findViewById(R.id.mobile)).setText(mobile);
	}

	@Test
	public void sendRegistersForPushAndWithTheServerThenOpensDashboard() throws Exception {
		AppServer server = server();
		try {
			fill("Asha Rao", "asha@mail.example", "Acme", "9876543210");
			register.findViewById(R.id.view_send).performClick();
			assertFalse(register.isShowing());

			// The push service answers the registration by starting the app's GCMIntentService.
			Intent answer = shadowOf(app()).getNextStartedService();
			Robolectric.buildService(GCMIntentService.class, answer).create().startCommand(0, 1);
			waitFor(() -> DSutills.getGCMPreferences(app()));

			assertEquals("Asha Rao", server.profiles.get(DEVICE_ID).get("MemName"));
			assertEquals("9876543210", server.profiles.get(DEVICE_ID).get("MemMobileNo"));
			assertEquals(answer.getStringExtra("registration_id"), server.profiles.get(DEVICE_ID).get("device_token"));
			assertEquals(DEVICE_ID, DSutills.getUserIdFromPreference(app()));
			waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
			assertEquals(ActivityDashboard.class.getName(), nextScreen(splash));
		} finally {
			server.stop();
		}
	}

	@Test
	public void cancelRegistersWithTheDefaultValues() {
		register.findViewById(R.id.cancel).performClick();
		assertFalse(register.isShowing());
		assertNotNull(shadowOf(app()).getNextStartedService());
		assertEquals("unknown", SplashScreen.st_name);
		assertEquals("0000000000", SplashScreen.st_mobile);
	}

	@Test
	public void withoutTelephonyTheAndroidIdStandsForTheDevice() {
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
		register.findViewById(R.id.cancel).performClick();
		assertFalse(register.isShowing());
		assertEquals("9774d56d682e549c", SplashScreen.devID);
	}

	@Test
	public void offlineTheRegisterDialogStaysAndTheNoInternetDialogShows() {
		offline();
		register.findViewById(R.id.cancel).performClick();
		assertTrue(register.isShowing());
		assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void eachCheckShowsItsToastAndSendsNothing() {
		String[][] cases = {
				{ "", "asha@mail.example", "Acme", "9876543210", "Enter Your Name" },
				{ "Asha", "asha@mail", "Acme", "9876543210", "Enter Valid Email" },
				{ "Asha", "asha@mail.example", " ", "9876543210", "Enter Your Company" },
				{ "Asha", "asha@mail.example", "Acme", "987654321", "Enter Valid Mobile Number" } };
		for (String[] c : cases) {
			fill(c[0], c[1], c[2], c[3]);
			register.findViewById(R.id.view_send).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			assertTrue(register.isShowing());
			assertNull(shadowOf(app()).getNextStartedService());
		}
	}

	@Test
	public void returningUserSeesTheDashboardAfterTwoSeconds() throws Exception {
		DSutills.setGCMPreferences(app(), true, DEVICE_ID);
		SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Thread.sleep(1500);
		assertNull(shadowOf(again).peekNextStartedActivity());
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(ActivityDashboard.class.getName(), nextScreen(again));
		assertTrue(again.isFinishing());
	}
}
