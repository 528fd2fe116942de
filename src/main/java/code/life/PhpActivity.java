/*
 * Shows a scrolling list of title and description pairs read from a JSON array bundled as a raw
 * resource. onCreate sets up the RecyclerView with a vertical linear layout and fills the list
 * through showPhp. It then hands the filled list to MainAdapt. readJson returns the resource as
 * one string, and showPhp parses it into ItemClass entries.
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

public class PhpActivity extends AppCompatActivity {

    RecyclerView res;
    List<ItemClass> list;
    MainAdapt ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.php);
        res = findViewById(R.id.phprec);
        res.setHasFixedSize(true);
        res.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        // The list is filled before the adapter is built, so the adapter sees every parsed item at
        // once and no change notification is needed.
        showPhp();
        ad = new MainAdapt(this, list);
        res.setAdapter(ad);
    }

    private void showPhp() {
        String json = null;
        try {
            json = readJson();
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // getString throws when a key is missing, which ends the loop at that entry and
                // keeps only the items before it.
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
            is = getResources().openRawResource(R.raw.php);
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((line = br.readLine()) != null) {

                // readLine drops line breaks, so the lines are joined directly; JSON allows this
                // because whitespace between tokens is optional.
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
