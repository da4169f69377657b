/*
 * Runs a product-search screen: a keyword typed by the user or passed in an intent is checked for
 * login, saved to the search history and handed to an embedded ok拼多多类别 view that loads the
 * results. Before a search the screen shows history tags and hot-search tags, and while a search
 * runs a cover view replaces the keyboard and the history area is hidden. A slide-in filter panel
 * built on Gaojishaixuan2 supplies filterParams and hasFilter, and closing it with the back key
 * may start a new search. A login detour with request code 601 brings the user back into doSearch
 * once logged in. The listeners and handlers are helper objects constructed with this activity as
 * their argument.
 */
package com.lormemex.search.pinduoduo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import com.lormemex.zsq.db.SearchHistoryStore;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.CategoryLoader;
import com.lormemex.zsq.net.lei.LoginState;
import com.shop.keshi.Gaojishaixuan;
import com.shop.keshi.Gaojishaixuan2;
import com.ralsatra.ActivityTracker;
import com.ralsatra.Denglu;
import com.ralsatra.R;
import com.ralsatra.ViewUtils;
import com.ralsatra.okActivity;
import com.evrilix.EvriLix.MaterialProgressBarx;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Sousuo extends okActivity implements Gaojishaixuan2.FilterListener{
	//收索
	BGAFlowLayout historyLayout;
	LinearLayout loadingLayout;
	MaterialProgressBarx loadingProgress;
	TextView moreButton;

	TextView coverView;
	LinearLayout emptyArea;
	RelativeLayout bottomBackground;
	LinearLayout logContainer;

	LinearLayout tagContainer;
	TextView titleView;
	//搜索关键字
	String currentKeyword = "";
	
	
	// 搜索历史
	LinearLayout footerLayout;
	static SearchHistoryStore historyStore;
	ImageButton topButton;

	// 搜索
	EditText searchInput;
	/**
	 * Result list added full size into logContainer in onCreate; doSearch passes the keyword to it
	 * through loadResults.
	 */
	ok拼多多类别 resultView;
	LinearLayout historySection;

	BGAFlowLayout logFlowLayout;
	View historyView;
	ImageView clearHistoryIcon;
	
	
	// 高级筛选 
	LinearLayout filterContainer;
	TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;
	Animation dialogOutAnimation;
	Animation dialogInAnimation;
	Gaojishaixuan2 filterPanel;
	View resetButton;
	View confirmButton;
	TextView filterMoreText;
	TextView filterMask;
	String filterParams;
	
	
	// 请求
	int requestState;
	Handler messageHandler;
	NetCallback netCallback;
	boolean shouldRefresh;
	
	
	// 热搜
	View hotSection;
	BGAFlowLayout hotTagsLayout;
	
	
	
	// 控制
	int pageIndex;
	boolean isLoading;
	boolean hasFilter;
	boolean fromExternalSearch;
	boolean filterEnabled;

	// 排序
	View sortMaskView;
	View sortPanelView;
	TextView tabComprehensive;
	TextView tabSales;
	TextView tabPrice;
	TextView tabNew;

	// 资源
	String[] searchUrls;
	String[] searchKeys2;
	String pendingQuery;
	Handler timerHandler;
	Handler keyboardHandler;
	View.OnClickListener historyClickListener;
	View.OnClickListener sortTabClickListener;

	// 字段
	String superSearchUrl;
	String signKey;
	
	
	
	
	/**
	 * Passes every argument through, together with the shared netCallback, to a new
	 * HttpRequestTask; the task object is not kept by this activity.
	 */
	public void sendSearchRequest(int type,String param,byte[] postData,String[] names,String[] values,String keyword,int timeout,String extra,boolean smallTimeout){
		
		new HttpRequestTask( type, param, postData,  names,  values,  keyword,  timeout,  netCallback,  extra,  smallTimeout);
	}
	
	
	/**
	 * Only sets defaults, because views do not exist until onCreate; handlers and listeners are
	 * created here so they are ready before any view is wired to them. hasFilter starts true and
	 * filterEnabled starts true.
	 */
	public Sousuo() {

		// 请求
		this.netCallback = new SearchNetCallback(this);

		this.pageIndex = 0;
		this.isLoading = false;
		this.shouldRefresh = false;

		
		this.filterParams = "";
		this.filterEnabled = true;

		this.messageHandler = new MessageHandler(this);
		
		this.pendingQuery = "";
		
		// 初始化
		this.requestState = 0;
		
		this.timerHandler = new TimerHandler(this);
		

		this.fromExternalSearch = false;

		this.searchUrls = new String[2];
		this.searchKeys2 = new String[2];

		this.keyboardHandler = new KeyboardHandler(this);

		this.currentKeyword = "";

		this.historyClickListener = new HistoryClickListener(this);

		this.classifyUrl = "";
		
		this.signKey = "";
		
		this.hasFilter = true;
		
		//关键字搜索
		this.superSearchUrl = "";
		
		this.sortTabClickListener = new SortTabClickListener(this);
		
		this.activityTag = "";
	}

	
	
	String activityTag;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tag registered in onCreate is removed here and also in finish, so the tracker drops
		// this activity on either path.
		ActivityTracker.getInstance().remove(this.activityTag);
	}
	
	@Override
	public void finish() {
		super.finish();
		ActivityTracker.getInstance().remove(this.activityTag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The tag is "Sousuojd" followed by the tracker's counter at creation time, and the same
		// string is used later to remove the entry.
		this.activityTag = ("Sousuojd" + ActivityTracker.getInstance().counter);
		ActivityTracker.getInstance().add(this.activityTag, this);

		// URLs and the signing key are set up before the layout, since nothing below depends on
		// views for them.
		initUrls();
		
		setContentView(R.layout.tjsousuo_x);
		
		ViewUtils.applyStatusBar( this, new View[] {
				findViewById( R.id.chenjin )
				
		});
		
		// 记录
		this.logContainer = (LinearLayout) findViewById(R.id.rizhi);
		
		
		
		// 历史记录，右上角清空
		this.historyView = findViewById(R.id.lishi);
		this.logFlowLayout = (BGAFlowLayout) findViewById(R.id.flowlayout3);
		this.clearHistoryIcon = (ImageView) findViewById(R.id.qklishi);
		
		
		// 排序
		initFilterPanel();
		// Filter panel and sort tabs must be set up here because the intent handling at the end of
		// onCreate reads filterPanel, filterMask and filterContainer.
		initSortTabs();
		
		//热搜
		initHotSearch();
		
		
		
		this.clearHistoryIcon.setColorFilter(Color.parseColor("#999999"));
		this.clearHistoryIcon.setOnClickListener(new ClearHistoryClickListener(this));


		// historyStore is static, so the first onCreate in the process creates it and later
		// instances of this screen reuse the same store.
		if (this.historyStore == null)
			this.historyStore = new SearchHistoryStore(this);
		
		
		
		this.tagContainer = (LinearLayout) findViewById(R.id.baoqian);
		this.loadingLayout = (LinearLayout) findViewById(R.id.jrt_dengdai);
		this.loadingProgress = (MaterialProgressBarx) findViewById(R.id.jrt_dengdaidonghua);
		this.searchInput = (EditText) findViewById(R.id.text);
		
		
		this.historySection = (LinearLayout) findViewById(R.id.daixuan);
		this.emptyArea = (LinearLayout) findViewById(R.id.kongbaibu);
		this.bottomBackground = (RelativeLayout) findViewById(R.id.dibubj);
		this.emptyArea.setOnClickListener(new EmptyAreaClickListener(this));

		
		
		
		// Kept invisible until showHistory, a few steps below, fills the tags and makes it
		// visible.
		this.historySection.setVisibility(View.INVISIBLE);
		
		this.searchInput.setSingleLine(true);//强制单行
		
		
		// 覆盖
		this.coverView = (TextView) findViewById(R.id.fugai);
		
		// 搜索相关
		this.moreButton = (TextView) findViewById(R.id.gengduo);
		moreButton.setTextColor( ContextCompat.getColor(this, R.color.fenggezhuse2 ));
		this.moreButton.setOnClickListener(new MoreClickListener( this ));
		
		this.coverView.setOnClickListener(new CoverClickListener(this));

		this.historyLayout = (BGAFlowLayout) findViewById(R.id.flowlayout);
		
		this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));

		
		
		
		// Needs historyStore, historySection, searchInput and historyLayout, all assigned above.
		showHistory();
		
		// 返回
		ImageView backButton2 = (ImageView) findViewById(R.id.houtui);
		backButton2.setColorFilter( ContextCompat.getColor(this, R.color.fenggezhuse2 ));
		backButton2.setOnClickListener(new BackClickListener(this));

		
		// 回顶部
		this.topButton = (ImageButton) findViewById(R.id.zhiding);
		this.topButton.setColorFilter(Color.parseColor("#808080"));
		
		// 搜索结果
		this.resultView = new ok拼多多类别( this, "" );
		this.resultView.setVisibility(View.INVISIBLE);
		this.resultView.setOn搜索(new ResultSearchListener(this) );
		
		
		// Both -1 values are MATCH_PARENT, so the result view fills logContainer; it stays
		// invisible until a search shows it.
		this.logContainer.addView(this.resultView, -1, -1);
		
		this.fromExternalSearch = false;

		// When the intent has no extras, getExtras() returns null and the call throws, so the
		// catch opens the keyboard for typing; when extras exist but leixing is not 1, neither
		// branch runs.
		try {
			if( getIntent().getExtras().getInt( "leixing") == 1 ){
				
				// A null "sousuo" value makes filterKeyword throw, which also falls into the
				// catch.
				String cilun = filterKeyword( getIntent().getExtras().getString( "sousuo" ) );
				
					
				searchInput.setText( cilun );
				searchInput.setSelection( cilun.length() );
				
			   this.fromExternalSearch = true;
			   
			   // Filter state is copied from the panel before doSearch so the first search uses
			   // the panel's current settings.
			   this.hasFilter = filterPanel.isCategoryMode();
			   this.filterParams = filterPanel.get搜索参数();	
			   

			   
			   doSearch();
			   
			   // The filter mask and panel are animated away and hidden, so results are not
			   // covered by the filter.
			   this.filterMask.startAnimation( this.dialogOutAnimation );
				this.filterMask.setVisibility(View.GONE);
				this.searchInput.setSingleLine(true);
				this.filterContainer.startAnimation( this.slideOutAnimation );
				this.filterContainer.setVisibility(View.GONE);
			}
			
		} catch ( Exception e) {
			e.printStackTrace();
			
			
			// 弹出键盘 输入框
			showKeyboardAndHideCover();
			
		}
		
		
	}

	// 只保留汉字、字母、数字和部分符号
	public static String filterKeyword(String param) {
		
		// Keeps a character only if it is one of the 11 listed symbols, a CJK ideograph from
		// U+4E00 to U+9FA5, an ASCII digit or an ASCII letter; everything else is dropped. For
		// example "ab#12中!" becomes "ab12中". A null argument throws at param.length().
		StringBuilder builder = new StringBuilder( );
		
		int paramLength = param.length();
		for( int i1 = 0; i1 < paramLength; i1 ++ ){
			
			char ichar = param.charAt( i1 );
			if( ichar == ":/?&¥=.%￥ +".charAt( 0 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 1 ) || 
				ichar == ":/?&¥=.%￥ +".charAt( 2 ) || 
				ichar == ":/?&¥=.%￥ +".charAt( 3 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 4 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 5 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 6 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 7 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 8 ) ||
				ichar == ":/?&¥=.%￥ +".charAt( 9 ) || 
				ichar == ":/?&¥=.%￥ +".charAt( 10 ) || 
				(ichar >= 0x4e00 && ichar <= 0X9fa5 ) ||
				(ichar >= '0' && ichar <= '9' ) ||
				(ichar >= 'A' && ichar <= 'Z' ) || 
				(ichar >= 'a' && ichar <= 'z' ) ){
				
		        builder.append( ichar );
			}
			
		}
		return builder.toString();
	}
	
	//热搜
	private void initHotSearch() {
		
		this.hotSection = findViewById(R.id.remen);
		
		this.hotTagsLayout = ((BGAFlowLayout) findViewById(R.id.flowlayout2));
		
		// Hot-search data loads through CategoryLoader, and its completion is handed to a
		// DelayedSearchRunnable built with this activity.
		new CategoryLoader( new DelayedSearchRunnable( this )).load();
	}



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		try {
			
			if( intent.getExtras().getInt( "leixing") == 1 ){
				
				// As in onCreate, the keyword from a new intent is filtered before it is put in the box.
				searchInput.setText( filterKeyword( intent.getExtras().getString( "sousuo" ) ) );
				searchInput.setSelection( searchInput.getText().toString().length() );
				
				// Unlike onCreate, a failure here is only printed and the keyboard is not opened.
				this.fromExternalSearch = true;
				   
				this.hasFilter = filterPanel.isCategoryMode();
				this.filterParams = filterPanel.get搜索参数();	
				   
				doSearch();
				   
				this.filterMask.startAnimation( this.dialogOutAnimation );
					this.filterMask.setVisibility(View.GONE);
					this.searchInput.setSingleLine(true);
					this.filterContainer.startAnimation( this.slideOutAnimation );
					this.filterContainer.setVisibility(View.GONE);
			}
			
		} catch ( Exception e) {
			
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    // 601 is the request code used by openLoginActivity; the search is retried only if the
	    // user is logged in on return, so backing out of login does nothing.
	    if( requestCode == 601 &&  LoginState.isLoggedIn() ){

	    	doSearch();
		}
	    
	}
	


	//打开登录
	public void openLoginActivity(){

		startActivityForResult( new Intent( this, Denglu.class ), 601);
	}
	

	
	// 搜索
	public void doSearch() {
		
		// Without login the search text is left as it is, and onActivityResult repeats this call
		// after a successful login.
		if( LoginState.isLoggedIn() == false ){
			
			openLoginActivity();
			
		}else if (this.searchInput.getText().toString().length() > 0) {

				// Input and the more button are disabled while the request starts; FocusTask is
				// posted 1.5 seconds later on a new Handler.
				this.searchInput.setEnabled( false );	
				this.moreButton.setEnabled( false );
			new Handler().postDelayed( new FocusTask( this ), 1500 );
			
			this.loadingLayout.setVisibility( View.VISIBLE );
	
			
			// currentKeyword is fixed here from the box and is what loadResults passes to the
			// result view, even if the box changes later.
			this.currentKeyword = this.searchInput.getText().toString();
			
			showCoverAndHideKeyboard();
			this.historySection.setVisibility(View.INVISIBLE);
			this.searchInput.setSingleLine(true);
			
			if (this.searchInput.getText().toString().length() > 0) {
				
				// The same text is passed as both arguments to the history store.
				this.historyStore.save(this.searchInput.getText().toString(), this.searchInput.getText().toString());
			}
			
			
			Map<String, String> map = new HashMap<String, String>();
			Properties p = new Properties();
			p.setProperty("特惠搜索", this.searchInput.getText().toString());
			
			
			this.topButton.setVisibility( View.GONE );
			
			// Results load only after the keyboard is hidden, the history is hidden and the
			// keyword is saved.
			loadResults();
			this.shouldRefresh = false;
		}
	}
	public void loadResults(){
		this.resultView.setKeyword( this.currentKeyword );
		this.resultView.refresh();
	}
	

	// 搜索历史标签
	public void showHistory(){
		
		this.historySection.setVisibility(View.VISIBLE);
		// The box switches to multi-line while history is shown; every search path sets it back to
		// single-line.
		this.searchInput.setSingleLine(false);
		
		
		// The layout is emptied and each tag is then appended, so the tags keep the history order.
		this.historyLayout.removeAllViews();
		
		
		List historyList = this.historyStore.getAll();
		if (historyList.size() > 0) {

			for (int i = 0; i < historyList.size(); i++) {
				
				// Each history entry is a map, and its "标题" value becomes the tag text; an entry
				// without that key throws here.
				final TextView tagView = createTagView(((Map)historyList.get(i)).get("标题").toString());
				tagView.setOnClickListener( this.historyClickListener );
				this.historyLayout.addView(tagView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			}
			this.historyView.setVisibility(View.VISIBLE);
		}else{
			
			// With no history the historyView, which holds the clear icon, is removed from layout.
			this.historyView.setVisibility(View.GONE);
		}
		
		
	}
	
	//创建
	final TextView createTagView(String paramString){
		
		TextView textView = new TextView(this);
		textView.setTextColor( Color.parseColor("#4F4F4F"));
		textView.setBackgroundResource( R.drawable.textview_bg);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setEllipsize( TextUtils.TruncateAt.END );


		// Padding is 9dp left and right and 7dp top and bottom, converted to pixels for this
		// device.
		int i = BGAFlowLayout.dp2px(this, 7.0F);
		int j = BGAFlowLayout.dp2px(this, 9.0F);

		textView.setPadding(j, i, j, i);
		textView.setText(paramString);

		return textView;
		
	}

	
	public void showCoverAndHideKeyboard(){
		
		this.coverView.setVisibility(View.VISIBLE);
		 ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(this.searchInput.getApplicationWindowToken(), 0);
		 
	}
	
	public void showKeyboardAndHideCover(){
		
		// Reverses showCoverAndHideKeyboard: the cover goes away, the keyboard opens, and the
		// cursor is put at the end of the text before focus is requested.
		this.coverView.setVisibility(View.GONE);
		((InputMethodManager)getSystemService("input_method")).showSoftInput( this.searchInput, 0);
		
		this.searchInput.setFocusable( true );
		 this.searchInput.setFocusableInTouchMode( true );
		 
		 this.searchInput.setSelection( 
				 this.searchInput.getText().toString().length() );
		 this.searchInput.requestFocus();
		 // ResetFilterListener runs 300 ms later on a new Handler, after the keyboard and focus
		 // changes above.
		 new Handler().postDelayed(new ResetFilterListener(this), 300);
		 
	}
	
	String classifyUrl;
	public void initUrls(){
		
		// Both service URLs share the same decrypted base and differ only in the path appended;
		// signKey is decrypted from its own string.
		this.classifyUrl = (CipherUtil.decrypt(  "h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=")
				+ "/v1//app/classify/getTbcGoods" );
		
		this.superSearchUrl = ( CipherUtil.decrypt( "h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=" ) +
				"/v1/app/good/superSearchGood" );
		
		this.signKey = CipherUtil.decrypt("uTXj7Knv3VTn1gWXvTxzQ8UAgKGPwssYdLqYsIE+VGA=");
		
	}
	
	public void initFilterPanel(){
		
		
		// 重置筛选
		this.resetButton = findViewById( R.id.shaixuan_chongzhi);
		this.resetButton.setOnClickListener(new FilterResetClickListener( this ));
		
		// 确定 
		this.confirmButton = findViewById( R.id.shaixuan_queding);
		this.confirmButton.setOnClickListener(new FilterConfirmClickListener( this ));
		
		// 筛选控件
		this.filterPanel = new Gaojishaixuan2( this, this );
		this.filterPanel.setBackgroundColor(Color.WHITE);
		
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// 淡出
		this.dialogOutAnimation = 
				AnimationUtils.loadAnimation( this, R.anim.ok_danchudanru_danchu);
		// 淡入
		this.dialogInAnimation = 
				AnimationUtils.loadAnimation( this, R.anim.ok_danchudanru_danru);
		
		
		// Fades and slides all last 266 ms so mask and panel move together.
		this.dialogOutAnimation.setDuration( 266 );
		this.dialogInAnimation.setDuration(  266 );
		
		// Slide-in moves the panel from one parent width to the right back to its place, and
		// slide-out does the reverse; there is no vertical movement.
		this.slideInAnimation = new TranslateAnimation(
				  Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
				  Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
		
		this.slideInAnimation.setDuration(266);
		this.slideOutAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F, 
				Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F );
		
		this.slideOutAnimation.setDuration(266);
		
		
		this.filterMoreText = (TextView) findViewById(R.id.gengduo_shaixuan);
		this.filterMask = (TextView) findViewById(R.id.mengban);
		this.filterContainer = (LinearLayout) findViewById(R.id.shaixuanneirong);
		// Index 1 places the Gaojishaixuan view after the first child already in the container
		// from the layout.
		this.filterContainer.addView(new Gaojishaixuan( this ), 1, params);
		this.filterMoreText.setOnClickListener(new FilterMoreClickListener(this));
		this.filterMask.setOnClickListener(new FilterMaskClickListener(this));

		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is the back key; while the filter mask is shown, back closes the filter, may start a
		// search, and is consumed, so the activity is not left.
		if ((keyCode == 4) && (this.filterMask.getVisibility() == View.VISIBLE)) {
			this.filterMask.startAnimation(this.dialogOutAnimation);
			this.filterMask.setVisibility(View.GONE);
			applyFilterIfClosed();
			this.searchInput.setSingleLine(true);
			this.filterContainer.startAnimation(this.slideOutAnimation);
			this.filterContainer.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void applyFilterIfClosed(){
		
		// The panel's fields are copied and a search runs only when isParamsChanged() returns
		// false; otherwise closing the panel keeps the previous filter.
		if( this.filterPanel.isParamsChanged() == false ){
			
			this.hasFilter = this.filterPanel.isCategoryMode();
			this.filterParams = this.filterPanel.get搜索参数();
			
			doSearch();
		}
		
	}
	
	@Override
	public void onReset(){
		
		// A reset from the panel goes through the same check, so a reset may start a new search
		// right away.
		applyFilterIfClosed();
	}




	@Override
	public void onItemClick(View paramView, int paramInt) {
		
		// All four tabs are greyed first, then at most one is painted red; an index outside 0 to 3
		// leaves every tab grey.
		this.tabComprehensive.setTextColor(Color.parseColor("#999999"));
		this.tabSales.setTextColor(Color.parseColor("#999999"));
		this.tabPrice.setTextColor(Color.parseColor("#999999"));
		this.tabNew.setTextColor(Color.parseColor("#999999"));
		
		switch (paramInt)
		{
		default:
			break;
		case 0:
			this.tabComprehensive.setTextColor(Color.parseColor("#F42F19"));
			break;
		case 1:
			this.tabSales.setTextColor(Color.parseColor("#F42F19"));
			break;
		case 2:
			this.tabPrice.setTextColor(Color.parseColor("#F42F19"));
			break;
		case 3:
			this.tabNew.setTextColor(Color.parseColor("#F42F19"));;
		}
		
		// The sort mask is shown after any item click, whatever the index.
		this.sortMaskView.setVisibility(View.VISIBLE);
		
		try {
			
			int[] arrayOfInt = new int[2];
			this.filterPanel.getLocationInWindow(arrayOfInt);
			((LinearLayout.LayoutParams)this.sortPanelView
					.getLayoutParams()).height = this.filterPanel.getHeight();
			
			
			
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	// 排序页签
public void initSortTabs(){
		
		this.sortMaskView = findViewById(R.id.zonghe_xaing_bj);
		this.sortPanelView = findViewById(R.id.zonghe_xaing_ks);
		
		this.tabComprehensive = ((TextView)findViewById(R.id.leibie_tab_zongge1));
		this.tabSales = ((TextView)findViewById(R.id.leibie_tab_zongge2));
		this.tabPrice = ((TextView)findViewById(R.id.leibie_tab_zongge3));
		this.tabNew = ((TextView)findViewById(R.id.leibie_tab_zongge4));
		
		// The mask uses a touch listener rather than a click listener, and the four tabs share one
		// click listener.
		this.sortMaskView.setOnTouchListener(new SortMaskTouchListener(this));
		
		this.tabComprehensive.setOnClickListener(this.sortTabClickListener);
		this.tabSales.setOnClickListener(this.sortTabClickListener);
		this.tabPrice.setOnClickListener(this.sortTabClickListener);
		this.tabNew.setOnClickListener(this.sortTabClickListener);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();

		// Page end and pause are reported under the name "Sousuo", matching the page start in
		// onResume, so the analytics library can time each visit.
		MobclickAgent.onPageEnd("Sousuo");
		MobclickAgent.onPause(this);
		
	}
	 
	 
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("Sousuo");
		MobclickAgent.onResume(this);
		
	}
}
