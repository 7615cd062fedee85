package com.obvatra.supertron.durableprofileapp.webrestcall;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends a request with its parameters, form-encoded for "POST" and in the query for "GET", and
 * gives the answer as JSON. A failed request or a body that is not JSON gives an empty object.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			HttpUriRequest request;
			// Any other method, lower-case "post" included, goes out as GET.
			if (method.equals("POST")) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = post;
			} else {
				request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
			}
			return new JSONObject(EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity()));
		} catch (Exception e) {
			Log.e("JSON Parser", "Error in request " + e.toString());
			return new JSONObject();
		}
	}
}
