/*
 * Holds one offer as a set of string fields, each with a getter and a setter and no checks or
 * conversion. The tests fill it through the setters, with the date as yyyy-MM-dd and the status
 * "Active", before the database handler stores it.
 */
package com.obvatra.supertron.durableprofileapp.classtype;

/**
 * One offer as downloaded and as stored in event_master.
 */
public class Events {
	/**
	 * Every field stays null until its setter is called.
	 */
	private String event_id, event_date, heading_text, sub_heading_text, main_body_text, event_status, event_dom;

	public String getEvent_id() {
		return event_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public String getEvent_date() {
		return event_date;
	}

	public void setEvent_date(String event_date) {
		this.event_date = event_date;
	}

	public String getHeading_text() {
		return heading_text;
	}

	public void setHeading_text(String heading_text) {
		this.heading_text = heading_text;
	}

	public String getSub_heading_text() {
		return sub_heading_text;
	}

	public void setSub_heading_text(String sub_heading_text) {
		this.sub_heading_text = sub_heading_text;
	}

	public String getMain_body_text() {
		return main_body_text;
	}

	public void setMain_body_text(String main_body_text) {
		this.main_body_text = main_body_text;
	}

	public String getEvent_status() {
		return event_status;
	}

	public void setEvent_status(String event_status) {
		this.event_status = event_status;
	}

	public String getEvent_dom() {
		return event_dom;
	}

	public void setEvent_dom(String event_dom) {
		this.event_dom = event_dom;
	}
}
