/*
 * Shows the rows of SQLHelper's table as cards. showFav reads every row into two parallel lists,
 * list for the cards and ids for the row IDs, then installs a new MainAdapt. A swipe in either
 * direction calls SwipeCallback, which deletes the row at the swiped position and calls showFav
 * again. Both lists and the adapter are rebuilt together, so a card's position always indexes its
 * own ID in ids.
 */
package code.life;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved favourites as cards. A swipe on a card removes that favourite.
 */
public class FavActivity extends AppCompatActivity {
	
	RecyclerView res;
	List<ItemClass> list;
	// The ID of each listed row, in the order of list.
	List<String> ids;
	SQLHelper helper;
	SwipeCallback swipe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);
		
		res = findViewById(R.id.favrec);
		res.setLayoutManager(new LinearLayoutManager(FavActivity.this));
		// The helper is built on the application context rather than the activity.
		helper = new SQLHelper(getApplicationContext());
		showFav();
		
		swipe = new SwipeCallback();
		new ItemTouchHelper(swipe).attachToRecyclerView(res);
	}
	
	/**
	 * Reads every saved row and shows them through a new adapter, so positions match the rows.
	 */
	private void showFav(){
		list = new ArrayList<ItemClass>();
		ids = new ArrayList<String>();
		Cursor data = helper.view();
		try {
			while (data.moveToNext()) {
				ids.add(data.getString(data.getColumnIndex(SQLHelper.ID)));
				list.add(new ItemClass(data.getString(data.getColumnIndex(SQLHelper.TITLE)), data.getString(data.getColumnIndex(SQLHelper.DES))));
			}
		} finally {
			// The cursor is closed in finally even if reading a column throws.
			data.close();
		}
		res.setAdapter(new MainAdapt(FavActivity.this, list));
	}
	
	class SwipeCallback extends ItemTouchHelper.SimpleCallback {
		
		private final FavActivity fav = FavActivity.this;
		
		SwipeCallback(){
			// Zero drag flags turn dragging off. Swipes are accepted to the left and right.
			super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
		}
		
		@Override
		public boolean onMove(RecyclerView view, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
			// No move is ever accepted, which matches dragging being off.
			return false;
		}
		
		@Override
		public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
			// The adapter position picks the matching ID. For example, swiping the second card
			// deletes ids.get(1), and the reload then drops that card.
			fav.helper.delete(fav.ids.get(holder.getAdapterPosition()));
			fav.showFav();
		}
	}
}
