/*
 * Keeps the app's data in a SQLite file that is copied from a bundled raw resource on first
 * construction and then stays open in db. Each getter runs one query, copies the first matching
 * row into a String array of fixed size by column offset, and leaves the entries null (or "" for
 * getChinesewords) when no row matches. The record table supports insert, delete by id, a short
 * listing and a full detail read. Integer ids are joined into the SQL text, while string keys are
 * passed as bound arguments.
 */
package com.cydevex.lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Stack;

public class Database
{
	private static String dbname="compass_new.db";
	private static String TAG="Database";	
	SQLiteDatabase db;	
	/**
	 * The copy happens only when the file is missing, so an existing file is never replaced by the
	 * bundled one. read returns -1 at end of stream, which ends the loop.
	 */
	public Database(Context appContext) throws Exception
	{
	File dbFile=appContext.getFileStreamPath(dbname);//read with file format (Fileio)database
	//copy the bundled database on first use
	if(!dbFile.exists())
	{	
		InputStream ins=appContext.getResources().openRawResource(R.raw.compass_analysis);
	    FileOutputStream fos=appContext.openFileOutput(dbname,Context.MODE_PRIVATE);
	    byte[] buffer=new byte[8192];
	    int count=0;
	    while((count=ins.read(buffer))>=0)
	    fos.write(buffer,0,count);
	    fos.close();
	    ins.close();
	    dbFile=appContext.getFileStreamPath(dbname);
	}
	// Opens the copied file for reading and writing with no cursor factory.
	db=SQLiteDatabase.openOrCreateDatabase(dbFile,null);
	}	
	public String[] getjob(int jobno)
	{
	// The array has 46 slots, but only 0..44 are filled from columns 1..45, skipping column 0;
	// slot 45 always stays null.
	Cursor cursor=db.rawQuery("SELECT * FROM jobchoice where id="+jobno,null);
	String[] note=new String[46];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<45;i++)
		{
			note[i]=cursor.getString(i+1);		
		}
	}
	cursor.close();
	return note;	
	}
	//***************changeString***************
	public String getChinesewords(String changeString)
	{
	Cursor cursor=db.rawQuery("SELECT * FROM setchinesewords where changeString=?",new String[]{changeString});
	String result="";
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		// Returns column 2 of the first match, and "" when there is none.
		result=cursor.getString(2);
	}
	cursor.close();
	return result;		
	}	
	
	//*******inorder*************** 
	public String[] getInorder(int id)
	{
	// Fills slots 0..8 from columns 2..10; slots 9 and 10 stay null.
	Cursor cursor=db.rawQuery("SELECT * FROM inorder where id="+id,null);
	String[] note=new String[11];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<9;i++)
		{
			note[i]=cursor.getString(i+2);		
		}
	}
	cursor.close();
	return note;	
	}
	
	public String[] getJobNature(int id)
	{
	Cursor cursor=db.rawQuery("SELECT * FROM job_nature where id="+id,null);
	String[] note=new String[4];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<4;i++)
		{
			note[i]=cursor.getString(i+2);		
		}
	}
	cursor.close();
	return note;	
	}
	public String[] getJobNatureWan(int id,int id2)
	{
	// Matches on both keys and reads columns 4..7.
	Cursor cursor=db.rawQuery("SELECT * FROM job_nature_wan where id="+id+" and id2="+id2,null);
	String[] note=new String[4];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<4;i++)
		{
			note[i]=cursor.getString(i+4);		
		}
	}
	cursor.close();
	return note;	
	}	
	
	public String[] getEightMethod(int id)
	{
	Cursor cursor=db.rawQuery("SELECT * FROM ninecheck_text where id="+id,null);
	String[] note=new String[8];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<8;i++)
		{
			note[i]=cursor.getString(i+2);		
		}
	}
	cursor.close();
	return note;	
	}	
	
	public String[] getDirection(int id)
	{
	Cursor cursor=db.rawQuery("SELECT * FROM camera where id="+id,null);
	String[] note=new String[8];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<8;i++)
		{
			note[i]=cursor.getString(i+2);		
		}
	}
	cursor.close();
	return note;	
	}	

	public String[] getCheckNineButton(String id,String id2)
	{
	// Both keys are strings and are bound through the ? placeholders.
	Cursor cursor=db.rawQuery("SELECT * FROM CheckNineButton where id=? and id2=?",new String[]{id,id2});
	String[] note=new String[2];
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<2;i++)
		{
			note[i]=cursor.getString(i+2);		
		}
	}
	cursor.close();
	return note;	
	}
	
	//***************add record***************
	public void addrecord(float degree,int SaveWan,String HomeName,String job,int gender,int Year,int Month,int Day,int mReminder,String formatedDate,int jobchoice)
	{
	    ContentValues values=new ContentValues();
	    // "#.0" keeps one decimal and stores the degree as text; e.g. 12.34 becomes "12.3" and 0.5
	    // becomes ".5", with no leading zero.
	    DecimalFormat df=new DecimalFormat("#.0");
	    String a_new=df.format(degree);
	    values.put("degree",a_new);
	    values.put("SaveWan",SaveWan);
	    values.put("HomeName",HomeName);
	    values.put("job",job);
	    values.put("mGender",gender);
	    values.put("mYear",Year);
	    values.put("mMonth",Month);
	    values.put("mDay",Day);
	    values.put("mReminder",mReminder);
	    values.put("formatedDate",formatedDate);
	    values.put("jobchoice",jobchoice);
	    db.insert("record",null,values);
	}
	
	//***************delete record by id********************
	public void deleterecord(String rid)
	 {
		// Deletes the row with the given id and does nothing if there is none.
		db.delete("record", "id = ?", new String[]{rid});

	  }
	
	//***************all records***************
	public Stack<String[]> getAllRecord()
	{
		// Each entry is {id, degree, SaveWan, HomeName} as strings. The rows are pushed in cursor
		// order with no ORDER BY, so pop returns the last row read first.
		Cursor cursor=db.rawQuery("SELECT id,degree,SaveWan,HomeName  FROM record ",null);
		Stack<String[]> s=new Stack<String[]>();
		if(cursor.moveToFirst())
		{
			do{
				String[] result={cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)};
				s.push(result);
			}while(cursor.moveToNext());
		}
		cursor.close();
		return s;
	}
	
	//***************record detail***************
	public String[] getRecordDetail(String id)
	{
	// Fills 11 slots from columns 1..11, skipping column 0.
	Cursor cursor=db.rawQuery("SELECT * FROM record where id=?",new String[]{id});	
	String[] note=new String[11];
	
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<11;i++)
		{
			note[i]=cursor.getString(i+1);		
		}
	}
	cursor.close();
	return note;	
	}
	
	public String getFloorPlan(int id)
	{
	// Reads columns 0 and 1 but returns only column 1; the result is null when no row matches.
	Cursor cursor=db.rawQuery("SELECT * FROM floorplan where id="+id,null);	
	String[] note=new String[2];
	
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<2;i++)
		{
			note[i]=cursor.getString(i);		
		}
	}
	cursor.close();
	return note[1];		
	}
	public String getAnimal(int id)
	{
	// Same pattern as getFloorPlan, over the animal table.
	Cursor cursor=db.rawQuery("SELECT * FROM animal where id="+id,null);	
	String[] note=new String[2];
	
	int rows_num=cursor.getCount();
	if(rows_num!=0)
	{
		cursor.moveToFirst();
		for(int i=0;i<2;i++)
		{
			note[i]=cursor.getString(i);		
		}
	}
	cursor.close();
	return note[1];		
	}	
}
