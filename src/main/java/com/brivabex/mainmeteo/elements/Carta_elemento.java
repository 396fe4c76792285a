/*
 * Serializable map entry made of a name, an image string and four lists of per-entry values: URLs,
 * labels, webview flags and hours. None of the lists is created here, so a setter has to install
 * each list before its add method is used. Each add method appends to one list only, so keeping
 * one entry's values at the same index across the lists is left to the caller.
 */
package com.brivabex.mainmeteo.elements;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;

public class Carta_elemento implements Serializable {
	private String nome;
	private String immagineCarta;
	private ArrayList<URL> urlCarta;
	private ArrayList<String> urlEtichetta;
	private ArrayList<Boolean> urlWebViewMode;

	/**
	 * Null until setUrlOreCarta is called; addUrlOreCarta throws NullPointerException before that.
	 */
	private ArrayList<Integer> urlOreCarta;

	public ArrayList<Integer> getUrlOreCarta() {
		return urlOreCarta;
	}

	public void setUrlOreCarta(ArrayList<Integer> urlOreCarta) {
		this.urlOreCarta = urlOreCarta;
	}

	/**
	 * Returns ArrayList.add's result, which is always true; throws NullPointerException if
	 * setUrlCarta has not supplied a list yet.
	 */
	public boolean addUrlCarta(URL element) {
		return this.urlCarta.add(element);
	}

	public boolean addUrlOreCarta(Integer element) {
		return this.urlOreCarta.add(element);
	}

	public boolean addUrlEtichetta(String element) {
		return this.urlEtichetta.add(element);
	}

	public boolean addUrlWebViewMode(Boolean element) {
		return this.urlWebViewMode.add(element);
	}

	public ArrayList<Boolean> getUrlWebViewMode() {
		return urlWebViewMode;
	}

	public void setUrlWebViewMode(ArrayList<Boolean> urlWebViewMode) {
		this.urlWebViewMode = urlWebViewMode;
	}

	public ArrayList<String> getUrlEtichetta() {
		return urlEtichetta;
	}

	public void setUrlEtichetta(ArrayList<String> urlEtichetta) {
		this.urlEtichetta = urlEtichetta;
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

	public ArrayList<URL> getUrlCarta() {
		return urlCarta;
	}

	public void setUrlCarta(ArrayList<URL> urlCarta) {
		this.urlCarta = urlCarta;
	}

	/**
	 * Only the name, the image and the URL list are printed; labels, hours and webview flags are
	 * left out.
	 */
	@Override
	public String toString() {
		return "Carta [nome=" + nome + ", immagineCarta=" + immagineCarta
				+ ", urlCarta=" + urlCarta + "]";
	}

}
