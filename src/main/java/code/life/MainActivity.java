/*
 * Splash screen: it shows a layout for two seconds, then a timer task on a background thread opens
 * the home screen and finishes the splash.
 */
package code.life;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	Timer time;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		time = new Timer();
		time.schedule(new ShowHomeTask(), 2000);
	}
	
	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay cancels the pending task, and ends the Timer's thread.
		time.cancel();
		super.onDestroy();
	}
	class ShowHomeTask extends TimerTask{
		
		
		private final MainActivity main = MainActivity.this;
		
		@Override
		public void run() {
			Intent go = new Intent(getApplicationContext(), HomeActivity.class);
			main.startActivity(go);
			// Finishing removes the splash from the task, so back from the home screen does not
			// return here.
			main.finish();
			
		}
	}
}
