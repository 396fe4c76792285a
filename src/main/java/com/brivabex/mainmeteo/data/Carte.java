/*
 * Plain serializable holder for a map's name, an image string and a list of UrlElement, read and
 * written only through its getters and setters.
 */
package com.brivabex.mainmeteo.data;

import com.brivabex.mainmeteo.elements.UrlElement;

import java.io.Serializable;
import java.util.ArrayList;

	public class Carte implements Serializable{
	private String nome;
	private String immagineCarta;
	private ArrayList<UrlElement> url_element;
	
	

	public Carte() {
		super();
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getImmagineCarta() {
		return immagineCarta;
	}

	public void setImmagineCarta(String immagineCarta) {
		this.immagineCarta = immagineCarta;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show in this object; null until
	 * setUrl_element is called.
	 */
	public ArrayList<UrlElement> getUrl_element() {
		return url_element;
	}

	public void setUrl_element(ArrayList<UrlElement> url_element) {
		this.url_element = url_element;
	}

	@Override
	public String toString() {
		return "Carte [nome=" + nome + ", immagineCarta=" + immagineCarta
				+ ",  url_element=" + url_element + "]";
	}

	
}
