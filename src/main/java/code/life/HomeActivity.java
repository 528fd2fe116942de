/*
 * Hosts a bottom navigation bar that swaps one of three fragments into a single frame, an options
 * menu that opens other screens or shares a store link, and a confirmation dialog on back. The
 * frame starts with the web fragment on a first launch. After that, each navigation selection
 * builds a fresh fragment and replaces whatever the frame holds. Back presses only show a dialog
 * whose YES button finishes the activity and whose NO button dismisses the dialog.
 */
package code.life;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class HomeActivity extends AppCompatActivity {
	
	BottomNavigationView nav;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		nav = findViewById(R.id.nav);
		
		// Runs only on a first creation. When the activity is recreated, the fragment manager
		// restores the fragment that was showing, and replacing it here would reset the screen to
		// the web fragment.
		if (savedInstanceState==null) {
			WebFragment web = new WebFragment();
			FragmentManager manager1 = getSupportFragmentManager();
			FragmentTransaction trans = manager1.beginTransaction();
			trans.replace(R.id.frame, web).commit();
		}
		nav.setOnNavigationItemSelectedListener(new NavListener());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflate = getMenuInflater();
		inflate.inflate(R.menu.homebar, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		// Each handled item opens another screen or a share chooser, and the method then still
		// returns the superclass result.
		switch (id) {
			case R.id.more:  
            Intent go3 = new Intent(getApplicationContext(), MoreActivity.class);
            startActivity(go3);
			break;
			
			case R.id.practice:  
            Intent go2 = new Intent(getApplicationContext(), PracActivity.class);
            startActivity(go2);
			break;
			
			case R.id.fav:  
            Intent go4 = new Intent(getApplicationContext(), FavActivity.class);
            startActivity(go4);
			break;
			
			case R.id.shareapp:
			Intent share = new Intent();
     		share.setAction(Intent.ACTION_SEND); 
     		
     		String app, link, instruction;
     		// The package name becomes the id query parameter, so the shared link points at this
     		// app's own store listing.
     		app = getApplicationContext().getPackageName();
     		
     		try{
     			link = "https://play.google.com/store/apps/details?id=" + app;
     		} catch (ActivityNotFoundException ex){
     			link = "https://play.google.com/store/apps/details?id=" + app;
     		}
     		
     		share.setType("text/plain");
     		String header = "Hey! Download our app for free." + "\n" + "";
     		// The header ends in a newline, so the greeting sits on one line and the link on the
     		// next.
     		instruction = header + link;
     		
     		share.putExtra(Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
     		share.putExtra(Intent.EXTRA_TEXT, instruction);
     		// The chooser lets the user pick the target app each time rather than using a
     		// remembered default.
     		startActivity(Intent.createChooser(share, "Share Using"));
			break;
			
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
		
		private final HomeActivity home = HomeActivity.this;
		
		@Override
		public boolean onNavigationItemSelected(MenuItem item) {
			
			Fragment frag = null;
			
			switch (item.getItemId()) {
				
				case R.id.menuweb:
				WebFragment web = new WebFragment();
				frag = web ;
				
				break;
				
				case R.id.menucomputer:
				ComputerFragment compute = new ComputerFragment();
				frag = compute;
				
				break;
				
				case R.id.menuprogram:
				ProgramFragment program = new ProgramFragment();
				frag = program;
				
				break;
				
			}
			
			FragmentManager manager2 = home.getSupportFragmentManager();
			FragmentTransaction trans2 = manager2.beginTransaction();
			// The transaction is not added to the back stack, so back after switching tabs goes to
			// the exit dialog instead of the previous fragment.
			trans2.replace(R.id.frame, frag).commit();
			
			return true;
		}
		
	}
	
	/**
	 * The default back behaviour is replaced: super.onBackPressed is never called, so leaving goes
	 * only through the dialog's YES button.
	 */
	@Override
	public void onBackPressed(){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		// Back or a touch outside cannot dismiss the dialog; it closes only through YES or NO.
		alert.setCancelable(false);
		alert.setTitle("JUST WANTED TO BE SURE");
		alert.setMessage("Are you sure you want to leave?");
		
		alert.setPositiveButton("YES", new ExitListener());
		alert.setNegativeButton("NO", new StayListener());
		
		AlertDialog exit = alert.create();
		exit.show();
	}
	
	class ExitListener implements DialogInterface.OnClickListener{
		
		private final HomeActivity home = HomeActivity.this;
		
		@Override
		public void onClick(DialogInterface dialog, int which){
			home.finish();
		}
	}
	
	class StayListener implements DialogInterface.OnClickListener{
		
		@Override
		public void onClick(DialogInterface dialog, int which){
			dialog.dismiss();
		}
	}
}
