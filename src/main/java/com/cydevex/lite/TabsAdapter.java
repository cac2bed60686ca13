package com.cydevex.lite;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

/**
 * Joins a tab host to a pager: the pager follows the selected tab.
 */
public class TabsAdapter implements TabHost.OnTabChangeListener {
	private final TabHost mTabHost;
	private final ViewPager mViewPager;

	public TabsAdapter(Context context, TabHost tabHost, ViewPager pager) {
		mTabHost = tabHost;
		mViewPager = pager;
		mTabHost.setOnTabChangedListener(this);
	}

	@Override
	public void onTabChanged(String tabId) {
		mViewPager.setCurrentItem(mTabHost.getCurrentTab());
	}
}
