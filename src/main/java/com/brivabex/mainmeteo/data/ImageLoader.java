package com.brivabex.mainmeteo.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.brivabex.mainmeteo.R;
import com.brivabex.mainmeteo.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Downloads images into one folder of the app's cache, one file per image named by
 * new URL(url).hashCode(), and shows them in ImageViews. The folder is handed to Single as its path.
 */
public class ImageLoader {

	private File cacheDir;
	/**
	 * BitmapFactory's inSampleSize: the scale given to the constructor is a power of two.
	 */
	private int inSampleSize;
	/**
	 * The last url handed to each view, so a reused list row never gets an older image.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private LinkedList<PhotoToLoad> photosQueue = new LinkedList<PhotoToLoad>();
	private PhotosLoader photoLoaderThread = new PhotosLoader();

	public ImageLoader(Context context, int scala) {
		inSampleSize = 1 << scala;
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
		Single.getInstance().setPath(cacheDir.getPath());
	}

	/**
	 * Shows the cached image at once; otherwise shows the stub and loads the image on the worker
	 * thread.
	 */
	public void DisplayImage(String url, Activity activity, ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = decodeFile(getFile(url));
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		synchronized (photosQueue) {
			photosQueue.add(new PhotoToLoad(url, activity, imageView));
			photosQueue.notifyAll();
		}
		if (photoLoaderThread.getState() == Thread.State.NEW) {
			photoLoaderThread.start();
		}
	}

	/**
	 * The image from the cache, downloaded into it first when it is not there. Null when it cannot
	 * be had.
	 */
	public Bitmap getBitmap(String url) {
		File f = getFile(url);
		Bitmap b = decodeFile(f);
		if (b != null || f == null) {
			return b;
		}
		try {
			InputStream is = new URL(url).openStream();
			OutputStream os = new FileOutputStream(f);
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) > 0) {
				os.write(buf, 0, len);
			}
			is.close();
			os.close();
			return decodeFile(f);
		} catch (IOException e) {
			e.printStackTrace();
			f.delete();
			return null;
		}
	}

	private File getFile(String url) {
		try {
			return new File(cacheDir, String.valueOf(new URL(url).hashCode()));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Bitmap decodeFile(File f) {
		if (f == null) {
			return null;
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(f.getPath(), o);
	}

	public void clearCache() {
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	public void stopThread() {
		photoLoaderThread.interrupt();
	}

	private class PhotoToLoad {
		String url;
		Activity activity;
		ImageView imageView;

		PhotoToLoad(String url, Activity activity, ImageView imageView) {
			this.url = url;
			this.activity = activity;
			this.imageView = imageView;
		}
	}

	class PhotosLoader extends Thread {
		public void run() {
			try {
				while (true) {
					final PhotoToLoad photoToLoad;
					synchronized (photosQueue) {
						while (photosQueue.isEmpty()) {
							photosQueue.wait();
						}
						photoToLoad = photosQueue.removeFirst();
					}
					final Bitmap bmp = getBitmap(photoToLoad.url);
					if (bmp != null) {
						photoToLoad.activity.runOnUiThread(new Runnable() {
							public void run() {
								// The view may have been handed another url since.
								if (photoToLoad.url.equals(imageViews.get(photoToLoad.imageView))) {
									photoToLoad.imageView.setImageBitmap(bmp);
								}
							}
						});
					}
					if (Thread.interrupted()) {
						break;
					}
				}
			} catch (InterruptedException e) {
				// stopThread() ends the worker.
			}
		}
	}

}
