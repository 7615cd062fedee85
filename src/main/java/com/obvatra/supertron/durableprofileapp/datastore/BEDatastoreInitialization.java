/*
 * Lazily created singleton that forwards event and version downloads to RRRestcallManager. Any
 * exception, including a NullPointerException when no JSON came back, is logged at debug level and
 * turned into false. Otherwise the manager's own boolean result is returned.
 */
package com.obvatra.supertron.durableprofileapp.datastore;

import android.util.Log;

public class BEDatastoreInitialization {
	private static BEDatastoreInitialization	instance;

	public static synchronized BEDatastoreInitialization getInstance() {
		if (instance == null) {
			instance = new BEDatastoreInitialization();
		}
		return instance;
	}


	public boolean initDataStoreEvents(String user_id) {
		try {
			return RRRestcallManager.getInstance().download_events(user_id);
		} catch (Exception e) {
			Log.d("Exception :  ", "" + e);
		}
		return false;
	}
	
	public boolean initDataStoreVersion(String user_id){
		try {
			return RRRestcallManager.getInstance().download_version(user_id);
		} catch (Exception e) {
			Log.d("Exception :  ", "" + e);
		}
		return false;
	}
}
