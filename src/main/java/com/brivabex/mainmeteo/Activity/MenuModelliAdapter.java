/*
 * Binds a list of Carta_elemento to menu_modelli_part rows, each showing the chart name in
 * Comfortaa Bold and the chart's packaged drawable under the obj_lens overlay. Rows are recycled
 * through convertView, and getItem and getItemId both return the position itself rather than the
 * element.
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
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.elements.Carta_elemento;

import java.util.ArrayList;

public class MenuModelliAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<Carta_elemento> data;
	private LayoutInflater inflater = null;
	private ImageLoader imageLoader;
	private Typeface tf;

	

	public MenuModelliAdapter(Activity a, ArrayList<Carta_elemento> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(a, 0);
		tf = Typeface.createFromAsset(a.getAssets(), "fonts/Comfortaa-Bold.ttf");
		
	}

	

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		Resources r = activity.getResources();
	    Drawable[] layers = new Drawable[2];
		if (vi == null)
			vi = inflater.inflate(R.layout.menu_modelli_part, null);
		TextView desc = (TextView) vi.findViewById(R.id.menu_modelli_part_desc_text); 
		
		ImageView image = (ImageView) vi.findViewById(R.id.menu_modelli_part_item_image);

		desc.setTypeface(tf);
		desc.setText(data.get(position).getNome());
		// The chart's image name is looked up as a drawable in the app's own package, so each row
		// image comes from packaged resources.
		int imgID = activity.getResources().getIdentifier(data.get(position).getImmagineCarta(), 
				"drawable", activity.getPackageName());
		Drawable imgBtmp = activity.getResources().getDrawable(imgID);
		// Index 0 is drawn first, so the lens overlay in index 1 covers the chart image.
		layers[1] = r.getDrawable(R.drawable.obj_lens);
		layers[0] = imgBtmp;
	    LayerDrawable layerDrawable = new LayerDrawable(layers);
		image.setImageDrawable(layerDrawable);
		
		return vi;
	}
}
