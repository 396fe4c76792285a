/*
 * Fits a bitmap into a requested box while keeping its aspect ratio. It only scales down, never
 * up.
 */
package com.brivabex.mainmeteo.image.demo;

import android.graphics.Bitmap;

/**
 * Set of utility methods for working with bitmaps.
 */
public class BitmapUtils {
    public static Bitmap resizeBitmap(Bitmap original, int reqWidth, int reqHeight) {
        Bitmap resizedBitmap = original;
        // get image properties
        int actualHeight = original.getHeight();
        int actualWidth = original.getWidth();
        // check if image size is bigger than required
        boolean toResize = true;

        // If the image already fits in both dimensions, the original Bitmap object is returned
        // unchanged.
        if (actualHeight <= reqHeight && actualWidth <= reqWidth) {
            toResize = false;
            reqWidth = actualWidth;
            reqHeight = actualHeight;
        } else

        if (((float) reqWidth) / ((float) actualWidth) < ((float) reqHeight) / ((float) actualHeight)) {
            // Width is the tighter limit. For example, 800x600 into 400x400 gives 0.5 < 0.667, so
            // the height becomes 600*0.5 = 300 and the output is 400x300.
            float scalePar = ((float) reqWidth) / ((float) actualWidth);
            toResize = true;
            reqHeight = (int) (actualHeight * scalePar);
        } else {
            // Height is the tighter limit; toResize is still true from its initial value. The int
            // cast truncates, so a side can come out one pixel short.
            float scalePar = ((float) reqHeight) / ((float) actualHeight);
            reqWidth = (int) (actualWidth * scalePar);
        }

        if (toResize) {
            // resize bitmap
            resizedBitmap = Bitmap.createScaledBitmap(original, reqWidth, reqHeight,
                    true);
        }

        return resizedBitmap;
    }

}
