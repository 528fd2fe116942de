package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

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
		save("page", "<h1>Hi</h1>\n<p>two lines</p>");
		assertEquals("Saving page file", ShadowToast.getTextOfLatestToast());
		save("script", "<script>\ndocument.write(1 + 1);\n</script>");
		prac.practitle.setText("");
		prac.pracdes.setText("");

		shadowOf(prac).clickMenuItem(R.id.openprac);
		ListView files = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(2, files.getCount());
		for (int i = 0; i < files.getCount(); i++) {
			if (files.getItemAtPosition(i).toString().equals("page")) {
				shadowOf(files).performItemClick(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("page", prac.practitle.getText().toString());
		assertEquals("<h1>Hi</h1>\n<p>two lines</p>", prac.pracdes.getText().toString());
	}

	@Test
	public void emptyTitleThenEmptyBodyAreRefused() {
		save("", "<p>no title</p>");
		assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
		save("empty", "");
		assertEquals("You have not coded anything", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prac.getFilesDir().list().length);
	}

	@Test
	public void runShowsTheCodeAndMenuOpensMoreAndShares() {
		prac.pracdes.setText("<p id=\"x\"></p><script>x.innerHTML = 2 * 3;</script>");
		shadowOf(prac).clickMenuItem(R.id.runprac);
		Intent run = shadowOf(prac).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), run.getComponent().getClassName());
		WebActivity web = Robolectric.buildActivity(WebActivity.class, run).setup().get();
		WebView page = (WebView) web.findViewById(R.id.web);
		assertEquals("<p id=\"x\"></p><script>x.innerHTML = 2 * 3;</script>", shadowOf(page).getLastLoadData().data);
		assertTrue(page.getSettings().getJavaScriptEnabled());

		shadowOf(prac).clickMenuItem(R.id.moreprac);
		assertEquals(MoreActivity.class.getName(), shadowOf(prac).getNextStartedActivity().getComponent().getClassName());
		shadowOf(prac).clickMenuItem(R.id.shareappprac);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(prac).getNextStartedActivity().getAction());
	}
}
