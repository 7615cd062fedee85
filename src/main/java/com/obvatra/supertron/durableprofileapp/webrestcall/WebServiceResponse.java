/*
 * Holds a web service reply's data, status and msg strings as public fields.
 */
package com.obvatra.supertron.durableprofileapp.webrestcall;

public class WebServiceResponse {

    public String data;

    public String status;

    public String msg;
}
