/*
 * Shows a fixed list of fourteen rows, each an image beside a title, and opens an alert dialog
 * with that row's title and message when a row is tapped. The rows come from maps built in
 * onCreate and are bound through a SimpleAdapter, which pairs each map key with a view id in the
 * row layout. A long press on the list opens a two-item context menu, and the chosen item's id
 * becomes the window title. The options menu offers two help dialogs in a submenu, an about
 * dialog, and an item that opens and closes a private file before starting TestListView.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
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

public class TipsListView extends Activity {
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // The base call must run before setContentView, and findViewById only finds ListView01
        // once the tipslistview layout has been inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tipslistview);	
        ListView list01         = (ListView) findViewById(R.id.ListView01); 
        //生成動態數組，加入資料      
        ArrayList<HashMap<String, Object>> listItem 
        = new ArrayList<HashMap<String, Object>>();    
        
        // Each pass adds one map, so row position equals i - 1; the click handler depends on this
        // and adds 1 back. Both keys put here must match the from array given to the
        // SimpleAdapter, or that column stays empty in the row.
        for (int i = 1; i <= 14; i++)   {        	
        	HashMap<String, Object> map = new HashMap<String, Object>();       
        	
        	// The branches are separate ifs rather than else-ifs, and exactly one matches each i
        	// from 1 to 14; a value of i with no branch would add a map holding neither key.
        	if(i==1){
    		//圖像資源                  
    		map.put("ItemImage", R.drawable.zlion);
    		//標題文字                  
    		map.put("ItemTitle", getResources().getString(R.string.lion)); 
        	}
     
        	if(i==2){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.ztower);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.tower)); 
	    	}
	     
	    	if(i==3){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zwater);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.water)); 
	    	}
	    	
	    	if(i==4){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zrock);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.rock)); 
	    	}
	    	
	    	if(i==5){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zplant);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.plant)); 
	    	} 
	    	
	    	if(i==6){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zfire);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.fire)); 
	    	} 
	    	
	    	if(i==7){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zgolden);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.golden)); 
	    	} 
	    	
	    	if(i==8){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zyo);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.yo)); 
	    	}
	    	
	    	if(i==9){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zdragon);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.dragon)); 
	    	} 
	    	
	    	if(i==10){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zsi);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.si)); 
	    	} 
	    	
	    	if(i==11){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zelephant);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.elephant)); 
	    	}
	    	
	    	if(i==12){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zwolo);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.wolo)); 
	    	}
	    	
	    	if(i==13){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zfish);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.fish)); 
	    	}
	    	
	    	if(i==14){
	    		//圖像資源                  
	    		map.put("ItemImage", R.drawable.zmirror);
	    		//標題文字                  
	    		map.put("ItemTitle", getResources().getString(R.string.mirror)); 
	    	}
	    	
        	// The map is added after the branches run, so list order follows i: lion first, mirror
        	// last.
        	listItem.add(map);  		         	
		}         	
     
        // 生成適配器的ImageItem <====> 動態數組的元素，兩者一一對應      
        SimpleAdapter listItemAdapter 
        = new SimpleAdapter(this,listItem,            
        R.layout.tipslistview02,      
        //動態數組與ImageItem對應的子項    
        new String[] {"ItemImage","ItemTitle"},           
        //ImageItem的XML檔案裡面的一個ImageView,一個TextView ID     
        new int[] {R.id.ItemImage,R.id.ItemTitle});      
        //添加並且顯示     
        list01.setAdapter(listItemAdapter);       
        //添加點擊     
        list01.setOnItemClickListener(new AdapterView.OnItemClickListener(){          
        // Called with arg2 as the zero-based row position; the other arguments are not used.
        @Override        
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,                long arg3)      {     
           // Converts the position back to the loop's i so each branch uses the same number as in
           // onCreate; for example, tapping the third row gives arg2 = 2, listid = 3, and so the
           // water dialog.
           int listid = arg2 + 1;
           // Each branch pairs a title string with the matching _str message, the same titles
           // shown in the rows; keep these numbers in step with the loop if rows are added or
           // reordered.
           if(listid == 1){
        	   
        	   // TipsListView.this is needed because inside the anonymous listener plain this
        	   // refers to the listener, not the activity the dialog needs as its context.
        	   new AlertDialog.Builder(TipsListView.this)
        	   .setTitle(R.string.lion)
            .setMessage(R.string.lion_str)
            .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                    // The empty handler adds nothing; pressing the button still closes the dialog,
                    // since an AlertDialog dismisses itself on a button click.
                    public void onClick(DialogInterface dialoginterface, int i)
                    {

                    }

		})                    
            .setIcon(android.R.drawable.ic_menu_more)
            .show();
                    
           }
           
           // Row position 1; same pattern as the first branch, only the string resources differ.
           if(listid == 2){

        	   new AlertDialog.Builder(TipsListView.this)
          	   .setTitle(R.string.tower)
              .setMessage(R.string.tower_str)
              .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                      public void onClick(DialogInterface dialoginterface, int i)
                      {

                      }


  		})                    
              .setIcon(android.R.drawable.ic_menu_more)
              .show();
           }
           
           if(listid == 3){

        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.water)
                 .setMessage(R.string.water_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
           }
           if(listid == 4){
        	   
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.rock)
                 .setMessage(R.string.rock_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
           
           if(listid == 5){

        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.plant)
                 .setMessage(R.string.plant_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
           }
           
           // Row position 5, the fire entry; it uses the same icon and OK button as every other
           // row dialog.
           if(listid == 6){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.fire)
                 .setMessage(R.string.fire_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
           if(listid == 7){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.golden)
                 .setMessage(R.string.golden_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
           
           if(listid == 8){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.yo)
                 .setMessage(R.string.yo_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
        	   
        	   
           if(listid == 9){
        	   
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.dragon)
                 .setMessage(R.string.dragon_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
           
           if(listid == 10){
        	   
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.si)
                 .setMessage(R.string.si_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
        	   
        	   
           if(listid == 11){
        	   
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.elephant)
                 .setMessage(R.string.elephant_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
               
           }
           
           if(listid == 12){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.wolo)
                 .setMessage(R.string.wolo_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
           }
           
           if(listid == 13){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.fish)
                 .setMessage(R.string.fish_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
           }
           
           // Last branch, row position 13; a position past it would show no dialog but would still
           // change the title below.
           if(listid == 14){
        	   new AlertDialog.Builder(TipsListView.this)
             	   .setTitle(R.string.mirror)
                 .setMessage(R.string.mirror_str)
                 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                         public void onClick(DialogInterface dialoginterface, int i)
                         {

                         }


     		})                    
                 .setIcon(android.R.drawable.ic_menu_more)
                 .show();
           }
                  
           
           
           
           // This uses the zero-based arg2, not listid, so tapping the first row shows 0 in the
           // title even though its branch is 1. It runs after show(), which returns without
           // waiting for the dialog to close.
           setTitle("點擊第"+arg2+"個項目");    
        } 
     });        
     //添加長按點擊     
     list01.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener()   {        
     @Override       
     public void onCreateContextMenu(ContextMenu m,View v,ContextMenu.ContextMenuInfo                menuInfo) { 
        // The header and items are rebuilt on every long press, because this listener runs each
        // time the menu is created.
        m.setHeaderTitle("長按菜單-ContextMenu");     
        // Item ids 0 and 1 are what onContextItemSelected receives and writes into the title;
        // group and order are both 0, so the items keep the order they were added in.
        m.add(0,0,0,"彈出長按菜單0");        
        m.add(0,1,0,"彈出長按菜單1");           
        }
     }); 
	}
	//************建立MENU************ 
	@Override    
	public boolean onCreateOptionsMenu(Menu menu) {     
		//*****建立子選單************     
		SubMenu SettingMenu = menu.addSubMenu(1, 8, 1, R.string.explain);     
		// The submenu has id 8, which has no case in onOptionsItemSelected; choosing it only opens
		// the submenu, whose items 11 and 12 are handled there.
		SettingMenu.setIcon(android.R.drawable.ic_menu_help);              
		// Id 11 routes to openOptionsDialog11, and the title text is read from resources here.
		SettingMenu.add(1, 11, 1, getResources().getString(R.string.guide));
		SettingMenu.add(1, 12, 1, getResources().getString(R.string.methodused));              
		// Id 2 opens the about dialog; groups 1, 2 and 3 with orders 1, 2 and 3 keep the help
		// submenu, about and save in that order.
		menu.add(2, 2, 2, R.string.about)
		.setIcon(android.R.drawable.ic_menu_info_details);    	   
		// Id 3 is the case that opens samplefile.txt and then moves to TestListView.
		menu.add(3, 3, 3, R.string.save1)
			.setIcon(android.R.drawable.ic_menu_save);     
	
		// The base Activity implementation returns true, which lets the menu be shown.
		return super.onCreateOptionsMenu(menu);   
	} 	
	//*********Menu功能選項設定*********** 
	@Override   
	public boolean onOptionsItemSelected(MenuItem item) {     
		// The base result is ignored; the switch decides what happens, and the method returns true
		// at the end for every id, handled or not.
		super.onOptionsItemSelected(item);      
		switch(item.getItemId()){	     
		
			case 11:          
	            openOptionsDialog11();          
	            break;        
	        case 12:           
	        	openOptionsDialog12();          
	            break;        
	        case 2:           
	        	openOptionsDialog2();          
	            break;  
	        case 3:         
	             FileOutputStream os = null;
	        	 try {
	        		 // MODE_APPEND opens the app-private file without truncating it, so anything
	        		 // already in it is kept.
	        		 os = openFileOutput("samplefile.txt", Context.MODE_APPEND);
	        	 } catch (FileNotFoundException e1) {
	        		 e1.printStackTrace();
	        	 }              
	             
	              // The writer wraps the stream opened above, and closing the writer also closes
	              // that stream; no characters are written, so the file gets no new content.
	              OutputStreamWriter pw = new OutputStreamWriter(os);
	              try {
	            	  pw.close();
	              } catch (IOException e1) {
	            	  e1.printStackTrace();
	              }
	              // An explicit intent naming the target class, started only after the file has
	              // been closed.
	              Intent intent = new Intent();
	              
	              intent.setClass(TipsListView.this, TestListView.class);
	              
	              startActivity(intent);
	          // After TestListView starts, this activity stays on the back stack, since finish is
	          // not called.
	          break;          
		}     
		// Returning true marks every selection as consumed, including submenu id 8 and any id
		// without a case.
		return true;   
	}
	/**
	 * Shown for submenu item 11; it uses the same icon and an empty OK handler as the row dialogs.
	 */
	private void openOptionsDialog11() {   
		new AlertDialog.Builder(this)
		
		.setTitle(R.string.guide)   
		.setMessage(R.string.guide_msg) 
		.setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                public void onClick(DialogInterface dialoginterface, int i)
                {

                }


		})
		  .setIcon(android.R.drawable.ic_menu_more)   
		.show(); 
	} 
	/**
	 * Shown for submenu item 12, with its title and message read from the methodused resources.
	 */
	private void openOptionsDialog12() {   
		new AlertDialog.Builder(this)
		
		.setTitle(R.string.methodused)   
		.setMessage(R.string.methodused_str) 
		.setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                public void onClick(DialogInterface dialoginterface, int i)
                {

                }


		})
		  .setIcon(android.R.drawable.ic_menu_more)   
		.show(); 
	} 
	/**
	 * Shown for menu id 2, the about item; each call builds and shows a new dialog.
	 */
	private void openOptionsDialog2() {   
		new AlertDialog.Builder(this)  
		.setTitle(R.string.about)   
		 .setMessage(R.string.about_msg) 
		 .setPositiveButton(R.string.str_ok, new android.content.DialogInterface.OnClickListener() { 
                 public void onClick(DialogInterface dialoginterface, int i)
                 {

                 }

		})
		 .setIcon(android.R.drawable.ic_menu_more)   
		.show();
	} 
	
	//長按菜單項目點擊：標題顯示項目編號 
	@Override   
	public boolean onContextItemSelected(MenuItem item) {      
		// The id is 0 or 1 from the context menu items above, turned into text with
		// String.valueOf; it replaces any title set by a row click.
		this.setTitle(String.valueOf(item.getItemId()));     
		// Returns the base result instead of true, leaving the base activity to report whether the
		// selection was handled.
		return super.onContextItemSelected(item); 
	}  
}
