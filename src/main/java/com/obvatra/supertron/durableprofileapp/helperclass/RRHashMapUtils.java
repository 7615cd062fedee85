/*
 * Holds one app-wide static map of Events, keyed by string and kept in insertion order.
 */
package com.obvatra.supertron.durableprofileapp.helperclass;

import com.obvatra.supertron.durableprofileapp.classtype.Events;

import java.util.LinkedHashMap;

public class RRHashMapUtils {

    public static LinkedHashMap<String, Events> m_EventsMap = new LinkedHashMap<String, Events>();
}
