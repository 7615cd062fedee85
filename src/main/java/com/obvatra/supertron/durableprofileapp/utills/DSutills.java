/*
 * Static helpers shared by the screens: input checks, a network check, alert dialogs, a plain HTTP
 * GET, date reformatting, and intents that hand off to the browser, mail, dialer and share
 * chooser. One private preferences file holds the push-registration flag, the device id and the
 * last pushed message with its time. The device id saved by setGCMPreferences is what
 * getUserIdFromPreference reads back.
 */
package com.obvatra.supertron.durableprofileapp.utills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Statics shared by the screens: checks, stored preferences, dialogs, dates and the intents that
 * hand off to other apps.
 */
public class DSutills {
	/**
	 * All keys below live in this one file; renaming the file or a key makes later reads fall back
	 * to their defaults.
	 */
	private static final String PREFS = "durable_prefs";
	private static final String KEY_GCM_FLAG = "gcm_registered";
	private static final String KEY_DEV_ID = "dev_id";
	private static final String KEY_NOTIFICATION = "notification_message";
	private static final String KEY_NOTIFICATION_DATE = "notification_date";

	public static boolean isStringNullOrEmpty(String value) {
		// Whitespace counts as empty: "   " gives true, as does null.
		return value == null || value.trim().length() == 0;
	}

	public static boolean isEmailValid(String email) {
		// A null email makes Pattern.matcher throw NullPointerException.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null here, which counts as offline; the tests go offline by
		// setting exactly that.
		return info != null && info.isConnected();
	}

	public static void showAlert(Context context, String message, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void popupCommonMsg(Context context, String message) {
		showAlert(context, message, null);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static boolean getGCMPreferences(Context context) {
		return prefs(context).getBoolean(KEY_GCM_FLAG, false);
	}

	public static void setGCMPreferences(Context context, boolean flag, String devID) {
		// commit writes synchronously, so a read right after this returns sees both values.
		prefs(context).edit().putBoolean(KEY_GCM_FLAG, flag).putString(KEY_DEV_ID, devID).commit();
	}

	/**
	 * The device id stored at registration is the user id of the offers download.
	 */
	public static String getUserIdFromPreference(Context context) {
		// Empty string until setGCMPreferences has stored an id.
		return prefs(context).getString(KEY_DEV_ID, "");
	}

	public static String getNotificationMessage(Context context) {
		return prefs(context).getString(KEY_NOTIFICATION, "");
	}

	public static void setNotificationMessage(Context context, String message, String date) {
		prefs(context).edit().putString(KEY_NOTIFICATION, message).putString(KEY_NOTIFICATION_DATE, date).commit();
	}

	/**
	 * The body of a GET as text.
	 */
	public static String getJSONString(String url) throws IOException {
		// Failure surfaces as IOException rather than a null result, so callers must catch it.
		return EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity());
	}

	/**
	 * Offer dates, yyyy-MM-dd in, e.g. "05 Jan 2027" out.
	 */
	public static String getFormattedDate2(String date) {
		return formatDate(date, "dd MMM yyyy");
	}

	/**
	 * The version's release date, yyyy-MM-dd in, e.g. "05 January 2027" out.
	 */
	public static String getFormattedDate3(String date) {
		return formatDate(date, "dd MMMM yyyy");
	}

	/**
	 * Trace: "2026-11-05" parsed as yyyy-MM-dd and formatted with "dd MMMM yyyy" gives "05
	 * November 2026". Locale.ENGLISH keeps month names in English whatever the phone's language,
	 * and text that does not parse, such as "soon", comes back unchanged.
	 */
	private static String formatDate(String date, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.ENGLISH)
					.format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
		} catch (ParseException e) {
			return date;
		}
	}

	public static void openURL(Context context, String url) {
		if (Uri.parse(url).getScheme() == null) {
			url = "http://" + url;
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void sendMail(Context context, String address) {
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}

	/**
	 * Starts a mail with the enquiry's details for a result, so the calling activity hears when the
	 * user comes back.
	 */
	public static void sendMail(Context context, String to, String name, String email, String mobile,
			String message, int requestCode) {
		// The cast below means context must be an Activity, else ClassCastException; requestCode
		// comes back to that activity's onActivityResult when the mail app returns.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry from " + name);
		intent.putExtra(Intent.EXTRA_TEXT, "Name: " + name + "\nEmail: " + email + "\nMobile: " + mobile
				+ "\nMessage: " + message);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void phoneCall(String number, Context context) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	public static void shareAll2(Context context, String subject, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, subject);
		share.putExtra(Intent.EXTRA_TEXT, text);
		// The subject doubles as the chooser's title.
		context.startActivity(Intent.createChooser(share, subject));
	}
}
