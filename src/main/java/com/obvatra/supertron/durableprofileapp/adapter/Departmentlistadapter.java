/*
 * Feeds an ExpandableListView from a list of ListGroupEntity objects: each group row shows the
 * entity's Name and each child row one string from its GroupProductsAll list. Counts and items are
 * read from that list on every call, and ids are plain positions. Both row kinds are built by one
 * helper that inflates a platform layout only when no recycled view is given, then sets its text1
 * view.
 */
package com.obvatra.supertron.durableprofileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.List;

/**
 * The service groups, each row showing a group's Name, each child one of its services.
 */
public class Departmentlistadapter extends BaseExpandableListAdapter {
	Context mContext;
	ExpandableListView listView;
	List<ListGroupEntity> groups;

	public Departmentlistadapter(Context context, ExpandableListView listView, List<ListGroupEntity> groups) {
		this.mContext = context;
		this.listView = listView;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).GroupProductsAll.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).GroupProductsAll.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Child ids restart at 0 in every group, so they are not unique across the list, which fits
	 * hasStableIds returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, groups.get(groupPosition).Name, convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// GroupProductsAll must hold Strings; any other element makes this cast throw
		// ClassCastException.
		return row(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), convertView, parent);
	}

	private View row(int layout, String text, View convertView, ViewGroup parent) {
		// Both platform layouts passed in here contain android.R.id.text1, which the lookup below
		// needs whether the view is new or recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
