/*
 * Supplies one item row per chart URL, labelled with the chart name plus either its number from
 * the ore list or its text label. Each bind first tries to decode a cached file named after the
 * URL's hash code under the directory held by Single, and only hands the URL to the public
 * ImageLoader when that decode yields nothing; Modello reuses that same loader to clear its cache.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.elements.Carta_elemento;

import java.net.URL;
import java.util.ArrayList;

public class ModelloAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<URL> data;
	/**
	 * resultString is a field, so when both label lists are empty a row shows whatever the
	 * previous bind left there.
	 */
	private String resultString;
	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;
    private ArrayList<Integer> dataOre;
    private ArrayList<String> dataEtichette;
    private Carta_elemento dataComplete;
    private Bitmap bMap;
    private String nomeCarta;
    
	public ModelloAdapter(Activity a,Carta_elemento carta,String nomeCarta) {
		this.activity 		= a;
		this.nomeCarta		= nomeCarta;
		inflater 			= (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader 		= new ImageLoader(activity.getApplicationContext(),1);
        this.dataComplete	= carta;
        this.data			= carta.getUrlCarta();
		this.dataOre		= carta.getUrlOreCarta();
		this.dataEtichette	= carta.getUrlEtichetta();
        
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
		View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.item, null);
        
        
        
        // The ore list takes priority: a value 6 at this position yields "6 ore", and the label
        // list is used only when the ore list is empty. Both are indexed by the URL list's
        // position, so they must be at least as long.
        if(dataOre.size()>0){
        		resultString	= dataOre.get(position).toString()+" ore";
        }else if(dataEtichette.size()>0){
        	resultString		= dataEtichette.get(position);
        }

        TextView text1	= (TextView)vi.findViewById(R.id.text);
        text1.setText(nomeCarta+" "+resultString);
        // Use the cached file if present, otherwise load from the URL
        bMap = BitmapFactory.decodeFile(Single.getInstance().getPath()+"/"+data.get(position).hashCode());
		if(bMap==null){	
			imageLoader
			.DisplayImage(
					data.get(position)
							+ "", activity,
					(ImageView) vi.findViewById(R.id.image));
		}else{
			((ImageView) vi.findViewById(R.id.image)).setImageBitmap(bMap);
		}
        return vi;
	


	}

}
