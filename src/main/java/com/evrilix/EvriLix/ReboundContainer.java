package com.evrilix.EvriLix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Holds one scrolling view and lets it be dragged past its first or last page; on release it
 * springs back.
 */
public abstract class ReboundContainer extends RelativeLayout {
	public enum OverscrollDirection { Horizontal, Vertical }

	final View overscrollView;
	final int touchSlop;
	float downX, downY;
	boolean pulling;

	public ReboundContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		overscrollView = createOverscrollView();
		addView(overscrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected abstract View createOverscrollView();

	protected abstract boolean isAtStart();

	protected abstract boolean isAtEnd();

	protected abstract OverscrollDirection getOverscrollDirection();

	public View getOverscrollView() {
		return overscrollView;
	}

	float delta(MotionEvent ev) {
		return getOverscrollDirection() == OverscrollDirection.Horizontal ? ev.getX() - downX : ev.getY() - downY;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			pulling = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float d = delta(ev);
			pulling = (d > touchSlop && isAtStart()) || (d < -touchSlop && isAtEnd());
		}
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float d = delta(ev) / 2;
			if (getOverscrollDirection() == OverscrollDirection.Horizontal) {
				overscrollView.setTranslationX(d);
			} else {
				overscrollView.setTranslationY(d);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			overscrollView.animate().translationX(0).translationY(0).setDuration(200).start();
			pulling = false;
		}
		return true;
	}
}
