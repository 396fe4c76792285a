/*
 * Feeds a list of mixed items to a ListView as menu_part_b rows, each with a title, a description
 * and an icon set in the Comfortaa Bold font loaded once in the constructor. getView picks the row
 * content by the item's runtime class name: a Modello_elemento fills all three views, a String
 * item keeps the text the layout or recycled row already had, and anything else reads "ND".
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.elements.Modello_elemento;

import java.util.ArrayList;

public class MainMenuAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<Object> data;
	private LayoutInflater inflater = null;
	private Typeface tf;
	

	public MainMenuAdapter(Activity a, ArrayList<Object> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
        // Loading the typeface once here avoids reading the asset file again for every row.
        tf = Typeface.createFromAsset(a.getAssets(), "fonts/Comfortaa-Bold.ttf");
	}

	

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (vi == null)
			vi = activity.getLayoutInflater().inflate(R.layout.menu_part_b, null);
		TextView desc = (TextView) vi.findViewById(R.id.menu_part_desc_text); 
		TextView titolo = (TextView) vi.findViewById(R.id.menu_part_titolo_text); 
		ImageView image = (ImageView) vi.findViewById(R.id.menu_part_item_image);
		titolo.setTypeface(tf);
		desc.setTypeface(tf);
		
		
		Resources r = activity.getResources();
	    Drawable[] layers = new Drawable[2];
	    
		// Rows are told apart by a substring of the fully qualified class name, not by instanceof;
		// a String item matches neither branch and so keeps the recycled row's text.
		if (data.get(position).getClass().getName().contains("Modello_elemento")){
			
			titolo.setText(((Modello_elemento) data.get(position)).getNomeModello());
			desc.setText(((Modello_elemento) data.get(position)).getDesc());
			// The model's image name is resolved at run time to a drawable id in this app's
			// package; getIdentifier gives 0 when no drawable has that name.
			int imgID = activity.getResources().getIdentifier(((Modello_elemento) data.get(position)).getImmagineModello(), 
					"drawable", activity.getPackageName());
			Drawable imgBtmp = activity.getResources().getDrawable(imgID);
			// LayerDrawable draws index 0 first, so the lens overlay at index 1 sits on top of the
			// model image.
			layers[1] = r.getDrawable(R.drawable.obj_lens);
			layers[0] = imgBtmp;
		    LayerDrawable layerDrawable = new LayerDrawable(layers);
			image.setImageDrawable(layerDrawable);
		} else if(!data.get(position).getClass().getName().contains("String")){
			desc.setText("ND");
			titolo.setText("ND");
		}
		
		return vi;
	}

}
