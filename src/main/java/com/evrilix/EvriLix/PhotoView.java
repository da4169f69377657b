package com.evrilix.EvriLix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that, once enabled, zooms with two fingers (1x to 3x); reset() goes back to 1x. */
public class PhotoView extends ImageView {
	boolean zoomEnabled;
	float scale = 1f;
	final ScaleGestureDetector detector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				scale = Math.max(1f, Math.min(3f, scale * d.getScaleFactor()));
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	public void enable() {
		zoomEnabled = true;
	}

	public void reset() {
		scale = 1f;
		setScaleX(1f);
		setScaleY(1f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (zoomEnabled && event.getPointerCount() > 1) {
			return detector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
}
