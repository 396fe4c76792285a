/*
 * Serializable container that groups a list of Modello_elemento objects with four lists of unfixed
 * element type. Each setter stores the given list reference as is, and each getter returns that
 * same reference, so the caller and this object share every list. toString concatenates all five
 * lists.
 */
package com.brivabex.mainmeteo.elements;

import java.io.Serializable;
import java.util.ArrayList;

public class BrivaBexElement implements Serializable {
	/**
	 * Package-private, so classes in the same package can read or replace these lists without
	 * going through the setters.
	 */
	ArrayList<Modello_elemento> modelli;
	/**
	 * The wildcard type leaves the element type open: reads yield Object, and only null can be
	 * added through these references.
	 */
	ArrayList<?> satellite;
	ArrayList<?> radar;
	ArrayList<?> sinottica;
	ArrayList<?> fulminazioni;

	public ArrayList<Modello_elemento> getModelli() {
		return modelli;
	}

	public void setModelli(ArrayList<Modello_elemento> modelli) {
		this.modelli = modelli;
	}

	public ArrayList<?> getSatellite() {
		return satellite;
	}

	public void setSatellite(ArrayList<?> satellite) {
		this.satellite = satellite;
	}

	public ArrayList<?> getRadar() {
		return radar;
	}

	public void setRadar(ArrayList<?> radar) {
		this.radar = radar;
	}

	public ArrayList<?> getSinottica() {
		return sinottica;
	}

	public void setSinottica(ArrayList<?> sinottica) {
		this.sinottica = sinottica;
	}

	public ArrayList<?> getFulminazioni() {
		return fulminazioni;
	}

	public void setFulminazioni(ArrayList<?> fulminazioni) {
		this.fulminazioni = fulminazioni;
	}

	@Override
	public String toString() {
		return "BrivaBexElement [modelli=" + modelli + ", satellite="
				+ satellite + ", radar=" + radar + ", sinottica=" + sinottica
				+ ", fulminazioni=" + fulminazioni + "]";
	}

}
