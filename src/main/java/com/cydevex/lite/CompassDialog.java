/*
 * Builds an angle dialog from a layout holding an info icon, two spinners filled from string
 * arrays and an angle field, which is prefilled to one decimal when fillAngle is set. Spinner
 * listeners copy each selected position into fields that the OK handler reads later. On OK a
 * numeric angle is saved with both spinner choices to the "analysis_data" preferences, and then
 * MainActivity.nextPage(2) is called. The constructor that takes a Compass sets state to 1, and
 * only then do the buttons restart that compass's sensors.
 */
package com.cydevex.lite;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.text.DecimalFormat;

public class CompassDialog extends DialogFragment {
	View v;
	public Spinner spinner;
	public Spinner spinner2;
	/**
	 * The activity passed to this dialog; a dialog the system rebuilds has none.
	 */
	MainActivity mainActivity;
	double degree;
	private boolean fillAngle;
	String[] liststr;
	String[] liststr2;
	public ImageView ImageInfo;
	/**
	 * Index preselected in the second spinner. job then follows the user's selection and indexes
	 * liststr2 when saving.
	 */
	int defaultJob = 0;
	private EditText EditTextBigDoorAngle;
	public int WanPosition;
	private int job = 0;
	/**
	 * With the no-argument constructor state stays 0 and compass stays null, so neither button
	 * touches it.
	 */
	int state = 0;// 1 for compass view 2 activity

	Compass compass;

	/**
	 * Used when the system recreates the dialog. degree is then 0 and fillAngle false, so the
	 * angle field starts empty.
	 */
	public CompassDialog() {

	}

	/**
	 * The lint warning is silenced because arguments passed here are not kept across recreation:
	 * the system rebuilds the dialog through the no-argument constructor.
	 */
	@SuppressLint("ValidFragment")
	public CompassDialog(double degree, boolean fillAngle, MainActivity mainActivity) {
		this.degree = degree;
		this.fillAngle = fillAngle;
		this.mainActivity = mainActivity;
		state = 2;
	}

	@SuppressLint("ValidFragment")
	public CompassDialog(double degree, boolean fillAngle, MainActivity mainActivity,
			Compass c) {
		this.degree = degree;
		this.fillAngle = fillAngle;
		this.mainActivity = mainActivity;
		this.compass = c;
		state = 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The parent is null because the view is attached later through setView on the AlertDialog
		// builder.
		v = getActivity().getLayoutInflater().inflate(R.layout.angle_view,
				null);

		ImageInfo = (ImageView) v.findViewById(R.id.ImageInfo);
		ImageInfo.setImageDrawable(getResources().getDrawable(R.drawable.details));
		// The info icon opens a separate alert whose OK button does nothing beyond closing it.
		ImageInfo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				AlertDialog alert = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.houseyear)
				.setMessage(R.string.houseyear_str)
				.setPositiveButton(R.string.str_ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int whichButton) {

							}

						}).setIcon(android.R.drawable.ic_menu_more).show();

			}

		});

		// spinner
		spinner = (Spinner) v.findViewById(R.id.Spinnerwan);
		Resources res = getResources();
		liststr = res.getStringArray(R.array.house_array);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, liststr);

		// adapter for spinner
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(adapter);
		// Preselects the fourth entry. WanPosition keeps 0 until the listener reports a selection.
		spinner.setSelection(3);
		spinner.setOnItemSelectedListener(new WanSelectedListener());

		// spinner2
		spinner2 = (Spinner) v.findViewById(R.id.Spinneranalysis);

		liststr2 = res.getStringArray(R.array.jobs_list);

		// adapter
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, liststr2);

		// adapter
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// pass adapter to spinner object
		spinner2.setAdapter(adapter2);
		spinner2.setSelection(defaultJob);
		spinner2.setOnItemSelectedListener(new JobSelectedListener());

		EditTextBigDoorAngle = (EditText) v.findViewById(R.id.EditAngle);

		// "#.0" rounds to one decimal and drops a leading zero, for example 123.46 shows as
		// "123.5" and 0.4 as ".4".
		DecimalFormat df = new DecimalFormat("#.0");
		if (fillAngle) {
			// format to one decimal
			EditTextBigDoorAngle.setText(df.format(degree));
		}

		AlertDialog.Builder b = new AlertDialog.Builder(getActivity())

		.setTitle(R.string.fengshuianalysis).setPositiveButton(R.string.str_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						SharedPreferences sp = getActivity()
								.getSharedPreferences("analysis_data",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						String d = EditTextBigDoorAngle.getText().toString();
						// Empty or non-numeric text stores nothing and, as cancel does, restarts
						// the compass sensors.
						try {
							degree = Float.parseFloat(d);
						} catch (NumberFormatException e) {
							if (state == 1)
								compass.OnSensor();
							return;
						}
						// The angle is stored as a float, together with the first spinner's
						// position, the second spinner's text and its index.
						editor.putFloat("angle", (float) degree);
						editor.putInt("wan", WanPosition);
						editor.putString("job", liststr2[job]);
						editor.putInt("jobchoice", job);
						// commit writes the preferences synchronously, so they are saved before
						// the next page is requested.
						editor.commit();
						MainActivity.nextPage(2);

					}
				}).setNegativeButton(R.string.cancel_str,
				new DialogInterface.OnClickListener() {
					// In compass mode cancel restarts the sensors. In other modes the AlertDialog
					// button closes the dialog by itself.
					public void onClick(DialogInterface dialog, int whichButton) {
						if (state == 1) {
							compass.OnSensor();
							dialog.dismiss();
						}
					}
				});
		b.setView(v);
		return b.create();
	}

	/**
	 * Both listeners only record the position. onNothingSelected keeps the last recorded value.
	 */
	public class JobSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			job = pos;

		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	public class WanSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			WanPosition = pos;

		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}
}
