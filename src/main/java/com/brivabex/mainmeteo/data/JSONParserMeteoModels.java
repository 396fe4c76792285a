/*
 * Reads a raw JSON resource when constructed and walks its model object and its array of maps,
 * printing every field it reads to standard output. The constructor calls goParse at once, and
 * nothing parsed is kept in fields or returned.
 */
package com.brivabex.mainmeteo.data;

import android.content.Context;

import com.brivabex.mainmeteo.Constants.JSON_TAG;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParserMeteoModels {
	private Context mainActivity;
	
	/**
	 * Parsing runs inside the constructor, so the context must already give access to resources
	 * and the id must name a raw file.
	 */
	public JSONParserMeteoModels(Context mainActivity,int jsonResource) {
		super();
		this.mainActivity = mainActivity;
		goParse(jsonResource);
		
	}
	
	private void goParse(int jsonRes)
	{
		
		BufferedReader reader = new BufferedReader(
		        new InputStreamReader(mainActivity.getResources().openRawResource(jsonRes)));
		 
		StringBuilder total = new StringBuilder();
		String line="";
		try {
			// readLine drops line breaks, so the whole file is joined into one string before
			// parsing.
			while ((line = reader.readLine()) != null) {
		        total.append(line);
		    }
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The reader is closed even if reading failed, and whatever text was read up to that point
		// is still parsed.
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			// getJSONObject, getString and getJSONArray throw JSONException on a missing key,
			// which ends the whole parse at the catch below, so the model and every map need all
			// the listed keys.
			JSONObject jsonObj= new JSONObject(total.toString());
			
			
			
			JSONObject modello= jsonObj.getJSONObject(JSON_TAG.MODELLO);
			String nome_modello= modello.getString(JSON_TAG.NOME_MODELLO);
			String immagine_modello= modello.getString(JSON_TAG.IMMAGINE_MODELLO);
			String url_base= modello.getString(JSON_TAG.URLBASE);
			String desc_modello= modello.getString(JSON_TAG.DESC_MODELLO);
			System.out.println("JSON nome_modello:"+nome_modello);
			System.out.println("JSON immagine_modello:"+immagine_modello);
			System.out.println("JSON url_base:"+url_base);
			System.out.println("JSON desc_modello:"+desc_modello);
			
			JSONArray carte= jsonObj.getJSONArray(JSON_TAG.CARTA);
			
			for(int i=0; i<carte.length(); i++)
			{
				// Each array element is cast to JSONObject, so every entry of the map array must
				// be an object.
				String nome_carta=((JSONObject)carte.get(i)).getString(JSON_TAG.NOME_CARTA);
				String immagine_carta=((JSONObject)carte.get(i)).getString(JSON_TAG.IMMAGINE_CARTA);
				String desc_carta=((JSONObject)carte.get(i)).getString(JSON_TAG.DESCRIZIONE_CARTA);
				System.out.println("JSON nome_carta:"+nome_carta);
				System.out.println("JSON immagine_carta:"+immagine_carta);
				System.out.println("JSON desc_carta:"+desc_carta);
				
				System.out.println("JSON *******************");
				
				// Each map must hold its own array of url entries, each with hour, text and
				// webview values, all read as strings.
				JSONArray urls_carte= ((JSONObject)carte.get(i)).getJSONArray(JSON_TAG.URLS_CARTA);
				
				for(int j=0; j<urls_carte.length(); j++)
				{
					
					String ore_url=((JSONObject)urls_carte.get(j)).getString(JSON_TAG.ORE);
					String text_url=((JSONObject)urls_carte.get(j)).getString(JSON_TAG.TEXT);
					String webview_url=((JSONObject)urls_carte.get(j)).getString(JSON_TAG.WEBVIEW);
					System.out.println("JSON *******************");
					System.out.println("JSON ore_url:"+ore_url);
					System.out.println("JSON text_url:"+text_url);
					System.out.println("JSON webview_url:"+webview_url);
					
				}
				
				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
