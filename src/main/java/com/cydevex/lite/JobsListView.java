/*
 * Lets the user pick one of two jobs and starts MainActivity with the chosen job index plus the
 * angle and wan values this activity received. onCreate reads the incoming extras into fields,
 * builds the list rows and installs a click listener that reads those fields later, so they are
 * set before any tap can happen. The options menu opens guide, method and about dialogs or a tips
 * screen. Its save entry opens samplefile.txt and then starts TestListView, which lists the
 * records in that file.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows two selectable entries. Tapping one opens the analysis page with the angle and wan received from
 * the caller plus a job index.
 */
public class JobsListView extends Activity {
	/**
	 * Job index sent as "job": 0 for the first row, 1 for the second; it is set only inside the
	 * click listener.
	 */
	public int choice;
	/**
	 * Received under "key2" and forwarded to MainActivity under "wan".
	 */
	public int Wan;
	/**
	 * Received under "key" and forwarded to MainActivity under "ang".
	 */
	public float angle;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jobchoose);
        
        // getExtras returns null when the caller attached no extras, so the starting intent must
        // carry them; a missing key reads as 0 from Bundle.getFloat or getInt.
        Bundle bundle;
	    bundle=this.getIntent().getExtras();
	    angle=bundle.getFloat("key");
	    Bundle bundle2;
	    bundle2=this.getIntent().getExtras();
	    Wan=bundle2.getInt("key2");

	    ListView list = (ListView)findViewById(R.id.jobView01);
		//取得陣列資料
		ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
		// Builds 14 row maps, but only rows 1 and 2 get a title; rows 3 to 14 are empty maps, so
		// they bind nothing and a tap on them matches neither branch in the listener.
		for(int i=1;i<=14;i++){
			HashMap<String,Object> map = new HashMap<String,Object>();
				if(i==1){
					map.put("ItemImage",null);
					map.put("ItemTitle", getResources().getString(R.string.job1));
				}
				if(i==2){
					map.put("ItemImage",null);
					map.put("ItemTitle", getResources().getString(R.string.job2));
				}
				
				
			listItem.add(map);
		}//宣告資料完成
		
			//字串陣列資料傳入選單
			String[] ThisViewTag = {"ItemImage","ItemTitle"};
			// Keys and view ids pair by position: ItemImage fills R.id.ItemImage and ItemTitle
			// fills R.id.ItemTitle.
			int[] ViewTagIds = {R.id.ItemImage,R.id.ItemTitle};
			//字串陣列對應選單ID
			
			SimpleAdapter listItemAdapter = new SimpleAdapter(JobsListView.this,
					listItem,
					R.layout.joblistview02,
					ThisViewTag,
					ViewTagIds);
			list.setAdapter(listItemAdapter);
			list.setOnItemClickListener(new ListView.OnItemClickListener(){
				public void onItemClick(
						AdapterView<?> parent,
						View view, int position, long id)
				{

					// Shifts the zero-based position to the row numbers used above; tapping the
					// top row gives position 0, listid 1 and job 0.
					int listid=position+1;
					//設定選單按下ID
					if(listid==1)
					{
						choice=0;
						Bundle bundle;
						bundle = new Bundle();
					    bundle.putInt("job",choice);
					    
					    Bundle bundle2 = new Bundle();
				        bundle2.putFloat("ang" , angle); 
				        
				        Bundle bundle3 = new Bundle();
				        bundle3.putInt("wan" , Wan);
			
						// putExtras merges each bundle into the intent's extras, so MainActivity gets
						// "job", "ang" and "wan" together. TestListView sends the same three key
						// names, so both callers must keep them in step.
						Intent intent=new Intent();
						intent.setClass(JobsListView.this, MainActivity.class);
						intent.putExtras(bundle);
						intent.putExtras(bundle2);
						intent.putExtras(bundle3);
				        startActivity(intent);
					}
					if(listid==2)
					{
						choice=1;
						Bundle bundle = new Bundle();
					    bundle.putInt("job",choice);

					    Bundle bundle2 = new Bundle();
				        bundle2.putFloat("ang" , angle); 
				        
				        Bundle bundle3 = new Bundle();
				        bundle3.putInt("wan" , Wan);
			
						Intent intent=new Intent();
						intent.setClass(JobsListView.this, MainActivity.class);
						intent.putExtras(bundle);
						intent.putExtras(bundle2);
						intent.putExtras(bundle3);
				        startActivity(intent);
					}
				}
			});
	
	
	
	}//oncreate()
	
	 
    /**
     * Ids 11 and 12 sit in the explain submenu and ids 2, 3 and 4 are top-level;
     * onOptionsItemSelected switches on these same numbers, so both methods must change together.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
  	  //explain
  	  SubMenu file = menu.addSubMenu(1, 8, 1, R.string.explain)
          .setIcon(android.R.drawable.ic_menu_help);
  	  file.add(1, 11, 1, this.getResources().getString(R.string.guide));
  	  file.add(1, 12, 1, this.getResources().getString(R.string.methodused));
  	  //save
      menu.add(2, 2, 2, R.string.save1)
          .setIcon(android.R.drawable.ic_menu_save);
      //about
      menu.add(3, 3, 3, R.string.about)
      .setIcon(android.R.drawable.ic_menu_info_details);
    //tips
      menu.add(4, 4, 4, R.string.str_tips)
          .setIcon(android.R.drawable.ic_menu_agenda);
      return super.onCreateOptionsMenu(menu);
  }
  
  
  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  super.onOptionsItemSelected(item);
	  switch(item.getItemId())
	  {
	  case 11:
		  openOptionsDialog11();
		  break;
	  case 12:
		  openOptionsDialog12();
		  break;
	  case 2:
	  {
		  //open the save file in append mode (creates it if missing)
		  FileOutputStream fOut = null;
	       OutputStreamWriter osw = null;
	       try {
			fOut = openFileOutput("samplefile.txt",
			  MODE_APPEND);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	       // Nothing is written and the stream is closed at once, so an existing file keeps its
	       // records and a new one stays empty.
	       osw = new OutputStreamWriter(fOut);
	       try {
			osw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		  // TestListView reads this same file when it starts.
		  Intent intent=new Intent();
		intent.setClass(JobsListView.this, TestListView.class);
		startActivity(intent);

		break;
	  }
	  case 3:
		  openOptionsDialog3();
		  break;
	  case 4:
	  {
		  Intent intent02=new Intent();
		intent02.setClass(JobsListView.this, TipsListView.class);
		startActivity(intent02);
		break;
	  }
	  }
	  
	// Returns true for every id, including the submenu id 8 and any unknown id, so the selection
	// always counts as handled here.
	return true;
  }
  
  
  /**
   * The OK listener does nothing; AlertDialog dismisses itself when a button is pressed, so the
   * dialog just closes.
   */
  private void openOptionsDialog11(){
	  new AlertDialog.Builder(this)
	  .setTitle(R.string.guide)
	  .setMessage(R.string.guide_msg)
	  .setPositiveButton(
			  R.string.str_ok,
			  new DialogInterface.OnClickListener(){
				 //帶入接口
			public void onClick(
					DialogInterface dialog, 
					int which){
				//關閉對象
			}})
	  .setIcon(android.R.drawable.ic_menu_more)
	  .show();	  
  }
  
  /**
   * Same dialog form as openOptionsDialog11, showing the method text.
   */
  private void openOptionsDialog12(){
	  new AlertDialog.Builder(this)
	  .setTitle(R.string.methodused)
	  .setMessage(R.string.methodused_str)
	  .setPositiveButton(
			  R.string.str_ok,
			  new DialogInterface.OnClickListener(){
				 //帶入接口
			public void onClick(
					DialogInterface dialog, 
					int which){
				//關閉對象
			}})
	  .setIcon(android.R.drawable.ic_menu_more)
	  .show();	  
  }
  
  /**
   * Same dialog form, showing the about text.
   */
  private void openOptionsDialog3(){
	  new AlertDialog.Builder(this)
	  .setTitle(R.string.about)
	  .setMessage(R.string.about_msg)
	  .setPositiveButton(
			  R.string.str_ok,
			  new DialogInterface.OnClickListener(){
				 //帶入接口
			public void onClick(
					DialogInterface dialog, 
					int which){
				 //關閉對象
			}})
	  .setIcon(android.R.drawable.ic_menu_more)
	  .show();	  
  }
    
}
