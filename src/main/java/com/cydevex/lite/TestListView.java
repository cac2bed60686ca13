/*
 * Reads samplefile.txt, where records are separated by "@" and fields by ";", and shows one list
 * row per record with its name, angle and wan label. onCreate loads the file into readString,
 * splits it into DataSplit1 and per-record field arrays, copies the raw fields into DataSplit4 and
 * builds the adapter from a display copy. A row tap stores selectedPosition and opens a context
 * menu. Its view item sends that record's fields to MainActivity. Its delete item rewrites the
 * file without the record, rereads it and rebuilds the list the same way onCreate does.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the records saved in samplefile.txt. Tapping a row opens a context menu to show that
 * record on the analysis page or to delete it.
 */
public class TestListView extends Activity {

	/**
	 * Records of the file text split at "@"; the delete branch trims and rejoins these pieces to
	 * rewrite the file.
	 */
	private String[] DataSplit1;
	private String[] DataSplit2;
	private String[] DataSplit5;

	private static final int MANU01=1;
    private static final int MANU02=2;
    private static final int MANU03=3;
    private static final int MANU04=4;
    private static final int MANU05=5;
    private static final int SUBMANU01=7;
    private static final int SUBMANU02=8;
    private static final int GALLERY=0;
    
    /**
     * Ids of the two context menu items, matched in onContextItemSelected.
     */
    static final int CONTEXT_ITEM_ID1=1000;
    static final int CONTEXT_ITEM_ID2=1001;
    
	/**
	 * The file's text; empty when there is no file yet.
	 */
	String readString = "";
	/**
	 * Zero-based index of the last tapped row, used as the record index into both DataSplit1 and
	 * DataSplit4.
	 */
	private int selectedPosition;
	/**
	 * Raw fields of up to 100 records: [0] angle, [1] wan code, [2] name, [3] job. Unlike the
	 * display rows it keeps the codes as stored, so onContextItemSelected can parse them; a record
	 * index of 100 or more throws in the copy loop and its catch ends the copy.
	 */
	public String DataSplit4[][]=new String[100][4];
	ArrayList<HashMap<String,Object>> listItem=null;
	ListView list;
	SimpleAdapter listItemAdapter;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savelistview);
        
        list = (ListView)findViewById(R.id.ListView01);
        
		try{
			FileInputStream fIn = openFileInput("samplefile.txt");
			
        	InputStreamReader isr = new InputStreamReader(fIn);
        	// Reads 1000 chars at a time until the end, so no record is cut off.
        	char[] inputBuffer = new char[1000];
        	StringBuilder text = new StringBuilder();
        	for (int n; (n = isr.read(inputBuffer)) > 0; )
        		text.append(inputBuffer, 0, n);
        	readString = text.toString();
        	isr.close();
        }//try
        catch(Exception e){
        }//catch
		
	    //每筆紀錄以@分隔，欄位以;分隔
	    DataSplit1=readString.trim().split("@");
	    
	    DataSplit2=null;
	    // Each row is replaced by its split result below, so a row's length is that record's field
	    // count, not 4.
	    String [][]DataSplit3=new String[DataSplit1.length][4];
	    
	   
	    	try{
	    for (int i=0; i<DataSplit1.length; i++){
	    	
		    	DataSplit2=DataSplit1[i].split(";");
		    	DataSplit3[i]=DataSplit1[i].split(";");
				DataSplit5=DataSplit1[i].split(";");
				
				    }
	    	}
	    	catch(Exception e){
				Log.d("x", "HERE1");
	    		}
				
				
				
		try{
		// Copies four fields per record; a record with fewer than four fields throws at the
		// missing index, and the single catch ends the whole copy, leaving later rows of
		// DataSplit4 unset.
		for (int i=0; i<DataSplit1.length; i++)
		{
			for (int j=0; j<=3; j++){
				DataSplit4[i][j]=DataSplit3[i][j];
			}
        }
		}
		catch(Exception e){
			Log.d("x", "myerror1");
		}
		
		// DataSplit4 always has 100 rows, so rows 0 and 1 can be read even with one record; unset
		// cells print as null.
		Log.d("abc", "ERROR Write!:"+DataSplit4[0][0]+DataSplit4[0][1]+DataSplit4[0][2]+"888888888888888888888"+DataSplit4[1][0]+DataSplit4[1][1]+DataSplit4[1][2]);
		
		
		
		try{
		listItem = new ArrayList<HashMap<String,Object>>();
		    //取得陣列資料
		}
		catch(Exception e){
			Log.d("x", "HEREA");
		}
		// With an empty file the one empty record has no field 1, so the loop throws at once, the
		// catch logs, and the list gets an adapter with no rows.
		if(DataSplit1.length>0)
			{
		try{
			//從第0開始
		for (int i=0;i<DataSplit1.length;i++){
				
				HashMap<String,Object> map = new HashMap<String,Object>();
				// Only the display copy in DataSplit3 gets the label; DataSplit4 copied the
				// reference earlier and keeps the code string, so code "1" is shown as the
				// eightwan text while DataSplit4 still holds "1".
				if (DataSplit3[i][1].equals("0")){
		    		DataSplit3[i][1]=getString(R.string.sevenwan);
		    	}

				if (DataSplit3[i][1].equals("1")){
						DataSplit3[i][1]=getString(R.string.eightwan);
				}
				
				if (DataSplit3[i][1].equals("2")){
						DataSplit3[i][1]=getString(R.string.ninewan);
				}
				
				
				
				
				// These keys match the from array below; no row puts ItemNature, so that view gets
				// no value from the row maps.
				map.put("ItemName",DataSplit3[i][2]);
				map.put("ItemAngle",DataSplit3[i][0]);
				map.put("ItemWan",DataSplit3[i][1]);
				map.put("ItemImage", R.drawable.smallicon);
				listItem.add(map);
			}
		}
		catch(Exception e){
			Log.d("x", "HERE2");
		}
		//宣告資料完成
		try{
			//倒入清單自定義物件的項目中
				listItemAdapter = new SimpleAdapter(
						TestListView.this,
						listItem,
						//數據來源
						R.layout.savelistview02,
						//listView的XML實作
						new String[] {"ItemImage","ItemName","ItemAngle","ItemWan","ItemNature"},
						//陣列名稱
						new int[] {R.id.ItemImage,R.id.ItemName,R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature}
						//ID
					);
		}
		catch(Exception e){
			Log.d("x", "HERE3");
		}
		try{
				if(DataSplit1.length!=0)
				{
		//配接器(關聯式陣列中取出資料)與listItemAdapter裡面的view
					list.setAdapter(listItemAdapter);
				}
		}
		catch(Exception e){
			Log.d("x", "HERE4");
		}
	}//if判斷
	
		try{
	    	list.setOnItemClickListener(new ListView.OnItemClickListener(){
	    			public void onItemClick(
	    					AdapterView<?> parent, 
	    					View view, 
	    					//View是btn或lv
	    					int position, long id){
	    				// selectedPosition must be set before the context menu opens, because both menu
	    				// actions use it as the record index.
	    				selectedPosition=position;
	    				// The title shows the zero-based position.
	    				setTitle("點擊第"+position+"個項目");
	    				view.showContextMenu();
	    				
	    				
	    		}
	    		
	    			});
	    	
	    	
	    	// Builds the menu each time the list's context menu opens; its two ids lead to view
	    	// and delete in onContextItemSelected.
	    	list.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener(){
	        	public void onCreateContextMenu(
	        			ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	        	menu.setHeaderTitle(getResources().getText(R.string.choose));
	        	menu.add(0,CONTEXT_ITEM_ID1,0, getResources().getText(R.string.seeseerecord));
	        	menu.add(0,CONTEXT_ITEM_ID2,0, getResources().getText(R.string.deleterecord));
	    		}
	    		});
			
	    }
		catch(Exception e){
		}
	}
	
	/**
	 * Submenu ids 11 and 12 and top-level ids MANU03 and MANU04 are the same ones
	 * onOptionsItemSelected switches on; this screen has no save item.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
    	  //explain
    	  SubMenu file = menu.addSubMenu(1,SUBMANU02, 1, R.string.explain).setIcon(android.R.drawable.ic_menu_help);
    	  file.add(1, 11, 1, getResources().getText(R.string.guide));
    	  file.add(1, 12, 1, getResources().getText(R.string.methodused));
				
				
	        //about
	        menu.add(3, MANU03, 3,R.string.about).setIcon(android.R.drawable.ic_menu_info_details);
	      //tips
	        menu.add(4, MANU04, 4, R.string.str_tips).setIcon(android.R.drawable.ic_menu_agenda);	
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
	    	  case MANU03:
	    		  openOptionsDialog3();
	    		  break;
	    	  case MANU04:
	    	  {
	    		  Intent intent02=new Intent();
    		intent02.setClass(TestListView.this, TipsListView.class);
    		startActivity(intent02);
    		break;
	    	  }
	    	  }
			// Returns true for every id, so any selection counts as handled.
			return true;} 
	  
	    
	    /**
	     * The empty OK listener relies on AlertDialog closing itself when a button is pressed; the
	     * two dialogs below work the same way.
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
	      
	      @Override
	      public boolean onContextItemSelected(MenuItem item){
	      	switch(item.getItemId()){

	      	case CONTEXT_ITEM_ID1:
	      	{
	      		// Reads the raw stored fields of the tapped record; fields 0, 1 and 3 must parse
	      		// as numbers, and field 2, the name, is not sent.
	      		Float TempAngle=Float.parseFloat(DataSplit4[selectedPosition][0]);
	      		int WanPosition=Integer.parseInt(DataSplit4[selectedPosition][1]);
	      		int JobNature=Integer.parseInt(DataSplit4[selectedPosition][3]);
	      		setTitle("點擊了長按菜單裡面的第"+item.getItemId()+"個項目");
	      		
	      		Intent intent=new Intent();
	      		intent.setClass(TestListView.this, MainActivity.class);
	      		
				Bundle bundle = new Bundle();
			    // Same key names JobsListView sends to MainActivity.
			    bundle.putFloat("ang" , TempAngle); 
			    intent.putExtras(bundle);
			    
			    Bundle bundle2 = new Bundle();
		        bundle2.putInt("wan" , WanPosition); 
		        intent.putExtras(bundle2);
		        
		        Bundle bundle3 = new Bundle();
		        bundle3.putInt("job" , JobNature);
		        intent.putExtras(bundle3);
	      		startActivity(intent);
	      		break;
	      	}
	      
	      	case CONTEXT_ITEM_ID2:
	      	{
	      		try{
	      		// MODE_PRIVATE replaces the file's contents, so this first write leaves the file
	      		// empty; it stays empty when the deleted record was the only one.
	      		FileOutputStream fOut = openFileOutput("samplefile.txt", MODE_PRIVATE);
	      		    
	      		 OutputStreamWriter osw = new OutputStreamWriter(fOut); 
	      		 
	      		 osw.write("");
	      		 //write=空
	      		 osw.flush();
	      		 osw.close();
	      		 Log.d("abc", "WriteOK!");
	      		}
	      		catch(Exception e){
	      			Log.d("abc", "ERROR Write!:"+e.toString());
	      		}
	      		//設定空白
	      		if((DataSplit1.length-1)>0){
	      			try{
	      		FileOutputStream fOut = openFileOutput("samplefile.txt", MODE_PRIVATE);
          		OutputStreamWriter osw = new OutputStreamWriter(fOut);
          		
	      		String temp ="";
	      		 DataSplit1[DataSplit1.length-1]=DataSplit1[DataSplit1.length-1].trim();
	      		Log.d("x", "OK2");
	      		 //寫回除了被刪除那筆以外的紀錄
	      		 for (int i=0;i<DataSplit1.length;i++){
	      			 if (i!=selectedPosition){
	      				temp+=DataSplit1[i].trim()+"@";
	      				
	      			 }
	      		 }
	      		osw.append(temp);
	      		osw.flush();
	      		osw.close();
	      		// This adapter still holds the old rows; the list shows the new data only once the
	      		// adapter built below is set.
	      		listItemAdapter.notifyDataSetChanged();
	      			}
	      			catch(Exception e){
	      				Log.d("abc", "ERROR Write!:"+e.toString());
	      			}
	      			
	      			
	      		Log.d("x", "OK3");
	      		// Reads the file just written so the arrays match it, in the same way.
	      		try{
	      		FileInputStream fIn = openFileInput("samplefile.txt");
	      		InputStreamReader isr = new InputStreamReader(fIn);
	            char[] inputBuffer = new char[1000];
	            StringBuilder text = new StringBuilder();
	            for (int n; (n = isr.read(inputBuffer)) > 0; )
	            	text.append(inputBuffer, 0, n);
	            readString = text.toString();
	            isr.close();

	            	Log.d("abc", "READ:"+readString.trim());
	      		}
	      		catch(Exception e){
	      			
	      			Log.d("abc","ERRORREAD!: "+e.toString());
	      		}
	      		Log.d("x", "OK4");

	      		
	      	     // Splits the reread text exactly as onCreate does, so DataSplit1 indexes match
	      	     // the new list rows and the next selectedPosition.
	      	     DataSplit1=readString.trim().split("@");//去掉多餘的空白字元
	      
	      	     // The width 3 has no effect, since each row is replaced by its split result.
	      	     String [][]DataSplit3=new String[DataSplit1.length][3];
	      	     Log.d("x", "OK5");
	      	     for (int i=0; i<DataSplit1.length; i++){
	      		    	DataSplit2=DataSplit1[i].split(";");
	      		    	DataSplit3[i]=DataSplit1[i].split(";");
	      				DataSplit5=DataSplit1[i].split(";");
	      		    
	      		    }
	      		// Rows of DataSplit4 past the new record count are not cleared and keep their
	      		// earlier values. As in onCreate, a short record stops the copy there.
	      		try{
	      		for (int i=0; i<DataSplit1.length; i++)
	      		{
	      			for (int j=0; j<=3; j++){
	      				DataSplit4[i][j]=DataSplit3[i][j];
	      			}
	              }
	      		}
	      		catch(Exception e){
	      			Log.d("x", "myerror1");
	      		}
	      		 
	      		
	      		Log.d("x", "OK6");

	      	     // A local list, separate from the listItem field, feeds the new adapter.
	      	     ArrayList<HashMap<String,Object>> listItem = new ArrayList<HashMap<String,Object>>();
	      		try{
	      		for (int i=0;i<DataSplit1.length;i++){
	      			
	      				HashMap<String,Object> map = new HashMap<String,Object>();
	      				if (DataSplit3[i][1].equals("0")){
	      		    		DataSplit3[i][1]=getString(R.string.sevenwan);
	      		    	}

	      				if (DataSplit3[i][1].equals("1")){
	      						DataSplit3[i][1]=getString(R.string.eightwan);
	      				}
	      				
	      				if (DataSplit3[i][1].equals("2")){
	      						DataSplit3[i][1]=getString(R.string.ninewan);
	      				}
	      				
	      				
	      				
	      				
	      				map.put("ItemName",DataSplit3[i][2]);
	      				map.put("ItemAngle",DataSplit3[i][0]);
	      				map.put("ItemWan",DataSplit3[i][1]);
	      				map.put("ItemImage", R.drawable.smallicon);
	      				listItem.add(map);
	      		      			}
	      		}
	      		catch(Exception e){
	      			Log.d("x", "HERE2");
	      		}

	      		listItemAdapter = new SimpleAdapter(
	     				TestListView.this,
	     				listItem,
	     				//數據來源
	     				R.layout.savelistview02,
	     				//listView的XML實作
	     				new String[] {"ItemImage","ItemName","ItemAngle","ItemWan","ItemNature"},
	     				//陣列名稱
	     				new int[] {R.id.ItemImage,R.id.ItemName,R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature}
	     				//ID
	     			);
	      					//配接器(關聯式陣列中取出資料)與listItemAdapter裡面的view
    					list.setAdapter(listItemAdapter);
	      			
	      		}
	      		else{
	      			//最後一筆被刪除，清單改為空的
	      			this.listItem=new ArrayList<HashMap<String,Object>>();
	      			// In this branch listItem is the field, just set to an empty list, so the new
	      			// adapter has no rows.
	      			try{
	      				//倒入清單自定義物件的項目中
	      					listItemAdapter = new SimpleAdapter(
	      							TestListView.this,
	      							listItem,
	      							//數據來源
	      							R.layout.savelistview02,
	      							//listView的XML實作
	      							new String[] {"ItemImage","ItemName","ItemAngle","ItemWan","ItemNature"},
	      							//陣列名稱
	      							new int[] {R.id.ItemImage,R.id.ItemName,R.id.ItemAngle,R.id.ItemWan,R.id.ItemNature}
	      							//ID
	      						);
	      			}
	      			catch(Exception e){
	      				Log.d("x", "HERE3");
	      			}
	      			try{
	      					// DataSplit1 is not reread in this branch, so it still holds the old
	      					// single record and this check passes.
	      					if(DataSplit1.length!=0)
	      					{
	      			//配接器(關聯式陣列中取出資料)與listItemAdapter裡面的view
	      						
	      						list.setAdapter(listItemAdapter);
	      					}
	      			}
	      			catch(Exception e){
	      				Log.d("x", "HEREAAAA");
	      			}
	      			listItemAdapter.notifyDataSetChanged();
	      		}
	      		
	      	}
	      	}
	      		
	      	// Returns the superclass result rather than true, after handling either item.
	      	return super.onContextItemSelected(item);}
}
