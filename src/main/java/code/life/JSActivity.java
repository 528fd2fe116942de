/*
 * Lists the entries of the raw javascript resource, a JSON array whose objects carry a title and a
 * description, as tappable cards. readJson turns the resource into one string, and showJS parses
 * it into the list field. onCreate then hands that filled list to a MainAdapt for a vertical
 * RecyclerView.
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

public class JSActivity extends AppCompatActivity {
	
	RecyclerView res;
	List<ItemClass> list;
	MainAdapt ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.js);
		
		res = findViewById(R.id.jsrec);
		res.setHasFixedSize(true);
		
		LinearLayoutManager lay = new LinearLayoutManager(JSActivity.this);
		res.setLayoutManager(lay);
		
		list = new ArrayList<ItemClass>();
		showJS();
		
		ad = new MainAdapt(JSActivity.this, list);
		res.setAdapter(ad);
		
	}
	
	private void showJS(){
		// Any JSONException or IOException is caught here, so an empty or unreadable resource
		// gives an empty list rather than a crash.
		try{
			JSONArray array;
			String myjson = readJson();
			array = new JSONArray(myjson);
			for(int i = 0; i < array.length(); i++){
				JSONObject object = array.getJSONObject(i);
				String des = object.getString("description");
				String name = object.getString("title");
				ItemClass item = new ItemClass(name, des);
				list.add(item);
			}
			
		}catch(JSONException j){
			
		}catch (IOException e){
			
		}
	}
	
	private String readJson() throws IOException {
		StringBuilder ads = new StringBuilder();
		InputStream input = null;
		BufferedReader buffer = null;
		try {
			input = getResources().openRawResource(R.raw.javascript);
			
			InputStreamReader reader = new InputStreamReader(input, "UTF-8");
			
			buffer = new BufferedReader(reader);
			
			String lineString;
			
			while ((lineString = buffer.readLine()) != null) {
				
				ads.append(lineString);
			}
		} finally {
			
			// This runs even when reading throws, so the resource stream is closed before the
			// IOException reaches showJS.
			if (input != null) {
				
				input.close();
			}
		}
		
		return ads.toString();
		
	}
	
}
