/*
 * Dialog that saves the current analysis as a named record. onAttach loads the analysis values
 * from the "analysis_data" preferences and opens Database. onCreateDialog shows the angle, a name
 * field and a spinner of house periods preset to the stored wan. The OK button writes everything
 * to the database and moves to page 3. The spinner listener keeps SaveWan current, and that index,
 * not the preference value, is what gets saved.
 */
package com.cydevex.lite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class Record_Dialog extends DialogFragment {
    private EditText nEditName;
    private Database db;
    View v;

    /**
     * These initial values are overwritten in onAttach, where a missing preference yields -1, or 3
     * for jobchoice and "" for the strings.
     */
    private int mGender = 1;
    private int mYear = 0;
    private int mMonth = 0;
    private int mDay = 0;
    private int mReminder = -1;
    float degree;
    int Wan;
    TextView TextViewAngle;
    private String formatedDate;
    private String job;
    private int jobchoice;
    /**
     * The activity passed in. The fields above are read from the preferences in onAttach, so a
     * dialog the system rebuilds with the no-argument constructor reads them too.
     */
    MainActivity mainActivity;
    /**
     * Spinner position last reported by WanSelectedListener; Record later turns the codes 0 to 4
     * back into text labels.
     */
    int SaveWan;
    /**
     * Position plus five, so position 0 gives 5 and position 4 gives 9.
     */
    int RealWan;
    Spinner spinner;
    ImageView ImageInfo;


    public Record_Dialog() {
    }

    @SuppressLint("ValidFragment")
    public Record_Dialog(MainActivity activity) {
        mainActivity = activity;
    }
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        SharedPreferences preferences = activity.getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
        DecimalFormat df = new DecimalFormat("###.##");
        degree = preferences.getFloat("angle", -1);
        Wan = preferences.getInt("wan", -1);
        mReminder = preferences.getInt("birthresults", -1);
        mYear = preferences.getInt("year", -1);
        mMonth = preferences.getInt("month", -1);
        mDay = preferences.getInt("day", -1);
        mGender = preferences.getInt("gender", -1);
        formatedDate = preferences.getString("formatedDate", "");
        job = preferences.getString("job", "");
        jobchoice = preferences.getInt("jobchoice", 3);
        try {
            db = new Database(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
    	v = getActivity().getLayoutInflater().inflate(R.layout.add_record,null);
    	TextViewAngle = (TextView) v.findViewById(R.id.TextViewAngle);
    	// Concatenation with "" turns the float into text, so 123.5 shows as "123.5" and a missing
    	// angle as "-1.0".
    	TextViewAngle.setText(""+degree);
    	nEditName = (EditText) v.findViewById(R.id.EditName);

    	ImageInfo = (ImageView) v.findViewById(R.id.ImageInfo);
    	ImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.details));
    	ImageInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The info icon opens a plain message box, and its OK button does nothing beyond
				// the dismissal every builder button performs.
				new AlertDialog.Builder(getActivity())
                .setTitle(R.string.houseyear)  		//@string用R.string取得文字
                .setMessage(R.string.houseyear_str)
                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {			
                    public void onClick(DialogInterface dialoginterface, int i) {
                    }
                })
                .setIcon(android.R.drawable.ic_menu_more)
                .show();				
			}
		});
    	
    	spinner = (Spinner) v.findViewById(R.id.Spinnerwan);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),R.array.house_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The listener is attached after the preset selection. The spinner reports its selected
        // item when it is laid out, which is how SaveWan gets a value when the user never changes
        // it.
        spinner.setSelection(Wan);
        spinner.setOnItemSelectedListener(new WanSelectedListener());

            AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.fengshuianalysis)             
            .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                        String HomeName = nEditName.getText().toString();
                        // An empty name only shows a toast; as with any builder button, the dialog
                        // still closes, so nothing is saved.
                        if (HomeName.equals("")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.plsenteryourhomename), Toast.LENGTH_SHORT).show();
                        } else {
                        	// The argument order must match addrecord's parameters; job comes from
                        	// preferences, while the wan is the spinner index.
                        	db.addrecord(degree,SaveWan,HomeName,job,mGender,mYear,mMonth,mDay,mReminder,formatedDate,jobchoice);                       	
                            MainActivity.nextPage(3);            
                }
            }})
            .setNegativeButton(R.string.cancel_str, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }});
            b.setView(v);
            return b.create();
           
    }
    
    
    public class WanSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
        	// Shows a toast on every selection, including the one the spinner reports when first
        	// laid out.
        	Toast.makeText(parent.getContext(), getResources().getString(R.string.youchoosewhichyear)+parent.getItemAtPosition(pos).toString(), Toast.LENGTH_SHORT).show();
            SaveWan=pos;
            RealWan = SaveWan+5;
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
      }
}
