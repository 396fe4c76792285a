package com.brivabex.mainmeteo.image.library.imagezoom;

/**
 * Implement this interface to allow actions during the dispose of a object
 */
public interface IDisposable {
	/**
	 * Takes no arguments, so the implementation must hold whatever it releases.
	 */
	public void dispose();
}
