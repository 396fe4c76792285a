/*
 * Cubic ease-out curve: returns start at time 0 and start + end at time = duration, so end is the
 * total change.
 */
package com.brivabex.mainmeteo.image.library.imagezoom.easing;

/**
 * Cubic easing
 */
public class Cubic {
	public static float easeOut(float time, float start, float end, float duration) {
		return end * ((time = time / duration - 1) * time * time + 1) + start;
	}
}
