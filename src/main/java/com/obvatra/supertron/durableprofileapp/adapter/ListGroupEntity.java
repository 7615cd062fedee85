/*
 * Pairs a name with a list of strings that starts out empty.
 */
package com.obvatra.supertron.durableprofileapp.adapter;

import java.util.ArrayList;
import java.util.List;

public class ListGroupEntity {

    public List<String> GroupProductsAll = new ArrayList<String>();
    public String Name;
		
}
