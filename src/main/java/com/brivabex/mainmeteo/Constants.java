/*
 * Holds, in the nested JSON_TAG class, the fixed string keys for model and chart fields, such as
 * model name, description, chart name, base URL and chart URLs, plus the hours and web-view keys.
 */
package com.brivabex.mainmeteo;

public class Constants {

	public static class JSON_TAG {
		public static final String TEXT = "#text";
		public static final String NOME_MODELLO = "nomeModello";
		public static final String CARTA = "carta";
		public static final String IMMAGINE_MODELLO = "immagineModello";
		public static final String MODELLO = "MODELLO";
		public static final String DESC_MODELLO = "descModello";
		public static final String URL_MODELLO = "urlModello";
		public static final String ORE = "-ore";
		public static final String WEBVIEW = "-webview";
		public static final String NOME_CARTA = "nomeCarta";
		public static final String DESCRIZIONE_CARTA = "descCarta";
		public static final String URLBASE = "urlBase";
		public static final String IMMAGINE_CARTA = "immagineCarta";
		public static final String URLS_CARTA = "urlsCarta";
	};

}
