/*
 * Checks that the launcher intent for the package resolves to MainActivity, that MainActivity
 * starts HomeActivity after a wait and finishes, and that HomeActivity can be set up from the
 * intent it received.
 */
package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherSplashOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("code.life");
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);

		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Sleeps 2.5 seconds, longer than the two-second wait, and then runs the tasks pending on
		// the main looper.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(main.isFinishing());

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		// Prints which activity was launched and which one it opened, for the test log.
		System.out.println("Started " + launcher.activityInfo.name + "; it opened " + home.getLocalClassName());
	}
}
