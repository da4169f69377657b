/*
 * Runs the product search screen. onCreate places a filter bar (Gaojishaixuan2) and sort tabs
 * above a two-column RecyclerView inside a SwipeRefreshLayout, and loads hot words and search
 * history. When launched with leixing 1 it searches for the passed keyword at once. Sousuo()
 * starts a search: it requires login, records the keyword in history, clears the list and calls
 * requestSearchResults, which picks one of two signed GET endpoints from the filter's state.
 * onResponse handles the reply in two stages, first resetting the list and then parsing a page of
 * items; the flags Xiala and iTaoBao and the adapter's load-more state pass between these steps.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import com.shop.keshi.Gaojishaixuan;
import com.shop.keshi.Gaojishaixuan2;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.shipei.GridLayoutManagerX;
import com.lormemex.zsq.storage.SearchHistoryStore;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.UrlEncoder;
import com.evrilix.EvriLix.MaterialProgressBarx;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sousuo extends okActivity implements Gaojishaixuan2.FilterListener, com.lormemex.zsq.net.NetCallback
{

	BGAFlowLayout flowlayout2;
	View remen;
	String[] keys = new String[2];
	String[] values = new String[2];

	/**
	 * startRequest hands replies to this RequestCallback, whereas startRequest2 hands them to this
	 * activity's onResponse.
	 */
	com.lormemex.zsq.net.NetCallback netCallback = new RequestCallback(this);

	public void startRequest(int type, String url,
			byte[] body, String[] headerNames,
			String[] headerValues, String charset,
			int timeout, String method, boolean background)
	{
		new com.lormemex.zsq.net.HttpRequestTask(type, url, body,
				headerNames, headerValues, charset, timeout,
				this.netCallback, method, background);
	}

	/**
	 * Static, so the first instance in the process creates it and every later Sousuo instance
	 * shares it.
	 */
	static SearchHistoryStore historyStore;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityTracker tracker = ActivityTracker.getInstance();
		// finish also removes this id, so the tracker entry is dropped on whichever path runs
		// first.
		tracker.remove(this.pageId);
	}

	@Override
	public void finish()
	{
		super.finish();
		ActivityTracker tracker = ActivityTracker.getInstance();
		tracker.remove(this.pageId);
	}

	LinearLayout rizhi;

	/**
	 * Copied from the text field when a search starts. requestSearchResults and the analytics
	 * event use this copy, so edits made after that do not change the request.
	 */
	String currentSearchKey = "";
	
	android.os.Handler Handler2 = new SearchResultHandler(this);

	String searchkey = "";
	int position = 0;
	int offset = 0;
	com.lormemex.zsq.shipei.SearchResultAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.pageId = "Sousuo" + ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(this.pageId, this);
		// Must run before any search, since requestSearchResults builds its URLs from the fields
		// set here.
		initUrls();

		setContentView(com.ralsatra.R.layout.tjsousuo_x);
		ViewUtils.applyStatusBar(this, new View[] { findViewById(com.ralsatra.R.id.chenjin) });
		this.rizhi = ((LinearLayout) findViewById(com.ralsatra.R.id.rizhi));

		this.lishi = findViewById(com.ralsatra.R.id.lishi);
		this.flowlayout3 = (BGAFlowLayout) findViewById(com.ralsatra.R.id.flowlayout3);

		this.qklishi = ((ImageView) findViewById(com.ralsatra.R.id.qklishi));
		// rizhi has to be found first, because initFilterPanel inserts the filter bar into it at
		// index 0. The refresh layout that setupRefreshLayout adds later therefore sits below the
		// bar. The intent handling further down also relies on the views and animations set up
		// here.
		initFilterPanel();
		initSortTabs();
		
		initHotWords();

		this.qklishi.setColorFilter(Color.parseColor("#999999"));
		this.qklishi.setOnClickListener(new ClearHistoryListener(this));

		if (historyStore == null)
			historyStore = new SearchHistoryStore(this);
		this.baoqian = ((LinearLayout) findViewById(com.ralsatra.R.id.baoqian));
		this.jrt_dengdai = ((LinearLayout) findViewById(com.ralsatra.R.id.jrt_dengdai));
		this.jrt_dengdaidonghua = ((MaterialProgressBarx) findViewById(com.ralsatra.R.id.jrt_dengdaidonghua));
		this.search_edittext = ((EditText) findViewById(com.ralsatra.R.id.text));
		this.daixuan = ((LinearLayout) findViewById(com.ralsatra.R.id.daixuan));
		this.kongbaibu = ((LinearLayout) findViewById(com.ralsatra.R.id.kongbaibu));
		this.dibubj = ((RelativeLayout) findViewById(com.ralsatra.R.id.dibubj));
		this.kongbaibu.setOnClickListener(new EmptyAreaClickListener(this));
		// Hidden only briefly: loadSearchHistory below shows it again with the history tags.
		this.daixuan.setVisibility(LinearLayout.INVISIBLE);
		this.search_edittext.setSingleLine(true);
		this.fugai = ((TextView) findViewById(com.ralsatra.R.id.fugai));
		this.gengduo = ((TextView) findViewById(com.ralsatra.R.id.gengduo));
		this.gengduo.setTextColor(ContextCompat.getColor(this, com.ralsatra.R.color.fenggezhuse2));
		this.gengduo.setOnClickListener(new MoreClickListener(this));
		this.fugai.setOnClickListener(new CoverClickListener(this));

		this.flowlayout = ((BGAFlowLayout) findViewById(com.ralsatra.R.id.flowlayout));

		this.search_edittext.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.search_edittext.addTextChangedListener(new SearchTextWatcher2(this));
		loadSearchHistory();

		ImageView imageButton = (ImageView) findViewById(com.ralsatra.R.id.houtui);
		imageButton.setColorFilter(ContextCompat.getColor(this, com.ralsatra.R.color.fenggezhuse2));
		imageButton.setOnClickListener(new BackButtonListener(this));

		this.zhiding = ((ImageButton) findViewById(com.ralsatra.R.id.zhiding));
		this.zhiding.setOnClickListener(new ToTopClickListener(this));
		this.zhiding.setColorFilter(Color.parseColor("#808080"));
		this.list = new RecyclerView(this);
		// The cast fails if the default animator is not a SimpleItemAnimator; the exception is
		// only logged, so the screen still builds. Turning off change animations makes refreshed
		// items redraw in place without a cross-fade.
		try
		{
			RecyclerView.ItemAnimator itemAnimator = this.list.getItemAnimator();
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.list.setBackgroundColor(Color.parseColor("#E5E5E5"));
		// Two spans per row; SpanSizeLookup2 decides how many spans each position takes.
		GridLayoutManagerX layoutManager = new GridLayoutManagerX(this, 2);
		this.list.setLayoutManager(layoutManager);
		layoutManager.setSpanSizeLookup(new SpanSizeLookup2(this, layoutManager));
		this.list.addItemDecoration(new ItemDecorationListener(this, layoutManager));
		this.adapter = new com.lormemex.zsq.shipei.SearchResultAdapter(this);
		// Initial state before any search: no loading more and no footer. Xiala is true, and
		// iTaoBao is true so that the first search can fall back to the default filter when it
		// returns nothing.
		this.ZT = false;
		this.adapter.canLoadMore = false;
		adapter.setLoadMore(false);
		this.Xiala = true;
		this.list.setAdapter(this.adapter);
		setupRefreshLayout(this.list, 56);
		this.adapter.setFooterEnabled(false);
		this.iTaoBao = true;
		try
		{
			// getInt gives 0 when leixing is absent, so only an explicit 1 starts a search. With
			// no extras at all, getExtras returns null and the exception lands in the catch, which
			// resets the filter and opens the keyboard instead.
			int i = getIntent().getExtras().getInt("leixing");
			if (i == 1)
			{
				String sousuoString = sanitizeKeyword(getIntent().getExtras().getString("sousuo"));

				this.search_edittext.setText(sousuoString);
				// The filter is reset before its parameters are read, so a search started from an
				// intent uses the default filter.
				this.gaojishaixuan2.resetFilter();
				iTaoBao = true;

				isNormalSearch = gaojishaixuan2.useNormalSearch();
				searchParams = gaojishaixuan2.get搜索参数();

				Sousuo();
				// Closes the mask and the slide-in filter panel in case they were open.
				this.mengban.startAnimation(this.animationFinish);
				this.mengban.setVisibility(LinearLayout.GONE);
				this.search_edittext.setSingleLine(true);
				this.shaixuanneirong.startAnimation(this.animationFinish2);
				this.shaixuanneirong.setVisibility(LinearLayout.GONE);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.gaojishaixuan2.resetFilter();
			showInputMethod();
		}

	}

	// Keeps CJK ideographs, ASCII digits and letters, and the characters listed in extraChars
	public static String sanitizeKeyword(String keyword)
	{
		// Filters character by character; a null keyword throws and an empty one gives an empty
		// string. 0x4E00 to 0x9FA5 is the main CJK Unified Ideographs range, so rarer ideographs
		// and full-width punctuation are dropped. For example "iPhone 15！壳" becomes "iPhone 15壳":
		// the space is in extraChars, but the full-width exclamation mark is not.
		StringBuilder sb = new StringBuilder();
		int length = keyword.length();

		// Holds both the half-width and the full-width currency sign, a plain space, and
		// characters that occur in URLs.
		String extraChars = ":/?&\u00a5=.%\uffe5 +";

		for (int i = 0; i < length; i++)
		{
			char ch = keyword.charAt(i);

			boolean isAllowed = false;

			if (extraChars.indexOf(ch) >= 0)
			{
				isAllowed = true;
			}
			else if (ch >= 0x4E00 && ch <= 0x9FA5)
			{
				isAllowed = true;
			}
			else if (ch >= '0' && ch <= '9')
			{
				isAllowed = true;
			}
			else if (ch >= 'A' && ch <= 'Z')
			{
				isAllowed = true;
			}
			else if (ch >= 'a' && ch <= 'z')
			{
				isAllowed = true;
			}

			if (isAllowed)
			{
				sb.append(ch);
			}
		}

		return sb.toString();
	}

	/** Chaquan's name for sanitizeKeyword. */
	public static String normalize(String keyword)
	{
		return sanitizeKeyword(keyword);
	}

	private void initHotWords()
	{
		this.remen = findViewById(com.ralsatra.R.id.remen);

		this.flowlayout2 = (BGAFlowLayout) findViewById(R.id.flowlayout2);
		// Hot words load asynchronously, and the reply goes to NetCallback2 rather than to
		// onResponse.
		new com.lormemex.zsq.net.lei.CategoryLoader(new NetCallback2(this)).load();

	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		try
		{
			// Unlike onCreate, a failure here is only logged; the keyboard is not opened.
			int i = intent.getExtras().getInt("leixing");
			if (i == 1)
			{
				// As in onCreate, the keyword is sanitized. Unlike onCreate, this path does not reset
				// the filter, so the current filter stays in force.
				this.search_edittext.setText(sanitizeKeyword(intent.getExtras().getString("sousuo")));
				this.iTaoBao = true;

				this.isNormalSearch = gaojishaixuan2.useNormalSearch();
				searchParams = gaojishaixuan2.get搜索参数();

				Sousuo();
				this.mengban.startAnimation(this.animationFinish);
				this.mengban.setVisibility(LinearLayout.GONE);
				this.search_edittext.setSingleLine(true);
				this.shaixuanneirong.startAnimation(this.animationFinish2);
				this.shaixuanneirong.setVisibility(LinearLayout.GONE);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void setupRefreshLayout(RecyclerView recyclerView, int tag)
	{
		// Wraps the list in a new SwipeRefreshLayout stored in dd, and the same tag goes on both
		// views. A weight of 1 lets the pair take the height left in rizhi after the filter bar.
		this.dd = new SwipeRefreshLayout(this);
		recyclerView.setTag(Integer.valueOf(tag));
		this.dd.setTag(Integer.valueOf(tag));
		this.dd.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
				android.R.color.holo_blue_bright, android.R.color.holo_orange_light);
		this.dd.setOnRefreshListener(new RefreshListener(this));
		this.dd.setEnabled(true);
		this.dd.addView(recyclerView);
		recyclerView.setOnScrollListener(this.qq);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1.0F;
		this.rizhi.addView(this.dd, layoutParams);
	}

	public void openLoginPage()
	{
		Intent intent = new Intent(this, Denglu.class);
		// Request code 601 is matched in onActivityResult to repeat the search after login.
		startActivityForResult(intent, 601);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; only the login state decides, so a cancelled login leaves the
		// screen as it was.
		if ((requestCode == 601) && (LoginState.isLoggedIn()))
			Sousuo();
	}


	public void Sousuo()
	{
		// When not logged in, the search waits for onActivityResult after the login page closes.
		if (!LoginState.isLoggedIn())
		{
			openLoginPage();
			return;
		}
		// Caotao.openMall gets the text first. When it returns true, or when the text is empty, no
		// search is run.
		if (!Caotao.openMall(this, this.search_edittext.getText().toString())
				&& this.search_edittext.getText().toString().length() > 0)
		{

			this.search_edittext.setEnabled(false);
			this.gengduo.setEnabled(false);
			new Handler().postDelayed(new DelayedSearchTask(this), 1500L);
			this.jrt_dengdai.setVisibility(LinearLayout.VISIBLE);
			this.currentSearchKey = this.search_edittext.getText().toString();

			hideInputMethod();

			this.daixuan.setVisibility(LinearLayout.INVISIBLE);
			this.search_edittext.setSingleLine(true);
			if (this.search_edittext.getText().toString().length() > 0)
			{
				historyStore.addRecord(this.search_edittext.getText().toString(), this.search_edittext.getText().toString());
			}

			// A fresh empty list is set and shown before the request, so old results disappear at
			// once.
			this.adapter.dataList = new ArrayList();

			this.adapter.refresh();
			this.zhiding.setVisibility(ImageView.GONE);
			requestSearchResults();
			// With Xiala false and the list just emptied, the first-stage reply does not stop the
			// refresh indicator. It is stopped only when the list has items or Xiala has been set
			// again before the reply arrives.
			this.Xiala = false;
			this.adapter.setFooterEnabled(false);
		}
	}

	String classifyUrl = "";
	String baseUrl = "";
	String superSearchUrl = "";
	
	/**
	 * Re-reads the filter each time, then builds one of two requests. A normal search uses
	 * classifyUrl with limit=20&offset=0, the URL-encoded keyword and searchParams appended as is,
	 * a 5 s timeout and reply type 1000. Otherwise it uses superSearchUrl with offset=1, a 10 s
	 * timeout and reply type 1001. Both send the login token as a header. For key "ab" and empty
	 * searchParams, the normal query starts "limit=20&offset=0&keyword=ab".
	 */
	public void requestSearchResults()
	{

		this.baoqian.setVisibility(LinearLayout.GONE);
		this.adapter.canLoadMore = false;
		adapter.setLoadMore(true);

		isNormalSearch = gaojishaixuan2.useNormalSearch();
		searchParams = gaojishaixuan2.get搜索参数();
		
		Map map = new HashMap();
		map.put("标题", this.currentSearchKey);

		MobclickAgent.onEventValue(AnalyticsContext.getContext(), "sousuo", map, 1);

		if (isNormalSearch)
		{
			String content = "limit=20&offset=0&keyword=" + UrlEncoder.encode(this.currentSearchKey, "utf-8") + searchParams;
			String[] ss = new String[] {
					"token"
			};
			String[] ss2 = new String[] {
					LoginState.getToken()
			};
			// The timestamp is added before signing, so CipherUtil.sign sees the whole URL
			// including it, and the signature is appended to the end.
			String url = classifyUrl + "?" + content + "&timestamp=" + IdGenerator.generate(2);
			url = url + com.lormemex.zsq.net.CipherUtil.sign(url);
			startRequest2(1000, url, null, ss, ss2, "UTF-8", 5000, "GET", true);
		}
		else
		{
			String content = "offset=1&keyword=" + UrlEncoder.encode(this.currentSearchKey, "utf-8") + searchParams;
			String[] ss = new String[] {
					"token"
			};
			String[] ss2 = new String[] {
					LoginState.getToken()
			};
			String url = superSearchUrl + "?" + content + "&timestamp=" + IdGenerator.generate(2);
			url = url + com.lormemex.zsq.net.CipherUtil.sign(url);
			startRequest2(1001, url, null, ss, ss2, "UTF-8", 10000, "GET", true);
		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("Sousuo");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("Sousuo");
		MobclickAgent.onResume(this);
	}

	android.os.Handler HandlerH2 = new HistoryClickHandler(this);

	/**
	 * Rebuilds the history tags from historyStore on each call, clearing the old tags first so
	 * none are duplicated. Each record is a map whose "标题" value is the tag text, and every tag
	 * shares the HandlerH click listener. lishi is hidden when there are no records.
	 */
	public void loadSearchHistory()
	{
		this.daixuan.setVisibility(LinearLayout.VISIBLE);
		this.search_edittext.setSingleLine(false);
		this.flowlayout.removeAllViews();
		List records = historyStore.getRecords();
		if (records.size() > 0)
		{
			for (int i = 0; i < records.size(); i++)
			{
				TextView tagView = createTagView(((Map) records.get(i)).get("标题").toString());

				tagView.setOnClickListener(this.HandlerH);
				// Tags are appended, so they keep the records' order, newest first.
				this.flowlayout.addView(tagView, this.flowlayout.getChildCount(), new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			this.lishi.setVisibility(LinearLayout.VISIBLE);
		}
		else
		{
			this.lishi.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * Single line with an end ellipsis keeps a long keyword from widening its tag. Padding is 9 dp
	 * left and right and 7 dp top and bottom.
	 */
	final TextView createTagView(String name)
	{
		TextView textView = new TextView(this);
		textView.setTextColor(Color.parseColor("#4F4F4F"));
		textView.setBackgroundResource(com.ralsatra.R.drawable.textview_bg);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		int i = BGAFlowLayout.dp2px(this, 7.0F);
		int j = BGAFlowLayout.dp2px(this, 9.0F);
		textView.setPadding(j, i, j, i);
		textView.setText(name);
		return textView;
	}

	public void hideInputMethod()
	{
		// fugai is shown while this method has the keyboard hidden, and showInputMethod hides it
		// again.
		this.fugai.setVisibility(LinearLayout.VISIBLE);
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.search_edittext.getApplicationWindowToken(), 0);
	}

	public void showInputMethod()
	{
		this.fugai.setVisibility(LinearLayout.GONE);
		((InputMethodManager) getSystemService("input_method")).showSoftInput(this.search_edittext, 0);
		this.search_edittext.setFocusable(true);
		this.search_edittext.setFocusableInTouchMode(true);
		this.search_edittext.setSelection(this.search_edittext.getText().toString().length());
		this.search_edittext.requestFocus();
		// showSoftInput may be ignored before the field has focus, so ShowKeyboardTask is posted
		// 300 ms later, after requestFocus.
		new Handler().postDelayed(new ShowKeyboardTask(this), 300L);
	}

	/**
	 * Same as startRequest, except that replies go to this activity's onResponse.
	 */
	public void startRequest2(int type, String url,
			byte[] body, String[] headerNames,
			String[] headerValues, String charset,
			int timeout, String method, boolean background)
	{
		new com.lormemex.zsq.net.HttpRequestTask(type, url, body,
				headerNames, headerValues, charset, timeout,
				this, method, background);
	}

	@Override
	public void onResponse(String response, String tag, int type)
	{
		// Replies arrive with type 1000 (normal) or 1001 (super search). The first stage stops the
		// refresh indicator when needed, replaces dataList and hides the waiting view. It then
		// calls onResponse again with type plus 1000, so 1000 becomes 2000 and 1001 becomes 2001.
		// The if blocks are separate, but type is unchanged after the inner call returns, so no
		// later block matches.
		if (type == 1000)
		{
			if ((this.adapter.dataList.size() > 0) || (this.Xiala))
			{
				this.dd.setRefreshing(false);
				this.Xiala = false;
			}
			this.adapter.dataList = new ArrayList();

			this.jrt_dengdai.setVisibility(LinearLayout.INVISIBLE);
			onResponse(response, tag, type + 1000);
		}
		if (type == 2000)
		{

			if ((this.adapter.dataList.size() > 0) || (this.Xiala))
				this.Xiala = false;
			this.ZT = false;
			this.adapter.loading = false;
			try
			{
				JSONObject json = new JSONObject(response);
				JSONArray jsonArr = json.getJSONArray("data");

				// Fallback for the first search after launch: if it found nothing under the
				// current filter, the filter is reset and Sousuo runs again. iTaoBao is cleared
				// right after, so this happens at most once until onCreate or onNewIntent sets it
				// again.
				if ((this.iTaoBao) && (this.adapter.dataList.size() == 0) && (jsonArr.length() == 0))
				{
					gaojishaixuan2.resetFilter();
					isNormalSearch = gaojishaixuan2.useNormalSearch();
					searchParams = gaojishaixuan2.get搜索参数();
					Sousuo();
				}
				this.iTaoBao = false;

				for (int k = 0; k < jsonArr.length(); k++)
				{
					JSONObject json2 = jsonArr.getJSONObject(k);
					this.adapter.dataList.add(json2);
				}
				// A full page is 20 items, the limit sent in the request, and exactly 20 enables
				// loading more: 20 items turn it on, 13 turn it off.
				if (jsonArr.length() == 20)
				{
					this.adapter.canLoadMore = true;
					adapter.setLoadMore(true);
				}
				else
				{
					this.adapter.canLoadMore = false;
					adapter.setLoadMore(false);
				}
				this.adapter.refresh();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				this.adapter.canLoadMore = false;
				adapter.setLoadMore(false);
				this.adapter.refresh();
			}
			// baoqian is the no-results view, shown only when the list is still empty after
			// parsing.
			if (this.adapter.dataList.size() == 0)
			{
				this.baoqian.setVisibility(LinearLayout.VISIBLE);
				this.adapter.setFooterEnabled(false);
			}
			else
			{
				this.adapter.setFooterEnabled(true);
				this.baoqian.setVisibility(LinearLayout.GONE);
			}
		}
		if (type == 1001)
		{
			if ((this.adapter.dataList.size() > 0) || (this.Xiala))
			{
				this.dd.setRefreshing(false);
				this.Xiala = false;
			}
			this.adapter.dataList = new ArrayList();

			this.jrt_dengdai.setVisibility(LinearLayout.INVISIBLE);
			onResponse(response, tag, type + 1000);
		}
		if (type == 2001)
		{

			if ((this.adapter.dataList.size() > 0) || (this.Xiala))
				this.Xiala = false;
			this.ZT = false;
			this.adapter.loading = false;
			try
			{
				JSONObject json = new JSONObject(response);
				// The super search reply nests its items one level deeper, in data.data. A missing
				// level throws JSONException before any item is added, so the list stays empty.
				JSONObject datajson = json.getJSONObject("data");
				JSONArray jsonArr = datajson.getJSONArray("data");


				for (int k = 0; k < jsonArr.length(); k++)
				{
					JSONObject json2 = jsonArr.getJSONObject(k);
					this.adapter.dataList.add(json2);
				}
				if (jsonArr.length() == 20)
				{
					this.adapter.canLoadMore = true;
					adapter.setLoadMore(true);
				}
				else
				{
					this.adapter.canLoadMore = false;
					adapter.setLoadMore(false);
				}
				this.adapter.refresh();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				this.adapter.canLoadMore = false;
				adapter.setLoadMore(false);
				this.adapter.refresh();
			}
			if (this.adapter.dataList.size() == 0)
			{
				this.baoqian.setVisibility(LinearLayout.VISIBLE);
				this.adapter.setFooterEnabled(false);
			}
			else
			{
				this.adapter.setFooterEnabled(true);
				this.baoqian.setVisibility(LinearLayout.GONE);
			}
		}
		this.rizhi.getMeasuredHeight();
		this.adapter.dataList.size();
		DensityUtil.dp2px(97);
	}

	public void initUrls()
	{
 		// Both search endpoints share the same decrypted prefix and differ only in path.
 		classifyUrl=com.lormemex.zsq.net.CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=")+"/v1//app/classify/getTbcGoods";
		superSearchUrl=com.lormemex.zsq.net.CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=")+"/v1/app/good/superSearchGood";
		baseUrl=com.lormemex.zsq.net.CipherUtil.decrypt("uTMz0Kwe4ZVx6gWIhQzyK3KNoPUFffjGwBlRmFV+GYU=");
	}

	Gaojishaixuan2 gaojishaixuan2;

	View btnReset, btnConfirm;

	/**
	 * Builds the filter UI. The Gaojishaixuan2 bar goes at the top of rizhi with this activity as
	 * its listener. A Gaojishaixuan panel is inserted at index 1 of shaixuanneirong, which needs
	 * at least one existing child there. Every animation lasts 266 ms: fades for the mask, and
	 * horizontal slides for the panel, with animationCome2 moving from one parent width to the
	 * right into place and animationFinish2 moving back out to the right.
	 */
	public void initFilterPanel()
	{
		this.btnReset = findViewById(com.ralsatra.R.id.shaixuan_chongzhi);
		this.btnReset.setOnClickListener(new FilterResetListener(this));
		this.btnConfirm = findViewById(com.ralsatra.R.id.shaixuan_queding);
		this.btnConfirm.setOnClickListener(new FilterConfirmListener(this));

		gaojishaixuan2 = new Gaojishaixuan2(this, this);
		gaojishaixuan2.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		this.animationFinish = AnimationUtils.loadAnimation(this, com.ralsatra.R.anim.ok_danchudanru_danchu);
		this.animationCome = AnimationUtils.loadAnimation(this, com.ralsatra.R.anim.ok_danchudanru_danru);
		this.animationFinish.setDuration(266L);
		this.animationCome.setDuration(266L);
		this.animationCome2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
		this.animationCome2.setDuration(266L);
		this.animationFinish2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
		this.animationFinish2.setDuration(266L);
		this.gengduoshaixuan = (TextView) findViewById(com.ralsatra.R.id.gengduo_shaixuan);
		this.mengban = (TextView) findViewById(com.ralsatra.R.id.mengban);
		this.shaixuanneirong = (LinearLayout) findViewById(com.ralsatra.R.id.shaixuanneirong);
		this.rizhi.addView(gaojishaixuan2, 0, layoutParams);
		this.shaixuanneirong.addView(new Gaojishaixuan(this), 1, layoutParams);
		this.gengduoshaixuan.setOnClickListener(new FilterMoreListener(this));
		this.mengban.setOnClickListener(new MaskClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Key code 4 is BACK. While the mask is shown, BACK closes the filter panel and applies
		// any filter change instead of leaving the screen.
		if ((keyCode == 4) && (this.mengban.getVisibility() == View.VISIBLE))
		{
			this.mengban.startAnimation(this.animationFinish);
			this.mengban.setVisibility(LinearLayout.GONE);
			applyFilterAndSearch();
			this.search_edittext.setSingleLine(true);
			this.shaixuanneirong.startAnimation(this.animationFinish2);
			this.shaixuanneirong.setVisibility(LinearLayout.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void applyFilterAndSearch()
	{
		// Searches again only when gaojishaixuan2.isUnchanged() is false; otherwise nothing is
		// requested.
		if (!gaojishaixuan2.isUnchanged())
		{
			isNormalSearch = gaojishaixuan2.useNormalSearch();
			searchParams = gaojishaixuan2.get搜索参数();
			Sousuo();
		}
	}

	@Override
	public void onReset()
	{
		// Called by Gaojishaixuan2 through FilterListener, so a reset goes through the same change
		// check before searching.
		applyFilterAndSearch();
	}


	//==============搜索--------------筛选==============

	TextView gengduoshaixuan;
	TextView mengban;
	LinearLayout shaixuanneirong;
	boolean iTaoBao = false;

	TranslateAnimation animationCome2;
	TranslateAnimation animationFinish2;
	
	Animation animationCome;
	Animation animationFinish;

	/**
	 * Highlights the chosen sort tab: all four turn grey, then position 0 to 3 turns act, por, pum
	 * or rpm red, and any other position leaves all grey. It then shows bjkl and sets ksks's
	 * layout height to the filter bar's current height, logging any failure.
	 */
	@Override
	public void onItemClick(View view, int position)
	{
        // 更新tab文字颜色
        act.setTextColor(Color.parseColor("#999999"));
        por.setTextColor(Color.parseColor("#999999"));
        pum.setTextColor(Color.parseColor("#999999"));
        rpm.setTextColor(Color.parseColor("#999999"));
        switch (position) {
        case 0:
            act.setTextColor(Color.parseColor("#F42F19"));
            break;
        case 1:
            por.setTextColor(Color.parseColor("#F42F19"));
            break;
        case 2:
            pum.setTextColor(Color.parseColor("#F42F19"));
            break;
        case 3:
            rpm.setTextColor(Color.parseColor("#F42F19"));
            break;
	    }
        // 显示背景 + 设置高度
        bjkl.setVisibility(View.VISIBLE);
        try {
            int[] arrayOfInt = new int[2];
            this.gaojishaixuan2.getLocationInWindow(arrayOfInt);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.ksks.getLayoutParams();
            layoutParams.height = this.gaojishaixuan2.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	RecyclerView list;
	EditText search_edittext;

	ImageView qklishi;

	LinearLayout baoqian;
	LinearLayout jrt_dengdai;
	MaterialProgressBarx jrt_dengdaidonghua;
	LinearLayout daixuan;
	RelativeLayout dibubj;
	LinearLayout kongbaibu;
	TextView gengduo;
	BGAFlowLayout flowlayout;
	BGAFlowLayout flowlayout3;
	View lishi;

	/**
	 * Click listener shared by every history tag built in loadSearchHistory.
	 */
	View.OnClickListener HandlerH = new GzHandler(this);
	TextView fugai;
	ImageButton zhiding;
	Handler Handler4 = new ScrollHandler(this);

	String pageId = "";

	public void initSortTabs()
	{
		// All four tabs share the click listener cl, and touches on the bjkl background go to
		// SortTouchListener.
		this.bjkl = findViewById(com.ralsatra.R.id.zonghe_xaing_bj);
		this.ksks = findViewById(com.ralsatra.R.id.zonghe_xaing_ks);
		this.act = ((TextView) findViewById(com.ralsatra.R.id.leibie_tab_zongge1));
		this.por = ((TextView) findViewById(com.ralsatra.R.id.leibie_tab_zongge2));
		this.pum = ((TextView) findViewById(com.ralsatra.R.id.leibie_tab_zongge3));
		this.rpm = ((TextView) findViewById(com.ralsatra.R.id.leibie_tab_zongge4));

		this.bjkl.setOnTouchListener(new SortTouchListener(this));
		this.act.setOnClickListener(this.cl);
		this.por.setOnClickListener(this.cl);
		this.pum.setOnClickListener(this.cl);
		this.rpm.setOnClickListener(this.cl);
	}


	View bjkl;
	View ksks;
	TextView act;
	TextView por;
	TextView pum;
	TextView rpm;

	SwipeRefreshLayout dd;
	/**
	 * Set in onCreate and cleared when a search starts or a reply is parsed. While it is set, the
	 * first-stage reply stops the refresh indicator even when the list is empty.
	 */
	boolean Xiala = false;
	/**
	 * Cleared whenever a reply page is parsed.
	 */
	boolean ZT = false;
	/**
	 * Query-string part read from gaojishaixuan2 before each request and appended after the
	 * keyword unchanged.
	 */
	String searchParams = "";
	
	/**
	 * Overwritten from gaojishaixuan2 before each request; true picks classifyUrl and false picks
	 * superSearchUrl.
	 */
	boolean isNormalSearch = true;  // 默认普通搜索
	RecyclerView.OnScrollListener qq = new OnScrollListener3(this);
	
	View.OnClickListener cl = new OnClickListener1(this);

	boolean dkt = true;
}
