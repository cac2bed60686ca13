/*
 * Shows the tips as a list of icon and text rows and, on a tap, swaps itself for a
 * FragmentTextPage holding that tip. Row i takes its text from the tips string array and its
 * picture from listicon[i]. The tapped position picks the same pair plus a content string found by
 * name, so the array order, the icon order and the tips_content numbering must stay aligned.
 */
package com.cydevex.lite;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * listview
 * @Name_EN ListPage
 * @Name_TW 列出的清單介面
 *
 */

public class ListPage extends ListFragment{
	View v;
	String[] liststr;
	int[] listicon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainActivity.settab(2);
		List<HashMap<String,String>> aList = new ArrayList<HashMap<String,String>>();
		 liststr=getResources().getStringArray(R.array.tips);
		 listicon= new int[]{R.drawable.tips_pic1,R.drawable.tips_pic2,R.drawable.tips_pic3,
				 R.drawable.tips_pic4,R.drawable.tips_pic5,R.drawable.tips_pic6,R.drawable.tips_pic7,
				 R.drawable.tips_pic8,R.drawable.tips_pic9,R.drawable.tips_pic10,R.drawable.tips_pic11,
				 R.drawable.tips_pic12,R.drawable.tips_pic13,R.drawable.tips_pic14,R.drawable.tips_pic15,
				 R.drawable.tips_pic16,R.drawable.tips_pic17};
	     // The count is fixed at 17 to match listicon, so the tips array needs at least 17 entries
	     // or indexing it throws.
	     for(int i=0;i<17;i++){
	     HashMap<String, String> hm = new HashMap<String, String>();
	      hm.put("liststr", liststr[i]);
	      // The drawable id goes in as a string, because SimpleAdapter parses a numeric string
	      // bound to an ImageView as a resource id.
	      hm.put("listicon", Integer.toString(listicon[i]));
	      aList.add(hm);
	     }
	     String[] from = { "listicon","liststr"};
	     int[] to = { R.id.item_icon,R.id.item_text };
	     SimpleAdapter adapter = new SimpleAdapter(getActivity().getBaseContext(), aList, R.layout.list_item, from, to);
	     setListAdapter(adapter);	     		 
	}	

	@Override
    public void onResume() {
		MainActivity.settab(2);
	     super.onResume();
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Looks up the string by name, so position 0 maps to tips_content1 and position 16 to
		// tips_content17; getIdentifier returns 0 when no such string exists.
		int contentId = getResources().getIdentifier("tips_content" + (position+1), "string", v.getContext().getPackageName());
		Bundle bundle=new Bundle();
		bundle.putInt("content", contentId);
		bundle.putString("titlestr", liststr[position]);//title传值
		bundle.putInt("icon", listicon[position]);
		bundle.putInt("flag", 1);
		FragmentTransaction t=getFragmentManager().beginTransaction();
		FragmentTextPage textPage=new FragmentTextPage();
		textPage.setArguments(bundle);
		// The transaction is not added to the back stack.
		t.replace(R.id.listFragment, textPage);
		t.commit();	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 v = inflater.inflate(R.layout.listview, container, false);
		 TextView list_title=(TextView) v.findViewById(R.id.list_title);
		 list_title.setText(R.string.str_tips);
		 v.setBackgroundResource(R.drawable.bg_star);
		return v;
	}

}
