/*
 * Builds lists of image URLs for forecast maps by pasting a map type and a range of forecast hours
 * into fixed address patterns. There is one list per model, for the current run or an archived
 * run. Each method is static and returns a new list.
 */
package com.brivabex.mainmeteo.data;

import java.util.ArrayList;

public class ParseLink {
	
	/**
	 * Hours 6 to 192 in steps of 6 give 32 URLs, then 204 to 384 in steps of 12 give 16 more, 48
	 * in all in rising hour order; for type 0 the first ends in gfs-0-6.png.
	 */
	public static ArrayList<String> getGFS_MeteoFrance_linkList(int nTipoCarta){
		   ArrayList<String> gfsList= new ArrayList<String>();
		     for (int i=6;i<=192;i+=6){		    	 
		      String urlGFS_MeteoFrance = "http://modeles.meteociel.fr/modeles/gfs/run/gfs-"+nTipoCarta+"-"+i+".png";
		      gfsList.add(urlGFS_MeteoFrance)	;		    	 
		    		  			 
		}
		     for (int i=204;i<=384;i+=12){		    	 
			      String urlGFS_MeteoFrance = "http://modeles.meteociel.fr/modeles/gfs/run/gfs-"+nTipoCarta+"-"+i+".png";
			      gfsList.add(urlGFS_MeteoFrance)	;		    	 
			    		  			 
			}

		return gfsList;		
	}
	
	public static ArrayList<String> getGFS_STORICO_MeteoFrance_linkList(int nTipoCarta,String data,String emissione){
		   ArrayList<String> gfsList= new ArrayList<String>();
		     for (int i=6;i<=192;i+=6){		    	 
		      // data and emissione are joined with no separator and placed before the type, so
		      // together they must match the archive's file names.
		      String urlGFS_MeteoFrance = "http://modeles.meteociel.fr/modeles/gfs/runs/gfs-"+data+emissione+"-"+nTipoCarta+"-"+i+".png";
		      gfsList.add(urlGFS_MeteoFrance)	;		    	 
		    		  			 
		}
		     for (int i=204;i<=384;i+=12){		    	 
			      String urlGFS_MeteoFrance = "http://modeles.meteociel.fr/modeles/gfs/runs/gfs-"+data+emissione+"-"+nTipoCarta+"-"+i+".png";
			      gfsList.add(urlGFS_MeteoFrance)	;		    	 
			    		  			 
			}

		return gfsList;		
	}
	
	public static ArrayList<String> getECMWF_MeteoFrance_linkList(String nTipoCarta){
		   ArrayList<String> ecmwfList= new ArrayList<String>();
		 
	    	 
		     // Hours 0 to 240 in steps of 24 give 11 URLs, hour 0 included.
		     for (int i=0;i<=240;i+=24){		    	 
		      String urlECMWF_MeteoFrance = "http://www.meteociel.fr/modeles/ecmwf/run/EC"+nTipoCarta+"-"+i+".GIF";
		      ecmwfList.add(urlECMWF_MeteoFrance)	;		    	 
		    		  			 
		}
		return ecmwfList;		
	}

	public static ArrayList<String> getECMWF_STORICO_MeteoFrance_linkList(int nTipoCarta,String data,String emissione){
		   ArrayList<String> ecmwfList= new ArrayList<String>();
		   
		     for (int i=0;i<=240;i+=24){		    	 
			      // Here the joined data and emissione form a directory rather than a file name
			      // prefix.
			      String urlECMWF_MeteoFrance = "http://www.meteociel.fr/modeles/ecmwf/runs/"+data+emissione+"/EC"+nTipoCarta+"-"+i+".GIF";
			      ecmwfList.add(urlECMWF_MeteoFrance)	;		    	 
			    		  			 
			}
			return ecmwfList;		
		}

}
