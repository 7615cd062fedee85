package com.obvatra.supertron.durableprofileapp;

import static com.obvatra.supertron.durableprofileapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ScreensTest {

	private static void fill(Activity a, String name, String email, String mobile, String message) {
		((EditText) a.findViewById(R.id.name)).setText(name);
		((EditText) a.findViewById(R.id.email)).setText(email);
		((EditText) a.findViewById(R.id.contact)).setText(mobile);
		((EditText) a.findViewById(R.id.message)).setText(message);
	}

	@Test
	public void validEnquiryGoesToMailAndComingBackThanks() {
		ActivityEnquiry enquiry = Robolectric.buildActivity(ActivityEnquiry.class).setup().get();
		fill(enquiry, "Asha", "asha@mail.example", "9876543210", "Tank cleaning");
		enquiry.findViewById(R.id.button1).performClick();
		ShadowActivity.IntentForResult mail = shadowOf(enquiry).getNextStartedActivityForResult();
		assertEquals(200, mail.requestCode);
		assertEquals("mailto:enquiry@company.example", mail.intent.getDataString());
		String text = mail.intent.getStringExtra(Intent.EXTRA_TEXT);
		for (String detail : new String[] { "Asha", "asha@mail.example", "9876543210", "Tank cleaning" }) {
			assertTrue(text.contains(detail));
		}
		shadowOf(enquiry).receiveResult(mail.intent, Activity.RESULT_OK, null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Thank you"));

		enquiry.findViewById(R.id.button4).performClick();
		for (int id : new int[] { R.id.name, R.id.email, R.id.contact, R.id.message }) {
			assertEquals("", ((EditText) enquiry.findViewById(id)).getText().toString());
		}
	}

	@Test
	public void enquiryChecksRunInOrderAndSendNothing() {
		ActivityEnquiry enquiry = Robolectric.buildActivity(ActivityEnquiry.class).setup().get();
		String[][] cases = {
				{ " ", "asha@mail.example", "9876543210", "Tank cleaning", "Enter Your Name" },
				{ "Asha", "", "9876543210", "Tank cleaning", "Enter Valid Email " },
				{ "Asha", "asha@mail.example", "98765", "Tank cleaning", "Enter Valid Mobile Number " },
				{ "Asha", "asha@mail.example", "9876543210", "", "Please Enter Your Interest......" } };
		for (String[] c : cases) {
			fill(enquiry, c[0], c[1], c[2], c[3]);
			enquiry.findViewById(R.id.button1).performClick();
			assertEquals(c[4], ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(enquiry).getNextStartedActivityForResult());
		}
	}

	@Test
	public void contactOpensTheMapTheSiteMailsAndDialler() {
		ActivityContact contact = Robolectric.buildActivity(ActivityContact.class).setup().get();
		int[] views = { R.id.image_map, R.id.website, R.id.mail, R.id.email, R.id.mob1, R.id.mob2 };
		String[][] expected = { { Intent.ACTION_VIEW, "http://goo.gl/maps/NzCzt" },
				{ Intent.ACTION_VIEW, "http://www.company.example" },
				{ Intent.ACTION_SENDTO, "mailto:support@company.example" },
				{ Intent.ACTION_SENDTO, "mailto:contact@company.example" },
				{ Intent.ACTION_DIAL, "tel:+91 00000 00001" }, { Intent.ACTION_DIAL, "tel:+91 00000 00002" } };
		for (int i = 0; i < views.length; i++) {
			contact.findViewById(views[i]).performClick();
			Intent started = shadowOf(contact).getNextStartedActivity();
			assertEquals(expected[i][0], started.getAction());
			assertEquals(expected[i][1], started.getDataString());
		}
	}

	@Test
	public void aboutShowsTheAboutText() {
		ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
		assertEquals("About Us", ((TextView) about.findViewById(R.id.tv_product)).getText().toString());
		assertTrue(((TextView) about.findViewById(R.id.college_about)).getText().length() > 0);
	}

	@Test
	public void everyInnerScreenGoesBackAndHome() {
		storeOfferOffline("5", day(1), "Offer", "Body");
		Robolectric.buildActivity(ActivityOffer.class).setup();
		Class<?>[] screens = { ActivityAbout.class, ActivityContact.class, ActivityEnquiry.class,
				ActivityFragmentHolder.class, ActivityOffer.class, ActivityOfferDetails.class, ActivityViewAll.class };
		for (Class<?> screen : screens) {
			Intent intent = new Intent(app(), screen).putExtra("event_id", "5");
			Activity a = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
			a.findViewById(R.id.imageViewcounrt).performClick();
			assertEquals(screen.getName(), ActivityDashboard.class.getName(), nextScreen(a));
			a.findViewById(R.id.imageView_back).performClick();
			assertTrue(screen.getName(), a.isFinishing());
		}
	}
}
