/*
 * Shows four tabbed pages. A PagerAdapt supplies the fragments, and the tab bar is tied to the
 * pager, so tab labels come from the adapter's page titles and swipes and taps stay in step.
 */
package code.life;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class MoreActivity extends AppCompatActivity {
	
	ViewPager viewpager;
	TabLayout tab;
	PagerAdapt ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		
		tab = findViewById(R.id.tab);
		viewpager = findViewById(R.id.pager);
		ad = new PagerAdapt(getSupportFragmentManager(),getApplicationContext());
		viewpager.setAdapter(ad);
		
		tab.setupWithViewPager(viewpager);
		
	}
	
	
}
