package com.obvatra.supertron.durableprofileapp.classtype;

/**
 * One released version of the app and the day it came out.
 */
public class Version {
	/**
	 * Both stay text; versionUpdatedOn is yyyy-MM-dd, shown by getFormattedDate3, e.g. "05
	 * November 2026".
	 */
	private String newVersion, versionUpdatedOn;

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getVersionUpdatedOn() {
		return versionUpdatedOn;
	}

	public void setVersionUpdatedOn(String versionUpdatedOn) {
		this.versionUpdatedOn = versionUpdatedOn;
	}
}
