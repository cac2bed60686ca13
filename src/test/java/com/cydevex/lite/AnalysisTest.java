package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The analysis page (tab 2) for a saved door angle, house period and job. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
	private MainActivity main;
	private android.view.View page;

	/** Saves analysis_data (no angle when angle is null), starts the main screen and opens tab 2. */
	private void open(Float angle, int wan, int job) {
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences("analysis_data", Context.MODE_PRIVATE).edit().putInt("wan", wan).putInt("jobchoice", job);
		if (angle != null)
			e.putFloat("angle", angle);
		e.commit();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.nextPage(2);
		shadowOf(Looper.getMainLooper()).idle();
		Analysis a = (Analysis) analysisPage(main);
		page = a.getView();
	}

	/** The fragment the analysis tab shows: the analysis page or the camera page. */
	static android.support.v4.app.Fragment analysisPage(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentByTag("analysis").getChildFragmentManager()
				.findFragmentById(R.id.analysisFragment);
	}

	private android.view.View view(String name) {
		return page.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private int image(String name) {
		return shadowOf(((ImageView) view(name)).getDrawable()).getCreatedFromResId();
	}

	private String s(int res) {
		return main.getString(res);
	}

	/** Clicks the view and returns the dialog it opened. */
	private ShadowAlertDialog tap(String name) {
		view(name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
	}

	private int tab() {
		return ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab();
	}

	@Test
	public void pageShowsGridMarkersPeriodAndDialogs() {
		open(10f, 3, 1); // sector 1 (離), band 7.5–22.5, 八運, office
		String[] stars = {"jue_ming", "yan_nian", "wuo_hai", "wu_gui", "mindle", "sheng_qi", "liu_sha", "fu_wei", "tian_yi"};
		for (int i = 0; i < 9; i++)
			assertEquals("cell " + (i + 1), s(main.getResources().getIdentifier(stars[i], "string", main.getPackageName())),
					text("smalltext" + (i + 1)));
		assertEquals(s(R.string.wu_gui_pos), text("mindletext4"));
		assertEquals(main.getResources().getColor(R.color.red), ((TextView) view("mindletext4")).getCurrentTextColor());
		assertEquals(s(R.string.liu_sha_pos), text("mindletext72"));
		assertEquals(main.getResources().getColor(R.color.pink), ((TextView) view("mindletext72")).getCurrentTextColor());
		assertEquals(s(R.string.tian_yi_pos), text("mindletext9"));
		assertEquals(s(R.string.fu_wei_pos), text("mindletext82"));
		assertEquals(R.drawable.wolo, image("ImageButton4pos1"));
		assertEquals(R.drawable.plant, image("ImageButton9pos1"));
		assertEquals(R.drawable.money, image("ImageButton9pos2"));
		assertEquals(R.drawable.ninecheck1, image("ImageNineCheck"));

		assertEquals(s(R.string.sitSfaceNthreeup), text("TextViewThreeNine01"));
		assertEquals(s(R.string.eightwan), text("TextViewThreeNine02"));
		assertEquals(s(R.string.sector_sitface1), text("TextViewAngle02"));
		assertEquals(s(R.string.sector_house1), text("TextViewEight01"));
		assertEquals(R.drawable.star_eight, image("ImageStar"));

		ShadowAlertDialog cell = tap("Button04");
		assertEquals(s(R.string.wu_gui), cell.getTitle().toString());
		assertEquals(s(R.string.job1_wu_gui_one), cell.getMessage().toString());
		// Row (13, 八運) has total 2: the job's second total text.
		assertEquals(s(R.string.job1_total_two), tap("ImageTotalAnalysis").getMessage().toString());

		// Remedies: the liu_sha cell (7) and the two health cells (3 top, 7 bottom).
		view("FengShuiEightMethodFunction01").performClick();
		assertEquals(R.drawable.redpocket, image("ImageButton7pos1"));
		assertEquals(R.drawable.trans, image("ImageButton3pos1"));
		view("FengShuiEightMethodFunction02").performClick();
		assertEquals(R.drawable.musicbox, image("ImageButton7pos1"));
		view("FengShuiEightMethodFunction03").performClick();
		assertEquals(R.drawable.trans, image("ImageButton7pos1"));
		assertEquals(R.drawable.stone04, image("ImageButton3pos1"));
		assertEquals(R.drawable.stone04, image("ImageButton7pos3"));

		tap("button_jn").clickOnItem(2);
		assertEquals(s(R.string.job2_text), text("jobnature"));
		assertEquals(s(R.string.job2_title), text("TextViewBasic"));

		ShadowAlertDialog info = tap("ImageInfoWan");
		assertEquals(s(R.string.houseyear), info.getTitle().toString());
		assertEquals(s(R.string.houseyear_str), info.getMessage().toString());
	}

	@Test
	public void withoutSavedAngleReturnsToCompassWithToast() {
		open(null, 0, 0);
		assertEquals(0, tab());
		assertTrue(ShadowToast.showedToast("請在羅盤測量角度，然後輪入所需資料。"));
	}

	@Test
	public void angleTextReturnsToCompass() {
		open(100f, 0, 0);
		assertEquals(2, tab());
		view("TextEditAngle").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, tab());
	}

	/** Fixed: changejob read tian_yi's west text from the wu_gui_one column. */
	@Test
	public void tianYiCellInEastSectorShowsWestText() {
		open(100f, 0, 2); // sector 3 (兌): tian_yi in cell 9
		assertEquals(s(R.string.job2_tian_yi_ws), tap("Button09").getMessage().toString());
	}

	/** Fixed: band 172.5–187.5 in 七運 set total four while the row selects total two. */
	@Test
	public void jobZeroTotalForSouthMiddleBandInSevenWan() {
		open(180f, 2, 0);
		assertEquals(s(R.string.seven_two_three), tap("ImageTotalAnalysis").getMessage().toString());
	}

	/** Mended: an angle exactly on a sector (22.5) or band (37.5) edge found no data row; row 0, and job 0's totals on both pages, ask to measure again. */
	@Test
	public void angleOnEdgeAsksToMeasureAgainAndOpensTheCamera() {
		float[] edges = {22.5f, 37.5f};
		int[] sitface = {R.string.sector_edge, R.string.sector_sitface2};
		for (int i = 0; i < 2; i++) {
			open(edges[i], 3, 0);
			assertEquals(s(sitface[i]), text("TextViewAngle02"));
			assertEquals(s(R.string.sector_edge), text("TextViewThreeNine01"));
			assertEquals(s(R.string.eightwan), text("TextViewThreeNine02"));
			assertEquals(s(R.string.sector_edge), tap("ImageTotalAnalysis").getMessage().toString());
			view("camera_button").performClick();
			shadowOf(Looper.getMainLooper()).idle();
			android.support.v4.app.Fragment camera = analysisPage(main);
			assertTrue(camera instanceof CameraActivity);
			page = camera.getView();
			assertEquals(s(R.string.sector_edge), tap("analysis").getMessage().toString());
		}
	}

	/** Eight mansions: each sector's liu_sha cell from the data file is the cell the remedies paint; cell 8 is fu_wei. */
	@Test
	public void liuShaCellOfEachSectorIsTheOnePainted() {
		int[] cell = {7, 9, 3, 7, 9, 7, 9, 1};
		for (int i = 0; i < 8; i++) {
			open(45f * i, 0, 0);
			String at = "angle " + 45 * i;
			assertEquals(at, s(R.string.liu_sha), text("smalltext" + cell[i]));
			assertEquals(at, s(R.string.liu_sha_pos), text("mindletext" + cell[i] + "2"));
			assertEquals(at, s(R.string.fu_wei), text("smalltext8"));
			view("FengShuiEightMethodFunction01").performClick();
			assertNotNull(at, ((ImageView) view("ImageButton" + cell[i] + "pos1")).getDrawable());
		}
	}
}
