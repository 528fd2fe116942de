/*
 * Binds a list of title and description items to card views and opens a detail screen when a card
 * is tapped. The caller's list reference is stored, not a copy, so getItemCount and clicks see
 * that list's current contents.
 */
package code.life;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MainAdapt extends RecyclerView.Adapter<MainAdapt.ViewHolder>{
	
	Context ct;
	SQLHelper helper;
	
	List<ItemClass> list;
	
	public MainAdapt(Context ct,List<ItemClass> list){
		this.ct = ct;
		this.list = list;
	}
	
	@Override
	public MainAdapt.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		View v = LayoutInflater.from(ct).inflate(R.layout.showcard, null);
		ViewHolder cards = new ViewHolder(v);
		
		return cards;
		
	}
	
	@Override
	public void onBindViewHolder(MainAdapt.ViewHolder holder, final int position) {
		
		ItemClass  ic = list.get(position);
		
		holder.title.setText(ic.getTitle());
		holder.des.setText(ic.getDes());
		
		// A new listener is made on each bind and holds the position at bind time. Rebinding a
		// recycled holder replaces the listener with one for the new position.
		holder.card.setOnClickListener(new CardClickListener(position));
		
	}
	
	
	@Override
	public int getItemCount() {
		
		return list.size();
	}
	
	
	class CardClickListener implements View.OnClickListener{
		
		private final int position;
		
		private final MainAdapt adapter = MainAdapt.this;
		
		@Override
		public void onClick(View v) {
			// The detail screen receives the item's title and description under the extra keys
			// "title" and "des". The item is looked up by its stored position when the card is
			// clicked.
			Intent go2 = new Intent(adapter.ct, ShowFilesActivity.class);
			go2.putExtra("title",adapter.list.get(position).getTitle());
			go2.putExtra("des",adapter.list.get(position).getDes());
			
			adapter.ct.startActivity(go2);		
		}
		
		CardClickListener(int position){
			
			this.position=position;
		}
		
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder{
		
		TextView title, des;
		CardView card;
		
		public ViewHolder(View v){
			super(v);
			title = v.findViewById(R.id.title);
			des = v.findViewById(R.id.des);
			card = v.findViewById(R.id.card);
			
		}
		
	}
}
