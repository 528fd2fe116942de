/*
 * Robolectric tests of PracActivity. They check that files saved through the saveprac menu item
 * come back whole when picked from the openprac list, and that an empty title or body is refused
 * without writing anything. They also check that runprac sends the code to WebActivity with
 * JavaScript on, and that the more and share items start their screens. save fills both edit
 * fields and clicks save on the activity built for each test.
 */
package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	PracActivity prac = Robolectric.buildActivity(PracActivity.class).setup().get();

	private void save(String title, String body) {
		prac.practitle.setText(title);
		prac.pracdes.setText(body);
		shadowOf(prac).clickMenuItem(R.id.saveprac);
	}

	@Test
	public void savedFilesOpenBackWhole() {
		Map<String, String> saved = new HashMap<>();
		// Both bodies contain line breaks, so reopening them shows whether newlines are kept.
		saved.put("page", "<h1>Hi</h1>\n<p>two lines</p>");
		saved.put("script", "<script>\ndocument.write(1 + 1);\n</script>\n");
		for (Map.Entry<String, String> file : saved.entrySet()) {
			save(file.getKey(), file.getValue());
			// Each save must show a toast of the form "Saving <title> file".
			assertEquals("Saving " + file.getKey() + " file", ShadowToast.getTextOfLatestToast());
		}
		// The list order isn't assumed: each pass reads the name at position i from the list
		// itself and compares against the map.
		for (int i = 0; i < saved.size(); i++) {
			// Both fields are cleared first, so the text seen afterwards can only come from
			// opening the file.
			prac.practitle.setText("");
			prac.pracdes.setText("");
			shadowOf(prac).clickMenuItem(R.id.openprac);
			ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			// Only the two files saved above may appear.
			assertEquals(2, files.getCount());
			shadowOf(files).performItemClick(i);
			shadowOf(Looper.getMainLooper()).idle();
			String name = files.getItemAtPosition(i).toString();
			assertEquals(name, prac.practitle.getText().toString());
			assertEquals(saved.get(name), prac.pracdes.getText().toString());
		}
	}

	@Test
	public void emptyTitleThenEmptyBodyAreRefused() {
		// An empty title is refused first. A title with an empty body is refused next.
		save("", "<p>no title</p>");
		assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
		save("empty", "");
		assertEquals("You have not coded anything", ShadowToast.getTextOfLatestToast());
		// Neither refused save may have written a file.
		assertEquals(0, prac.getFilesDir().list().length);
	}

	@Test
	public void runShowsTheCodeAndMenuOpensMoreAndShares() {
		// The body includes a script, so the run must keep JavaScript enabled for it to work.
		prac.pracdes.setText("<p id=\"x\"></p><script>x.innerHTML = 2 * 3;</script>");
		shadowOf(prac).clickMenuItem(R.id.runprac);
		Intent run = shadowOf(prac).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), run.getComponent().getClassName());
		WebActivity web = Robolectric.buildActivity(WebActivity.class, run).setup().get();
		WebView page = web.findViewById(R.id.web);
		// The WebView must load exactly the text that was typed, with nothing added.
		assertEquals("<p id=\"x\"></p><script>x.innerHTML = 2 * 3;</script>", shadowOf(page).getLastLoadData().data);
		assertTrue(page.getSettings().getJavaScriptEnabled());

		shadowOf(prac).clickMenuItem(R.id.moreprac);
		assertEquals(MoreActivity.class.getName(), shadowOf(prac).getNextStartedActivity().getComponent().getClassName());
		shadowOf(prac).clickMenuItem(R.id.shareappprac);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(prac).getNextStartedActivity().getAction());
	}
}
