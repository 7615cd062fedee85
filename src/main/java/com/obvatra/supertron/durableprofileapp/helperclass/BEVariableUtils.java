/*
 * Keeps app-wide static lists and a flag. The database handler replaces the event and version id
 * lists on each read. The member and product id lists stay null until something assigns them.
 */
package com.obvatra.supertron.durableprofileapp.helperclass;

import com.obvatra.supertron.durableprofileapp.classtype.Events;
import com.obvatra.supertron.durableprofileapp.classtype.Version;

import java.util.ArrayList;
import java.util.List;

public class BEVariableUtils {

    public static List<String> M_MEMBERS_ID_LIST;

    public static List<String> M_PRODUCT_ID_LIST;

    public static boolean M_VERIFY_FLAG = false;

    public static List<Version> M_VERSION_LIST = new ArrayList<>();

    public static List<Events> M_EVENT_URL = new ArrayList<>();

    public static List<String> M_EVENT_ID_LIST = new ArrayList<>();

    public static List<Events> M_Event_LIST = new ArrayList<>();

    public static List<String> M_VERSION_ID_LIST = new ArrayList<>();

}
