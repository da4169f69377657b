package com.ralsatra;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.Map;

/**
 * The overlay over the composer's grid. Dragging a tile onto the big poster box rebuilds the
 * poster from that picture; a tap on a tile's top-right corner chooses it, elsewhere previews it.
 */
class DragTouchListener implements View.OnTouchListener {
	final Shengcheng activity;

	DragTouchListener(Shengcheng activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Shengcheng a = activity;
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			a.touchX = x;
			a.touchY = y;
			a.isDragging = false;
			return a.isTouchInGrid(x, y);
		case MotionEvent.ACTION_MOVE:
			if (!a.isDragging && Math.abs(x - a.touchX) + Math.abs(y - a.touchY) > a.threshold && a.touchedView != null) {
				a.isDragging = true;
				a.显示图片(a.touchedView);
			}
			if (a.isDragging) {
				AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) a.dragImage.getLayoutParams();
				params.x = Math.max(0, Math.min(a.screenWidth - params.width, a.dragStartX + x - a.touchX));
				params.y = Math.max(0, Math.min(a.screenHeight - params.height, a.dragStartY + y - a.touchY));
				a.dragImage.setLayoutParams(params);
			}
			return true;
		case MotionEvent.ACTION_UP:
			String url = a.touchedView == null ? null : (String) a.touchedView.getTag();
			if (a.isDragging) {
				a.isDragging = false;
				a.dragImage.setVisibility(View.INVISIBLE);
				if (url != null && a.isTouchOnBigPic(x, y)) {
					if (a.itemJson.optInt("types", 0) == 0) {
						a.showCachedImage(url);
					} else {
						a.loadRemoteImage(url);
					}
				}
			} else if (url != null) {
				int index = a.gridAdapter.imageList.indexOf(url);
				if (index < 0) {
					return true;
				}
				if (a.dragIndex >= 0) {
					Map<String, String> item = a.gridAdapter.items.get(index);
					item.put("xuanzhong", "1".equals(item.get("xuanzhong")) ? "0" : "1");
					a.gridAdapter.notifyDataSetChanged();
					a.onItemsChanged();
				} else {
					PreviewOpener.open(a, a.gridAdapter.items, index, a.itemJson.optInt("types", 0) == 2);
				}
			}
			return true;
		default:
			a.isDragging = false;
			a.dragImage.setVisibility(View.INVISIBLE);
			return true;
		}
	}
}
