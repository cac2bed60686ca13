/*
 * Exercises saving an analysis as a record and the records page (tab 3) through a live
 * MainActivity, plus the Database add, list, detail and delete calls directly. Each test seeds
 * state first, either the shared preferences "analysis_data" or rows added through `Database`,
 * then opens a tab with `openTab`, which builds the activity and switches pages with the static
 * `MainActivity.nextPage` followed by a looper idle. The records list is found through the
 * fragment tagged "record", and dialogs are taken from Robolectric's latest-dialog tracking, so
 * every check follows the tap that opens its dialog.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saving an analysis as a record, and the records page (tab 3). */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private MainActivity main;
	/**
	 * Kept so the name-required test can recreate the same activity as on rotation; `main` must
	 * then be re-read from it.
	 */
	private org.robolectric.android.controller.ActivityController<MainActivity> screen;

	private Database db() throws Exception {
		return new Database(app);
	}

	private SharedPreferences prefs() {
		return app.getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
	}

	private void openTab(int tab) {
		screen = Robolectric.buildActivity(MainActivity.class).setup();
		main = screen.get();
		go(tab);
	}

	private void go(int tab) {
		MainActivity.nextPage(tab);
		// Runs the posted tab change so the target page exists before it is queried.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int tab() {
		return ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab();
	}

	private ListView list() {
		// The list is fetched again on each call, because a tab switch or recreation can replace
		// the fragment.
		return ((Record) main.getSupportFragmentManager().findFragmentByTag("record")).getListView();
	}

	private String row(int i, int id) {
		ListView l = list(); // the row view the list's adapter makes
		return ((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText().toString();
	}

	/** Taps the save button of the analysis page and returns the Record_Dialog with the name typed. */
	private AlertDialog saveDialog(String name) {
		AnalysisTest.analysisPage(main).getView()
				.findViewById(R.id.save_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The save button shows a plain dialog, so the latest dialog of any kind is read, not the
		// latest alert.
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.EditName)).setText(name);
		return d;
	}

	@Test
	public void saveNeedsANameThenListsTheRecordOnTheRecordsPage() throws Exception {
		// `commit` writes synchronously, so the analysis page reads angle 100, period 3 and job 1
		// when the activity starts.
		prefs().edit().putFloat("angle", 100f).putInt("wan", 3).putInt("jobchoice", 1).commit();
		openTab(2);

		// An empty name shows a toast, saves nothing and leaves the page on tab 2.
		saveDialog("").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.plsenteryourhomename), ShadowToast.getTextOfLatestToast());
		assertTrue(db().getAllRecord().isEmpty());
		assertEquals(2, tab());

		// The dialog the system rebuilds on rotation saves the same analysis.
		saveDialog("");
		// Recreating rebuilds the open dialog, so the dialog is fetched again afterwards and the
		// one from before the recreate is no longer used.
		main = screen.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.EditName)).setText("陳宅");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A successful save switches to the records tab.
		assertEquals(3, tab());
		assertEquals(1, list().getCount());
		assertEquals("陳宅", row(0, R.id.ItemName));
		assertEquals("100.0", row(0, R.id.ItemAngle));
		// Stored period 3 is listed as the eighth period, matching the list-order test below.
		assertEquals(main.getString(R.string.eightwan), row(0, R.id.ItemWan));
	}

	@Test
	public void emptyRecordsPageSaysNoRecords() {
		openTab(3);
		assertEquals("沒有紀錄", ((TextView) main.findViewById(R.id.record_content)).getText().toString());
	}

	@Test
	public void listShowsEachPeriodAndViewingARecordOpensItsAnalysis() throws Exception {
		int[] wans = {R.string.fivewan, R.string.sixwan, R.string.sevenwan, R.string.eightwan, R.string.ninewan};
		for (int w = 0; w < 5; w++)
			db().addrecord(10 + w, w, "home" + w, "j", 1, 2000, 0, 1, 0, "01-01-2000", 2);
		openTab(3);
		assertEquals(5, list().getCount());
		// Records come back newest first, so row i holds home(4 - i) with angle 14 - i, e.g. row 1
		// is home3 at 13.0.
		for (int i = 0; i < 5; i++) { // newest first
			assertEquals("home" + (4 - i), row(i, R.id.ItemName));
			assertEquals((14 - i) + ".0", row(i, R.id.ItemAngle));
			assertEquals(main.getString(wans[4 - i]), row(i, R.id.ItemWan));
		}

		// A row tap opens a choice dialog whose item 0 views the record and item 1 deletes it.
		shadowOf(list()).performItemClick(1); // home3: 13°, 八運, 商店
		ShadowAlertDialog choice = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("檢視紀錄", choice.getItems()[0].toString());
		choice.clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(13f, prefs().getFloat("angle", -1), 0);
		assertEquals(3, prefs().getInt("wan", -1));
		// Viewing copies angle 13, period 3 and the job 2 from the record into the shared
		// preferences and then opens tab 2.
		assertEquals(2, prefs().getInt("jobchoice", -1));
		assertEquals(2, tab());
		android.view.View analysis = AnalysisTest.analysisPage(main).getView();
		assertEquals("(13.0" + main.getString(R.string.degree) + ")",
				((TextView) analysis.findViewById(R.id.TextViewAngle03)).getText().toString());
		assertEquals(main.getString(R.string.job2_title),
				((TextView) analysis.findViewById(R.id.TextViewBasic)).getText().toString());
	}

	@Test
	public void deletingARecordRemovesItFromListAndData() throws Exception {
		db().addrecord(10, 0, "keep", "j", 1, 2000, 0, 1, 0, "d", 0);
		// Added last, "drop" is listed first, so the delete below removes it and leaves "keep".
		db().addrecord(20, 0, "drop", "j", 1, 2000, 0, 1, 0, "d", 0);
		openTab(3);
		shadowOf(list()).performItemClick(0);
		assertEquals("刪除紀錄", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list().getCount());
		assertEquals("keep", row(0, R.id.ItemName));
		assertEquals(1, db().getAllRecord().size());
	}

	/** Database: add, list, detail and delete; the degree is stored with one decimal. */
	@Test
	public void recordRoundTripThroughDatabase() throws Exception {
		Database db = db();
		db.addrecord(12.34f, 4, "A", "job", 1, 2001, 2, 3, 5, "03-03-2001", 3);
		Stack<String[]> all = db.getAllRecord();
		assertEquals(1, all.size());
		String[] r = all.pop();
		// Each list entry is {id, degree, period, name}; the degree 12.34 comes back as "12.3",
		// and the id is the key used by detail and delete.
		assertArrayEquals(new String[] {r[0], "12.3", "4", "A"}, r);
		assertArrayEquals(new String[] {"12.3", "4", "A", "job", "1", "2001", "2", "3", "5", "03-03-2001", "3"},
				db.getRecordDetail(r[0]));
		db.deleterecord(r[0]);
		assertTrue(db.getAllRecord().isEmpty());
		// For a deleted id the detail array comes back with a null first field rather than as
		// null.
		assertNull(db.getRecordDetail(r[0])[0]);
	}
}
