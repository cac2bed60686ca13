/*
 * Robolectric tests of the compass page, fed by fake accelerometer and magnetometer events.
 * CompassView is drawn onto Screen, a Canvas subclass that records texts, red lines and bitmaps,
 * so the tests can check what was painted without pixels. Taps are sent at the coordinates and
 * button fields the view exposes. Both sensors are added before each activity is built, and send
 * always delivers gravity before the magnetic field, each with its own timestamp.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass page: sensor readings drawn by CompassView, its taps, and CompassDialog. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
	/**
	 * A new pair of sensors for each test instance, registered in openCompassPage before the
	 * activity starts.
	 */
	private final Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private final Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
	private ShadowSensorManager sensors;
	private MainActivity main;
	private Compass compass;
	private CompassView view;

	/** Records the texts (with colour), red lines and bitmaps CompassView draws. */
	static class Screen extends Canvas {
		/**
		 * texts and colors are parallel lists: entry i of colors is the paint colour of entry i of
		 * texts.
		 */
		final List<String> texts = new ArrayList<>();
		final List<Integer> colors = new ArrayList<>();
		final List<Integer> images = new ArrayList<>();
		int redLines;

		@Override public void drawText(String t, float x, float y, Paint p) { texts.add(t); colors.add(p.getColor()); }
		/**
		 * Counts only lines painted exactly Color.RED, which the toggle test reads as the
		 * crosshair.
		 */
		@Override public void drawLine(float a, float b, float c, float d, Paint p) { if (p.getColor() == Color.RED) redLines++; }
		/**
		 * Records only this drawBitmap overload, and only the resource id the bitmap was decoded
		 * from.
		 */
		@Override public void drawBitmap(Bitmap b, Rect s, Rect d, Paint p) { images.add(shadowOf(b).getCreatedFromResId()); }

		/**
		 * Gives the colour of the first matching text; a text that was never drawn makes indexOf
		 * return -1, and get then throws.
		 */
		int color(String t) { return colors.get(texts.indexOf(t)); }
	}

	@Before
	public void openCompassPage() {
		Context ctx = RuntimeEnvironment.getApplication();
		sensors = shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(acc);
		sensors.addSensor(mag);
		main = Robolectric.setupActivity(MainActivity.class);
		compass = (Compass) main.getSupportFragmentManager().findFragmentByTag("compass");
		// CompassView is the first child of the compass page's root view.
		view = (CompassView) ((ViewGroup) compass.getView()).getChildAt(0);
	}

	/**
	 * Gravity entirely along z: the phone lies flat, so no tilt warning is expected.
	 */
	private static final float[] FLAT = {0, 0, 9.81f};

	/** The field a phone whose top points to heading deg sees, with horizontal strength h and dip z. */
	private static float[] field(double deg, float h, float z) {
		double r = Math.toRadians(deg);
		// Heading 0 gives (0, h, z), the field along the phone's top, and heading 90 gives (-h, 0,
		// z).
		return new float[] {(float) (-h * Math.sin(r)), (float) (h * Math.cos(r)), z};
	}

	private void send(float[] g, float[] m) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, g).setTimestamp(1).build());
		// The magnetometer event carries the later timestamp, so each pair ends with a complete
		// reading.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, m).setTimestamp(2).build());
	}

	private Screen draw(CompassView v) {
		Screen s = new Screen();
		// Runs the view's whole draw pass onto the recording canvas.
		v.draw(s);
		return s;
	}

	private void tap(float x, float y) {
		// Only ACTION_DOWN is sent; the idle then runs any dialog or tab change the tap posted.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sensorEventsSetHeadingSitFaceLevelWarningAndAccuracyColour() {
		// Heading 100 lies in the face band 97.5–112.5; the accuracy text shows the horizontal
		// strength, 14, in white.
		send(FLAT, field(100, 14, -14));
		Screen s = draw(view);
		assertTrue(s.texts.contains("100.0"));
		assertTrue(s.texts.contains(main.getString(R.string.face) + " " + main.getString(R.string.sitWfaceEthreeup)));
		assertTrue(s.texts.contains(main.getString(R.string.sit) + " " + main.getString(R.string.sitEfaceWthreeup)));
		assertFalse(s.texts.contains(main.getString(R.string.plskeephorizontal)));
		assertEquals(Color.WHITE, s.color(main.getString(R.string.accuracy) + "14.0"));

		// Pitched 20° in a 15 µT field: the warning shows and the reading turns red.
		send(new float[] {0, 3.36f, 9.22f}, new float[] {0, 15, -10});
		s = draw(view);
		assertTrue(s.texts.contains(main.getString(R.string.plskeephorizontal)));
		assertEquals(Color.RED, s.color(main.getString(R.string.accuracy) + "15.0"));
	}

	@Test
	public void tapOnToggleFlipsCrosshairAndKeepsItForTheNextCompass() {
		Screen s = draw(view);
		// The crosshair is on by default: two red lines and the "on" bitmap.
		assertEquals(2, s.redLines);
		assertTrue(s.images.contains(R.drawable.on));

		// 2 px inside the toggle's top-left corner.
		tap(view.ButtonX + 2, view.ButtonY + 2);
		s = draw(view);
		assertEquals(0, s.redLines);
		assertTrue(s.images.contains(R.drawable.off));
		// The default of 1 in this read means the assert only passes if the tap stored 0.
		assertEquals(0, main.getSharedPreferences("Compass", 0).getInt("flag", 1));

		// A second activity reads the stored flag, so its compass starts with the crosshair off.
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		Compass c = (Compass) again.getSupportFragmentManager().findFragmentByTag("compass");
		s = draw((CompassView) ((ViewGroup) c.getView()).getChildAt(0));
		assertEquals(0, s.redLines);
		assertTrue(s.images.contains(R.drawable.off));
	}

	@Test
	public void enterAndHandEntryOpenTheDialogWhoseOkStoresAndOpensAnalysis() {
		send(FLAT, field(123.44, 10, -10));
		draw(view);
		tap(view.EnterButtonX + 2, view.EnterButtonY + 2);
		// The compass stops listening while its dialog is open; Cancel registers both sensors
		// again.
		assertFalse(sensors.hasListener(compass));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog is prefilled with the current heading to one decimal: 123.44 shows "123.4".
		assertEquals("123.4", ((EditText) d.findViewById(R.id.EditAngle)).getText().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sensors.hasListener(compass, acc) && sensors.hasListener(compass, mag));

		// A tap on the accuracy text explains it.
		tap(view.accuracystrX, view.accuracystrY);
		assertEquals(main.getString(R.string.angleaccuracy),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
		android.content.SharedPreferences p = main.getSharedPreferences("analysis_data", 0);
		// 80% across and 9% down the measured view is where the hand-entry tap lands.
		tap(w * 80 / 100, h * 9 / 100); // OK on an empty angle stores nothing and the compass reads again
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(p.contains("angle"));
		assertTrue(sensors.hasListener(compass, acc) && sensors.hasListener(compass, mag));
		tap(w * 80 / 100, h * 9 / 100);
		d = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText angle = (EditText) d.findViewById(R.id.EditAngle);
		assertEquals("", angle.getText().toString());
		angle.setText("200.5");
		((Spinner) d.findViewById(R.id.Spinneranalysis)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// The entered text is stored as a float; jobchoice and job both follow spinner position 2,
		// and OK switches to tab 2 with an Analysis page.
		assertEquals(200.5f, p.getFloat("angle", -1), 0);
		assertEquals(3, p.getInt("wan", -1));
		assertEquals(2, p.getInt("jobchoice", -1));
		assertEquals(main.getResources().getStringArray(R.array.jobs_list)[2], p.getString("job", null));
		assertEquals(2, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertTrue(AnalysisTest.analysisPage(main) instanceof Analysis);
	}

	@Test
	public void directionBandEdgesAndRedrawOnlyOnWholeDegreeChange() {
		// Angles on a band edge give the accuracy text; the bands that meet north wrap, so 359, 0
		// and 1 all give the same text.
		String[][] cases = {
				{"7.5", "accuracy"}, {"352.5", "accuracy"}, {"22.5", "accuracy"}, {"37.5", "accuracy"},
				{"67.5", "accuracy"},
				{"359", "sitSfaceNtwoup"}, {"1", "sitSfaceNtwoup"}, {"0", "sitSfaceNtwoup"},
				{"345", "sitSfaceNoneup"}, {"10", "sitSfaceNthreeup"}, {"30", "sitWSfaceENoneup"},
				{"45", "sitWSfaceENtwoup"}, {"60", "sitWSfaceENthreeup"}, {"70", "sitWfaceEoneup"},
				{"135", "sitWNfaceEStwoup"}, {"180", "sitNfaceStwoup"}, {"225", "sitENfaceWStwoup"},
				{"270", "sitEfaceWtwoup"}, {"300", "sitESfaceWNoneup"}, {"330", "sitESfaceWNthreeup"}};
		for (String[] c : cases) {
			int id = main.getResources().getIdentifier(c[1], "string", main.getPackageName());
			// Calls DegreeToDirectionText directly, without sensor events.
			assertEquals(c[0], main.getString(id), view.DegreeToDirectionText(Double.parseDouble(c[0])));
		}

		send(FLAT, field(90.2, 10, -10));
		// 90.7 has the same whole degree as 90.2, so the drawn heading stays "90.2"; 91.3 crosses
		// into 91 and is shown.
		send(FLAT, field(90.7, 10, -10));
		assertTrue(draw(view).texts.contains("90.2"));
		send(FLAT, field(91.3, 10, -10));
		assertTrue(draw(view).texts.contains("91.3"));
	}
}
