/*
 * Holds the custom C2D_MESSAGE permission name, built from the package name, which guards
 * SplashScreen's broadcast receiver.
 */
package com.obvatra.supertron.durableprofileapp;

public final class Manifest {

/**
 * The manifest permissions.
 */
public final static class permission {

	private final static String packagename = "com.obvatra.supertron.durableprofileapp";

	public final static String C2D_MESSAGE = packagename + ".permission.C2D_MESSAGE";

}



}
