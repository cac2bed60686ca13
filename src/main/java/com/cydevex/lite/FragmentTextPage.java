/*
 * Fills one text page from its argument Bundle, picking between two sets of views by the "flag"
 * argument. A flag of 0 fills the popup title and content and selects tab 9. Any other value fills
 * the tip title, content and icon and selects tab 8. ListPage builds these arguments with flag 1.
 */
package com.cydevex.lite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentTextPage extends Fragment  {
	View v;

	TextView other_title,other_content;
	ImageView icon;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 v = inflater.inflate(R.layout.textpage, container, false);
		 // getArguments() must be set before the view is created. A key missing from the Bundle
		 // reads back as 0, so callers that pass "titlestr" can leave "title" out.
		 Bundle bundle=this.getArguments();
		 int title=bundle.getInt("title");
		 int content=bundle.getInt("content");
		 int icon_no=bundle.getInt("icon");
		 int flag=bundle.getInt("flag");
		 String titlestr=bundle.getString("titlestr");
		 if(flag==0){
			 MainActivity.settab(9);
			 TextView popup_title=(TextView) v.findViewById(R.id.popup_title);
			 if(titlestr == null){
				 popup_title.setText(title);
			 }
			 else
				 popup_title.setText(titlestr);
			 TextView popup_content=(TextView) v.findViewById(R.id.popup_content);
			 // Only the first guide message gets the second paragraph and the usage icon; every
			 // other content id fills just the first content view.
			 if(content == R.string.guide_msg1)
			 {
				 TextView popup_content2 = (TextView) v.findViewById(R.id.popup_content2);
				 ImageView e_icon = (ImageView) v.findViewById(R.id.e_icon);
				 e_icon.setImageResource(R.drawable.use);
				 popup_content.setText(content);
				 popup_content2.setText(R.string.guide_msg2);
			 }
			 else
			 popup_content.setText(content);
		 }
		 else{
			 MainActivity.settab(8);
			 other_title=(TextView) v.findViewById(R.id.tip_title);
			 other_content=(TextView) v.findViewById(R.id.tcontent);
			 icon=(ImageView)v.findViewById(R.id.ticon);
			 if(titlestr == null){
				 other_title.setText(title);
			 }
			 else
				 other_title.setText(titlestr);
			 other_content.setText(content);
			 icon.setImageResource(icon_no);
		 }
		 v.setBackgroundResource(R.drawable.bg_drag);
		return v;
	}
	
	
}
