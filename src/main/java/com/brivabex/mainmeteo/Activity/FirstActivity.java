/*
 * Shows the model list held by the Single holder in a ListView, and opens MenuModelli for the
 * tapped row with its Modello_elemento under "mainArrayList" and its name under "nome". When the
 * holder's list is null, as in a fresh process, no adapter is set and onResume starts MainActivity
 * so loading can begin again.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.elements.Modello_elemento;

/**
 * Main menu: one row per loaded model. Tapping one opens MenuModelli with its charts.
 */
public class FirstActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_principale);

		ListView listMenu = (ListView) findViewById(R.id.menu_principale_listView1);
		// In a new process the list is null; onResume then sends the user back to MainActivity.
		if (Single.getInstance().getDataModelList() != null) {
			listMenu.setAdapter(new MainMenuAdapter(FirstActivity.this, Single.getInstance().getDataModelList()));
		}
		listMenu.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The position indexes the same list that the adapter was built from, so the
				// tapped row and the model always match.
				Modello_elemento modello = (Modello_elemento) Single.getInstance().getDataModelList().get(position);
				Intent intent = new Intent(FirstActivity.this, MenuModelli.class);
				intent.putExtra("mainArrayList", modello);
				intent.putExtra("nome", modello.getNomeModello());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		// This runs on every resume, including the one right after onCreate, so a screen created
		// without data never stays showing an empty list.
		if (Single.getInstance().getDataModelList() == null) {
			startActivity(new Intent(FirstActivity.this, MainActivity.class));
		}
		super.onResume();
	}

}
