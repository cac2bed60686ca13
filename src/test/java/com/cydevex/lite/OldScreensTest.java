/*
 * Drives the older list screens in Robolectric and checks what each one shows and which dialog or
 * activity each tap opens: the tips list, the saved-records list read from the private file
 * samplefile.txt, and the job-choice list. The helpers are shared by all three tests: `row`
 * renders one adapter row and reads a text view from it, the dialog helpers compare the latest
 * alert's title and message with string resources, and `started` pops the next recorded intent.
 * The records test writes the file through `write` before each screen build, since the screen
 * reads it when it is set up, and checks the rewritten file through `file`.
 */
package com.cydevex.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The older list screens: tips, saved records and the job choice. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private static String row(ListView list, int position, int id) {
		// Asks the adapter for a fresh row view (no recycled view), so the text is what the
		// adapter binds for that position.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void assertDialog(int title, int message) {
		// Only the most recently shown alert is checked, so this must run right after the tap that
		// opens it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Context c = dialog.getContext();
		assertEquals(c.getString(title), shadowOf(dialog).getTitle().toString());
		assertEquals(c.getString(message), shadowOf(dialog).getMessage().toString());
	}

	/** Picks an options-menu item and checks the dialog it opens. */
	private static void assertMenuDialog(Activity screen, int item, int title, int message) {
		shadowOf(screen).clickMenuItem(item);
		assertDialog(title, message);
	}

	private static Intent started(Activity screen, Class<?> expected) {
		// Robolectric only records the intent here and does not launch the activity, so later
		// checks build the target themselves.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private String file() throws Exception {
		// Reads the whole records file as UTF-8, the same charset `write` uses.
		return new String(Files.readAllBytes(ctx.getFileStreamPath("samplefile.txt").toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void tipsListShowsEachTipWithItsTextAndItsMenu() throws Exception {
		TipsListView tips = Robolectric.setupActivity(TipsListView.class);
		ListView list = (ListView) tips.findViewById(R.id.ListView01);
		String[] names = {"lion", "tower", "water", "rock", "plant", "fire", "golden", "yo", "dragon", "si",
				"elephant", "wolo", "fish", "mirror"};
		// Fourteen tips, one per entry in `names`, so the loop below covers every row.
		assertEquals(14, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// Each tip's title resource is looked up by the plain name and its dialog message by
			// the name plus "_str"; a missing resource gives 0 and fails the check.
			int title = tips.getResources().getIdentifier(names[i], "string", tips.getPackageName());
			assertEquals(tips.getString(title), row(list, i, R.id.ItemTitle));
			shadowOf(list).performItemClick(i);
			assertDialog(title, tips.getResources().getIdentifier(names[i] + "_str", "string", tips.getPackageName()));
		}

		// The tips screen's menu uses ids 11, 12, 2 and 3, while the jobs screen below uses 3 for
		// about and 2 for records, so the ids are not shared between screens.
		assertMenuDialog(tips, 11, R.string.guide, R.string.guide_msg);
		assertMenuDialog(tips, 12, R.string.methodused, R.string.methodused_str);
		assertMenuDialog(tips, 2, R.string.about, R.string.about_msg);
		shadowOf(tips).clickMenuItem(3);
		started(tips, TestListView.class);
		// The check comes straight after the menu pick, with no records screen built in this test,
		// so the file must already be in place once the tips screen handles item 3.
		assertTrue(ctx.getFileStreamPath("samplefile.txt").exists()); // the records screen reads it
	}

	private void write(String records) throws Exception {
		try (FileOutputStream out = ctx.openFileOutput("samplefile.txt", Context.MODE_PRIVATE)) {
			out.write(records.getBytes(StandardCharsets.UTF_8));
		}
	}

	@Test
	public void savedRecordsAreListedOpenedInTheAnalysisPageAndDeleted() throws Exception {
		// Before any record file exists the screen lists nothing.
		TestListView records = Robolectric.setupActivity(TestListView.class);
		// With no file, the adapter is empty rather than the build failing.
		assertEquals(0, ((ListView) records.findViewById(R.id.ListView01)).getAdapter().getCount());

		// Each record is angle;period;name;job and ends with '@', so this string holds three
		// records.
		write("100.5;0;Home;1@200.0;1;Office;0@300.0;2;Shop;1@");
		records = Robolectric.setupActivity(TestListView.class);
		ListView list = (ListView) records.findViewById(R.id.ListView01);
		assertEquals(3, list.getAdapter().getCount());
		String[] names = {"Home", "Office", "Shop"}, angles = {"100.5", "200.0", "300.0"};
		// Period field 0, 1 and 2 show as the seventh, eighth and ninth period strings.
		int[] wans = {R.string.sevenwan, R.string.eightwan, R.string.ninewan};
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], row(list, i, R.id.ItemName));
			assertEquals(angles[i], row(list, i, R.id.ItemAngle));
			assertEquals(records.getString(wans[i]), row(list, i, R.id.ItemWan));
		}

		// "View record" on the second row opens the analysis page with that record.
		shadowOf(list).performItemClick(1);
		// The item click before this picks the row the context action works on, here row 1,
		// "200.0;1;Office;0".
		records.onContextItemSelected(new RoboMenuItem(TestListView.CONTEXT_ITEM_ID1));
		Intent view = started(records, MainActivity.class);
		// The record's text angle "200.0" arrives as a float extra and its fields as ints: period
		// 1, job 0.
		assertEquals(200f, view.getFloatExtra("ang", -1), 0);
		assertEquals(1, view.getIntExtra("wan", -1));
		assertEquals(0, view.getIntExtra("job", -1));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
		// Runs the work the activity posted while starting, so the stored data and the tab switch
		// are in place before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		android.content.SharedPreferences data = main.getSharedPreferences("analysis_data", Context.MODE_PRIVATE);
		assertEquals(200f, data.getFloat("angle", -1), 0);
		// The file's period 1 arrives in the stored data as 3, so the two use different numbering
		// for the same period.
		assertEquals(3, data.getInt("wan", -1)); // house_array's 八運, as listed
		assertEquals(0, data.getInt("jobchoice", -1));
		// Tab 2 is the analysis page.
		assertEquals(2, ((android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
		Analysis analysis = (Analysis) AnalysisTest.analysisPage(main);
		assertEquals(records.getString(R.string.eightwan), ((TextView) analysis.getView().findViewById(R.id.TextViewThreeNine02)).getText().toString());

		// Deleting the first row rewrites the file without it.
		shadowOf(list).performItemClick(0);
		records.onContextItemSelected(new RoboMenuItem(TestListView.CONTEXT_ITEM_ID2));
		// Only the chosen record is cut out; the other two keep their order and their trailing
		// '@'.
		assertEquals("200.0;1;Office;0@300.0;2;Shop;1@", file());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Office", row(list, 0, R.id.ItemName));

		// Records past 1000 characters, and a last one without its job field, are kept by a delete.
		StringBuilder many = new StringBuilder();
		for (int i = 0; i < 60; i++)
			many.append("100.5;0;Home").append(i).append(";1@");
		write(many + "300.0;2;Shop@");
		records = Robolectric.setupActivity(TestListView.class);
		list = (ListView) records.findViewById(R.id.ListView01);
		// The last record lacks its job field and is still listed, giving 61 rows.
		assertEquals(61, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		records.onContextItemSelected(new RoboMenuItem(TestListView.CONTEXT_ITEM_ID2));
		// Dropping row 0 removes exactly the text up to the first '@'; the other 59 records and
		// the short last record stay as they were.
		assertEquals(many.substring(many.indexOf("@") + 1) + "300.0;2;Shop@", file());
		assertEquals(60, list.getAdapter().getCount());
		// After the delete, the short record sits at index 59, the last of 60 rows.
		assertEquals("Shop", row(list, 59, R.id.ItemName));
	}

	@Test
	public void jobListSendsTheAngleWithEachJobAndItsMenu() throws Exception {
		// "key" carries the angle and "key2" the period; the screen passes them on as "ang" and
		// "wan".
		Intent start = new Intent(ctx, JobsListView.class).putExtra("key", 123.4f).putExtra("key2", 2);
		JobsListView jobs = Robolectric.buildActivity(JobsListView.class, start).setup().get();
		ListView list = (ListView) jobs.findViewById(R.id.jobView01);
		int[] titles = {R.string.job1, R.string.job2};
		for (int job = 0; job < 2; job++) {
			assertEquals(jobs.getString(titles[job]), row(list, job, R.id.ItemTitle));
			shadowOf(list).performItemClick(job);
			Intent next = started(jobs, MainActivity.class);
			assertEquals(123.4f, next.getFloatExtra("ang", -1), 0);
			assertEquals(2, next.getIntExtra("wan", -1));
			// The row position becomes the job number sent with the intent.
			assertEquals(job, next.getIntExtra("job", -1));
		}

		assertMenuDialog(jobs, 11, R.string.guide, R.string.guide_msg);
		assertMenuDialog(jobs, 12, R.string.methodused, R.string.methodused_str);
		assertMenuDialog(jobs, 3, R.string.about, R.string.about_msg);
		shadowOf(jobs).clickMenuItem(4);
		started(jobs, TipsListView.class);
		// Item 2 opens the records screen, built next from the recorded intent.
		shadowOf(jobs).clickMenuItem(2);
		// The records screen it opens finds the (new, empty) file and lists nothing.
		TestListView records = Robolectric.buildActivity(TestListView.class, started(jobs, TestListView.class))
				.setup().get();
		// An empty file gives an empty list, as no file did in the records test.
		assertEquals(0, ((ListView) records.findViewById(R.id.ListView01)).getAdapter().getCount());
	}
}
