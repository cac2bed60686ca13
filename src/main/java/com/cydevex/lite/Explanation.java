/*
 * A Fragment that shows a two-tab help screen. It inflates the layout, sets up a FragmentTabHost
 * on the child fragment manager, adds two FragmentTextPage tabs that each receive title and
 * content string ids in a Bundle, and sizes the tab headers from the screen width. It calls
 * MainActivity.settab(4) in both onCreateView and onResume.
 */
package com.cydevex.lite;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Explanation extends Fragment 
{
	private static FragmentTabHost mTabHost;
	
    private TabsAdapter mTabsAdapter;
    private ViewPager mViewPager;      
    private View v;
	public void onCreate(Bundle savedInstanceState)
	{			
		super.onCreate(savedInstanceState);
	}
    @Override
	public void onResume()
	{
	    MainActivity.settab(4);      
		super.onResume();
	}	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		v = inflater.inflate(R.layout.explanation, container, false);	
	    MainActivity.settab(4);
			        
        mTabHost=(FragmentTabHost)v.findViewById(R.id.tabhost01);
        mTabHost.setup(getActivity(),getChildFragmentManager(),R.id.realtabcontents);
        mViewPager=(ViewPager)v.findViewById(R.id.pager);
    	mTabsAdapter=new TabsAdapter(getActivity(),mTabHost,mViewPager);   
        Bundle bundle=new Bundle();
        bundle.putInt("title", R.string.guide);
        bundle.putInt("content", R.string.guide_msg1);
        mTabHost.addTab(mTabHost.newTabSpec("Tab1").setIndicator(getString(R.string.guide)), FragmentTextPage.class, bundle);
        // Each tab gets a fresh Bundle, so the second tab's ids do not overwrite the first tab's
        // arguments.
        bundle=new Bundle();
        bundle.putInt("title", R.string.methodused);
        bundle.putInt("content", R.string.methodused_str);
        mTabHost.addTab(mTabHost.newTabSpec("Tab3").setIndicator(getString(R.string.methodused)), FragmentTextPage.class, bundle);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width =size.x;
        //****************Tab Title Size Settings***************
        for(int i=0;i<2;i++)
        {
        // The tab height scales with the screen width against a 1440 base: 1440 gives 130 px, 1080
        // gives 140400/1440 = 97. The loop bound 2 matches the two tabs added above.
        mTabHost.getTabWidget().getChildTabViewAt(i).getLayoutParams().height=width*130/1440;            	
        }

		return v;
	}
}
