/*
 * Serializable description of one model: name, image, base URL string, description and a list of
 * Carta_elemento entries. The list is stored and returned by reference, so changes made through
 * getCartaList reach this object.
 */
package com.brivabex.mainmeteo.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class Modello_elemento implements Serializable {
	private String nomeModello;
	private String immagineModello;
	private String urlBase;
	private String desc;
	private ArrayList<Carta_elemento> cartaList;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNomeModello() {
		return nomeModello;
	}

	public void setNomeModello(String nomeModello) {
		this.nomeModello = nomeModello;
	}

	public String getImmagineModello() {
		return immagineModello;
	}

	public void setImmagineModello(String immagineModello) {
		this.immagineModello = immagineModello;
	}

	public String getUrlBase() {
		return urlBase;
	}

	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}

	public ArrayList<Carta_elemento> getCartaList() {
		return cartaList;
	}

	public void setCartaList(ArrayList<Carta_elemento> cartaList) {
		this.cartaList = cartaList;
	}

	@Override
	public String toString() {
		return "Modello_elemento [nomeModello=" + nomeModello
				+ ", immagineModello=" + immagineModello + ", urlBase="
				+ urlBase + ", cartaList=" + cartaList + "]";
	}

	/**
	 * Resets name, image and base URL to null but keeps desc. It empties the existing list in
	 * place, so every other holder of that list sees it empty too. It throws NullPointerException
	 * if no list was ever set.
	 */
	public void clear() {
		this.nomeModello = null;
		this.immagineModello = null;
		this.urlBase = null;
		this.cartaList.clear();
	}

}
