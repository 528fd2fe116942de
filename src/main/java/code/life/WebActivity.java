/*
 * Takes the HTML text passed under "des" and renders it in a WebView with JavaScript enabled.
 */
package code.life;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Runs the practice editor's code: shows the HTML given under the "des" extra.
 */
public class WebActivity extends AppCompatActivity {
	
	WebView web;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		
		web = findViewById(R.id.web);
		// The lessons run here include JavaScript and jQuery.
		web.getSettings().setJavaScriptEnabled(true);
		// loadData renders the string itself with no base URL, as text/html in UTF-8.
		web.loadData(getIntent().getStringExtra("des"), "text/html", "UTF-8");
	}
}
