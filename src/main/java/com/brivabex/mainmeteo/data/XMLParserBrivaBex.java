/*
 * Builds a list of Modello_elemento from a compiled XML resource with a pull-parser loop run by
 * the constructor. Tag names are compared against string resources, so those strings define the
 * file's layout. Start tags create objects and raise flags, text events write into the object
 * whose flag is raised, and end tags attach each finished carta to its modello and each modello to
 * the list. Hour attributes and link text inside a urlsCarta block fill four lists that are handed
 * to the current carta at its end tag. An hour pattern "^start,end|step^" expands one link into
 * many.
 */
package com.brivabex.mainmeteo.data;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.elements.Carta_elemento;
import com.brivabex.mainmeteo.elements.BrivaBexElement;
import com.brivabex.mainmeteo.elements.Modello_elemento;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLParserBrivaBex {
	 
    
   
    /**
     * Source of both the XML resource and the tag names, which are looked up in string resources
     * on every tag.
     */
    Context context;
	/**
	 * Stays null until a modelli start tag is read, and getModelli then returns null.
	 */
	private ArrayList<Modello_elemento> modelli;
	/**
	 * Receives the finished list at the modelli end tag.
	 */
	private BrivaBexElement radice= new BrivaBexElement();
	/**
	 * Kept across events: the latest ore attribute inside urlsCarta sets it, and the next text
	 * event reads it to choose between expanding a link pattern and taking one URL.
	 */
	private boolean mode_sgomitola;
	/**
	 * The raw ore pattern, kept so the text event can rebuild the same hour range as the attribute
	 * did.
	 */
	private String espressione_sgomitola;
	
 
 public XMLParserBrivaBex(Context context, int resource) {
	 this.context=context;
	 goParse(resource);
	  
	  	
	 }

private void goParse(int resource)
{
	// Each flag marks that the parser is inside the element of that name, so a text event knows
	// which setter gets the text.
	boolean flag_nomeModello=false;
 	  boolean flag_descModello=false;
 	  boolean flag_immagineModello=false;
 	  boolean flag_urlBase=false;
 	  boolean flag_nomeCarta=false;
 	  boolean flag_immagineCarta=false;
 	  boolean flag_urlsCarta=false;
 	  Modello_elemento modello= null;
 	  Carta_elemento carta= null;
 	  // The four url lists are created at each urlsCarta start tag and handed to the carta at its
 	  // end; they stay index-aligned only when every entry carries webview 0 or 1 and etichetta as
 	  // well as ore.
 	  ArrayList<URL> urlsCarta_list=null;
 	  ArrayList<Integer> urlsOreCarta_list=null;
 	  ArrayList<String> urlsEtichette_list=null;
 	  // Collects the maps of the current modello and is attached to it at the modello end tag.
 	  ArrayList<Carta_elemento> carta_List =null;
 	  ArrayList<Boolean> urlsWebViewMode_list=null;
	  String temp="";
	  // next() is called before the first check, so the loop handles events starting from the one
	  // after the document start.
	  XmlResourceParser xmlResourceParser = context.getResources().getXml(resource);
		try {
			int eventType=0;
			do
	 	    {
				
	 	         xmlResourceParser.next();
	 	         eventType= xmlResourceParser.getEventType();
	 	         switch (eventType)
	 	         {
	 	            case  XmlPullParser.START_DOCUMENT:
	 	            	temp+="START_DOCUMENT\n";
	 	              break;
	 	            case XmlPullParser.END_DOCUMENT:
	 	            	temp+="END_DOCUMENT\n";
	 	              break;
	 	            	               
	 	            case  XmlPullParser.START_TAG:
	 	            	 temp+="START_TAG: "+xmlResourceParser.getName()+"\n";
	 	            	 // Created only once, so a second modelli tag keeps adding to the same
	 	            	 // list.
	 	            	 if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_modelli))) {
	 	            		  if(modelli == null) {
	 	            			 modelli= new ArrayList<Modello_elemento>(); 
	 	            		  }
	 	            	  }
	 	            	 // carta_List is replaced on every modello start, so each modello gets its
	 	            	 // own maps.
	 	            	 if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_modello))) {
	 	            		  if(modello == null) {
	 	            			 modello = new Modello_elemento();
	 	            		  }
	 	            		  carta_List = new ArrayList<Carta_elemento>();
	 	            		 
	 	            	  }
	 	            	  if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_nomeModello))) {
	 	            		  flag_nomeModello=true;
	 	            		 
	 	            	  }
	 	            	  
	 	             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_descModello))) {
	 	            		  flag_descModello=true;
	 	            	  }
	 	             
	 	            if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_immagineModello))) {
	 	            		  flag_immagineModello=true;
	 	            	  }
	 	            if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_urlBase))) {
   		            		  flag_urlBase=true;
   		            	  }
	            	  
	 	            
	 	           // An existing carta is reused if the previous one was not ended.
	 	           if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_carta))) {
	            		  if(carta == null) {
	            			 carta = new Carta_elemento(); 
	            		  }
	            		  
	            	  }
	           
	             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_nomeCarta))) {
   		            		  flag_nomeCarta=true;
   		            		  
   		            	  } 		     

	             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_immagineCarta))) {
   		            		  flag_immagineCarta=true;
   		            	  }  	             
	             
	             // Fresh lists here lose nothing from earlier maps, because those lists were
	             // already handed over at the previous urlsCarta end.
	             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_urlsCarta))) {
  		            		  flag_urlsCarta=true;
  		            		  urlsCarta_list= new ArrayList<URL>();
  		            		  urlsOreCarta_list= new ArrayList<Integer>();
  		            		  urlsEtichette_list= new ArrayList<String>();
  		            		  urlsWebViewMode_list= new ArrayList<Boolean>();
  		            		
  		            	  }
	             // Defaults used when a tag lacks these attributes: a series then adds false and
	             // an empty label for each hour.
	             boolean flagWebViewSgomitola=false;
	             String etichetta="";
	             // A series adds its flag and label once per hour below, not once here.
	             boolean serie=xmlResourceParser.getAttributeValue(null, "ore")!=null && xmlResourceParser.getAttributeValue(null, "ore").startsWith("^");
	             // Runs on every start tag while inside urlsCarta, including urlsCarta itself.
	             // Each tag adds one entry per attribute it carries, a series one per hour.
	             if(flag_urlsCarta)
	            	{
	            	 	int value=0;
	            	 	// Values other than "1" or "0" add nothing to the webview list.
	            	 	if(xmlResourceParser.getAttributeValue(null, "webview")!=null){
	            	 		if(xmlResourceParser.getAttributeValue(null, "webview").equals("1")){
	            	 			flagWebViewSgomitola=true;
		            	 		if(!serie) urlsWebViewMode_list.add(flagWebViewSgomitola);

	        	 				
	            	 			
	            	 		}else if(xmlResourceParser.getAttributeValue(null, "webview").equals("0")){
	            	 			flagWebViewSgomitola=false;
		            	 		if(!serie) urlsWebViewMode_list.add(flagWebViewSgomitola);

	        	 			
	            	 		}
	            	 	}
	            	 
	            	 	if(xmlResourceParser.getAttributeValue(null, "etichetta")!=null){
	            	 		etichetta=xmlResourceParser.getAttributeValue(null, "etichetta");
	        	 			if(!serie) urlsEtichette_list.add(etichetta);
	            	 	
	            	 	}
	            	 	
 	                 	if(xmlResourceParser.getAttributeValue(null, "ore")!=null){
 	                 			
 	                 		 // "ore" written as ^start,end|step^ expands into a series of hours
 	                 		 if(xmlResourceParser.getAttributeValue(null, "ore").startsWith("^")){
 	                 			 mode_sgomitola=true;
 	                 			 espressione_sgomitola=xmlResourceParser.getAttributeValue(null, "ore");
								 // The pattern must hold ^, a comma, | and a closing ^ in that
								 // order; "^0,24|6^" gives hours 0, 6, 12, 18 and 24, adding five
								 // entries each to the hour, webview and label lists.
								 int inizio=Integer.parseInt((String) espressione_sgomitola.subSequence(espressione_sgomitola.indexOf("^")+1, espressione_sgomitola.indexOf(",")));
								 int fine=Integer.parseInt((String) espressione_sgomitola.subSequence(espressione_sgomitola.indexOf(",")+1, espressione_sgomitola.indexOf("|")));
								 int incremento=Integer.parseInt(espressione_sgomitola.substring(espressione_sgomitola.indexOf("|")+1, espressione_sgomitola.lastIndexOf("^")));
 	                			 for(int i=inizio;i<=fine;i+=incremento )
 	                			 {
 	                				urlsOreCarta_list.add(i);
 	        	                 			 
            	 	  				 urlsWebViewMode_list.add(flagWebViewSgomitola);
 	        	                 			 
 	        	                 	urlsEtichette_list.add(etichetta);
 	        	                 	 
 	                			 }
 	                		}else{

 	        	                 		// A plain hour that is not a number is stored as 0,
 	        	                 		// because value keeps its starting value when parseInt
 	        	                 		// fails.
 	        	                 		mode_sgomitola=false;
 	        	                 		try{

 	                			 
 	                			 			value=Integer.parseInt(xmlResourceParser.getAttributeValue(null, "ore"));
 	        	                 		
 	        	                 		}catch(NumberFormatException e){}
 	                			 
 	                	 	urlsOreCarta_list.add(value);
 	                		} 	                			 
 	                		

 	                	 }
	            	}

	             break;
	             
	 	            case  XmlPullParser.END_TAG:

	 	            	// The list is handed over only here, so radice holds nothing if the
	 	            	// document has no closing modelli tag.
	 	            	if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_modelli))) {
	 	            			 radice.setModelli(modelli);
	 	            	  }	 

		 	             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_nomeModello))) {
	 		            		  flag_nomeModello=false;
	 		            		  
	 		            	  }	 
		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_descModello))) {
 		            		  flag_descModello=false;
 		            		  
 		            	  }	 
	 		             // modelli must already exist, so a modello must sit inside modelli;
	 		             // modello is cleared so the next modello tag builds a new one.
	 		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_modello))) {
				
	 		            		  modello.setCartaList(carta_List);
	 		            		  modelli.add(modello);
	 		            		  modello=null;
 		            		  
 		            	  }	 
		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_immagineModello))) {
 		            		  flag_immagineModello=false;
 		            		  
 		            	  }
		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_urlBase))) {
		            		  flag_urlBase=false;
		            		  
		            	  }
		             // carta_List is created at the modello start, so a carta must sit inside a
		             // modello; carta is cleared so the next map starts fresh.
		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_carta))) {
				
		            		  carta_List.add(carta);
		            		  carta=null;
		            		  
		            	  }
		             if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_nomeCarta))) {
		            		  flag_nomeCarta=false;
		            		  
		            	  }
		              if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_immagineCarta))) {
		            		  flag_immagineCarta=false;
		            		  
		            	  }
		              // Needs an open carta, so urlsCarta must sit inside carta.
		              if (xmlResourceParser.getName().equals(context.getString(R.string.xmlTag_urlsCarta))) {
	 	                	 	carta.setUrlCarta(urlsCarta_list);
	 	                	 	carta.setUrlOreCarta(urlsOreCarta_list);
	 	                	 	carta.setUrlEtichetta(urlsEtichette_list);
	 	                	 	carta.setUrlWebViewMode(urlsWebViewMode_list);

			            	  flag_urlsCarta=false;
			            	  
			            	  }
	 	            	temp+="END_TAG: "+xmlResourceParser.getName()+"\n";
	 	            	break;
	 	           case XmlPullParser.TEXT:
	 	                temp+="TEXT: "+xmlResourceParser.getText()+"\n";
	 	                // Text goes to every object whose flag is raised, so each setter here
	 	                // needs the matching modello or carta to have been started.
	 	                if(flag_nomeModello){
	 	                	modello.setNomeModello(xmlResourceParser.getText());
	 	                  }
	 		            if(flag_descModello){
	 		                	modello.setDesc(xmlResourceParser.getText());
	 		                  }

	 	                if(flag_immagineModello){
	 	                	modello.setImmagineModello(xmlResourceParser.getText());
	 		                  }
	
	 	                if(flag_urlBase){
	 	                	modello.setUrlBase(xmlResourceParser.getText());
	 		                  }
	 	                if(flag_nomeCarta){
	 	                	carta.setNome(xmlResourceParser.getText());
	 		                  }
	 	                if(flag_immagineCarta){
	 	                	carta.setImmagineCarta(xmlResourceParser.getText());
	 		                  }	
	 	                if(flag_urlsCarta){
		 			            if(mode_sgomitola==true)
		            	 		{
		            	 			String link=xmlResourceParser.getText();
		            	 			Log.d("XML", "LINK: "+link);
		            	 			// Rebuilds the same range as at the ore attribute, so the URLs
		            	 			// line up one to one with the hours added then.
		            	 			int inizio=Integer.parseInt((String) espressione_sgomitola.subSequence(espressione_sgomitola.indexOf("^")+1, espressione_sgomitola.indexOf(",")));
		            	 			int fine=Integer.parseInt((String) espressione_sgomitola.subSequence(espressione_sgomitola.indexOf(",")+1, espressione_sgomitola.indexOf("|")));
		            	 			int incremento=Integer.parseInt(espressione_sgomitola.substring(espressione_sgomitola.indexOf("|")+1, espressione_sgomitola.lastIndexOf("^")));
		            	 			

		            	 				// the "^" in the link is replaced by each hour of the series
		            	 				String linkFirstPart= link.substring(0, link.indexOf("^")); 
		            	 				// Only the first ^ is replaced; with link "a^b" and
		            	 				// pattern "^0,12|6^" the URLs are a0b, a6b and a12b.
		            	 				String linkSecondPart= link.substring(link.indexOf("^")+1);
		            	 				
		            	 				for(int i=inizio;i<=fine;i+=incremento )
		            	 			 	{
		            	 					String linkFull=linkFirstPart+i+linkSecondPart;
		            	 					urlsCarta_list.add(new URL(linkFull));
		            	 			 	}
		            	 				// Leaves the switch; the single-URL branch reaches the
		            	 				// same exit below.
		            	 				break;
		            	 			

		            	 		}else{
		                            // A malformed URL throws MalformedURLException, an
		                            // IOException, which is caught outside the loop and stops the
		                            // whole parse, leaving modelli partly built.
		                            urlsCarta_list.add(new URL(xmlResourceParser.getText()));	
				            }	 	                  
	 	                }
	 			   

	 	            break;
	 	                	 	
	 	            default:
	 	            	break;
	 	        }
	 	    }
	 	 while (eventType != XmlPullParser.END_DOCUMENT);
		 
	} catch (XmlPullParserException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		// The parser is closed however the loop ends.
		xmlResourceParser.close();
	}

}
/**
 * Filled only by the constructor's parse: null if no modelli tag was read, and partly filled if
 * parsing stopped on an error.
 */
public ArrayList<Modello_elemento> getModelli() {
	return modelli;
}
	
}
