/*
 * Lists the entries of the raw network resource as cards, each built from one JSON object's title
 * and description. readJson reads the whole resource into a string, and showNet parses it into the
 * list field. onCreate then attaches a MainAdapt over that filled list on a vertical RecyclerView.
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

public class NetActivity extends AppCompatActivity {
	
	RecyclerView res;
	List<ItemClass> list;
	MainAdapt ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net);
		
		res = findViewById(R.id.netrec);
		res.setHasFixedSize(true);
		
		LinearLayoutManager lay = new LinearLayoutManager(NetActivity.this);
		res.setLayoutManager(lay);
		
		list = new ArrayList<ItemClass>();
		// The list is filled before the adapter is built, so it appears complete on first layout
		// without a change notification.
		showNet();
		
		ad = new MainAdapt(NetActivity.this, list);
		res.setAdapter(ad);
		
	}
	
	private void showNet(){
		try{
			JSONArray array;
			String myjson = readJson();
			array = new JSONArray(myjson);
			for(int i = 0; i < array.length(); i++){
				JSONObject object = array.getJSONObject(i);
				// getString throws when "description" or "title" is absent. That ends the loop,
				// and the items added so far stay in the list.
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
			input = getResources().openRawResource(R.raw.network);
			
			InputStreamReader reader = new InputStreamReader(input, "UTF-8");
			
			buffer = new BufferedReader(reader);
			
			String lineString;
			
			while ((lineString = buffer.readLine()) != null) {
				
				ads.append(lineString);
			}
		} finally {
			
			// This runs even when reading fails, so the resource stream is closed before the
			// exception reaches showNet.
			if (input != null) {
				
				input.close();
			}
		}
		
		return ads.toString();
		
	}
	
}
