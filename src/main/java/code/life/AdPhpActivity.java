/*
 * Reads a JSON array from the raw adphp resource and shows each element as a card in a
 * RecyclerView. readJson supplies the whole text, showAdPhp turns each element into an ItemClass
 * in list, and onCreate only then wraps list in a MainAdapt. If parsing fails partway, the
 * elements read before the failure stay in the list.
 */
package code.life;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same as PhpActivity, but fills the adphprec list from the raw adphp resource.
 */
public class AdPhpActivity extends AppCompatActivity {

    RecyclerView res;
    List<ItemClass> list;
    MainAdapt ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adphp);
        res = findViewById(R.id.adphprec);
        // The RecyclerView's own size won't change when the item count changes, so it can skip
        // some relayout work.
        res.setHasFixedSize(true);
        res.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        showAdPhp();
        ad = new MainAdapt(this, list);
        res.setAdapter(ad);
    }

    private void showAdPhp() {
        try {
            JSONArray array = new JSONArray(readJson());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each element needs string values under both "title" and "description". If either
                // key is missing, getString throws and the loop stops at that element.
                list.add(new ItemClass(object.getString("title"), object.getString("description")));
            }
        } catch (JSONException | IOException e) {
            // Keep whatever items were parsed before the failure
        }
    }

    /**
     * Reads the whole raw resource as UTF-8 and joins its lines with no separator.
     */
    private String readJson() throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream is = getResources().openRawResource(R.raw.adphp);
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without a newline. This is harmless between JSON tokens, but it
                // would drop a line break that sits inside a string value.
                sb.append(line);
            }
        } finally {
            // Closed in finally so the resource stream is released even when reading throws.
            is.close();
        }
        return sb.toString();
    }
}
