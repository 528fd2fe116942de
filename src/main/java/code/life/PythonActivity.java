/*
 * Lists title and description pairs from a bundled raw JSON resource in a RecyclerView. onCreate
 * configures the view, has showPython parse the resource into the list, and only then attaches
 * MainAdapt. readJson supplies the raw text. A parse or read error stops loading but leaves the
 * screen usable with whatever entries were read.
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

public class PythonActivity extends AppCompatActivity {

    RecyclerView res;
    List<ItemClass> list;
    MainAdapt ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.python);
        res = findViewById(R.id.pythonrec);
        res.setHasFixedSize(true);
        res.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        // Parsing happens before the adapter is created, so the adapter starts with the complete
        // list.
        showPython();
        ad = new MainAdapt(this, list);
        res.setAdapter(ad);
    }

    private void showPython() {
        String json = null;
        try {
            json = readJson();
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each array element must be an object with string "description" and "title" keys,
                // or a JSONException ends the loop.
                String des = object.getString("description");
                String title = object.getString("title");
                ItemClass rec = new ItemClass(title, des);
                list.add(rec);
            }

        } catch (JSONException | IOException e) {
            // Keep whatever items were parsed before the failure
        }
    }

    private String readJson() throws IOException {
        InputStream is = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            is = getResources().openRawResource(R.raw.python);
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((line = br.readLine()) != null) {

                // Lines are appended without separators because readLine strips the line breaks.
                sb.append(line);
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return sb.toString();
    }

}
