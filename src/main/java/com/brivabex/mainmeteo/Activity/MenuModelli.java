/*
 * Shows the charts of one model. It reads a Modello_elemento from the launching intent's
 * "mainArrayList" extra and the title from "nome", lists the model's chart list through
 * MenuModelliAdapter, and for a tapped row opens Modello, passing that Carta_elemento and its
 * name.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.elements.Modello_elemento;

public class MenuModelli extends Activity {
	private Modello_elemento modello;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_modelli);
		// getExtras() is used without a null check, so this screen must be started with these
		// extras present.
		modello	= (Modello_elemento) getIntent().getExtras().get("mainArrayList");
		String nomeModello	= getIntent().getStringExtra("nome");
		
		
		TextView titolo	 = (TextView) findViewById(R.id.menu_modelli_titolo_texview);
		titolo.setText(nomeModello);
		
		ListView listMenu = (ListView) findViewById(R.id.menu_modelli_listView);
		
		MenuModelliAdapter adapter = 	
					new MenuModelliAdapter(MenuModelli.this,modello.getCartaList());
		listMenu.setAdapter(adapter);
		listMenu.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(MenuModelli.this, Modello.class);
				// The click position indexes the same list the adapter shows, since this ListView
				// has no header or footer.
				intent.putExtra("mainArrayListModello", modello.getCartaList().get(position));
				intent.putExtra("nome", modello.getCartaList().get(position).getNome());
				startActivity(intent);
				
			}
		
		});
		
	}
	
	
	
	@Override
	protected void onResume() {
		// When the shared data list held by Single is null, MainActivity is started first;
		// super.onResume still runs afterwards, as Android requires of every onResume.
		if(Single.getInstance().getDataModelList() == null){
			startActivity(new Intent(MenuModelli.this, MainActivity.class));
		}
		super.onResume();
	}

}
