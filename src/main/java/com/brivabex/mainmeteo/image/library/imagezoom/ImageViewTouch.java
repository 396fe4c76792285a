package com.brivabex.mainmeteo.image.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its bitmap fitted to the view, zooms with a pinch and pans with a drag.
 */
public class ImageViewTouch extends ImageView {

	/** Fits the turned bitmap to the view. */
	private Matrix mBaseMatrix = new Matrix();
	/** The user's zoom and pan, applied over the base matrix. */
	private Matrix mSuppMatrix = new Matrix();
	private Matrix mDisplayMatrix = new Matrix();
	private Bitmap mBitmap;
	private int mRotation;
	private ScaleGestureDetector mScaleDetector;
	private float mLastX, mLastY;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				mSuppMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(getImageViewMatrix());
				return true;
			}
		});
	}

	/**
	 * Keeps the zoom and pan that the view has.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		setImageBitmapReset(bm, 0, false);
	}

	/**
	 * Shows the bitmap turned by rotation degrees. reset true fits it afresh, false keeps the zoom
	 * and pan that the view had. A null bitmap empties the view.
	 */
	public void setImageBitmapReset(Bitmap bitmap, int rotation, boolean reset) {
		mBitmap = bitmap;
		mRotation = rotation;
		if (reset) {
			mSuppMatrix.reset();
		}
		if (bitmap == null) {
			setImageDrawable(null);
		} else {
			super.setImageBitmap(bitmap);
		}
		fitBitmap();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		fitBitmap();
	}

	private void fitBitmap() {
		mBaseMatrix.reset();
		if (mBitmap != null && getWidth() > 0) {
			Matrix rotate = new Matrix();
			rotate.setRotate(mRotation);
			RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			rotate.mapRect(bounds);
			mBaseMatrix.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			mBaseMatrix.preConcat(rotate);
		}
		setImageMatrix(getImageViewMatrix());
	}

	private Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return mDisplayMatrix;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
			mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
			setImageMatrix(getImageViewMatrix());
		}
		// When a finger lifts, the drag goes on from the one that stays.
		int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		mLastX = event.getX(index);
		mLastY = event.getY(index);
		return true;
	}

}
