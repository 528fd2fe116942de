/*
 * Robolectric tests of HomeActivity. The first test checks that each bottom navigation tab puts
 * the right fragment in the frame. It also checks that every card there opens its lesson list, and
 * that the list has one row per element of its raw JSON array. Finally, the last row must open
 * ShowFilesActivity with that element's title and description. Other tests check that the options
 * menu opens MoreActivity, PracActivity and FavActivity and shares a link, and that back asks
 * before leaving.
 */
package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * JUnit creates a new test instance per test method, so each test starts with a freshly set up
	 * HomeActivity.
	 */
	HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	@Test
	public void tabsShowTheirCardsAndEachCardListsItsLessons() throws Exception {
		// Before any tab is clicked, the frame already holds WebFragment.
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof WebFragment);
		// Each tab row holds the navigation item ID, the expected fragment class and a table of
		// cards. Each card row holds the card ID, the activity it starts, its RecyclerView ID and
		// its raw JSON resource.
		Object[][] tabs = {
			{R.id.menucomputer, ComputerFragment.class, new Object[][] {{R.id.net, NetActivity.class, R.id.netrec, R.raw.network}}},
			{R.id.menuprogram, ProgramFragment.class, new Object[][] {
				{R.id.php, PhpActivity.class, R.id.phprec, R.raw.php},
				{R.id.adphp, AdPhpActivity.class, R.id.adphprec, R.raw.adphp},
				{R.id.python, PythonActivity.class, R.id.pythonrec, R.raw.python},
				{R.id.adpython, AdPythonActivity.class, R.id.adpythonrec, R.raw.adpython},
				{R.id.java, JavaActivity.class, R.id.javarec, R.raw.java},
				{R.id.mysql, MySQLActivity.class, R.id.mysqlrec, R.raw.mysql}}},
			{R.id.menuweb, WebFragment.class, new Object[][] {
				{R.id.html, HtmlActivity.class, R.id.htmlrec, R.raw.html},
				{R.id.js, JSActivity.class, R.id.jsrec, R.raw.javascript},
				{R.id.jquery, JQueryActivity.class, R.id.jqueryrec, R.raw.jquery}}}};
		BottomNavigationView nav = home.findViewById(R.id.nav);
		for (Object[] tab : tabs) {
			nav.findViewById((Integer) tab[0]).performClick();
			// Running the main looper lets the fragment transaction commit before the frame is
			// inspected.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(tab[1], home.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
			for (Object[] card : (Object[][]) tab[2]) {
				home.findViewById((Integer) card[0]).performClick();
				// Reading the next started intent removes it from the queue, so each card's check
				// sees only its own intent.
				Intent topic = shadowOf(home).getNextStartedActivity();
				assertEquals(((Class<?>) card[1]).getName(), topic.getComponent().getClassName());
				// Robolectric doesn't launch the started activity, so the test builds it from the
				// captured intent.
				Activity screen = Robolectric.buildActivity(((Class<? extends Activity>) card[1]), topic).setup().get();
				lessonsAreListedAndOpen(screen, (Integer) card[2], (Integer) card[3]);
			}
		}
	}

	private void lessonsAreListedAndOpen(Activity screen, int rec, int raw) throws Exception {
		InputStream input = screen.getResources().openRawResource(raw);
		// The "\\A" delimiter makes Scanner return the whole stream as one token, which is the
		// full JSON text.
		JSONArray lessons = new JSONArray(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
		RecyclerView list = screen.findViewById(rec);
		// An empty array would make last equal -1, and the row check below would then fail on a
		// missing holder instead.
		assertTrue(lessons.length() > 0);
		assertEquals(lessons.length(), list.getAdapter().getItemCount());
		int last = lessons.length() - 1;
		// Scrolling lays out the last row. Without this, findViewHolderForAdapterPosition returns
		// null for a row that was never bound.
		list.scrollToPosition(last);
		shadowOf(Looper.getMainLooper()).idle();
		list.findViewHolderForAdapterPosition(last).itemView.performClick();
		Intent lesson = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShowFilesActivity.class.getName(), lesson.getComponent().getClassName());
		// The title and description extras must equal the JSON values of the last element exactly.
		assertEquals(lessons.getJSONObject(last).getString("title"), lesson.getStringExtra("title"));
		assertEquals(lessons.getJSONObject(last).getString("description"), lesson.getStringExtra("des"));
	}

	@Test
	public void menuItemsOpenTheirScreens() {
		Object[][] items = {{R.id.more, MoreActivity.class}, {R.id.practice, PracActivity.class}, {R.id.fav, FavActivity.class}};
		for (Object[] item : items) {
			shadowOf(home).clickMenuItem((Integer) item[0]);
			// Each menu click must start exactly the listed activity class.
			assertEquals(((Class<?>) item[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(home).clickMenuItem(R.id.shareapp);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		// Sharing wraps a plain-text intent in a chooser. The text must end with the package ID.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=code.life"));
	}

	@Test
	public void backAsksAndOnlyYesLeaves() {
		// The first round presses the negative button. The dialog must close and the activity must
		// stay open.
		home.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());

		// The second round presses the positive button, after which the activity must be
		// finishing.
		home.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
