/*
 * Fetches JSON from the user API and either hands the result to RRDataStore or reports a status.
 * getJSONFromUrl does a GET, reads the body as UTF-8 and parses it. It uses the static fields is,
 * json and jObj as scratch state shared by every call, resets them first, and returns null on any
 * failure. download_events and download_version build URLs from BASE_URL and pass the "data" array
 * to the store. The verify methods succeed only when the server's "status" field is "1", and on
 * success they ask CommonUtilities to display "true".
 */
package com.obvatra.supertron.durableprofileapp.datastore;

import android.content.Context;
import android.util.Log;

import com.obvatra.supertron.durableprofileapp.CommonUtilities;
import com.obvatra.supertron.durableprofileapp.webrestcall.JSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RRRestcallManager {
	
	private static RRRestcallManager instance;
	public static String response = null;
	/**
	 * Static scratch state for getJSONFromUrl, shared by all instances and calls.
	 */
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";

	  String BASE_URL= "https://api.example/durable_profile/api/user/";
	
		public static synchronized RRRestcallManager getInstance() {
			if (instance == null) {
				instance = new RRRestcallManager();
			}
			return instance;
		}
	


	public String getResponse() {
		return response;
	}
	
	//get JSON response Function
  public JSONObject getJSONFromUrl(String url) {
    // A failed request must not hand on the answer of an earlier one.
    is = null;
    json = "";
    jObj = null;
    try {
 // A new client is created for each request.
 DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet getRequest = new HttpGet(url);
        HttpResponse httpResponse = httpClient.execute(getRequest);
        HttpEntity httpEntity = httpResponse.getEntity();
        is = httpEntity.getContent();
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    } catch (ClientProtocolException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    }
    try {
        // If the GET failed, is is still null and the reader throws NullPointerException. That is
        // caught below, leaving json as "".
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            // Each line is re-joined with "\n", so the parsed text keeps its line breaks.
            sb.append(line + "\n");
        }
        is.close();
        json = sb.toString();
    } catch (Exception e) {
        Log.e("Buffer Error", "Error converting result " + e.toString
());
    } 
 
    // try parse the string to a JSON object
    try {
        // For example, after a failed GET json is "", this constructor throws JSONException, and
        // null is returned.
        jObj = new JSONObject(json);
    }
    catch (JSONException e) {
    	e.printStackTrace();
			}
    catch (Exception e) {
        Log.e("JSON Parser", "Error parsing data " + e.toString());
    }

    // return parsed JSON object
    return jObj;
}
  
  	//Download JSON response
	  	public boolean download_events(String user_id) {
		String url = BASE_URL +"eventlist/format/json/uid/"+user_id;
		
		// A null result makes getJSONArray throw NullPointerException, which this method does not
		// catch; BEDatastoreInitialization does.
		JSONObject json = getJSONFromUrl(url);
		
		try {
			// A response without a "data" array gives false. An empty array gives true but leaves
			// the stored events unchanged.
			JSONArray results = json.getJSONArray("data");
			RRDataStore.getInstance().addEvents(results);
		
		}catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	  	
	  	public boolean download_version(String user_id) {
			String url = BASE_URL +"version/format/json/";
			
			JSONObject json = getJSONFromUrl(url);
			
			try {
				JSONArray results = json.getJSONArray("data");
				RRDataStore.getInstance().addVersion(results);
			
			}catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			return true;
		}
	//Verify mobile number using api 
		public boolean verifyMobile(Context context, String url) {

			try {
				JSONObject	jsonobject=getJSONFromUrl(url);
				// Null means the GET, the read or the parse failed.
				if (jsonobject == null) {
					return false;
				}

					String rmsg;
					rmsg = jsonobject.getString("status");
					// "status" is compared case-insensitively; a missing key throws JSONException,
					// which leads to false.
					if (rmsg.equalsIgnoreCase("1")) {
						CommonUtilities.displayMessage(context, "true");
						return true;
					} 
					
				
				}
				 catch (JSONException e1) {
							e1.printStackTrace();
				}
				
				 return false;
		}

	   
	    // Function to make Http POST Request 
		public boolean verifyMobile(final Context context,final String url_register,final String getname, final String getmobile, final String getemail, final String getcompany, final String Device_Type, final String name, final String devID) {
			// Posts the member fields under Mem-prefixed names and the device id as "uid". It
			// returns true only when the response's "status" is exactly "1".
			boolean flag=false;
	     JSONParser jsonParser = new JSONParser();
		String rmsg = "";
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("MemName", getname));
		params.add(new BasicNameValuePair("MemMobileNo", getmobile));
		params.add(new BasicNameValuePair("MemEmail", getemail));
		params.add(new BasicNameValuePair("MemCompany", getcompany));
		params.add(new BasicNameValuePair("device_type", Device_Type));
		params.add(new BasicNameValuePair("device_token", name));
		params.add(new BasicNameValuePair("uid", devID));
		       			JSONObject json;
						try {
							json = jsonParser.makeHttpRequest(url_register, "POST", params);
							   // If "status" is missing, rmsg stays "" and the method returns
							   // false.
							   rmsg = json.getString("status");
						} catch (JSONException e) {
							e.printStackTrace();
						}
									   
						Log.d("status", rmsg);
						
						if (rmsg.equals("1")) {
							  CommonUtilities.displayMessage(context, "true");
							  flag=true;
							
							
						}

					return flag;


		}
	    
	// Function to make Http POST Request 
			public boolean verify_Mobile(final Context context,final String url_register,final String getname, final String getmobile, final String getemail, final String getcompany, final String Device_Type, final String name, final String devID) {
				// Same flow as the overload above, but it posts plain field names and sends the
				// device id as "device_id".
				boolean flag=false;
		     JSONParser jsonParser = new JSONParser();
			String rmsg= "";
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("name", getname));
			params.add(new BasicNameValuePair("mobile", getmobile));
			params.add(new BasicNameValuePair("email", getemail));
			params.add(new BasicNameValuePair("company", getcompany));
			params.add(new BasicNameValuePair("device_type", Device_Type));
			params.add(new BasicNameValuePair("device_token", name));
			params.add(new BasicNameValuePair("device_id", devID));
			       			JSONObject json;
							try {
								json = jsonParser.makeHttpRequest(url_register, "POST", params);
								   rmsg = json.getString("status");
							} catch (JSONException e) {
								e.printStackTrace();
							}
										   
							Log.d("status", rmsg);
							
							if (rmsg.equals("1")) {
								  CommonUtilities.displayMessage(context, "true");
								  flag=true;
								
								
							}

						return flag;
						


			}
			
	
	
}
