/*
 * Shows one chart entry in a landscape full-screen WebView and steps through the chart's URL list
 * with previous and next buttons. The launching intent carries the whole Carta_elemento under
 * "data" and the start index under "position". changeImg performs every move: it redirects to
 * ImageOpen when the target entry is not flagged for web view, and otherwise loads that URL and
 * rewrites the caption. position is the only navigation state and changes only inside changeImg.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.elements.Carta_elemento;

import java.net.URL;
import java.util.ArrayList;

public class WebViewOpen extends Activity {

	private Carta_elemento dataComplete;
	private ArrayList<URL> data;
	private int position;
	private TextView dettaglio_carta_txtView;
    private WebView wv_open;
    private String resultString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		
		dataComplete		= (Carta_elemento) getIntent().getExtras().get("data");
				data					= dataComplete.getUrlCarta();				
		position			    = getIntent().getIntExtra("position", 0);

		setContentView(R.layout.webview_open);
        wv_open = (WebView) findViewById(R.id.webView1);

        
        wv_open.loadUrl(data.get(position).toString());
        
        wv_open.setScrollbarFadingEnabled(false);
        wv_open.getSettings().setBuiltInZoomControls(true);
        wv_open.getSettings().setSupportZoom(true);
        wv_open.getSettings().setUseWideViewPort(true);
        wv_open.getSettings().setLoadWithOverviewMode(true);
        wv_open.setBackgroundColor(Color.TRANSPARENT);
       
		// Use hour labels if present, otherwise string labels
		if(dataComplete.getUrlOreCarta().size()>0){
        		resultString	= dataComplete.getUrlOreCarta().get(position).toString()+" ore";
        }else if(dataComplete.getUrlEtichetta().size()>0){
        	resultString		= dataComplete.getUrlEtichetta().get(position);
        }
		
		dettaglio_carta_txtView = (TextView) findViewById(R.id.dettaglio_carta_txtView);

		dettaglio_carta_txtView.setText(dataComplete.getNome() + " "
				+ resultString);
		
		// Mode 1 keeps the index, so this re-runs the flag check for the starting entry and
		// reloads it, or opens ImageOpen if it is not a web view entry.
		changeImg(position, 1);

		
		Button buttonPrev = ((Button)findViewById(R.id.button_previous));
		Button buttonNext = ((Button)findViewById(R.id.button_next));
		buttonPrev.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				// The bounds checks keep the target inside the list: previous needs position at
				// least 1, next needs position below size minus one.
				if(position > 0)
					changeImg(position, 0);
				}
		});
		buttonPrev.setOnLongClickListener(new OnLongClickListener() {
			
			public boolean onLongClick(View v) {
				// changeImg(1, 0) targets index 0, the first entry. Returning false leaves the
				// long press unconsumed, so the short click listener may also run on release.
				changeImg(1, 0);
				return false;
			}
		});
		buttonNext.setOnClickListener(new OnClickListener() {
				
			public void onClick(View v) {
				if(position < data.size()-1)
					changeImg(position, 2);
				
				}
		});
		buttonNext.setOnLongClickListener(new OnLongClickListener() {
			
			public boolean onLongClick(View v) {
				// With 5 entries this passes 3 with mode 2, landing on index 4, the last one.
				changeImg(data.size()-2, 2);
				return false;
			}
		});

		
	}
	// mode 0 moves back one, 1 stays, 2 moves forward one
	private void changeImg(int numArray, int mode) {

		// Any mode other than 0, 1 or 2 leaves value at 0, the first entry.
		int value = 0;
		if (mode == 0) {
			value = numArray - 1;
		} else if (mode == 1) {
			value = numArray;
		} else if (mode == 2) {
			value = numArray + 1;
		}
		// Entries not shown in a web view are opened in ImageOpen, and this screen keeps its page
		if(!dataComplete.getUrlWebViewMode().get(value)){
			Intent intent = new Intent(WebViewOpen.this,ImageOpen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.putExtra("data", dataComplete);
			intent.putExtra("position", value);
			startActivity(intent);
			return;
		}
		// position is updated only once the target is known to be a web view entry, so after a
		// redirect the buttons still step from the page shown here.
		position = value;
		URL url = data.get(position);

		
		// Use hour labels if present, otherwise string labels
		if(dataComplete.getUrlOreCarta().size()>0){
        		resultString	= dataComplete.getUrlOreCarta().get(position).toString()+" ore";
        }else if(dataComplete.getUrlEtichetta().size()>0){
        	resultString		= dataComplete.getUrlEtichetta().get(position);
        }
		

		dettaglio_carta_txtView = (TextView) findViewById(R.id.dettaglio_carta_txtView);
		dettaglio_carta_txtView.setText(dataComplete.getNome() + " "+ resultString);
		
		wv_open.loadUrl(url.toString());
		
	}
	
	@Override
	protected void onResume() {
		if(Single.getInstance().getDataModelList() == null){
			startActivity(new Intent(this, MainActivity.class));
		}
		super.onResume();
	}
	}
