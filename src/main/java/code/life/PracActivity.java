/*
 * A small code editor where the user types a title and some code. Each action is started from the
 * options menu. Save requires both fields to be non-empty, then writes a FileModel through
 * FileHelper. Open lists the entries of the app's internal files directory in a dialog, and the
 * chosen name is loaded back into both fields. Run sends the editor text to WebActivity for
 * display. path is set in onCreate, and the open action depends on it.
 */
package code.life;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracActivity extends AppCompatActivity {
    EditText practitle, pracdes;
    /**
     * Internal files directory; the names of its entries are the choices offered by the open
     * dialog.
     */
    private File path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prac);
        practitle = findViewById(R.id.practitle);
        pracdes = findViewById(R.id.pracdes);
        path = getFilesDir();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.practicebar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.openprac:
                openFile();
                break;
            case R.id.saveprac:
                saveFile();
                break;
            case R.id.runprac:
                // The editor text is passed unchanged as the "des" extra.
                String html = pracdes.getText().toString();
                Intent intent = new Intent(getApplicationContext(), code.life.WebActivity.class);
                intent.putExtra("des", html);
                startActivity(intent);
                break;
            case R.id.moreprac:
                Context cn = getApplicationContext();

                Intent r = new Intent(cn, code.life.MoreActivity.class);
                startActivity(r);

                break;
            case R.id.shareappprac:
                Intent share = new Intent(Intent.ACTION_SEND);

                String packageName = getApplicationContext().getPackageName();
                String playStoreUrl = null;
                try {
                    playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                } catch (ActivityNotFoundException anfe) {
                    playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                }
                share.setType("text/plain");
                // The shared text is a fixed greeting, a newline, and then the store listing URL
                // built from this app's package name.
                String desc = "Hey! Download our app for free." + "\n" + "";
                desc = desc + playStoreUrl;
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
                share.putExtra(android.content.Intent.EXTRA_TEXT, desc);
                // createChooser makes the system show the app picker every time instead of using a
                // default share target.
                startActivity(Intent.createChooser(share, "Share Using"));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadData(String fileName) {
        FileModel model = FileHelper.readFromFile(this, fileName);
        // The title field shows the model's file name, so a loaded file can be saved again under
        // the same title.
        practitle.setText(model.getFileName());
        pracdes.setText(model.getData());
        String dataLoad = "Loading ";
        dataLoad = dataLoad + model.getFileName();
        dataLoad = dataLoad + " data";
        Toast.makeText(this, dataLoad, Toast.LENGTH_SHORT).show();
    }

    public void openFile() {
        showList();
    }

    private void showList() {
        List<CharSequence> items = new ArrayList<>();
        // Names appear in the order File.list returns them, which is not guaranteed to be sorted.
        Collections.addAll(items, path.list());
        AlertDialog.Builder dialogChooser = new AlertDialog.Builder(this);
        dialogChooser.setTitle("File Manager (Select to view)");

        // The dialog and the listener get the same array, so the clicked index `which` maps
        // straight to the name that was shown.
        final CharSequence[] itemsArray = items.toArray(new CharSequence[items.size()]);
        dialogChooser.setItems(itemsArray, new FileItemClickListener(itemsArray));
        AlertDialog alertDialog = dialogChooser.create();
        alertDialog.show();
    }

    public void saveFile() {
        // The title is checked first, so when both fields are empty only the title hint is shown.
        if (practitle.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show();
            return;
        } else if (pracdes.getText().toString().isEmpty()) {
            Toast.makeText(this, "You have not coded anything", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = practitle.getText().toString();
        String description = pracdes.getText().toString();
        FileModel datafile = new FileModel();
        // The title becomes the file name passed to FileHelper.
        datafile.setFileName(title);
        datafile.setData(description);
        FileHelper.writeToFile(datafile, this);
        String data = "Saving ";
        data = data + datafile.getFileName();
        data = data + " file";
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the tapped row of the open dialog into a file name and loads it into the editor.
     */
    class FileItemClickListener implements DialogInterface.OnClickListener {

        private final CharSequence[] items;

        FileItemClickListener(CharSequence[] items) {
            this.items = items;
        }

        private final PracActivity activity = PracActivity.this;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.loadData(items[which].toString());
        }
    }
}
