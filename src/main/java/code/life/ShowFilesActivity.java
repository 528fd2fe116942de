/*
 * Shows a title and description passed in the Intent and reads the description aloud with
 * TextToSpeech. Speech starts by itself once the engine has initialized with English. The floating
 * button stays disabled until then, and later it replays the text after a two-second Timer delay.
 * Menu items save the pair to favourites through SQLHelper, share it as plain text, or open other
 * screens. Back, onStop and onDestroy all stop speech; onDestroy also shuts down the engine and
 * cancels any pending timer.
 */
package code.life;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ShowFilesActivity extends AppCompatActivity {

    TextView showtitle, showdes;
    Toolbar showtool;
    SQLHelper helper;
    FloatingActionButton fab;
    TextToSpeech textToSpeech;
    Timer time;
    /**
     * Back presses counted since creation; it is never reset.
     */
    int count = 0;
    List<ItemClass> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showfiles);
        showtitle = findViewById(R.id.showtitle);
        showdes = findViewById(R.id.showdes);
        fab = findViewById(R.id.fab);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String des = intent.getStringExtra("des");
        showtitle.setText(title);
        showdes.setText(des);
        // Disabled until TtsInitListener confirms the language, so speak cannot be triggered
        // before the engine is ready.
        fab.setEnabled(false);
        fab.setOnClickListener(new SpeakClickListener());
        TtsInitListener tts = new TtsInitListener();
        // Engine startup is asynchronous; onInit is called later with the result.
        textToSpeech = new TextToSpeech(this, tts);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.showbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title = showtitle.getText().toString();
        String des = showdes.getText().toString();
        switch (item.getItemId()) {
            case R.id.saveshow:
                Context cn = getApplicationContext();
                helper = new SQLHelper(cn);
                boolean tok = helper.insert(title, des);
                // insert returns false only when SQLite reports an error. Because titles are not
                // unique, saving the same pair again adds another row and shows the first message.
                if (tok == true) {
                    Toast.makeText(getApplicationContext(), "Add to favourites", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Already added to favourites", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.shareshow:
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, title);
                share.putExtra(Intent.EXTRA_TEXT, des);
                share.setType("text/plain");
                startActivity(Intent.createChooser(share, "Share via..."));
                break;
            case R.id.practiceshow:
                Context con = getApplicationContext();

                Intent o = new Intent(con, code.life.PracActivity.class);
                startActivity(o);

                break;
            case R.id.moreshow:
                Context c = getApplicationContext();

                Intent r = new Intent(c, code.life.MoreActivity.class);
                startActivity(r);

                break;
            case R.id.shareappshow:
                Intent apshare = new Intent(Intent.ACTION_SEND);

                String packageName = getApplicationContext().getPackageName();
                String playStoreUrl = null;
                try {
                    playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                } catch (ActivityNotFoundException anfe) {
                    playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                }
                apshare.setType("text/plain");
                String desc = "Hey! Download our app for free." + "\n" + "";
                desc = desc + playStoreUrl;
                apshare.putExtra(android.content.Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
                apshare.putExtra(android.content.Intent.EXTRA_TEXT, desc);
                startActivity(Intent.createChooser(apshare, "Share Using"));
                break;
        }
        // Returns true for every item, including unmatched ones, without calling the superclass.
        return true;
    }

    @SuppressWarnings("deprecation")
    private void speak() {
        String speechText = showdes.getText().toString();
        // The four-argument speak with an utterance ID exists from API 21. QUEUE_FLUSH drops any
        // queued speech, so each call starts the text from the beginning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press stops speech and shows a hint; only the second press finishes. The
        // counter never resets, so any later press also finishes.
        count++;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (count >= 2) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Press back again to exit!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStop() {
        // Stop speaking whenever the activity stops. The engine is kept for the return and shut
        // down in onDestroy.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (time != null) {
            // Cancelling the timer removes a pending delayed speak that would otherwise run after
            // the engine is shut down.
            time.cancel();
        }
        super.onDestroy();
    }

    class SpeakClickListener implements View.OnClickListener {
        private final ShowFilesActivity activity = ShowFilesActivity.this;

        @Override
        public void onClick(View v) {
            Toast.makeText(activity.getApplicationContext(), "Please wait... (Press back button to stop speech)", Toast.LENGTH_SHORT).show();
            if (activity.time != null) {
                activity.time.cancel();
            }
            activity.time = new Timer();
            // Each tap cancels the last Timer and creates a new one. The task then runs speak() on
            // that timer's background thread, not the UI thread.
            activity.time.schedule(new SpeakTask(), 2000);
        }

        /**
         * One-shot task that the click listener schedules once per tap.
         */
        class SpeakTask extends TimerTask {
            private final SpeakClickListener listener = SpeakClickListener.this;

            @Override
            public void run() {
                listener.activity.speak();
            }
        }
    }

    class TtsInitListener implements TextToSpeech.OnInitListener {
        private final ShowFilesActivity activity = ShowFilesActivity.this;

        @Override
        public void onInit(int status) {
            // If initialization fails, nothing else happens: the button stays disabled and no
            // speech starts.
            if (status == TextToSpeech.SUCCESS) {
                int result = activity.textToSpeech.setLanguage(Locale.ENGLISH);
                // When English data is missing or unsupported, the button is left disabled, so
                // speech cannot be started.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(activity.getApplicationContext(), "This language is not supported", Toast.LENGTH_LONG).show();
                } else {
                    activity.fab.setEnabled(true);
                    // A value of 1 is the engine's normal pitch and normal speech rate.
                    activity.textToSpeech.setPitch(1);
                    activity.textToSpeech.setSpeechRate(1);
                    activity.speak();
                }
            }
        }
    }
}
