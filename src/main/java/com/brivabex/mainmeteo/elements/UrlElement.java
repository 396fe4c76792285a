/*
 * Serializable link entry holding a label, a URL, the hours and the webview setting as strings,
 * plus a nullable Boolean flag. Unlike ElementoBaseCarta, the hours and webview values are kept as
 * text here.
 */
package com.brivabex.mainmeteo.elements;

import java.io.Serializable;
import java.net.URL;

public class UrlElement implements Serializable {

	private String etichetta;
	private URL url;
	private String ore;
	private String webview;
	private Boolean urlSgomitola;

	public Boolean getUrlSgomitola() {
		return urlSgomitola;
	}

	public void setUrlSgomitola(Boolean urlSgomitola) {
		this.urlSgomitola = urlSgomitola;
	}

	public String getWebview() {
		return webview;
	}

	public void setWebview(String webview) {
		this.webview = webview;
	}

	public String getEtichetta() {
		return etichetta;
	}

	public void setEtichetta(String etichetta) {
		this.etichetta = etichetta;
	}

	public String getOre() {
		return ore;
	}

	public void setOre(String ore) {
		this.ore = ore;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// url.toString() is called explicitly, so this throws NullPointerException while url is
		// unset, whereas the other fields simply print "null".
		return "UrlElement [urlSgomitola=" + urlSgomitola + ", webview="
				+ webview + ", etichetta=" + etichetta + ", ore=" + ore
				+ ", url=" + url.toString() + "]";
	}

}
