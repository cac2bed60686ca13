/*
 * Robolectric tests that reach the camera page the way a user does: saved analysis data, tab 2,
 * then the analysis page's camera button, with fake orientation sensor events driving the readout,
 * the star of the pointed sector, the pictures and the dialogs. openCamera keeps the analysis
 * tab's child fragment manager in fm, so only its first call builds the activity and registers the
 * sensor. Later calls leave through the camera page's back button, so a new analysis page loads
 * the newly saved preferences before the camera opens again. The eight-house test checks every
 * house and sector against letter tables.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;

/** The camera page, opened from the analysis page's camera button, following the orientation sensor. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

	/**
	 * All page lookups and preference writes go through the application context, so no activity is
	 * needed to prepare data.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * sensors and orientation are set only on the first openCamera call and are reused by point
	 * for the rest of the test.
	 */
	private ShadowSensorManager sensors;
	private Sensor orientation;
	/**
	 * Null until the first openCamera call; openCamera uses it to tell a first call from a repeat.
	 */
	private FragmentManager fm;
	/**
	 * The page the helpers read; openCamera always leaves it on the camera page.
	 */
	private View page;

	/** Saves the analysis, opens the analysis page (or goes back to it) and taps its camera button. */
	private CameraActivity openCamera(float angle, int wan, int job) {
		// commit writes synchronously, so the analysis page created next sees these values.
		ctx.getSharedPreferences("analysis_data", Context.MODE_PRIVATE).edit()
				.putFloat("angle", angle).putInt("wan", wan).putInt("jobchoice", job).commit();
		if (fm == null) {
			sensors = shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE));
			// Added before the activity is built; point sends every reading through this sensor
			// object.
			orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
			sensors.addSensor(orientation);
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			MainActivity.nextPage(2);
			// Runs the pending tab switch so the analysis tab's fragment exists before it is
			// looked up by tag.
			idle();
			fm = main.getSupportFragmentManager().findFragmentByTag("analysis").getChildFragmentManager();
		} else {
			page.findViewById(R.id.back_button).performClick(); // a fresh analysis page reads the new data
		}
		idle();
		// The fragment is looked up again here because the back button on a repeat call put a new
		// analysis page in the container.
		fm.findFragmentById(R.id.analysisFragment).getView().findViewById(R.id.camera_button).performClick();
		idle();
		CameraActivity camera = (CameraActivity) fm.findFragmentById(R.id.analysisFragment);
		page = camera.getView();
		return camera;
	}

	/**
	 * Runs queued main-looper work, including committed fragment transactions and posted clicks.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only values[0], the azimuth, varies; pitch and roll stay 0 and the timestamp is fixed.
	 */
	private void point(float azimuth) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientation)
				.setValues(new float[] {azimuth, 0, 0}).setTimestamp(1).build());
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Returns null for an empty ImageView, so tests can assert that no picture is shown; otherwise
	 * it returns the drawable's source resource id.
	 */
	private Integer picture(int id) {
		ImageView image = (ImageView) page.findViewById(id);
		return image.getDrawable() == null ? null : shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	/**
	 * No idle here, unlike openCamera; the latest dialog is read straight after the click.
	 */
	private AlertDialog tap(int id) {
		page.findViewById(id).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Resolves a string by resource name, so tests can build names such as "job2_tian_yi_ws".
	 */
	private String str(String name) {
		return ctx.getString(ctx.getResources().getIdentifier(name, "string", ctx.getPackageName()));
	}

	@Test
	public void cameraPageFollowsTheSensorAndShowsThePlanAndTheDialogs() {
		// Facing east, third band (97.5–112.5), eighth period, office: the 兌 house.
		CameraActivity camera = openCamera(100f, 3, 1);

		// The azimuth is shown with one decimal: 92.34 reads "92.3".
		point(92.34f); // into the saved sector
		assertEquals("92.3", text(R.id.angle));
		assertEquals(str("sitWfaceEtwoup"), text(R.id.Chinese_angle));
		assertEquals(str("jue_ming"), text(R.id.area));
		assertEquals(Integer.valueOf(R.drawable.waterplant), picture(R.id.ImageView05));
		AlertDialog area = tap(R.id.area_analysis);
		assertEquals(str("jue_ming"), shadowOf(area).getTitle().toString());
		assertEquals(str("job1_jue_ming_door"), shadowOf(area).getMessage().toString());

		point(135f); // south-east: 六煞, no pictures without a mode
		assertEquals(str("liu_sha"), text(R.id.area));
		assertEquals(str("liu_sha_pos"), text(R.id.special));
		assertNull(picture(R.id.ImageView01));
		assertNull(picture(R.id.ImageView05));

		// Each row: the plan button to tap, the tip text it should show, the ImageView to read,
		// and the picture expected there while pointing at 135.
		int[][] modes = {{R.id.flower_good, R.string.flower_good_text, R.id.ImageView01, R.drawable.water},
				{R.id.flower_bad, R.string.flower_bad_text, R.id.ImageView01, R.drawable.redpocket},
				{R.id.health, R.string.health_text, R.id.ImageView02, R.drawable.stone03}};
		for (int[] mode : modes) {
			page.findViewById(R.id.plan).performClick();
			for (int id : new int[] {R.id.window, R.id.flower_good, R.id.flower_bad, R.id.health}) {
				assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
			}
			page.findViewById(mode[0]).performClick();
			assertEquals(View.INVISIBLE, page.findViewById(R.id.window).getVisibility());
			assertEquals(ctx.getString(mode[1]), text(R.id.tip_camera));
			point(135f);
			// The picture is checked only after a fresh reading at 135 has been sent in the new
			// mode.
			assertEquals(Integer.valueOf(mode[3]), picture(mode[2]));
		}

		AlertDialog total = tap(R.id.analysis); // job_nature_wan (33, 3) selects total two
		assertEquals(ctx.getString(R.string.totalanalysis), shadowOf(total).getTitle().toString());
		assertEquals(str("job1_total_two"), shadowOf(total).getMessage().toString());

		// The fake holder never creates a surface by itself, so the test calls the page's surface
		// callbacks directly: created should start the preview and destroyed should release the
		// camera.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) page.findViewById(R.id.surfaceView1)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		assertTrue(shadowOf(camera.camera).isPreviewing());
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
		assertTrue(shadowOf(camera.camera).isReleased());

		page.findViewById(R.id.back_button).performClick();
		idle();
		assertTrue(fm.findFragmentById(R.id.analysisFragment) instanceof Analysis);

		// Another tab pauses the camera page with the analysis tab, so it stops following the sensor.
		fm.findFragmentById(R.id.analysisFragment).getView().findViewById(R.id.camera_button).performClick();
		idle();
		camera = (CameraActivity) fm.findFragmentById(R.id.analysisFragment);
		// The camera page is a child of the analysis tab's fragment, so switching to tab 0 takes
		// it out of the resumed state as well.
		MainActivity.nextPage(0);
		idle();
		assertFalse(camera.isResumed());
	}

	/** The Eight Mansions: for each house (saved sector 1..8), the star in each pointed sector N, NE … NW. */
	private static final String[] HOUSES = {"YHSTFLWJ", "JSHWLFTY", "HYJLWTFS", "LTWHJYSF",
			"FWTSYJHL", "WFLJHSYT", "TLFYSHJW", "SJYFTWLH"};
	/**
	 * Star initials in NAMES order: a letter's index here is its index in NAMES; for example 'Y'
	 * is 3, yan_nian.
	 */
	private static final String STARS = "FSTYHLWJ";
	private static final String[] NAMES = {"fu_wei", "sheng_qi", "tian_yi", "yan_nian", "wuo_hai", "liu_sha",
			"wu_gui", "jue_ming"};
	/** Which of a star's texts the area dialog shows for house 1..8 (as the analysis page chooses). */
	private static final String[] SUFFIXES = {"gwgggegg", "gEgggWgg", "ggwegggg", "dgewdggg",
			"eggdggwd", "########", "########", "ggdgwgde"};
	/**
	 * Words for the '#' suffix, by house: house 3 gives "_three".
	 */
	private static final String[] NUMBERS = {"one", "two", "three", "four", "five", "six", "seven", "eight"};

	/** A device whose camera another app holds. */
	@Implements(Camera.class)
	public static class BusyCamera {
		/**
		 * Replaces Camera.open only for the test that names this shadow in its Config, so every
		 * open throws.
		 */
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("camera in use");
		}
	}

	@Test
	@Config(shadows = BusyCamera.class)
	public void eachHouseShowsItsStarAndTextInEachSector() {
		for (int house = 0; house < 8; house++) {
			// One angle per house, 45° apart: house index 2 gives (90 + 355) % 360 = 85.
			float angle = (house * 45 + 355) % 360; // 355 for the north-facing house: the wrap through 0
			CameraActivity camera = openCamera(angle, 0, 2);
			// The house character comes from the saved angle; index 0 (angle 355) is 離.
			assertEquals(String.valueOf("離坤兌乾坎艮震巽".charAt(house)), camera.EightMansionDetermine(angle));
			for (int sector = 0; sector < 8; sector++) {
				// Points 10° past the start of each sector: 10, 55, … 325.
				point(sector * 45 + 10);
				// For example, house index 0 ("YHSTFLWJ") at sector 0 gives 'Y', star 3, yan_nian.
				int star = STARS.indexOf(HOUSES[house].charAt(sector));
				String name = NAMES[star];
				String where = "house " + (house + 1) + " sector " + (sector + 1);
				assertEquals(where, str(name), text(R.id.area));
				// The sector equal to the house index expects waterplant, even when its star is
				// fu_wei; otherwise fu_wei (star 0) expects stone and the rest expect no picture.
				Integer water = sector == house ? Integer.valueOf(R.drawable.waterplant)
						: star == 0 ? Integer.valueOf(R.drawable.stone) : null;
				assertEquals(where, water, picture(R.id.ImageView05));
				char kind = SUFFIXES[star].charAt(house);
				// Decodes a SUFFIXES letter: liu_sha (row 5, all '#') in house 3 expects
				// "job2_liu_sha_three", and tian_yi's 'w' in house 3 expects "job2_tian_yi_ws".
				String suffix = kind == '#' ? "_" + NUMBERS[house] : kind == 'e' ? "_en" : kind == 'w' ? "_ws"
						: kind == 'd' ? "_door" : kind == 'E' ? "_door_en" : kind == 'W' ? "_door_ws" : "";
				AlertDialog dialog = tap(R.id.area_analysis);
				assertEquals(where, str(name), shadowOf(dialog).getTitle().toString());
				assertEquals(where, str("job2_" + name + suffix), shadowOf(dialog).getMessage().toString());
			}
		}
		// The direction bands wrap through north; an azimuth right on a band edge shows the accuracy text.
		point(359.9f);
		assertEquals(str("sitSfaceNtwoup"), text(R.id.Chinese_angle));
		point(337.6f);
		assertEquals(str("sitSfaceNoneup"), text(R.id.Chinese_angle));
		point(352.5f);
		assertEquals(ctx.getString(R.string.accuracy), text(R.id.Chinese_angle));

		// With the camera held by another app the page shows no preview.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) page.findViewById(R.id.surfaceView1)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
		// With open throwing, the page's camera field must still be null after both callbacks.
		assertNull(((CameraActivity) fm.findFragmentById(R.id.analysisFragment)).camera);
	}
}
