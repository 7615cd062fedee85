/*
 * Turns JSON arrays from the server into Events and Version objects, holds them in the shared maps
 * of BEHashMapUtils, and reads them back. Events are keyed by event id and versions by their
 * version string. Each add call replaces the whole map, but only when the incoming array is
 * non-empty, so a null or empty download keeps the previous data. getEvents also rebuilds the
 * shared event id list in BEVariableUtils in the same order as the list it returns.
 */
package com.obvatra.supertron.durableprofileapp.datastore;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.classtype.Version;
import com.obvatra.supertron.durableprofileapp.helperclass.BEHashMapUtils;
import com.obvatra.supertron.durableprofileapp.helperclass.BEVariableUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RRDataStore {
	private String tag = "MDDataStore";
	private static RRDataStore instance;

	public static synchronized RRDataStore getInstance() {
		if (instance == null) {
			instance = new RRDataStore();
		}
		return instance;
	}

	public void addEvents(JSONArray jsonEvents) {
		if (jsonEvents == null || jsonEvents.length() <= 0) {
			return;
		}
		// The map is cleared before refilling; if two entries share an event id, the later one
		// wins.
		if (BEHashMapUtils.m_EventsMap.size() > 0) {
			BEHashMapUtils.m_EventsMap.clear();
		}
		// A missing key makes getString throw, and the catch ends the loop. Entries stored before
		// the bad one stay in the map; the rest are dropped.
		try {

			for (int i = 0; i < jsonEvents.length(); i++) {
				JSONObject c = jsonEvents.getJSONObject(i);
				String event_id=c.getString("event_id");
				
				String event_date = c.getString("event_date");
				String event_name = c.getString("heading_text");
				String event_sub = c.getString("sub_heading_text");
				String event_main = c.getString("main_body_text");
				String event_dom = c.getString("event_dom");
				String event_status = c.getString("event_status");
				
				Events events = new Events();
				events.setEvent_id(event_id);
				events.setEvent_date(event_date);
				events.setHeading_text(event_name);
				events.setSub_heading_text(event_sub);
				events.setMain_body_text(event_main);
				events.setEvent_status(event_status);
				events.setEvent_dom(event_dom);
				BEHashMapUtils.m_EventsMap.put(event_id, events);

			}
			
		} catch (Exception e) {
		}

	}
	
	/**
	 * Both getters take a map key, not an index: the version string here, the event id below.
	 */
	public Version getVersionByPosition(String pos) {
		return BEHashMapUtils.m_VersionMap.get(pos);
	}

	public Events getEventByPosition(String pos) {
		return BEHashMapUtils.m_EventsMap.get(pos);
		
	}

	public ArrayList<Events> getEvents() {
		ArrayList<Events> lstEvents = new ArrayList<Events>();
		// The list follows the map's iteration order, which need not match the order the server
		// sent.
		lstEvents.addAll(BEHashMapUtils.m_EventsMap.values());
		// A fresh list replaces the shared one on every call, so code holding the old list does
		// not see the new ids.
		BEVariableUtils.M_EVENT_ID_LIST = new ArrayList<String>();
		if(BEVariableUtils.M_EVENT_ID_LIST.size()>0){
			BEVariableUtils.M_EVENT_ID_LIST.clear();
		}
		for (Events events : lstEvents) {
			String mem_id = String.valueOf(events.getEvent_id());
			BEVariableUtils.M_EVENT_ID_LIST.add(mem_id);
		}
		return lstEvents;
	}
	
	public void addVersion(JSONArray jsonVersions) {
		if (jsonVersions == null || jsonVersions.length() <= 0) {
			return;
		}
		if (BEHashMapUtils.m_VersionMap.size() > 0) {
			BEHashMapUtils.m_VersionMap.clear();
		}
		try {
			
			for (int i = 0; i < jsonVersions.length(); i++) {
				JSONObject c = jsonVersions.getJSONObject(i);
				String newVersion = c.getString("newVersion");
				String VersionUpdatedOn = c.getString("release_date");

				
				Version version = new Version();
				version.setNewVersion(newVersion);
				version.setVersionUpdatedOn(VersionUpdatedOn);
				// Versions are keyed by their version string, so a repeated version keeps only its
				// last release date.
				BEHashMapUtils.m_VersionMap.put(newVersion, version);

			}
			
		} catch (Exception e) {
		}

	}
	
	
}
