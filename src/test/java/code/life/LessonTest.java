/*
 * Robolectric tests of ShowFilesActivity, the lesson screen opened with "title" and "des" extras,
 * and of FavActivity. They check four things. First, nothing is spoken and the fab stays disabled
 * until the TextToSpeech init reports SUCCESS. Second, the first back press only stops speech and
 * the second leaves. Third, the fab still speaks after the activity goes to the background and
 * returns. Fourth, the menu opens practice, more and share screens. The last test saves two
 * lessons and checks that FavActivity lists them, opens one and removes one on swipe, both on
 * screen and in the database.
 */
package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

	/**
	 * Builds and sets up the lesson screen with the given title and description as intent extras.
	 */
	private ShowFilesActivity open(String title, String des) {
		Intent intent = new Intent().putExtra("title", title).putExtra("des", des);
		return Robolectric.buildActivity(ShowFilesActivity.class, intent).setup().get();
	}

	@Test
	public void lessonIsReadAloudOnceSpeechIsReadyAndBackTwiceLeaves() throws Exception {
		// Marks English as available in the shadow engine before the activity is built.
		ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
		ShowFilesActivity lesson = open("Lists", "ul makes a bulleted list.");
		assertEquals("Lists", ((TextView) lesson.findViewById(R.id.showtitle)).getText().toString());
		// The fab starts disabled, before the speech engine has reported being ready.
		assertFalse(lesson.fab.isEnabled());
		ShadowTextToSpeech speech = shadowOf(lesson.textToSpeech);
		assertNull(speech.getLastSpokenText());

		// The test fires the init callback itself with SUCCESS. Only then must the description be
		// spoken and the fab enabled.
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("ul makes a bulleted list.", speech.getLastSpokenText());
		assertTrue(lesson.fab.isEnabled());
		// Clearing the last spoken text means the next assertion can only pass if the fab spoke
		// again.
		speech.clearLastSpokenText();
		lesson.fab.performClick();
		// Waits 2.5 seconds before checking, to give any delayed speaking time to finish.
		Thread.sleep(2500);
		assertEquals("ul makes a bulleted list.", speech.getLastSpokenText());

		lesson.onBackPressed();
		// After one back press, speech is stopped but the engine is not shut down and the activity
		// stays open.
		assertTrue(speech.isStopped());
		assertFalse(speech.isShutdown());
		assertFalse(lesson.isFinishing());
		lesson.onBackPressed();
		assertTrue(lesson.isFinishing());
	}

	@Test
	public void speakButtonStillSpeaksAfterReturningFromAnotherScreen() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
		Intent intent = new Intent().putExtra("title", "Lists").putExtra("des", "ul makes a bulleted list.");
		// The controller is kept so the test can drive the lifecycle through a full stop and
		// restart.
		ActivityController<ShowFilesActivity> controller = Robolectric.buildActivity(ShowFilesActivity.class, intent).setup();
		ShowFilesActivity lesson = controller.get();
		ShadowTextToSpeech speech = shadowOf(lesson.textToSpeech);
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		shadowOf(lesson).clickMenuItem(R.id.moreshow);
		// Simulates leaving for MoreActivity and coming back: pause, stop, restart, start and
		// resume.
		controller.pause().stop().restart().start().resume();
		// The shadow is taken again because lesson.textToSpeech may refer to a different engine
		// after the restart.
		speech = shadowOf(lesson.textToSpeech);
		speech.clearLastSpokenText();
		lesson.fab.performClick();
		Thread.sleep(2500);
		// After the return, the engine must still be alive and the fab must speak the description
		// again.
		assertFalse(speech.isShutdown());
		assertEquals("ul makes a bulleted list.", speech.getLastSpokenText());
	}

	@Test
	public void menuOpensPracticeMoreAndShares() {
		ShowFilesActivity lesson = open("Loops", "for goes through a sequence.");
		shadowOf(lesson).clickMenuItem(R.id.practiceshow);
		assertEquals(PracActivity.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
		shadowOf(lesson).clickMenuItem(R.id.moreshow);
		assertEquals(MoreActivity.class.getName(), shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
		shadowOf(lesson).clickMenuItem(R.id.shareshow);
		Intent share = shadowOf(lesson).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The lesson share puts the title in the subject and the description in the text.
		assertEquals("Loops", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("for goes through a sequence.", share.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(lesson).clickMenuItem(R.id.shareappshow);
		share = shadowOf(lesson).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=code.life"));
	}

	@Test
	public void savedLessonsAreListedOpenedAndRemovedBySwipe() {
		// Saving from the lesson menu shows the "Add to favourites" toast.
		shadowOf(open("Lists", "ul makes a bulleted list.")).clickMenuItem(R.id.saveshow);
		assertEquals("Add to favourites", ShadowToast.getTextOfLatestToast());
		shadowOf(open("Loops", "for goes through a sequence.")).clickMenuItem(R.id.saveshow);

		FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
		RecyclerView list = fav.findViewById(R.id.favrec);
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly the two rows saved above must be listed.
		assertEquals(2, list.getAdapter().getItemCount());
		// Position 1 is the second lesson saved, so clicking it must open "Loops" with its
		// description.
		list.findViewHolderForAdapterPosition(1).itemView.performClick();
		Intent opened = shadowOf(fav).getNextStartedActivity();
		assertEquals(ShowFilesActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Loops", opened.getStringExtra("title"));
		assertEquals("for goes through a sequence.", opened.getStringExtra("des"));

		// Calls onSwiped directly on the first card rather than replaying a touch gesture.
		fav.swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("Loops", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
		// A new SQLHelper reads the table again to confirm that only the "Loops" row is left.
		Cursor saved = new SQLHelper(fav).view();
		assertEquals(1, saved.getCount());
		saved.moveToFirst();
		assertEquals("Loops", saved.getString(saved.getColumnIndex(SQLHelper.TITLE)));
		saved.close();
	}
}
