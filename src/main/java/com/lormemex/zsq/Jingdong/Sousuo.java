/*
 * Search screen that takes a keyword from its input box or from an incoming intent, saves it to a
 * shared history store and hands it to an embedded result view, ss, which runs the search.
 * Searching needs a login: when logged out, the login screen opens with request code 601 and
 * onActivityResult retries the search if the user is then logged in. A filter panel slides in
 * behind a mask view, dengpao; closing it with the back key reruns the search from the panel's
 * filter type and parameters. Each instance registers itself in ActivityTracker in onCreate and
 * removes itself in finish and onDestroy.
 */
package com.lormemex.zsq.Jingdong;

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
import com.shop.keshi.Gaojishaixuan;
import com.shop.keshi.Gaojishaixuan2;
import com.lormemex.zsq.db.SearchHistoryStore;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.CategoryLoader;
import com.lormemex.zsq.net.lei.LoginState;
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
import java.util.Timer;
import java.util.TimerTask;

public class Sousuo extends okActivity implements Gaojishaixuan2.FilterListener {
	/**
	 * Static, so every instance of this screen shares one history store; onCreate builds it only
	 * the first time, using that activity as the context.
	 */
	static SearchHistoryStore sqllite数据库=null;
	String[] text5 = new String[2];
	String[] text6 = new String[2];
	String 文本 = "";
	Handler handler=new SearchHandler(this);
	String 当前搜索内容="";
	int 失败次数=0;
	Handler handlerbanben=new ResultHandler(this);
	NetCallback httplistener=new NetResponseListener(this);
	String 这个页面的缓存名字="";
	boolean 是否自己点击搜索 = false;
	int 哪个导航栏 =0;
  boolean 是否在更新中=false;
	boolean 获得新内容=false;
  String 上次请求参数="";
  boolean 第一次进来=true;	
  Handler handler_热门=new ReloadHandler(this);
   View.OnClickListener 点击标签 = new TagClickListener(this);
	String 类型筛选链接="";
	String 服务器链接="";
	String 超级搜索链接="";
	/**
	 * Set from mgaojishaixuan2.获得筛选类型() right before each filtered search, together with 上次请求参数.
	 */
	boolean 类型筛选还是超级搜索=true;//true=类型筛 false 超级搜索
	View.OnClickListener 排序点击 = new SortClickListener(this);
	/**
	 * Every request built here reports to the single httplistener field, so all responses go
	 * through one callback; the task object is not kept.
	 */
	public void 请求网络(int 请求模式,String 抬头,byte[] 数据,String[] 文本,String[] 文本2,String 域名,int 失败重发,String 缓存路径,boolean 是否缓存) {
		new HttpRequestTask(请求模式, 抬头, 数据, 文本, 文本2, 域名, 失败重发, httplistener, 缓存路径, 是否缓存);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();ActivityTracker.getInstance().remove(这个页面的缓存名字);
	}
	@Override
	public void finish() {
		super.finish();
		ActivityTracker.getInstance().remove(这个页面的缓存名字);
	}
    @SuppressWarnings({ "rawtypes", "deprecation" })
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// The same name is the key passed to ActivityTracker.remove in finish and onDestroy.
		这个页面的缓存名字="Sousuojd"+ActivityTracker.getInstance().counter;
		ActivityTracker.getInstance().add(这个页面的缓存名字, Sousuo.this);
		initUrls();
    	setContentView(R.layout.tjsousuo_x);
    	ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
    	rizhi = (LinearLayout) findViewById(R.id.rizhi);
        lishi = findViewById(R.id.lishi);
        flowlayout3 = (BGAFlowLayout)findViewById(R.id.flowlayout3);
        qklishi = (ImageView)findViewById(R.id.qklishi);
        // Must run before the intent handling below, which uses mgaojishaixuan2, dengpao,
        // shaixuanneirong and the animations created in initFilterViews.
        initFilterViews();
        initSortTabs();
        initHotWords();
        
        qklishi.setColorFilter(Color.parseColor("#999999"));
        qklishi.setOnClickListener(new ClearHistoryListener(this));
        // Only the first instance creates the store; later instances reuse it.
        if(sqllite数据库==null) {
        	sqllite数据库 = new SearchHistoryStore(this);
        	}
        baoqian = (LinearLayout) findViewById(R.id.baoqian);
        jrt_dengdai=(LinearLayout) findViewById(R.id.jrt_dengdai);
        jrt_dengdaidonghua=(MaterialProgressBarx) findViewById(R.id.jrt_dengdaidonghua);
        user_input = (EditText) findViewById(R.id.text);
        daixuan =(LinearLayout) findViewById(R.id.daixuan);
        kongbaibu =(LinearLayout) findViewById(R.id.kongbaibu);
        dibubj =(RelativeLayout) findViewById(R.id.dibubj);
        kongbaibu.setOnClickListener(new BlankClickListener(this));
        daixuan.setVisibility(View.INVISIBLE);
        user_input.setSingleLine(true);
        fugai = (TextView) findViewById(R.id.fugai);
        gengduo = (TextView) findViewById(R.id.gengduo); gengduo.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        gengduo.setOnClickListener(new MoreClickListener(this));
        fugai.setOnClickListener(new HideKeyboardListener(this));
        flowlayout =  (BGAFlowLayout) findViewById(R.id.flowlayout);
        user_input.setOnEditorActionListener(new EditorActionListener(this));
        user_input.addTextChangedListener(new SearchTextWatcher(this));
        加载历史记录();//载入历史记录
	        ImageView xxx=(ImageView) findViewById(R.id.houtui);
	        xxx.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
	        xxx.setOnClickListener(new BackClickListener(this));
	        dingbu = (ImageButton) findViewById(R.id.zhiding);
			// The result view starts with an empty keyword and hidden, and is added to rizhi at
			// full width and height (-1 is MATCH_PARENT).
			dingbu.setColorFilter(Color.parseColor("#808080"));ss = new ok京东类别(this,"");
			ss.setVisibility(View.INVISIBLE);ss.setOn搜索(new SearchListener(this));
			rizhi.addView(ss, -1, -1);
			是否自己点击搜索 = false;
			// With no extras, getExtras() returns null and getInt throws; the catch then opens the
			// keyboard, so a plain launch starts in typing mode. Extras whose "leixing" is not 1
			// neither search nor open the keyboard.
			try {
				// 获取通过Intent对象传递过来的Bundle对象
				Bundle bunde1 = getIntent().getExtras();
				// "leixing" 1 means search right away with the cleaned "sousuo" text, using the
				// current filter type and parameters, then fade out the mask and slide the filter
				// panel away.
				if (bunde1.getInt("leixing") == 1) {
					user_input.setText(去掉字符串的特殊字符(getIntent().getExtras().getString(
							"sousuo")));
					是否自己点击搜索 = true;类型筛选还是超级搜索=mgaojishaixuan2.获得筛选类型();//判断是类型筛还是超级搜
					上次请求参数=mgaojishaixuan2.get搜索参数();
					user_search_click();
					dengpao.startAnimation(danchuAnimation);
					dengpao.setVisibility(View.GONE);
					user_input.setSingleLine(true); shaixuanneirong.startAnimation(jieshuAnimation); shaixuanneirong.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				弹出键盘();// 弹出键盘
			}
		}
		//替换特殊字符的方法
		public static String 去掉字符串的特殊字符(String str) {
			char datatext2[] = str.toCharArray();
			StringBuilder datatext3 = new StringBuilder();
			char[] b=":/?&¥=.%￥ +".toCharArray();
			for (int i = 0; i < datatext2.length; i++) {
				if (datatext2[i] == b[0]
						|| datatext2[i] == b[1]
						|| datatext2[i] == b[2]
						|| datatext2[i] == b[3]
						|| datatext2[i] == b[4] 
						|| datatext2[i] == b[5] 
						|| datatext2[i] == b[6]
						|| datatext2[i] == b[7]
						|| datatext2[i] == b[8]
						|| datatext2[i] == b[9]
						|| datatext2[i] == b[10]
						|| (datatext2[i] >= '\u4E00' && datatext2[i] <= '\u9FA5')
						|| (datatext2[i] >= '0' && datatext2[i] <= '9')
						|| (datatext2[i] >= 'A' && datatext2[i] <= 'Z')
						|| (datatext2[i] >= 'a' && datatext2[i] <= 'z')) {
					datatext3.append(datatext2[i]);
				}
			}
			return datatext3.toString();
		}
		
  private void initHotWords() {
        remen = findViewById(R.id.remen);
        flowlayout2 = (BGAFlowLayout)findViewById(R.id.flowlayout2);
        // Hot words load through CategoryLoader, and HotWordCallback handles the result.
        new CategoryLoader(new HotWordCallback(this)).load();
    }
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Same search path as in onCreate, but a missing extra only prints the stack trace and
		// does not open the keyboard.
		try {
			// 获取通过Intent对象传递过来的Bundle对象
			Bundle bunde1 = intent.getExtras();
			if (bunde1.getInt("leixing") == 1) {
				// 获取通过Intent对象传递过来的Bundle对象data，通过key获取值
				user_input.setText(去掉字符串的特殊字符(intent.getExtras().getString("sousuo")));
				是否自己点击搜索 = true;类型筛选还是超级搜索=mgaojishaixuan2.获得筛选类型();//判断是类型筛还是超级搜			
				上次请求参数=mgaojishaixuan2.get搜索参数();user_search_click();
				dengpao.startAnimation(danchuAnimation);
				dengpao.setVisibility(View.GONE);
				user_input.setSingleLine(true); shaixuanneirong.startAnimation(jieshuAnimation); shaixuanneirong.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();// 没有任何Bundles或没有任何参数
		}
	}
	public void 登录 () {
		Intent myintent = new Intent(Sousuo.this, Denglu.class);
		// 601 is the request code that onActivityResult checks.
		startActivityForResult(myintent, 601);
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 601:
			// The result code is ignored; only the current login state decides whether the search
			// is retried.
			if (LoginState.isLoggedIn()) {//如果登陆成功
				user_search_click();
			}
			break;
		}
	}
	/**
	 * The login check comes first, so a logged-out user is sent to login even with an empty box.
	 * When logged in with empty text, nothing happens.
	 */
	public void user_search_click() {
		if(LoginState.isLoggedIn()) {
			// 如果有搜索的内容才搜索
			if (user_input.getText().toString().length() > 0) {
				user_input.setEnabled(false);gengduo.setEnabled(false);//禁止输入框
				// Re-enables the input box and the more button after 1500 ms, which blocks
				// repeated searches from quick taps.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {					
						user_input.setEnabled(true);
						gengduo.setEnabled(true);
					}
				}, 1500);
				jrt_dengdai.setVisibility(View.VISIBLE);
				// 文本 must be set before 加载搜索内容, which passes it to ss as the keyword.
				文本 = this.user_input.getText().toString();
				隐藏键盘();
				daixuan.setVisibility(View.INVISIBLE);
				user_input.setSingleLine(true);
			 	// The same text is stored as both arguments of save.
			 	if(user_input.getText().toString().length()>0)sqllite数据库.save(user_input.getText().toString(),user_input.getText().toString());
				HashMap<String, String> 事件名称 = new HashMap<String, String>();Properties 属性 = new Properties();
				属性.setProperty("特惠搜索", user_input.getText().toString());
				
				dingbu.setVisibility(View.GONE);
				加载搜索内容();
				获得新内容 = false;
			}
		}else {//没登录
			登录 ();
		}
		
	}
	 EditText user_input;
	 TextView fugai,gengduo;
	 LinearLayout rizhi,baoqian,daixuan,kongbaibu,jrt_dengdai;
	 MaterialProgressBarx jrt_dengdaidonghua;
	 BGAFlowLayout flowlayout;RelativeLayout dibubj;
	 TextView dengpao,m分类1;BGAFlowLayout flowlayout2,flowlayout3;
	 LinearLayout m分类布局;
	  ImageView qklishi;
	  View lishi,remen;
	  TextView m弹窗;
	  Gaojishaixuan2 mgaojishaixuan2;
	 Animation danchuAnimation,danruAnimation;
	 TranslateAnimation chuxianAnimation,jieshuAnimation;
	 LinearLayout shaixuanneirong;
	 ImageButton dingbu;
	 ok京东类别 ss;
	 //重置和确定按钮
	 View resetButton;
	 View confirmButton;
	 //---------筛选部分-------------
	 TextView sb_雷浆1,sb_雷浆2,sb_雷浆3,sb_雷浆4;
	 View bt_分类;
	 View ll_分类;
	@SuppressWarnings("rawtypes")
	public void 加载历史记录() {
		daixuan.setVisibility(View.VISIBLE);
		user_input.setSingleLine(false);
		flowlayout.removeAllViews();
		List 浏览历史链接表 ;
		String data="";
		浏览历史链接表 = sqllite数据库.getAll();
		if (浏览历史链接表.size() > 0) {
			for (int i = 0; i < 浏览历史链接表.size(); i++) {
				data=((Map) 浏览历史链接表.get(i)).get("标题").toString();
				TextView inputlist = inputlist_item(data);//data
				inputlist.setOnClickListener(点击标签);flowlayout.addView(inputlist, flowlayout.getChildCount(), new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			lishi.setVisibility(View.VISIBLE);
		} else {
			lishi.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a chip with 9 dp left and right padding and 7 dp top and bottom padding, kept on one
	 * line and cut with an ellipsis at the end.
	 */
	final TextView inputlist_item(String item_name_cn) {
		TextView item = new TextView(this);
		item.setTextColor(Color.parseColor("#4F4F4F"));item.setBackgroundResource(R.drawable.textview_bg);
		item.setGravity(Gravity.CENTER);item.setSingleLine(true);item.setEllipsize(TextUtils.TruncateAt.END);
		int hr = BGAFlowLayout.dp2px(this, 7);int wr = BGAFlowLayout.dp2px(this, 9);
		item.setPadding(wr ,hr, wr ,hr);item.setText(item_name_cn);
		return item;
	}
	//搜索
	public void 加载搜索内容() {
		// Reads 文本, not the input box, so the keyword is the text captured when the search was
		// started.
		ss.setKeyword(文本);
		ss.startSearch();
	}
	public void 隐藏键盘 () {
		// fugai is shown while the keyboard is hidden; 弹出键盘 hides it again.
		fugai.setVisibility(View.VISIBLE);
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.user_input.getApplicationWindowToken(), 0);
	}
	/**
	 * The keyboard is requested right away and again after 300 ms (on the main thread), to cover
	 * the case where the input had not yet taken focus.
	 */
	public void 弹出键盘() {
		fugai.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService("input_method")).showSoftInput(this.user_input, 0); //显示输入法
            user_input.setFocusable(true);
            user_input.setFocusableInTouchMode(true);
            // Moves the cursor to the end of the current text.
            user_input.setSelection(user_input.getText().toString().length());//将光标移至文字末尾
            user_input.requestFocus();  //获取焦点
           
            final Timer timer = new Timer(); timer.schedule(new TimerTask() {
            	@Override
				public void run() {
            		// The Timer runs its task on a background thread, so the task cancels the
            		// timer after its single run, and the keyboard call goes back to the UI thread
            		// through runOnUiThread.
            		timer.cancel();
            		runOnUiThread(new Runnable() { public void run() { ((InputMethodManager) getSystemService("input_method")).showSoftInput(user_input, 0); } });
				}
			}, 300);
	}
	  //---------类型筛选相关---------
	    void initUrls() {
	    	// Both filter endpoints share the same decrypted base and differ only in their path;
	    	// the server address is decrypted on its own.
	    	类型筛选链接=CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=") +"/v1//app/classify/getTbcGoods";
	    	  超级搜索链接=CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=") +"/v1/app/good/superSearchGood";
	    	  服务器链接=CipherUtil.decrypt("uTMz0Kwe4ZVx6gWIhQzyK3KNoPUFffjGwBlRmFV+GYU=");
	    }

	 public void initFilterViews() {
		 //重置和确定按钮
		 resetButton = findViewById(R.id.shaixuan_chongzhi);
		 resetButton.setOnClickListener(new ResetFilterListener(this));
		 confirmButton = findViewById(R.id.shaixuan_queding);
		 confirmButton.setOnClickListener(new ConfirmFilterListener(this));
			// This activity is passed as the FilterListener, so the panel calls back into onReset
			// and onItemClick.
			mgaojishaixuan2 = new Gaojishaixuan2(this, this);
		       
			mgaojishaixuan2.setBackgroundColor(0xFFFFFFFF);
			LinearLayout.LayoutParams l纵=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			danchuAnimation = AnimationUtils.loadAnimation(this, R.anim.ok_danchudanru_danchu);  //由1变为0
			danruAnimation= AnimationUtils.loadAnimation(this, R.anim.ok_danchudanru_danru);  //由0变为1
			// All four animations last 266 ms, so the mask fade and the panel slide finish
			// together.
			danchuAnimation.setDuration(266);danruAnimation.setDuration(266);
			
		    // Slides in from one parent width to the right (fromX 1) to its place (toX 0);
		    // jieshuAnimation runs the same path in reverse.
		    chuxianAnimation=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,1f,Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,  0f,Animation.RELATIVE_TO_PARENT, 0f);
			chuxianAnimation.setDuration(266);
			jieshuAnimation =new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0f,Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT,  0f,Animation.RELATIVE_TO_PARENT, 0f);
			jieshuAnimation.setDuration(266);
	    	m弹窗=(TextView)findViewById(R.id.gengduo_shaixuan);
	    	dengpao=(TextView)findViewById(R.id.mengban);
	    	// The Gaojishaixuan view goes in at index 1 of the panel, at full width and wrapped
	    	// height.
	    	shaixuanneirong=(LinearLayout)findViewById(R.id.shaixuanneirong);shaixuanneirong.addView(new Gaojishaixuan(this),1, l纵);
	        m弹窗.setOnClickListener(new AdvancedFilterOpener(this));
	        dengpao.setOnClickListener(new MaskClickListener(this));
	 }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      // When the mask is showing, back closes the filter panel, reruns the filtered search and
      // consumes the key by returning true. Otherwise the default back handling runs.
      if ((keyCode == KeyEvent.KEYCODE_BACK)  ) {
          
          if(dengpao.getVisibility()==View.VISIBLE) {
        	  dengpao.startAnimation(danchuAnimation);
              dengpao.setVisibility(View.GONE);
              刷新筛选结果();
              user_input.setSingleLine(true);
              shaixuanneirong.startAnimation(jieshuAnimation);
              shaixuanneirong.setVisibility(View.GONE);
              
          }else {
              return super.onKeyDown(keyCode, event);
          }
      }else {
          return super.onKeyDown(keyCode, event);
      }return true;
  }
	// 筛选参数未改变时按当前筛选重新搜索
	public void 刷新筛选结果() {
		// When the parameters have changed, this method does nothing.
		if(!mgaojishaixuan2.参数改变过()) {
			类型筛选还是超级搜索=mgaojishaixuan2.获得筛选类型();//判断是类型筛还是超级搜	
			上次请求参数=mgaojishaixuan2.get搜索参数();
			user_search_click();
		}
	}
@Override
public void onReset() {
	  刷新筛选结果();
}

@Override
public void onItemClick(View view, int position) {
	// Every tab is reset to grey first, then only the tab at position 0 to 3 is highlighted in
	// #F42F19; any other position leaves all four grey.
	sb_雷浆1.setTextColor(Color.parseColor("#999999"));
	sb_雷浆2.setTextColor(Color.parseColor("#999999"));
	sb_雷浆3.setTextColor(Color.parseColor("#999999"));
	sb_雷浆4.setTextColor(Color.parseColor("#999999"));
	switch(position){
	case 0:
		sb_雷浆1.setTextColor(Color.parseColor("#F42F19"));
		break;
	case 1:
		sb_雷浆2.setTextColor(Color.parseColor("#F42F19"));
		break;
	case 2:
		sb_雷浆3.setTextColor(Color.parseColor("#F42F19"));
		break;
	case 3:
		sb_雷浆4.setTextColor(Color.parseColor("#F42F19"));
		break;
	}
	bt_分类.setVisibility(View.VISIBLE);
	// 分类弹窗逻辑
	try {int[] xy=new int[2];
	// Sets the height in the layout params of the class-choice area to the filter view's current
	// height. Any exception, such as a failed cast of the params, is printed and ignored.
	mgaojishaixuan2.getLocationInWindow(xy); LinearLayout.LayoutParams l=(LinearLayout.LayoutParams)ll_分类.getLayoutParams();
			l.height=mgaojishaixuan2.getHeight();
	} catch (Exception e) {
	
		e.printStackTrace();
	}
}
public void initSortTabs() {
        bt_分类 = findViewById(R.id.zonghe_xaing_bj);
    	ll_分类 = findViewById(R.id.zonghe_xaing_ks);
    	sb_雷浆1=(TextView)findViewById(R.id.leibie_tab_zongge1);
    	sb_雷浆2=(TextView)findViewById(R.id.leibie_tab_zongge2);
    	sb_雷浆3=(TextView)findViewById(R.id.leibie_tab_zongge3);
    	sb_雷浆4=(TextView)findViewById(R.id.leibie_tab_zongge4);
    	// The four sort tabs share one click listener, 排序点击, and the background of the
    	// class-choice area has its own touch listener.
    	bt_分类.setOnTouchListener(new SortTouchListener(this));
    	sb_雷浆1.setOnClickListener(排序点击);
    	sb_雷浆2.setOnClickListener(排序点击);
    	sb_雷浆3.setOnClickListener(排序点击);
    	sb_雷浆4.setOnClickListener(排序点击);
}

@Override
protected void onPause() {
	super.onPause();
	    // Uses the same page name as onResume, so the analytics start and end calls pair up.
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
