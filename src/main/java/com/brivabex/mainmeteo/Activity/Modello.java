/*
 * Lists every map image of one chart and preloads them all on a background thread. The
 * Carta_elemento arrives in the "mainArrayListModello" extra; ModelloAdapter renders rows with its
 * own ImageLoader while ScaricaTutto walks the chart's URL list through a separate loader. A
 * Refresh footer clears the adapter's cache and restarts the preload, tapping a row opens
 * WebViewOpen or ImageOpen by the entry's web view flag, and onDestroy stops both and detaches the
 * adapter.
 */
package com.brivabex.mainmeteo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;
import com.brivabex.mainmeteo.data.ImageLoader;
import com.brivabex.mainmeteo.elements.Carta_elemento;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Modello extends Activity {
    
    private Carta_elemento cartaElemento;
    private String modello;
    ListView list;
    ModelloAdapter adapter;
    /**
     * Holds the current preload thread; it is replaced on each refresh because a Java Thread can
     * be started only once.
     */
    private ScaricaTutto tutto;
    private String[] mStrings;
    private String carta; 
    
    
    public OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View arg0) {
        	adapter.imageLoader.clearCache();
        	adapter.notifyDataSetChanged();
        	// interrupt only sets a flag that ScaricaTutto checks between downloads, so the old
        	// thread may finish its current image while the new one starts.
        	tutto.interrupt();
        	tutto = null;
        	tutto = new ScaricaTutto();
        	tutto.start();
        	
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.modello);
        
        cartaElemento	= (Carta_elemento) getIntent().getExtras().get("mainArrayListModello");
        modello			= getIntent().getExtras().getString("nome");    
   
        list = (ListView)findViewById(R.id.list);
        
        tutto = new ScaricaTutto();
      	adapter=new ModelloAdapter(this, cartaElemento,cartaElemento.getNome());
        Button refresh = new Button(this);
        refresh.setText("Refresh");
        refresh.setOnClickListener(listener);
        // The footer is marked not selectable, so click positions only ever index chart entries.
        list.addFooterView(refresh, null, false);
        list.setAdapter(adapter);
        
        list.setOnItemClickListener(new OnItemClickListener() {

		
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
								
				Log.w(this.toString(),"====> "+cartaElemento.getUrlWebViewMode().get(position));
			
				Intent intent;
				
				// Each entry's flag picks the viewer; both viewers receive the whole chart plus
				// the index so they can step to neighbouring entries.
				if(cartaElemento.getUrlWebViewMode().get(position)){
					intent = new Intent(Modello.this,WebViewOpen.class);
				}else{
					intent = new Intent(Modello.this,ImageOpen.class);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.putExtra("data", cartaElemento);
				intent.putExtra("position", position);
				startActivity(intent);
	        	
			}		
        });
        tutto.start();
    }
    
    
    @Override
    public void onDestroy() {
    	// Stops the loader's worker thread and the preload, and detaches the adapter so no row is
    	// bound after the activity ends.
    	adapter.imageLoader.stopThread();
    	tutto.interrupt();
        list.setAdapter(null);
         super.onDestroy();
    }
    
    // Preloads every image of the chart in the background
    class ScaricaTutto extends Thread{
 		   
		   public void run(){
			   ImageLoader imageLoader = new ImageLoader(getApplicationContext(),3);
			   // An empty URL list ends the thread at once; otherwise interruption is checked
			   // after each getBitmap call, and Thread.interrupted also clears the flag.
			   for(int i=0;i<cartaElemento.getUrlCarta().size();i++){
				   imageLoader.getBitmap(cartaElemento.getUrlCarta().get(i).toString());
				   if(Thread.interrupted()) break;
			   }
		   }
    }
    
    
    /**
     * Appends the text and a line break to a log file, creating the file first if it is missing;
     * IO failures are printed and not rethrown.
     */
    public void appendLog(String text)
    {       
      File logFile = new File("sdcard/log.file");
      if (!logFile.exists())
      {
        try
        {
          logFile.createNewFile();
        } 
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      try
      {
        //BufferedWriter for performance, true to set append to file flag
        BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true)); 
        buf.append(text);
        buf.newLine();
        buf.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    
    @Override
	protected void onResume() {
		// As in the other screens, returns to MainActivity when Single holds no data list, then
		// calls super.onResume.
		if(Single.getInstance().getDataModelList() == null){
			startActivity(new Intent(Modello.this, MainActivity.class));
		}
		super.onResume();
	}


}
