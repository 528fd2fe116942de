/*
 * Checks that MoreActivity has four tabs titled About, Thanks, Bonus and Contact, in that order.
 * Selecting each tab must move the pager to that page and show the matching fragment. The four
 * fragments' views must show non-empty text, each different from the others.
 */
package code.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Test
	public void fourTabsEachShowTheirOwnText() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		TabLayout tabs = more.findViewById(R.id.tab);
		ViewPager pager = more.findViewById(R.id.pager);
		String[] titles = {"About", "Thanks", "Bonus", "Contact"};
		Class<?>[] fragments = {AboutFragment.class, ThanksFragment.class, BonusFragment.class, ContactFragment.class};
		Set<String> texts = new HashSet<>();
		assertEquals(4, tabs.getTabCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
			// Selecting a tab must move the ViewPager to the same index once the looper has run.
			tabs.getTabAt(i).select();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i, pager.getCurrentItem());
			// The tag follows the FragmentPagerAdapter pattern "android:switcher:" plus the pager
			// ID plus the page position. For example, the Bonus page is found under position 2.
			Fragment shown = more.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
			assertEquals(fragments[i], shown.getClass());
			// Each fragment's root view is expected to be a TextView.
			String text = ((TextView) shown.getView()).getText().toString();
			assertFalse(text.isEmpty());
			texts.add(text);
		}
		// Four distinct entries in the set show that no two tabs share a text.
		assertEquals(4, texts.size());
	}
}
