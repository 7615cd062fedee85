/*
 * Holds two app-wide static maps, one of Events and one of Version objects, each keyed by string
 * and kept in insertion order; the database handler fills and persists them.
 */
package com.obvatra.supertron.durableprofileapp.helperclass;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.classtype.Version;

import java.util.LinkedHashMap;

public class BEHashMapUtils {

    public static LinkedHashMap<String, Events> m_EventsMap = new LinkedHashMap<String, Events>();

    public static LinkedHashMap<String, Version> m_VersionMap = new LinkedHashMap<String, Version>();

}
