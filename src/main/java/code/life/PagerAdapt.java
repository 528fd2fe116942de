/*
 * Supplies four fixed pages for a tabbed pager, creating each fragment by position and naming its
 * tab from the titles array.
 */
package code.life;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PagerAdapt extends FragmentPagerAdapter {
	
	String[] titles = new String[4];
	/**
	 * count, the size of the titles array and the switch cases 0 to 3 must agree. A position
	 * outside 0 to 3 yields a null fragment in getItem and an out-of-bounds error in getPageTitle.
	 */
	int count = 4;
	
	Context ct;
	
	public PagerAdapt(FragmentManager frag, Context ct){
		super(frag);
		titles[0] = "About";
		titles[1] = "Thanks";
		titles[2] = "Bonus";
		titles[3] = "Contact";
		this.ct = ct;
	}
	
	
	
	@Override
	public Fragment getItem(int position) {
		
		
		Fragment frag = null;
		
		switch(position){
			
			case 0:
			frag = new AboutFragment();
			break;
			case 1:
			frag = new ThanksFragment();
			break;
			case 2:
			frag = new BonusFragment();
			break;
			case 3:
			frag = new ContactFragment();
			break;
			
		}
		
		return frag;
	}
	
	@Override
	public int getCount() {
		
		return count;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		
		return titles[position];
	}
	
}
