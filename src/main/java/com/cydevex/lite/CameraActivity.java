/*
 * Shows a live camera preview with a compass reading, and overlays images and dialogs chosen by
 * comparing the phone's current heading with a heading and other values saved earlier in the
 * private "analysis_data" preferences. onCreateView reads those saved values and turns the saved
 * angle into a 45-degree sector and a 15-degree part. It loads text names from Database, turns
 * them into string resource ids through changejob, wires the buttons, and only then starts the
 * preview surface and the orientation sensor. Each sensor event clears the overlay, labels the
 * live heading and sector, and calls checkandSetButton. That method picks images from the toggle
 * state in button and rebinds the area_analysis button to a dialog. The click listeners and the
 * sensor listener share the fields filled during onCreateView, so that setup must finish before
 * any event arrives.
 */
package com.cydevex.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * A support-library Fragment, whatever its name says. It is also the SurfaceHolder.Callback for
 * its own preview surface, so surfaceCreated and surfaceDestroyed mark when the camera is in use.
 */
public class CameraActivity extends Fragment implements
		android.view.SurfaceHolder.Callback {

	/**
	 * Opened in surfaceCreated and released in surfaceDestroyed. It stays null when no camera
	 * could be opened, and both callbacks test for that before touching it.
	 */
	Camera camera;
	SurfaceHolder surfaceHolder;
	SurfaceView surfaceView1;
	SensorManager sensorManager;
	/**
	 * Orientation sensors found in onCreateView. Only the first entry is ever registered, and
	 * onResume reuses this list, so onCreateView must have filled it before onResume runs.
	 */
	List<Sensor> localList;

	View v;

	TextView angle_word, chinese_angle, area, special;
	ImageView window;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	TextView tip;

	Boolean eastlife = false;
	Boolean westlife = false;
	Boolean easthouse = false;
	Boolean westhouse = false;

	String gua = "null";
	/**
	 * Sector 1 to 8 of the live heading, written on each sensor event with the same bounds as
	 * small_id. An azimuth exactly on a sector bound matches no test and leaves the previous value
	 * in place. area_number - 1 indexes area_text.
	 */
	int area_number;
	/**
	 * Sector 1 to 8 of the saved angle, computed once in onCreateView. When it equals area_number,
	 * the phone now points into the saved sector. It starts at 1, so a saved angle exactly on a
	 * bound such as 67.5 keeps sector 1.
	 */
	int small_id = 1;
	/**
	 * Wan is passed to getJobNatureWan and, when jobchoice is 0, selects among the values 0 to 4
	 * in changejob. Any other value, including the -1 default for a missing key, makes changejob
	 * write no total.
	 */
	int Wan, month, day;
	/**
	 * Mirrors the last argument given to setWindow; no other code writes it.
	 */
	boolean window_state = false;
	String fate, fatetitle, fatepart, fatepart1, fatepart2, job;
	String fatepart3, fatepart4, fatepart5;
	/**
	 * Saved heading in degrees, read once with -1 when absent. Because -1 is below 22.5, a missing
	 * angle falls into sector 1. The live azimuth decides which block of checkandSetButton runs;
	 * this saved value picks the images and texts inside that block.
	 */
	float angle;
	/**
	 * Read with default 3. Any non-zero value makes changejob take all four totals from the job
	 * row, while 0 switches it to its angle-and-Wan table.
	 */
	int jobchoice;
	Button back, analysis, area_analysis, plan, flower_good, flower_bad, health;
	int fullyear, gender, birthresult;

	/**
	 * Eight string resource ids resolved from the names db.getDirection returns for small_id.
	 * Entry area_number - 1 is shown in the area label and also passed, as localized text, to
	 * checkandSetButton, whose blocks compare it with the wu_gui, liu_sha and other names.
	 */
	int[] area_text = new int[8];
	int[] location = new int[8];
	/**
	 * These o-prefixed ints hold string resource ids, not text. changejob fills them from the job
	 * row, and the area_analysis dialogs pass them to setMessage, which looks up the text.
	 */
	int ojue_ming_str, ofu_wei_str, oyan_nian_str, osheng_qi_str, otian_yi_str;
	int ojue_ming_str_en, ojue_ming_str_ws, ojue_ming_str_door, ofu_wei_str_en,
			ofu_wei_str_ws, oyan_nian_str_en, oyan_nian_str_ws, oyan_nian_str_door,
			owuo_hai_str_en, owuo_hai_str_ws, owuo_hai_str_door, osheng_qi_str_door_en,
			osheng_qi_str_door_ws, otian_yi_str_en, otian_yi_str_ws;
	int omindle_str, owaterleaf_str, owuo_hai_str;
	/**
	 * One liu_sha text per sector of the saved angle, in small_id order 1 to 8: _one for the
	 * sector around 0 degrees, _two for 22.5 to 67.5, and so on.
	 */
	int oliu_sha_str_one, oliu_sha_str_two, oliu_sha_str_three, oliu_sha_str_four,
			oliu_sha_str_five, oliu_sha_str_six, oliu_sha_str_seven, oliu_sha_str_eight;

	/**
	 * One wu_gui text per sector of the saved angle, in the same small_id order 1 to 8 as the
	 * liu_sha ids.
	 */
	int owu_gui_str_one, owu_gui_str_two, owu_gui_str_three, owu_gui_str_four,
			owu_gui_str_five, owu_gui_str_six, owu_gui_str_seven, owu_gui_str_eight;

	String formatedDate;
	/**
	 * Created in onAttach. onCreateView and changejob query it, so onAttach must run first; an
	 * exception while creating it is only printed.
	 */
	Database db;

	TextView txtfate, txtanalysis;
	// total_analysis_one starts as sector_edge: for job 0 on an edge nothing writes a total, so its dialog asks to measure again
	int total_analysis_one = R.string.sector_edge, total_analysis_two, total_analysis_three,
			total_analysis_four;
	/**
	 * Which of the three overlay toggles is on: 0 none, 1 flower_good, 2 flower_bad, 3 health.
	 * Pressing the active toggle resets it to 0, and pressing another replaces it, so at most one
	 * is on. checkandSetButton reads it to choose images.
	 */
	int button = 0;

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		try {
			// Runs before onCreateView in the fragment lifecycle, so db exists by the time the
			// saved angle is looked up there.
			db = new Database(activity.getApplicationContext());
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	/**
	 * Builds the page in a fixed order. First it reads the saved values and derives small_id and
	 * the job-nature id from the saved angle. Next it fetches texts and wires the listeners. Only
	 * then does it start the preview and the sensor, because sensor callbacks use the views,
	 * area_text and the ids that changejob fills.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching. The fragment manager adds the returned view, and v is kept
		// for its context and for view lookups in later methods.
		v = inflater.inflate(R.layout.camera, container, false);


		MainActivity.settab(6);

		// Each read below supplies a default, so a missing key yields -1, an empty string or, for
		// jobchoice, 3, not an error.
		SharedPreferences preferences = this.getActivity().getSharedPreferences(
				"analysis_data", Activity.MODE_PRIVATE);

		angle = preferences.getFloat("angle", -1);

		Wan = preferences.getInt("wan", -1); // 得到分析值

		birthresult = preferences.getInt("birthresults", -1);

		fullyear = preferences.getInt("year", -1);

		month = preferences.getInt("month", -1);

		day = preferences.getInt("day", -1);

		gender = preferences.getInt("gender", -1);

		formatedDate = preferences.getString("formatedDate", "");

		job = preferences.getString("job", "");

		jobchoice = preferences.getInt("jobchoice", 3);

		// Maps the saved angle to one of eight 45-degree sectors centred on 0, 45, 90 and so on.
		// The first sector wraps past 360, hence its OR test. All bounds are strict, so an angle
		// of exactly 22.5 matches nothing. Example: angle 100 passes 67.5 < 100 < 112.5, so
		// small_id is 3.
		if ((337.5 < angle) || (angle < 22.5)) {

			small_id = 1;
		}

		if ((22.5 < angle) && (angle < 67.5)) {

			small_id = 2;
		}

		if ((67.5 < angle) && (angle < 112.5)) {

			small_id = 3;
		}

		if ((112.5 < angle) && (angle < 157.5)) {

			small_id = 4;
		}

		if ((157.5 < angle) && (angle < 202.5)) {

			small_id = 5;
		}

		if ((202.5 < angle) && (angle < 247.5)) {

			small_id = 6;
		}

		if ((247.5 < angle) && (angle < 292.5)) {

			small_id = 7;
		}

		if ((292.5 < angle) && (angle < 337.5)) {

			small_id = 8;
		}

		// result must hold at least eight names. Each is resolved to a string id in this package,
		// and getIdentifier gives 0 for a name with no matching resource.
		String[] result = db.getDirection(small_id);

		area_text[0] = getResources().getIdentifier(result[0], "string",
				v.getContext().getPackageName());
		area_text[1] = getResources().getIdentifier(result[1], "string",
				v.getContext().getPackageName());
		area_text[2] = getResources().getIdentifier(result[2], "string",
				v.getContext().getPackageName());
		area_text[3] = getResources().getIdentifier(result[3], "string",
				v.getContext().getPackageName());
		area_text[4] = getResources().getIdentifier(result[4], "string",
				v.getContext().getPackageName());
		area_text[5] = getResources().getIdentifier(result[5], "string",
				v.getContext().getPackageName());
		area_text[6] = getResources().getIdentifier(result[6], "string",
				v.getContext().getPackageName());
		area_text[7] = getResources().getIdentifier(result[7], "string",
				v.getContext().getPackageName());

		angle_word = (TextView) v.findViewById(R.id.angle);
		chinese_angle = (TextView) v.findViewById(R.id.Chinese_angle);
		area = (TextView) v.findViewById(R.id.area);
		special = (TextView) v.findViewById(R.id.special);
		tip = (TextView) v.findViewById(R.id.tip_camera);

		back = (Button) v.findViewById(R.id.back_button);
		analysis = (Button) v.findViewById(R.id.analysis);
		area_analysis = (Button) v.findViewById(R.id.area_analysis);
		plan = (Button) v.findViewById(R.id.plan);
		flower_good = (Button) v.findViewById(R.id.flower_good);
		flower_bad = (Button) v.findViewById(R.id.flower_bad);
		health = (Button) v.findViewById(R.id.health);
		// setWindow touches this image and the three toggle buttons, so it can run only after
		// those four views are found. It starts with the window hidden and the toggles
		// unclickable.
		window = (ImageView) v
				.findViewById(R.id.window);
		setWindow(false);

		// image1, image2 and image5 are the slots the sensor path paints; clearImage empties all
		// five on each event.
		image1 = (ImageView) v.findViewById(R.id.ImageView01);
		image2 = (ImageView) v.findViewById(R.id.ImageView02);
		image3 = (ImageView) v.findViewById(R.id.ImageView03);
		image4 = (ImageView) v.findViewById(R.id.ImageView04);
		image5 = (ImageView) v.findViewById(R.id.ImageView05);

		// Encodes the saved angle as sector times ten plus its 15-degree part, 1 to 3. It stays 0
		// when the angle lies exactly on a part bound such as 37.5 or 52.5.
		int ojob_nature_id = 0;

		// In the wrapping first sector, the middle part, 352.5 to 7.5, itself crosses 0 and needs
		// an OR. Example: angle 350 gives 11, angle 3 gives 12, and the -1 default also gives 12.
		if ((337.5 < angle) || (angle < 22.5)) {

			if ((337.5 < angle) && (angle < 352.5)) { // txtSfceNoneText)

				ojob_nature_id = 11;
			}

			if ((352.5 < angle) || (angle < 7.5)) { // txtSfceNtwoText)

				ojob_nature_id = 12;
			}

			if ((7.5 < angle) && (angle < 22.5)) { // txtSfceNthreeText)

				ojob_nature_id = 13;
			}
		}

		// Example: angle 45 lies in 37.5 to 52.5, so the id becomes 22.
		if ((22.5 < angle) && (angle < 67.5)) {

			if ((22.5 < angle) && (angle < 37.5)) { // txtWSfceENoneText)

				ojob_nature_id = 21;
			}

			if ((37.5 < angle) && (angle < 52.5)) { // txtWSfceENtwoText)

				ojob_nature_id = 22;
			}

			if ((52.5 < angle) && (angle < 67.5)) { // txtWSfceENthreeText)

				ojob_nature_id = 23;
			}
		}

		if ((67.5 < angle) && (angle < 112.5)) {

			if ((67.5 < angle) && (angle < 82.5)) { // txtWfceEoneText)

				ojob_nature_id = 31;
			}

			if ((82.5 < angle) && (angle < 97.5)) { // txtWfceEtwoText)

				ojob_nature_id = 32;
			}

			if ((97.5 < angle) && (angle < 112.5)) { // txtWfceEthreeText)

				ojob_nature_id = 33;
			}
		}

		if ((112.5 < angle) && (angle < 157.5)) {

			if ((112.5 < angle) && (angle < 127.5)) { // txtWNfceESoneText)

				ojob_nature_id = 41;
			}

			if ((127.5 < angle) && (angle < 142.5)) { // txtWNfceEStwoText)

				ojob_nature_id = 42;
			}

			if ((142.5 < angle) && (angle < 157.5)) { // txtWNfceESthreeText)

				ojob_nature_id = 43;
			}
		}

		if ((157.5 < angle) && (angle < 202.5)) {

			if ((157.5 < angle) && (angle < 172.5)) { // txtNfceSoneText)

				ojob_nature_id = 51;
			}

			if ((172.5 < angle) && (angle < 187.5)) { // txtNfceStwoText)

				ojob_nature_id = 52;
			}

			if ((187.5 < angle) && (angle < 202.5)) { // txtNfceSthreeText)

				ojob_nature_id = 53;
			}
		}

		if ((202.5 < angle) && (angle < 247.5)) {

			if ((202.5 < angle) && (angle < 217.5)) { // txtENfceWSoneText)

				ojob_nature_id = 61;
			}

			if ((217.5 < angle) && (angle < 232.5)) { // txtENfceWStwoText)

				ojob_nature_id = 62;
			}

			if ((232.5 < angle) && (angle < 247.5)) { // txtENfceWSthreeText)

				ojob_nature_id = 63;
			}
		}

		if ((247.5 < angle) && (angle < 292.5)) {

			if ((247.5 < angle) && (angle < 262.5)) { // txtEfceWoneText)

				ojob_nature_id = 71;
			}

			if ((262.5 < angle) && (angle < 277.5)) { // txtEfceWtwoText)

				ojob_nature_id = 72;
			}

			if ((277.5 < angle) && (angle < 292.5)) { // txtEfceWthreeText)

				ojob_nature_id = 73;
			}
		}

		if ((292.5 < angle) && (angle < 337.5)) {

			if ((292.5 < angle) && (angle < 307.5)) { // txtESfceWNoneText)

				ojob_nature_id = 81;
			}

			if ((307.5 < angle) && (angle < 322.5)) { // txtESfceWNtwoText)

				ojob_nature_id = 82;

			}

			if ((322.5 < angle) && (angle < 337.5)) { // txtESfceWNthreeText)

				ojob_nature_id = 83;

			}
		}

		// Row for this sector part and Wan; only index 3 is read here. A boundary angle still runs
		// the query, with id 0.
		String[] jobwan_nature = db.getJobNatureWan(ojob_nature_id, Wan);

		// total is final so the analysis click listener can read it. It chooses which of the four
		// total texts the dialog shows. parseInt throws NumberFormatException if this column is
		// not a plain integer.
		final int total = Integer.parseInt(jobwan_nature[3]);

		// changejob resolves names through v's context, so it must follow the inflate. It must
		// also come before the sensor is registered, because every sensor event reads the ids it
		// fills.
		changejob(jobchoice);

		back.setOnClickListener(new OnClickListener() {

			

			@Override
			public void onClick(View v) {
				// Replaces whatever is in the analysisFragment container with a new Analysis
				// fragment. The transaction is not added to the back stack, so Back does not undo
				// it.
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				Analysis analysis = new Analysis();
				transaction.replace(R.id.analysisFragment, analysis);
				transaction.commit();
			}
		});

		// Labels set in code override any text the layout gives these three buttons.
		analysis.setText(R.string.TextViewanlaysis);
		area_analysis.setText("座向分析");
		plan.setText("佈局");

		analysis.setOnClickListener(new OnClickListener() {

			

			@Override
			public void onClick(View v) {

				// A new dialog is built on every press, so it shows the text id the selected total
				// field holds at click time.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());

				builder.setTitle(R.string.totalanalysis);

				// total values 1 to 3 select the first three totals, and any other value shows the
				// fourth.
				if (total == 1) {

					builder.setMessage(getResources().getText(
							total_analysis_one));

				} else if (total == 2) {

					builder.setMessage(getResources().getText(
							total_analysis_two));

				} else if (total == 3) {

					builder.setMessage(getResources().getText(
							total_analysis_three));

				} else {

					builder.setMessage(getResources().getText(
							total_analysis_four));
				}

				// The OK listener is empty; pressing the button only dismisses the dialog, which
				// AlertDialog does by itself.
				builder.setPositiveButton(R.string.str_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dg, int whichButton) {
							}

						})

				.setIcon(R.drawable.more)

				.show();

			}

		});

		plan.setOnClickListener(new OnClickListener() {


			@Override
			public void onClick(View v) {

				// window_state records what setWindow was last told. Each press
				// flips the window and its three buttons.
				if (window_state) {

					setWindow(false);

				}

				else {

					setWindow(true);

				}

			}
		});

		flower_good.setOnClickListener(new OnClickListener() {

			// Toggles between off and 1 and updates the tip text. The images change on the next
			// sensor event, which clears the overlay and repaints it from button. The window is
			// hidden after either choice.
			@Override
			public void onClick(View v) {

				if (button == 1) {

					button = 0;
					tip.setText("");

				} else {

					button = 1;
					tip.setText(R.string.flower_good_text);

				}

				setWindow(false);

			}
		});

		flower_bad.setOnClickListener(new OnClickListener() {

			// Same toggle pattern as flower_good, with state 2.
			@Override
			public void onClick(View v) {
				
				if (button == 2) {

					button = 0;
					tip.setText("");

				} else {

					button = 2;
					tip.setText(R.string.flower_bad_text);

				}

				setWindow(false);

			}
		});

		health.setOnClickListener(new OnClickListener() {

			// Same toggle pattern with state 3, which makes the liu_sha block paint image2 and the
			// wuo_hai block paint image1.
			@Override
			public void onClick(View v) {

				if (button == 3) {

					button = 0;
					tip.setText("");

				} else {

					button = 3;
					tip.setText(R.string.health_text);

				}

				setWindow(false);

			}
		});

		// The push-buffers type is needed for camera preview on older Android versions and is
		// ignored on newer ones. Adding this fragment as the callback makes surfaceCreated open
		// the camera once the surface exists.
		surfaceView1 = (SurfaceView) v.findViewById(R.id.surfaceView1);
		surfaceHolder = surfaceView1.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(this);

		sensorManager = (SensorManager) getActivity().getSystemService(
				Activity.SENSOR_SERVICE);

		// TYPE_ORIENTATION reports the azimuth in values[0] as degrees from 0 up to 360. On a
		// device without such a sensor nothing is registered, and the heading label and overlays
		// are never updated.
		localList = sensorManager
				.getSensorList(Sensor.TYPE_ORIENTATION);
		if (localList.size() > 0) {

			// Registered here and again in onResume; onPause removes it.
			sensorManager.registerListener(mySensorEventListener,
					localList.get(0),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
		return v;
	}

	/**
	 * Shows or hides the window image together with the flower_good, flower_bad and health
	 * buttons, and turns their clickability on or off with their visibility. It records the state
	 * in window_state, which the plan button reads to flip it.
	 */
	private void setWindow(boolean state) {
		window_state = state;

		if (!state) {

			flower_good.setClickable(false);
			flower_bad.setClickable(false);
			health.setClickable(false);
			window.setVisibility(View.INVISIBLE);
			flower_good.setVisibility(View.INVISIBLE);
			flower_bad.setVisibility(View.INVISIBLE);
			health.setVisibility(View.INVISIBLE);

		} else {

			flower_good.setClickable(true);
			flower_bad.setClickable(true);
			health.setClickable(true);
			window.setVisibility(View.VISIBLE);
			flower_good.setVisibility(View.VISIBLE);
			flower_bad.setVisibility(View.VISIBLE);
			health.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Runs on every sensor event with the localized name of the live sector's text. Each block
	 * compares that name with one name such as wu_gui or liu_sha. A matching block may set images
	 * and the special label, and it replaces the single OnClickListener of area_analysis. When
	 * nothing matches, the previous listener stays bound. Inside a block, the saved angle, not the
	 * live heading, picks which text id the dialog shows.
	 */
	public void checkandSetButton(String check, int number) {

		// 各種吉凶方
		if (check.equals(getString(R.string.wu_gui))) {

			// Set whatever the saved angle or toggle is, unlike the liu_sha images below.
			image1.setImageResource(R.drawable.wolo);

			area_analysis.setOnClickListener(new OnClickListener() {

				

				@Override
				public void onClick(View v) {
					// Chosen at click time from the saved angle. It starts at the first text, so a
					// boundary angle, which matches no test, still shows one. Example: angle 200
					// lies in 157.5 to 202.5 and shows owu_gui_str_five.
					int wugui = owu_gui_str_one;

					if ((337.5 < angle) || (angle < 22.5)) { // txtSfce

						wugui = owu_gui_str_one;
					}

					if ((22.5 < angle) && (angle < 67.5)) { // txtWSfceEN

						wugui = owu_gui_str_two;
					}

					if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE

						wugui = owu_gui_str_three;
					}

					if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES

						wugui = owu_gui_str_four;
					}

					if ((157.5 < angle) && (angle < 202.5)) { // txtNfceS

						wugui = owu_gui_str_five;
					}

					if ((202.5 < angle) && (angle < 247.5)) { // txtENfceWS

						wugui = owu_gui_str_six;
					}

					if ((247.5 < angle) && (angle < 292.5)) { // txtEfceW

						wugui = owu_gui_str_seven;
					}

					if ((292.5 < angle) && (angle < 337.5)) { // txtESfceWN

						wugui = owu_gui_str_eight;

					}

					// setMessage with an int looks up that string resource when the dialog is
					// built.
					new AlertDialog.Builder(getActivity())

					.setTitle(R.string.wu_gui)
							.setMessage(wugui)
							.setPositiveButton(R.string.str_ok,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialoginterface,
												int i) {

										}
									})

							.setIcon(android.R.drawable.ic_menu_more).show();
				}

			});

		}

		// Sets the special label in pink. Within the saved angle's sector, button 1 or 2 puts an
		// image in image1 and button 3 puts one in image2; with button 0 only the label changes. A
		// saved angle exactly on a bound matches no sector, so area_analysis keeps its earlier
		// listener.
		if (check.equals(getString(R.string.liu_sha))) {

			special.setText(R.string.liu_sha_pos);
			special.setTextColor(getResources().getColor(R.color.pink));

			// Example: saved angle 10 with button 3 puts stone04 in image2 and binds
			// oliu_sha_str_one to the dialog.
			if ((337.5 < angle) || (angle < 22.5)) {

				if (button == 1) {

					image1.setImageResource(R.drawable.redpocket);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.musicbox);

				} else if (button == 3) {
					
					image2.setImageResource(R.drawable.stone04);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_one)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();

					}

				});

			}

			// Example: saved angle 45 with button 2 puts stone03 in image1 and binds
			// oliu_sha_str_two.
			if ((22.5 < angle) && (angle < 67.5)) { // txtWSfceEN

				if (button == 1) {

					image1.setImageResource(R.drawable.fourplants);

				} else if (button == 2) {

					image1.setImageResource(R.drawable.stone03);

				} else if (button == 3) {
		
					image2.setImageResource(R.drawable.stone02);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_two)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();

					}

				});

			}

			if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE

				if (button == 1) {
					image1.setImageResource(R.drawable.water);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.redpocket);

				} else if (button == 3) {
				
					image2.setImageResource(R.drawable.stone03);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

			

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_three)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();

					}

				});

			}

			if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES

				if (button == 1) {
					image1.setImageResource(R.drawable.musicbox);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.fourplants);

				} else if (button == 3) {
			
					image2.setImageResource(R.drawable.stone01);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_four)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();

					}

				});

			}

			if ((157.5 < angle) && (angle < 202.5)) { // txtNfceS

				if (button == 1) {
					image1.setImageResource(R.drawable.stone03);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.water);

				} else if (button == 3) {
				
					image2.setImageResource(R.drawable.stone04);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_five)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}

			if ((202.5 < angle) && (angle < 247.5)) { // txtENfceWS

				if (button == 1) {
					image1.setImageResource(R.drawable.water);

				} else if (button == 2) {

					image1.setImageResource(R.drawable.redpocket);

				} else if (button == 3) {
				
					image2.setImageResource(R.drawable.stone02);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_six)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}

			if ((247.5 < angle) && (angle < 292.5)) { // txtEfceW

				if (button == 1) {

					image1.setImageResource(R.drawable.redpocket);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.musicbox);

				} else if (button == 3) {
			
					image2.setImageResource(R.drawable.stone03);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_seven)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}

			if ((292.5 < angle) && (angle < 337.5)) { // txtESfceWN

				if (button == 1) {
					image1.setImageResource(R.drawable.stone01);

				} else if (button == 2) {
					image1.setImageResource(R.drawable.water);

				} else if (button == 3) {
			
					image2.setImageResource(R.drawable.stone01);

				}

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.liu_sha)
								.setMessage(oliu_sha_str_eight)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}

		}

		// Sets the label in yellow and two images, whatever the toggle or angle. The dialog text
		// depends on the saved angle: 67.5 to 112.5 gives the _ws text, 112.5 to 157.5 gives the
		// _en text, and every other angle, bounds included, gives otian_yi_str.
		if (check.equals(getString(R.string.tian_yi))) {

			special.setText(R.string.tian_yi_pos);
			special.setTextColor(getResources().getColor(R.color.yellow));

			image1.setImageResource(R.drawable.plant);
			image2.setImageResource(R.drawable.money);
			

			if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.tian_yi)
								.setMessage(otian_yi_str_ws) // 西四宅
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.tian_yi)
								.setMessage(otian_yi_str_en) // 東四宅
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else { // 一般

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.tian_yi)
								.setMessage(otian_yi_str) // 一般
								.setPositiveButton(R.string.str_ok,

										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}

		// No image or label is set here, so the label that clearImage emptied stays empty. Saved
		// sectors 1 and 5 both show the _door text, sector 3 the _en text, sector 4 the _ws text,
		// and any other angle the general text.
		if (check.equals(getString(R.string.yan_nian))) {

			if ((337.5 < angle) || (angle < 22.5)) { // txtSfce

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.yan_nian)
								.setMessage(oyan_nian_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((157.5 < angle) && (angle < 202.5)) { // txtNfceS

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.yan_nian)
								.setMessage(oyan_nian_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE
				
				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.yan_nian)
								.setMessage(oyan_nian_str_en)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.yan_nian)
								.setMessage(oyan_nian_str_ws)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else { // 一般位

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.yan_nian)
								.setMessage(oyan_nian_str)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}

		// image1 gets stone01 only while health is on, whatever the angle. Saved sector 1 shows
		// the _en text, sectors 4 and 8 both show the _door text, sector 7 the _ws text, and any
		// other angle, bounds included, the general text.
		if (check.equals(getString(R.string.wuo_hai))) {


			if (button == 3) {
				image1.setImageResource(R.drawable.stone01);

			}

			if ((337.5 < angle) || (angle < 22.5)) { // txtSfce

				area_analysis.setOnClickListener(new OnClickListener() {

				
					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.wuo_hai)
								.setMessage(owuo_hai_str_en)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.wuo_hai)
								.setMessage(owuo_hai_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((292.5 < angle) && (angle < 337.5)) { // txtESfceWN

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.wuo_hai)
								.setMessage(owuo_hai_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((247.5 < angle) && (angle < 292.5)) { // txtEfceW

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.wuo_hai)
								.setMessage(owuo_hai_str_ws)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else { // 一般

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.wuo_hai)
								.setMessage(owuo_hai_str)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {

											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}

		// Saved sector 2 shows the _door_en text, sector 6 the _door_ws text, and anything else,
		// bounds included, the general osheng_qi_str.
		if (check.equals(getString(R.string.sheng_qi))) {


			if ((22.5 < angle) && (angle < 67.5)) { // txtWSfceEN

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.sheng_qi)
								.setMessage(osheng_qi_str_door_en)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((202.5 < angle) && (angle < 247.5)) { // txtENfceWS

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.sheng_qi)
								.setMessage(osheng_qi_str_door_ws)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else {

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.sheng_qi)
								.setMessage(osheng_qi_str)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}

		// Saved sector 5 shows the _ws text, sectors 7 and 3 both show the _door text, sector 8
		// the _en text, and any other angle the general ojue_ming_str.
		if (check.equals(getString(R.string.jue_ming))) {

			if ((157.5 < angle) && (angle < 202.5)) { // txtNfceS

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.jue_ming)
								.setMessage(ojue_ming_str_ws)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((247.5 < angle) && (angle < 292.5)) { // txtEfceW

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.jue_ming)
								.setMessage(ojue_ming_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE

				area_analysis.setOnClickListener(new OnClickListener() {

			

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.jue_ming)
								.setMessage(ojue_ming_str_door)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((292.5 < angle) && (angle < 337.5)) { // txtESfceWN


				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.jue_ming)
								.setMessage(ojue_ming_str_en)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});
			} else {

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.jue_ming)
								.setMessage(ojue_ming_str)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}

		// Sets the label in green. image5 is set after onSensorChanged may have put waterplant
		// there, so stone replaces it. Saved sector 2 shows the _ws text, sector 6 the _en text,
		// and any other angle the general text.
		if (check.equals(getString(R.string.fu_wei))) {

			special.setText(R.string.fu_wei_pos);
			special.setTextColor(getResources().getColor(R.color.green));
			
			image5.setImageResource(R.drawable.stone);

			if ((22.5 < angle) && (angle < 67.5)) { // txtWSfceEN

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.fu_wei)
								.setMessage(ofu_wei_str_ws)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else if ((202.5 < angle) && (angle < 247.5)) { // txtENfceWS

				area_analysis.setOnClickListener(new OnClickListener() {

					

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.fu_wei)
								.setMessage(ofu_wei_str_en)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			} else {

				area_analysis.setOnClickListener(new OnClickListener() {

				

					@Override
					public void onClick(View v) {

						new AlertDialog.Builder(getActivity())

						.setTitle(R.string.fu_wei)
								.setMessage(ofu_wei_str)
								.setPositiveButton(R.string.str_ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialoginterface,
													int i) {
											}
										})

								.setIcon(android.R.drawable.ic_menu_more)
								.show();
					}

				});

			}
		}
	}

	/**
	 * Loads the job row for jobno and resolves its names, columns 2 through 44, into the string
	 * ids stored in the o-prefixed fields and the four totals. The row must have at least 45
	 * entries. Each name goes through getIdentifier, so a name with no matching string resource
	 * yields id 0.
	 */
	private void changejob(int jobno) {

		String[] jobresult = db.getjob(jobno);

		owaterleaf_str = getResources().getIdentifier(jobresult[6], "string",
				v.getContext().getPackageName());
		omindle_str = getResources().getIdentifier(jobresult[7], "string",
				v.getContext().getPackageName());

		ofu_wei_str = getResources().getIdentifier(jobresult[8], "string",
				v.getContext().getPackageName());
		ofu_wei_str_en = getResources().getIdentifier(jobresult[9], "string",
				v.getContext().getPackageName());
		ofu_wei_str_ws = getResources().getIdentifier(jobresult[10], "string",
				v.getContext().getPackageName());

		ojue_ming_str = getResources().getIdentifier(jobresult[11], "string",
				v.getContext().getPackageName());
		ojue_ming_str_door = getResources().getIdentifier(jobresult[12],
				"string", v.getContext().getPackageName());
		ojue_ming_str_en = getResources().getIdentifier(jobresult[13],
				"string", v.getContext().getPackageName());
		ojue_ming_str_ws = getResources().getIdentifier(jobresult[14],
				"string", v.getContext().getPackageName());

		owuo_hai_str = getResources().getIdentifier(jobresult[15], "string",
				v.getContext().getPackageName());
		owuo_hai_str_door = getResources().getIdentifier(jobresult[16],
				"string", v.getContext().getPackageName());
		owuo_hai_str_en = getResources().getIdentifier(jobresult[17],
				"string", v.getContext().getPackageName());
		owuo_hai_str_ws = getResources().getIdentifier(jobresult[18], "string",
				v.getContext().getPackageName());

		oyan_nian_str = getResources().getIdentifier(jobresult[19], "string",
				v.getContext().getPackageName());
		oyan_nian_str_door = getResources().getIdentifier(jobresult[20],
				"string", v.getContext().getPackageName());
		oyan_nian_str_en = getResources().getIdentifier(jobresult[21],
				"string", v.getContext().getPackageName());
		oyan_nian_str_ws = getResources().getIdentifier(jobresult[22],
				"string", v.getContext().getPackageName());

		osheng_qi_str = getResources().getIdentifier(jobresult[23], "string",
				v.getContext().getPackageName());
		osheng_qi_str_door_en = getResources().getIdentifier(jobresult[24],
				"string", v.getContext().getPackageName());
		osheng_qi_str_door_ws = getResources().getIdentifier(jobresult[25],
				"string", v.getContext().getPackageName());

		otian_yi_str = getResources().getIdentifier(jobresult[26], "string",
				v.getContext().getPackageName());
		otian_yi_str_en = getResources().getIdentifier(jobresult[27], "string",
				v.getContext().getPackageName());
		otian_yi_str_ws = getResources().getIdentifier(jobresult[28], "string",
				v.getContext().getPackageName());

		// Columns 29 to 36 and 37 to 44 each run in small_id sector order 1 to 8.
		owu_gui_str_one = getResources().getIdentifier(jobresult[29], "string",
				v.getContext().getPackageName());
		owu_gui_str_two = getResources().getIdentifier(jobresult[30], "string",
				v.getContext().getPackageName());
		owu_gui_str_three = getResources().getIdentifier(jobresult[31],
				"string", v.getContext().getPackageName());
		owu_gui_str_four = getResources().getIdentifier(jobresult[32],
				"string", v.getContext().getPackageName());
		owu_gui_str_five = getResources().getIdentifier(jobresult[33],
				"string", v.getContext().getPackageName());
		owu_gui_str_six = getResources().getIdentifier(jobresult[34], "string",
				v.getContext().getPackageName());
		owu_gui_str_seven = getResources().getIdentifier(jobresult[35],
				"string", v.getContext().getPackageName());
		owu_gui_str_eight = getResources().getIdentifier(jobresult[36],
				"string", v.getContext().getPackageName());

		oliu_sha_str_one = getResources().getIdentifier(jobresult[37],
				"string", v.getContext().getPackageName());
		oliu_sha_str_two = getResources().getIdentifier(jobresult[38],
				"string", v.getContext().getPackageName());
		oliu_sha_str_three = getResources().getIdentifier(jobresult[39],
				"string", v.getContext().getPackageName());
		oliu_sha_str_four = getResources().getIdentifier(jobresult[40],
				"string", v.getContext().getPackageName());
		oliu_sha_str_five = getResources().getIdentifier(jobresult[41],
				"string", v.getContext().getPackageName());
		oliu_sha_str_six = getResources().getIdentifier(jobresult[42],
				"string", v.getContext().getPackageName());
		oliu_sha_str_seven = getResources().getIdentifier(jobresult[43],
				"string", v.getContext().getPackageName());
		oliu_sha_str_eight = getResources().getIdentifier(jobresult[44],
				"string", v.getContext().getPackageName());

		// This test reads the field jobchoice, and the only caller passes that same value. When it
		// is non-zero, all four totals come from the job row. When it is zero, only one of the
		// four is written, chosen from the saved angle's 15-degree part and Wan. The other three
		// keep their earlier value, which starts at 0. The analysis dialog shows only the field
		// that total selects, so a text written to another field is not shown.
		if (jobchoice != 0) {

			// Columns 2 to 5 map in order to totals one to four.
			total_analysis_one = getResources().getIdentifier(jobresult[2],
					"string", v.getContext().getPackageName());
			total_analysis_two = getResources().getIdentifier(jobresult[3],
					"string", v.getContext().getPackageName());
			total_analysis_three = getResources().getIdentifier(jobresult[4],
					"string", v.getContext().getPackageName());
			total_analysis_four = getResources().getIdentifier(jobresult[5],
					"string", v.getContext().getPackageName());

		} else {

			// In each 15-degree part below, Wan 0 and 1 are tested with separate ifs and Wan 2 to
			// 4 with an else-if chain. Since Wan holds one value, these act as a single five-way
			// choice, and a value outside 0 to 4 writes nothing. In every sector, the second and
			// third parts carry identical tables; only the first part differs.
			if ((337.5 < angle) || (angle < 22.5)) { // 坐南向北

				if ((337.5 < angle) && (angle < 352.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_three;

					if (Wan == 1)
						total_analysis_three = R.string.six_three_three;

					if (Wan == 2)
						total_analysis_two = R.string.seven_two_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				// Same table as the 7.5 to 22.5 part that follows.
				if ((352.5 < angle) || (angle < 7.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_two;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_two;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((7.5 < angle) && (angle < 22.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_two;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_two;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;

				}
			}

			if ((22.5 < angle) && (angle < 67.5)) { // 西南向東北

				if ((22.5 < angle) && (angle < 37.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_one;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_one;
					if (Wan == 2)
						total_analysis_two = R.string.seven_two_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((37.5 < angle) && (angle < 52.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_four;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_four;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;

				}

				if ((52.5 < angle) && (angle < 67.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_four;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_four;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}
			}

			if ((67.5 < angle) && (angle < 112.5)) { // 坐西朝東

				if ((67.5 < angle) && (angle < 82.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_three;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_three;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				// Example: angle 90 lies in 82.5 to 97.5, and Wan 2 sets total_analysis_one to
				// seven_one_two. The dialog shows it only when total is 1.
				if ((82.5 < angle) && (angle < 97.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_two;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_two;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((97.5 < angle) && (angle < 112.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_two;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_two;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}
			}

			if ((112.5 < angle) && (angle < 157.5)) { // 西北向東南

				if ((112.5 < angle) && (angle < 127.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_four;
					if (Wan == 1)
						total_analysis_three = R.string.six_three_four;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((127.5 < angle) && (angle < 142.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_one;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_one;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((142.5 < angle) && (angle < 157.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_one;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_one;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}
			}

			if ((157.5 < angle) && (angle < 202.5)) { // 坐北朝南

				if ((157.5 < angle) && (angle < 172.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_two;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_two;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((172.5 < angle) && (angle < 187.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_three;
					if (Wan == 1)
						total_analysis_three = R.string.six_three_three;
					if (Wan == 2)
						total_analysis_two = R.string.seven_two_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((187.5 < angle) && (angle < 202.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_three;
					if (Wan == 1)
						total_analysis_three = R.string.six_three_three;
					if (Wan == 2)
						total_analysis_two = R.string.seven_two_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}
			}

			if ((202.5 < angle) && (angle < 247.5)) { // 東北向西南

				if ((202.5 < angle) && (angle < 217.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_one;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_one;
					if (Wan == 2)
						total_analysis_three = R.string.seven_three_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((217.5 < angle) && (angle < 232.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_four;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_four;
					if (Wan == 2)
						total_analysis_two = R.string.seven_two_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((232.5 < angle) && (angle < 247.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_four;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_four;
					if (Wan == 2)
						total_analysis_two = R.string.seven_two_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}
			}

			if ((247.5 < angle) && (angle < 292.5)) { // 坐東朝西

				if ((247.5 < angle) && (angle < 262.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_two;
					if (Wan == 1)
						total_analysis_one = R.string.six_one_two;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_two;
					else if (Wan == 3)
						total_analysis_two = R.string.eight_two_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}

				if ((262.5 < angle) && (angle < 277.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_three;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_three;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((277.5 < angle) && (angle < 292.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_three;
					if (Wan == 1)
						total_analysis_four = R.string.six_four_three;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_three;
					else if (Wan == 3)
						total_analysis_three = R.string.eight_three_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}
			}

			if ((292.5 < angle) && (angle < 337.5)) { // 東南向西北

				if ((292.5 < angle) && (angle < 307.5)) {

					if (Wan == 0)
						total_analysis_one = R.string.five_one_four;
					if (Wan == 1)
						total_analysis_two = R.string.six_two_four;
					if (Wan == 2)
						total_analysis_one = R.string.seven_one_four;
					else if (Wan == 3)
						total_analysis_four = R.string.eight_four_two;
					else if (Wan == 4)
						total_analysis_two = R.string.nine_two_one;
				}

				if ((307.5 < angle) && (angle < 322.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_one;
					if (Wan == 1)
						total_analysis_three = R.string.six_three_one;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;

				}

				if ((322.5 < angle) && (angle < 337.5)) {

					if (Wan == 0)
						total_analysis_four = R.string.five_four_one;
					if (Wan == 1)
						total_analysis_three = R.string.six_three_one;
					if (Wan == 2)
						total_analysis_four = R.string.seven_four_one;
					else if (Wan == 3)
						total_analysis_one = R.string.eight_one_three;
					else if (Wan == 4)
						total_analysis_three = R.string.nine_three_one;
				}
			}

		}

	}

	/**
	 * Returns false for saved-angle sectors 2, 3, 4 and 6, and true otherwise. Sector 1 angles,
	 * above 337.5 or below 22.5, fail the first AND test and reach the final else, which returns
	 * true, as do exact boundary angles.
	 */
	public Boolean eastHouseDetermine() {

		if ((337.5 < angle) && (angle < 22.5)) { // txtSfce
			return true;
		} else if ((22.5 < angle) && (angle < 67.5)) { // txtWSfceEN
			return false;
		} else if ((67.5 < angle) && (angle < 112.5)) { // txtWfceE
			return false;
		} else if ((112.5 < angle) && (angle < 157.5)) { // txtWNfceES
			return false;
		} else if ((157.5 < angle) && (angle < 202.5)) { // txtNfceS
			return true;
		} else if ((202.5 < angle) && (angle < 247.5)) { // txtENfceWS
			return false;
		} else if ((247.5 < angle) && (angle < 292.5)) { // txtEfceW
			return true;
		} else if ((292.5 < angle) && (angle < 337.5)) { // txtESfceWN
			return true;
		} else

			return true;

	}

	/**
	 * Maps the given angle to one of eight strings by 45-degree sector. The local gua starts at
	 * the sector 1 string, so angles above 337.5 or below 22.5, which fail the first AND test, and
	 * exact bounds return it too. The local shadows the field of the same name, which this method
	 * leaves unchanged.
	 */
	public String EightMansionDetermine(float angle_number) {

		String gua = "離";

		if ((337.5 < angle_number) && (angle_number < 22.5)) { // txtSfce
			gua = "離";
		}

		if ((22.5 < angle_number) && (angle_number < 67.5)) { // txtWSfceEN
			gua = "坤";
		}

		if ((67.5 < angle_number) && (angle_number < 112.5)) { // txtWfceE
			gua = "兌";
		}

		if ((112.5 < angle_number) && (angle_number < 157.5)) { // txtWNfceES
			gua = "乾";
		}

		if ((157.5 < angle_number) && (angle_number < 202.5)) { // txtNfceS
			gua = "坎";
		}

		if ((202.5 < angle_number) && (angle_number < 247.5)) { // txtENfceWS
			gua = "艮";
		}

		if ((247.5 < angle_number) && (angle_number < 292.5)) { // txtEfceW
			gua = "震";
		}

		if ((292.5 < angle_number) && (angle_number < 337.5)) { // txtESfceWN
			gua = "巽";
		}

		return gua;
	}

	/**
	 * Runs at the start of each sensor event, so only the label and images set for the current
	 * heading stay on screen. Passing null to setImageDrawable removes the image.
	 */
	private void clearImage() {
		special.setText("");
		image1.setImageDrawable(null);
		image2.setImageDrawable(null);
		image3.setImageDrawable(null);
		image4.setImageDrawable(null);
		image5.setImageDrawable(null);
	}

	/**
	 * Uses the same 45-degree sectors and 15-degree parts as onCreateView and returns the matching
	 * sit...up string. A heading exactly on any part bound, such as 352.5 or 82.5, fails every
	 * test and returns the accuracy string. Example: 87.0 lies in 82.5 to 97.5 and returns
	 * sitWfaceEtwoup.
	 */
	public String DegreeToDirectionText(double degreeAngle) {

		if ((337.5 < degreeAngle) || (degreeAngle < 22.5)) { // txtSfce
			if ((337.5 < degreeAngle) && (degreeAngle < 352.5)) { // txtSfceNoneText

				return getResources().getString(R.string.sitSfaceNoneup);

			}
			if ((352.5 < degreeAngle) || (degreeAngle < 7.5)) { // txtSfceNtwoText

				return getResources().getString(R.string.sitSfaceNtwoup);

			}
			if ((7.5 < degreeAngle) && (degreeAngle < 22.5)) { // txtSfceNthreeText

				return getResources().getString(R.string.sitSfaceNthreeup);

			}

		}
		if ((22.5 < degreeAngle) && (degreeAngle < 67.5)) { // txtWSfceEN
			if ((22.5 < degreeAngle) && (degreeAngle < 37.5)) { // txtWSfceENoneText

				return getResources().getString(R.string.sitWSfaceENoneup);

			}
			if ((37.5 < degreeAngle) && (degreeAngle < 52.5)) { // txtWSfceENtwoText

				return getResources().getString(R.string.sitWSfaceENtwoup);

			}
			if ((52.5 < degreeAngle) && (degreeAngle < 67.5)) { // txtWSfceENthreeText

				return getResources().getString(R.string.sitWSfaceENthreeup);

			}

		}
		if ((67.5 < degreeAngle) && (degreeAngle < 112.5)) { // txtWfceE
			if ((67.5 < degreeAngle) && (degreeAngle < 82.5)) { // txtWfceEoneText

				return getResources().getString(R.string.sitWfaceEoneup);

			}
			if ((82.5 < degreeAngle) && (degreeAngle < 97.5)) { // txtWfceEtwoText

				return getResources().getString(R.string.sitWfaceEtwoup);

			}
			if ((97.5 < degreeAngle) && (degreeAngle < 112.5)) { // txtWfceEthreeText

				return getResources().getString(R.string.sitWfaceEthreeup);

			}

		}
		if ((112.5 < degreeAngle) && (degreeAngle < 157.5)) { // txtWNfceES
			if ((112.5 < degreeAngle) && (degreeAngle < 127.5)) { // txtWNfceESoneText

				return getResources().getString(R.string.sitWNfaceESoneup);

			}
			if ((127.5 < degreeAngle) && (degreeAngle < 142.5)) { // txtWNfceEStwoText

				return getResources().getString(R.string.sitWNfaceEStwoup);

			}
			if ((142.5 < degreeAngle) && (degreeAngle < 157.5)) { // txtWNfceESthreeText

				return getResources().getString(R.string.sitWNfaceESthreeup);

			}

		}
		if ((157.5 < degreeAngle) && (degreeAngle < 202.5)) { // txtNfceS
			if ((157.5 < degreeAngle) && (degreeAngle < 172.5)) { // txtNfceSoneText

				return getResources().getString(R.string.sitNfaceSoneup);

			}
			if ((172.5 < degreeAngle) && (degreeAngle < 187.5)) { // txtNfceStwoText

				return getResources().getString(R.string.sitNfaceStwoup);

			}
			if ((187.5 < degreeAngle) && (degreeAngle < 202.5)) { // txtNfceSthreeText

				return getResources().getString(R.string.sitNfaceSthreeup);

			}
		}
		if ((202.5 < degreeAngle) && (degreeAngle < 247.5)) { // txtENfceWS
			if ((202.5 < degreeAngle) && (degreeAngle < 217.5)) { // txtENfceWSoneText

				return getResources().getString(R.string.sitENfaceWSoneup);

			}
			if ((217.5 < degreeAngle) && (degreeAngle < 232.5)) { // txtENfceWStwoText

				return getResources().getString(R.string.sitENfaceWStwoup);

			}
			if ((232.5 < degreeAngle) && (degreeAngle < 247.5)) { // txtENfceWSthreeText

				return getResources().getString(R.string.sitENfaceWSthreeup);

			}
		}

		if ((247.5 < degreeAngle) && (degreeAngle < 292.5)) { // txtEfceW
			if ((247.5 < degreeAngle) && (degreeAngle < 262.5)) { // txtEfceWoneText

				return getResources().getString(R.string.sitEfaceWoneup);

			}
			if ((262.5 < degreeAngle) && (degreeAngle < 277.5)) { // txtEfceWtwoText

				return getResources().getString(R.string.sitEfaceWtwoup);

			}
			if ((277.5 < degreeAngle) && (degreeAngle < 292.5)) { // txtEfceWthreeText

				return getResources().getString(R.string.sitEfaceWthreeup);

			}
		}
		if ((292.5 < degreeAngle) && (degreeAngle < 337.5)) { // txtESfceWN
			if ((292.5 < degreeAngle) && (degreeAngle < 307.5)) { // txtESfceWNoneText

				return getResources().getString(R.string.sitESfaceWNoneup);

			}
			if ((307.5 < degreeAngle) && (degreeAngle < 322.5)) { // txtESfceWNtwoText

				return getResources().getString(R.string.sitESfaceWNtwoup);

			}
			if ((322.5 < degreeAngle) && (degreeAngle < 337.5)) { // txtESfceWNthreeText

				return getResources().getString(R.string.sitESfaceWNthreeup);

			}
		}
		return getResources().getString(R.string.accuracy);
	}

	/**
	 * Held in a field so the same instance is passed to registerListener and unregisterListener.
	 */
	private SensorEventListener mySensorEventListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent sensorEvent) {

			float azimuth = sensorEvent.values[0];

			// One decimal place; for example, an azimuth of 87.04 shows as 87.0.
			DecimalFormat formatter = new DecimalFormat("0.0");

			// Clearing first removes images left from a heading the phone has turned away from;
			// the steps below then set only what the current heading calls for.
			clearImage();

			angle_word.setText(formatter.format(azimuth));

			chinese_angle.setText(DegreeToDirectionText(azimuth));

			// Same 45-degree bounds as small_id. Example: azimuth 200 lies in 157.5 to 202.5, so
			// area_number is 5.
			if ((337.5 < azimuth) || (azimuth < 22.5)) { // txtSfce
				area_number = 1;

			}
			if ((22.5 < azimuth) && (azimuth < 67.5)) { // txtWSfceEN
				area_number = 2;

			}
			if ((67.5 < azimuth) && (azimuth < 112.5)) { // txtWfceE
				area_number = 3;

			}
			if ((112.5 < azimuth) && (azimuth < 157.5)) { // txtWNfceES
				area_number = 4;

			}
			if ((157.5 < azimuth) && (azimuth < 202.5)) { // txtNfceS
				area_number = 5;

			}
			if ((202.5 < azimuth) && (azimuth < 247.5)) { // txtENfceWS
				area_number = 6;

			}
			if ((247.5 < azimuth) && (azimuth < 292.5)) { // txtEfceW
				area_number = 7;

			}
			if ((292.5 < azimuth) && (azimuth < 337.5)) { // txtESfceWN
				area_number = 8;

			}

			// waterplant marks that the phone faces the saved sector. The fu_wei block of
			// checkandSetButton, which runs next, may replace it.
			if (area_number == small_id)
				image5.setImageResource(R.drawable.waterplant);

			// setText with an int treats it as a string resource id; the index runs from 0 to 7
			// for area_number 1 to 8.
			area.setText(area_text[area_number - 1]);

			// getString turns the id into localized text, and checkandSetButton compares it with
			// its own getString results, so both sides use the same locale.
			checkandSetButton(
					getString(area_text[area_number - 1]), area_number - 1);
		}

	};

	@Override
	public void onResume() {

		// Re-registers the listener that onPause removed, using the list filled in onCreateView.
		if (localList.size() > 0) {
			sensorManager.registerListener(mySensorEventListener,
					localList.get(0), SensorManager.SENSOR_DELAY_NORMAL);
		}

		MainActivity.settab(6);

		super.onResume();
	}

	@Override
	public void onPause() {
		// unregisterListener with only the listener removes it from every sensor, so no heading
		// events arrive while the page is paused.
		sensorManager.unregisterListener(mySensorEventListener);
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {

		// Camera.open() with no argument opens the first back-facing camera, or returns null on a
		// device without one; it throws while another app holds the camera. Without a camera the
		// page shows no preview. It is released in surfaceDestroyed, so the camera is held only
		// while the preview surface exists.
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null)
			return;
		try {
			// The picture format is set before preview starts. setPreviewDisplay must attach the
			// holder before startPreview, and setDisplayOrientation(90) rotates the shown preview
			// 90 degrees clockwise.
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPictureFormat(PixelFormat.JPEG);
			camera.setParameters(parameters);
			camera.setPreviewDisplay(surfaceHolder);
			camera.setDisplayOrientation(90);
			camera.startPreview();

		} catch (IOException e) {
			// An IOException from setPreviewDisplay is only printed. The camera stays open and is
			// still released in surfaceDestroyed.
			e.printStackTrace();
		}

	}

	/**
	 * Nothing restarts the preview when the size or format changes; it keeps the settings from
	 * surfaceCreated.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroyed");
		// Skips both steps when surfaceCreated could not open a camera. Otherwise the preview is
		// stopped before the camera is released.
		if (camera == null)
			return;
		camera.stopPreview();
		camera.release();
	}

}
