/*
 * Lists saved records from Database and lets the user view or delete one. loadrecord pulls every
 * record as a stack of string arrays, unpacks them into parallel arrays indexed by list position,
 * and rebuilds the adapter. It also sets flag to 1 when the list is empty, which onCreateView,
 * onResume and the delete path use to show the empty-list text. Choosing view copies the record's
 * details into the "analysis_data" preferences, the same keys Record_Dialog reads, and then moves
 * to page 2.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;

public class Record extends ListFragment {
    private Database db;
    SimpleAdapter listItemAdapter;
    /**
     * Parallel arrays filled by loadrecord, where index i belongs to list row i and id[i] is the
     * key passed back to Database for details and deletion.
     */
    String[] id, degree, SaveWan, HomeName;
    String readString;
    private String[] DataSplit1, DataSplit2, DataSplit5;
    public String[][] DataSplit4 = new String[100][9];
    private int selectedPosition;
    ArrayList<HashMap<String, Object>> listItem = null;
    static final int CONTEXT_ITEM_ID1 = 1000;
    static final int CONTEXT_ITEM_ID2 = 1001;
    private View v;
    int flag = 0;
    /**
     * Replaced on each load by the stack Database returns, and left empty once loadrecord has
     * popped every entry.
     */
    Stack<String[]> s = new Stack<String[]>();
    String[] myitem = {"檢視紀錄", "刪除紀錄"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            db = new Database(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        MainActivity.settab(3);
        loadrecord();
        // Reloads from the database each time the fragment resumes and resets the empty-list text
        // either way, after onCreate already loaded once.
        if (flag == 1)
            empty.setText("沒有紀錄");
        else 
            empty.setText(" ");
        super.onResume();
    }

    private void loadrecord() {
        s = db.getAllRecord();
        id = new String[s.size()];
        degree = new String[s.size()];
        SaveWan = new String[s.size()];
        HomeName = new String[s.size()];
        int j = 0;
        // Popping reverses the stack, so the record pushed last lands at index 0 and shows first.
        while (!s.empty()) {
            String object[] = s.pop();
            id[j] = object[0];
            degree[j] = object[1];
            SaveWan[j] = object[2];
            HomeName[j] = object[3];
            j++;
        }
        int i = 0;
        listItem = new ArrayList<HashMap<String, Object>>();
        for (i = 0; i < j; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Stored codes "0" to "4" become the matching text labels, for example "2" shows the
            // sevenwan string. Any other stored value is shown unchanged.
            if (SaveWan[i].equals("0")) {
                SaveWan[i] = getString(R.string.fivewan);
            }
            if (SaveWan[i].equals("1")) {
                SaveWan[i] = getString(R.string.sixwan);
            }
            if (SaveWan[i].equals("2")) {
                SaveWan[i] = getString(R.string.sevenwan);
            }
            if (SaveWan[i].equals("3")) {
                SaveWan[i] = getString(R.string.eightwan);
            }
            if (SaveWan[i].equals("4")) {
                SaveWan[i] = getString(R.string.ninewan);
            }
            map.put("ItemName", HomeName[i]);
            map.put("ItemAngle", degree[i]);
            map.put("ItemWan", SaveWan[i]);
            map.put("ItemImage", R.drawable.smallicon);
            listItem.add(map);
        }
        // from and to are paired by position, so the key "ItemWan" fills R.id.ItemWan. ItemImage
        // holds an Integer, which SimpleAdapter shows as a drawable.
        listItemAdapter = new SimpleAdapter(getActivity(), listItem, R.layout.record_item, new String[]{"ItemImage",
                "ItemName", "ItemAngle", "ItemWan", "ItemNature"},
                new int[]{R.id.ItemImage, R.id.ItemName, R.id.ItemAngle, R.id.ItemWan, R.id.ItemNature});
        setListAdapter(listItemAdapter);
        if(j<=0){
            flag = 1;
        }else
            flag = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.settab(3);
        loadrecord();  
    }
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Kept for the dialog callback, which runs later and needs to know which row was tapped.
        selectedPosition = position;
        Log.d("id", "" + selectedPosition);
        new AlertDialog.Builder(getActivity())
        .setTitle("請選擇")
        .setItems(myitem, onChoice)
        .show();     
    }

    /**
     * Item 0 of myitem views the record and item 1 deletes it. Both read id at selectedPosition,
     * so the arrays must still match the rows that were showing when the row was tapped.
     */
    private DialogInterface.OnClickListener onChoice = new DialogInterface.OnClickListener() {
    	 
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                // The detail array is read by fixed index: 0 angle, 1 wan, 3 job, 4 gender, 5 to 7
                // year, month and day, 8 birth result, 9 formatted date, 10 job choice. A
                // non-numeric value at a parsed index throws NumberFormatException.
                String[] object = db.getRecordDetail(id[selectedPosition]);
                SharedPreferences preferences = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat("angle", Float.parseFloat(object[0]));
                editor.putInt("wan", Integer.parseInt(object[1]));
                editor.putInt("gender", Integer.parseInt(object[4]));
                editor.putString("formatedDate", object[9]);
                editor.putInt("birthresults", Integer.parseInt(object[8]));
                editor.putInt("year", Integer.parseInt(object[5]));
                editor.putInt("month", Integer.parseInt(object[6]));
                editor.putInt("day", Integer.parseInt(object[7]));
                editor.putString("job", object[3]);
                editor.putInt("jobchoice", Integer.parseInt(object[10]));
                // commit writes synchronously, so the page opened next can read the values at
                // once.
                editor.commit();
                MainActivity.nextPage(2);
            } else if (which == 1) {
                db.deleterecord(id[selectedPosition]);
                loadrecord();
                // Deleting the last record leaves flag at 1, so the empty-list text appears;
                // otherwise the text is left as it was.
                if (flag == 1)
                    empty.setText("沒有紀錄");
            }
        }
    };

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case CONTEXT_ITEM_ID1:
                Float mAngle = Float.parseFloat(DataSplit4[selectedPosition][0]);
                int mWan = Integer.parseInt(DataSplit4[selectedPosition][1]);
                int mJob = Integer.parseInt(DataSplit4[selectedPosition][3]);
                int mGender = Integer.parseInt(DataSplit4[selectedPosition][4]);
                int mYear = Integer.parseInt(DataSplit4[selectedPosition][5]);
                int mMonth = Integer.parseInt(DataSplit4[selectedPosition][6]);
                int mDay = Integer.parseInt(DataSplit4[selectedPosition][7]);
                int mReminder = Integer.parseInt(DataSplit4[selectedPosition][8]);
                // The Date constructor takes the year minus 1900 and a zero-based month. So year
                // 1990, month 4, day 10 formats as "10-05-1990".
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                String formatedDate = dateFormat.format(new Date(mYear - 1900, mMonth, mDay));
                SharedPreferences preferences = getActivity().getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat("angle", mAngle);
                editor.putInt("wan", mWan);
                editor.putInt("gender", mGender);
                editor.putString("formatedDate", formatedDate);
                editor.putInt("birthresults", mReminder);
                editor.putInt("year", mYear);
                editor.putInt("month", mMonth);
                editor.putInt("day", mDay);
                editor.putInt("jobchoice", mJob);
                editor.commit();
                MainActivity.nextPage(2);
                break;
        }
        return super.onContextItemSelected(item);
    }

    TextView empty;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.record, container, false);
        TextView list_title = (TextView) v.findViewById(R.id.record_title);
        // Must be assigned here, because onResume runs after onCreateView and writes to it.
        empty = (TextView) v.findViewById(R.id.record_content);
        
        if(flag == 1)
            	 empty.setText("沒有紀錄");

        list_title.setText(R.string.save);
        return v;
    }
}
