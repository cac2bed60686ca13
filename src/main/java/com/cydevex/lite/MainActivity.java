package com.cydevex.lite;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

/**
 * Tabbed main screen. Pages: 0 compass, 1 tips, 2 analysis, 3 records, 4 help.
 */
public class MainActivity extends FragmentActivity {
	private static FragmentTabHost mTabHost;
	/**
	 * The page the fragment in front last reported through settab.
	 */
	static int tab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.addTab(mTabHost.newTabSpec("compass").setIndicator(getString(R.string.compass)), Compass.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("tips").setIndicator(getString(R.string.str_tips)), ListContainer.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("analysis").setIndicator(getString(R.string.fengshuianalysis)), AnalysisContainer.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("record").setIndicator(getString(R.string.save)), Record.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("help").setIndicator(getString(R.string.explain)), Explanation.class, null);

		// The older list screens start this activity with "ang", "wan" and "job" to show that
		// analysis: they are stored under the keys Analysis reads and page 2 opens. Their period
		// codes 0-2 mean 七運-九運, which are house_array positions 2-4.
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("ang")) {
			getSharedPreferences("analysis_data", Context.MODE_PRIVATE).edit()
					.putFloat("angle", extras.getFloat("ang"))
					.putInt("wan", extras.getInt("wan") + 2)
					.putInt("jobchoice", extras.getInt("job"))
					.commit();
			nextPage(2);
		}
	}

	public static void settab(int page) {
		tab = page;
	}

	public static void nextPage(int page) {
		mTabHost.setCurrentTab(page);
	}
}
