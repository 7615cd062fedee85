/*
 * Robolectric tests of the facility screens. ActivityFragmentHolder, opened at position 0, has a
 * row of five tabs whose touch swaps the fragment in R.id.fragment1 and moves a purple highlight;
 * a tile in that fragment opens Enquiry on a second tap within two seconds, and its View All link
 * opens ActivityViewAll, whose expandable list of service groups is checked by position. A fresh
 * holder is built before every test.
 */
package com.obvatra.supertron.durableprofileapp;

import static com.obvatra.supertron.durableprofileapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FacilityTest {
	ActivityFragmentHolder holder;
	LinearLayout tabs;
	int purple;

	@Before
	public void openFacility() {
		holder = Robolectric.buildActivity(ActivityFragmentHolder.class,
				new Intent(app(), ActivityFragmentHolder.class).putExtra("position", 0)).setup().get();
		tabs = holder.findViewById(R.id.scroll);
		// The highlight colour a selected tab's ColorDrawable must match.
		purple = app().getResources().getColor(R.color.purple);
	}

	private void touch(int tab, float fromX, float toX) {
		View v = tabs.getChildAt(tab);
		// Down and up 10 ms apart at y = 5, so toX minus fromX is the horizontal drag.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int color(int tab) {
		// Tab backgrounds must be ColorDrawables or this cast throws; a deselected tab is expected
		// to read 0, a transparent colour.
		return ((ColorDrawable) tabs.getChildAt(tab).getBackground()).getColor();
	}

	private View shownFragmentView(int id) {
		return holder.getFragmentManager().findFragmentById(R.id.fragment1).getView().findViewById(id);
	}

	@Test
	public void fiveTabsWhoseTouchSwapsTheServiceAndMovesTheHighlight() {
		String[] names = app().getResources().getStringArray(R.array.items_array);
		assertEquals(5, tabs.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}
		assertTrue(holder.getFragmentManager().findFragmentById(R.id.fragment1) instanceof FragmentClean);
		assertEquals(purple, color(0));

		// From 10 to 25 is 15 px, under the 20 px drag limit, so this counts as a tap.
		touch(2, 10, 25);
		assertTrue(holder.getFragmentManager().findFragmentById(R.id.fragment1) instanceof FragmentProperty);
		assertEquals(purple, color(2));
		assertEquals(0, color(0));

		// A drag of 20 px or more is left to the scroll view: the page and the highlight stay.
		touch(3, 10, 30);
		assertTrue(holder.getFragmentManager().findFragmentById(R.id.fragment1) instanceof FragmentProperty);
		assertEquals(purple, color(2));
	}

	@Test
	public void aSecondTapWithinTwoSecondsOpensEnquiryAndViewAllOpensTheList() {
		View tile = shownFragmentView(R.id.gridbar1);
		tile.performClick();
		assertEquals("Double tap to Enquire", ShadowToast.getTextOfLatestToast());
		assertNull(nextScreen(holder));
		// 2.1 s later the first tap has expired, so the next tap only starts the window again and
		// the third one opens Enquiry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		tile.performClick();
		assertNull(nextScreen(holder));
		tile.performClick();
		assertEquals(ActivityEnquiry.class.getName(), nextScreen(holder));

		shownFragmentView(R.id.view_all).performClick();
		assertEquals(ActivityViewAll.class.getName(), nextScreen(holder));
	}

	private static String row(View view) {
		return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void viewAllListsTheGroupsAndAServiceOpensEnquiry() {
		ActivityViewAll all = Robolectric.buildActivity(ActivityViewAll.class).setup().get();
		ExpandableListView list = all.findViewById(R.id.listView_products);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		assertEquals(5, groups.getGroupCount());
		assertEquals("Water Management Services", row(groups.getGroupView(1, false, null, list)));
		// The expected text keeps its leading and trailing spaces.
		assertEquals(" Mechanical Tank Cleaning ", row(groups.getChildView(1, 2, false, null, list)));
		assertEquals(6, groups.getChildrenCount(4));

		list.expandGroup(1);
		// Flat positions with only group 1 expanded: group 0 is 0, group 1 is 1 and its children
		// start at 2, so 2 + 2 is child 2 of group 1, the Mechanical Tank Cleaning row.
		list.performItemClick(null, 2 + 2, 0);
		assertEquals(ActivityEnquiry.class.getName(), nextScreen(all));
	}
}
