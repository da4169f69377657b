/*
 * Keeps a scrolling history of coupon queries backed by SearchHistoryDb, with an input row fixed
 * below the list. The screen opens with the first history batch and scrolls to the bottom. Older
 * or newer entries are appended or prepended by id, and allLoaded is set by whether a full batch
 * of 12 came back. A keyword of at least 11 characters is stored in the database and in
 * preferences, and then sent as a CouponQueryRequest behind the loading dialog. A long press on an
 * entry opens a five-item menu, and onItemSelected acts on the choice by its index. Each instance
 * registers in ActivityTracker under its own tag and is removed on finish and on destroy.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import com.lormemex.zsq.db.SearchHistoryDb;
import com.lormemex.zsq.net.lei.CouponQueryRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.shipei.GridLayoutManagerX;
import com.lormemex.zsq.shipei.HideKeyboardListener;
import com.lormemex.zsqdlb.util.ActivityWatcher;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ui.popup.menu.PopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chaquan extends okActivity implements PopupMenu.OnItemSelectedListener, HideKeyboardListener.OnItemPressListener {

	LinearLayout rootLayout;
	View inputFooter;
	TextView queryButton;
	HideKeyboardListener adapter;
	RecyclerView recyclerView;
	EditText searchInput;
	GridLayoutManagerX gridLayoutManager;
	String tag = "";
	TextView titleView;
	SearchHistoryDb historyDao;
    /**
     * Public flags read outside this class; onItemPress chooses between scrolling and hiding the
     * keyboard based on keyboardVisible.
     */
    public boolean keyboardVisible = false;
    public boolean pendingLoad = false;
	/**
	 * Cleared when loadNewerHistory completes.
	 */
	boolean loadingMore = false;
	LoadingDialog loadingDialog;
	PopupMenu menuPopup;

	RecyclerView.OnScrollListener scrollListener = new ChaquanScrollListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tag takes the tracker's current counter, so a counter of 3 gives "Chaquan3"; the
		// same tag is used later to unregister this instance.
		tag = "Chaquan" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(tag, this);

		setContentView(R.layout.shoucang_chaquan);
		ViewUtils.applyStatusBar(Chaquan.this, new View[]{findViewById(R.id.chenjin)});
		historyDao = SearchHistoryDb.getInstance(AnalyticsContext.getContext());
		
		titleView = ((TextView)findViewById(R.id.biaoti));
		titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
		titleView.setText("查券");
		loadingDialog = new LoadingDialog(this);

		ImageView backButton = (ImageView)findViewById(R.id.houtui);
		backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
		backButton.setOnClickListener(new BackClickListener(this));
		rootLayout = (LinearLayout)findViewById(R.id.root);
		rootLayout.setBackgroundColor(Color.parseColor("#F0F2F8"));
		recyclerView = (RecyclerView)LayoutInflater.from(this).inflate(R.layout.recyclerview, null);
		// If the animator is not a SimpleItemAnimator, the cast throws and the default change
		// animations stay enabled.
		try {
			((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		} catch(Exception e) {
			e.printStackTrace();
		}
		// A span count of 1 gives a single column, with span sizes supplied by
		// ChaquanSpanSizeLookup.
		gridLayoutManager = new GridLayoutManagerX(this, 1);
		recyclerView.setLayoutManager(gridLayoutManager);
		gridLayoutManager.setSpanSizeLookup(new ChaquanSpanSizeLookup(this));
		adapter = new HideKeyboardListener(this, this);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnScrollListener(scrollListener);
		LinearLayout.LayoutParams rvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// A weight of 1 lets the list fill the space left above the input footer added next.
		rvParams.weight = 1;
		rootLayout.addView(recyclerView, rvParams);

		inputFooter = LayoutInflater.from(this).inflate(R.layout.ok_list_view, null, false);
		rootLayout.addView(inputFooter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		searchInput = (EditText)inputFooter.findViewById(R.id.bianji);
		queryButton = (TextView)inputFooter.findViewById(R.id.chaquan);

        int px4 = DensityUtil.dp2px(4);
		searchInput.setBackgroundDrawable(RoundDrawableFactory.create(px4, 0xffffffff, 0xffffffff, -2));
        queryButton.setBackgroundDrawable(RoundDrawableFactory.create(px4, Color.parseColor("#DDDEE2"), Color.parseColor("#DDDEE2"), -2));

		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		queryButton.setOnClickListener(new QueryClickListener(this));

		// The query is bounded only by Integer.MAX_VALUE.
		adapter.items.addAll(historyDao.queryInitial(Integer.MAX_VALUE));
		scrollToBottom();

		// A full page of 12 entries means more history may remain
		if(adapter.items.size() == 12) {
			adapter.allLoaded = false;
		} else {
			adapter.allLoaded = true;
		}

		ActivityWatcher.watch(Chaquan.this, new ConfigCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityTracker.getInstance().remove(tag);
	}

	@Override
	public void finish() {
		super.finish();

		ActivityTracker.getInstance().remove(tag);
	}

	public void loadOlderHistory() {
		int lastId = 0;
		if(adapter.items.size() > 0) {
			try {
				// The id of the last loaded entry is the cursor for queryAfter. It stays 0 when
				// the list is empty or the id is not numeric.
				lastId = Integer.parseInt(adapter.items.get(adapter.items.size() - 1).get("id"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		// Results are appended in query order; allLoaded is not changed here, unlike in
		// loadNewerHistory.
		List<Map<String, String>> list = historyDao.queryAfter(lastId);
		for(int i = 0; i < list.size(); i ++) {
			adapter.items.add(list.get(i));
		}

		scrollToBottom();
	}

	protected void submitSearch() {
		String keyword = searchInput.getText().toString();
		// Input under 11 characters is ignored silently: nothing is stored, and the field is not
		// cleared.
		if (keyword.length() < 11) {
			return;
		}

		// The row is written to the database before the network request, so it stays in the
		// history even if the request fails.
		historyDao.insert(LoginState.getUserId(), LoginState.getToken(), keyword);

		saveSearchHistory(keyword);
		scrollToBottom();
		searchInput.setText("");
	}

	public void scrollToBottom() {
		// Skipped when the adapter has one item or none, so an empty or single-item list is not
		// refreshed here.
		if (adapter.getItemCount() <= 1) {
			return;
		}
		adapter.refreshAll();
		((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
	}

	public void saveSearchHistory(String keyword) {
		// Repeats the length rule because this method is public and can be called without going
		// through submitSearch.
		if(keyword.length() < 11) {
			return;
		}

		PrefsUtil.putString("lishijieantie", "lishijieantie", keyword);
		loadingDialog.show();

		// The request is only constructed with its callback; no other method is called on it here.
		new CouponQueryRequest(keyword, new SearchSaveCallback(this));
	}

	public void loadNewerHistory() {
		int firstOffset = 0;
		try {
			// Uses the height of the first visible child as the base scroll offset, or 0 if there
			// is no child.
			View child = recyclerView.getLayoutManager().getChildAt(0);
			firstOffset = child.getMeasuredHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}

		int newId = 0;
		if(adapter.items.size() > 0) {
			try {
				// The id of the first entry is the cursor for queryBefore, or 0 if the list is
				// empty or the id is not numeric.
				newId = Integer.parseInt(adapter.items.get(0).get("id"));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		List<Map<String, String>> list = historyDao.queryBefore(newId);
		// Inserting each result at index 0 reverses them, so list[0] ends at index n-1, directly
		// above the previous first entry at index n.
		for(int i = 0; i < list.size(); i ++) {
			adapter.items.add(0, list.get(i));
		}

		if(list.size() == 12) {
			adapter.allLoaded = false;
		} else {
			adapter.allLoaded = true;
		}

		if(list.size() > 0) {
			adapter.refresh();
			// Compares list[0], now just above the old first entry, with that old first entry.
			// With times 1000000 and 1200000, 1200000 < 1000000 + 300000 holds, so 30dp is added
			// to the offset.
			long newLastTime = Long.parseLong(list.get(0).get("时间"));
			long oldFirstTime = Long.parseLong(adapter.items.get(list.size()).get("时间"));
			if(oldFirstTime < newLastTime + 300000L) {
				firstOffset += DensityUtil.dp2px(30);
			}

			if (adapter.getItemCount() > 0) {
				((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(list.size() + 1, firstOffset);
			}
		} else {
			adapter.refresh();
		}
		// Reset only after the list and scroll position are updated.
		loadingMore = false;
	}

	public boolean isAtTop() {
		// An empty list counts as being at the top.
		if (recyclerView.getChildCount() == 0) {
			return true;
		}

		// Besides the first item being visible, its top edge must not be above the list's top
		// edge.
		if (recyclerView.getChildAt(0).getTop() >= 0) {
			if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager.findFirstVisibleItemPosition() == 0) {
					return true;
				}
			} else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
				GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager.findFirstVisibleItemPosition() == 0) {
					return true;
				}
			}
		}
		return false;
	}

	public void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
	}

	@Override
	public void onItemPress(View view, int position, int viewType) {
		// The menu entries are added in the order copy, search coupon, search, delete, delete all;
		// onItemSelected matches on these same indices 0 to 4.
		menuPopup = new PopupMenu(this, position, this);
		menuPopup.addItem("", "复制", "");
		menuPopup.addItem("", "搜券", "");
		menuPopup.addItem("", "搜索", "");
		menuPopup.addItem("", "删除", "");
		menuPopup.addItem("", "删除全部", "");
		menuPopup.show(view, viewType == 0 ? 2 : 3,
				0.2F, Color.WHITE, Color.BLACK, viewType == 0 ? 0 : 1,
				DensityUtil.dp2px(120), DensityUtil.dp2px(240), DensityUtil.dp2px(40));

		// When the keyboard is hidden, the list scrolls to position + 1 and ScrollHandler gets a
		// message 300 ms later. When it is showing, the keyboard is hidden first and
		// KeyboardHideHandler gets its message 300 ms later.
		if(!keyboardVisible) {
			recyclerView.scrollToPosition(position + 1);
			new ScrollHandler(this).sendEmptyMessageDelayed(0, 300);
		} else {
            hideKeyboard();
            new KeyboardHideHandler(this).sendEmptyMessageDelayed(0, 300);
        }
	}

	@Override
	public void onItemSelected(int position, int choice) {
		switch(choice) {
			case 0: {
				DensityUtil.copyText(Sousuo.normalize(adapter.items.get(position).get("内容")));
				DensityUtil.showToast("已复制");
				break;
			}
			case 1: {
				// Runs through submitSearch, so normalized text under 11 characters fills the
				// field but is not sent.
				searchInput.setText(Sousuo.normalize(adapter.items.get(position).get("内容")));
				submitSearch();
				break;
			}
			case 2: {
				Intent intent = new Intent(Chaquan.this, Sousuo.class);
				intent.putExtra("leixing", 1);
				// Passes the raw stored content, not the normalized text used by the copy and
				// search-coupon entries.
				intent.putExtra("sousuo", adapter.items.get(position).get("内容"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				DensityUtil.copyText("");
				startActivity(intent);
				break;
			}
			case 3: {
				String id = adapter.items.get(position).get("id");
				// Removes the row from both the database and the in-memory list; position is the
				// one given to the menu when it was created.
				historyDao.delete(id);
				adapter.items.remove(position);
				adapter.refresh();
				break;
			}
			case 4: {
				historyDao.clear();
				// Replaces the list with a new empty one and sets allLoaded, so no further loads
				// are attempted after a full clear.
				adapter.items = new ArrayList<>();
				adapter.allLoaded = true;
				adapter.refresh();
				break;
			}
		}
	}

}
