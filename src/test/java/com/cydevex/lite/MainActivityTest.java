/*
 * Robolectric tests of the main screen's tab host and the page each tab opens. With the real
 * TabHost and TabSpec running, the TabWidget holds tab views, so tapTab can click one just as a
 * user would. nextPage switches the outer tabs directly, and in() reaches a fragment nested in a
 * tab's child fragment manager. Preferences that a page reads are saved before that page is
 * opened.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The main screen's tabs and the pages they open: tips, analysis, records and help. Robolectric's
 * stand-in TabHost adds no tab views to the TabWidget (the help page sizes them, and a tab is tapped
 * on them), so the real TabHost and TabSpec run here, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {
	// With no @Implementation methods, the real TabHost code runs in place of Robolectric's
	// shadow.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {}

	private MainActivity main;
	private FragmentTabHost tabs;

	@Before
	public void openMain() {
		main = Robolectric.setupActivity(MainActivity.class);
		tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Finds the tab's fragment by its tab tag, then the fragment in that tab's container.
	private Fragment in(String tab, int id) {
		return main.getSupportFragmentManager().findFragmentByTag(tab).getChildFragmentManager().findFragmentById(id);
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static int image(View page, int id) {
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// Clicks the tab view itself; the idle runs the fragment switch the click starts.
	private static void tapTab(FragmentTabHost host, int i) {
		host.getTabWidget().getChildTabViewAt(i).performClick();
		idle();
	}

	@Test
	public void opensOnCompassAndEachTabShowsItsPage() {
		assertEquals(0, tabs.getCurrentTab());
		Fragment compass = main.getSupportFragmentManager().findFragmentByTag("compass");
		assertTrue(((ViewGroup) compass.getView()).getChildAt(0) instanceof CompassView);

		tapTab(tabs, 1);
		assertEquals(1, tabs.getCurrentTab());
		assertEquals(main.getString(R.string.str_tips), text(in("tips", R.id.listFragment).getView(), R.id.list_title));

		main.getSharedPreferences("analysis_data", 0).edit()
				.putFloat("angle", 45f).putInt("wan", 3).putInt("jobchoice", 0).commit();
		MainActivity.nextPage(2);
		idle();
		assertEquals(2, tabs.getCurrentTab());
		// The saved angle is shown with one decimal and the degree string, in brackets: "(45.0" +
		// degree + ")".
		assertEquals("(45.0" + main.getString(R.string.degree) + ")",
				text(in("analysis", R.id.analysisFragment).getView(), R.id.TextViewAngle03));

		MainActivity.nextPage(3);
		idle();
		assertEquals(3, tabs.getCurrentTab());
		View record = main.getSupportFragmentManager().findFragmentByTag("record").getView();
		assertEquals(main.getString(R.string.save), text(record, R.id.record_title));
		// No record has been saved in this test, so the records page shows its empty text.
		assertEquals("沒有紀錄", text(record, R.id.record_content));

		MainActivity.nextPage(4);
		idle();
		assertEquals(4, tabs.getCurrentTab());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("help").getView().findViewById(R.id.tabhost01) != null);
	}

	@Test
	public void helpTabsShowGuideWithPictureAndMethodText() {
		MainActivity.nextPage(4);
		idle();
		Fragment help = main.getSupportFragmentManager().findFragmentByTag("help");
		// The help page's child fragments are tagged Tab1 for the first tab and Tab3 for the
		// second, which this test opens at index 1.
		View guide = help.getChildFragmentManager().findFragmentByTag("Tab1").getView();
		assertEquals(main.getString(R.string.guide), text(guide, R.id.popup_title));
		assertEquals(main.getString(R.string.guide_msg1), text(guide, R.id.popup_content));
		assertEquals(main.getString(R.string.guide_msg2), text(guide, R.id.popup_content2));
		assertEquals(R.drawable.use, image(guide, R.id.e_icon));

		tapTab((FragmentTabHost) help.getView().findViewById(R.id.tabhost01), 1);
		View method = help.getChildFragmentManager().findFragmentByTag("Tab3").getView();
		assertEquals(main.getString(R.string.methodused), text(method, R.id.popup_title));
		assertEquals(main.getString(R.string.methodused_str), text(method, R.id.popup_content));
	}

	@Test
	public void tipsListSeventeenAndATapShowsThatTip() {
		tapTab(tabs, 1);
		ListView list = ((ListPage) in("tips", R.id.listFragment)).getListView();
		// The tips list has exactly 17 entries.
		assertEquals(17, list.getAdapter().getCount());

		shadowOf(list).performItemClick(2);
		idle();
		// The tap puts a FragmentTextPage into the same listFragment container, so in() now
		// returns the tip page.
		View tip = ((FragmentTextPage) in("tips", R.id.listFragment)).getView();
		assertEquals(main.getResources().getStringArray(R.array.tips)[2], text(tip, R.id.tip_title));
		// Item 2 is the third tip, so its content and picture resources carry the number 3.
		assertEquals(main.getString(R.string.tips_content3), text(tip, R.id.tcontent));
		assertEquals(R.drawable.tips_pic3, image(tip, R.id.ticon));
	}
}
