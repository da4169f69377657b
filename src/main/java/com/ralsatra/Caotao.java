/*
 * Shows a coupon or product card, or forwards elsewhere, depending on how it was launched. Without
 * a data URI it reads a kind and a content string from the extras. With a data URI it matches the
 * URI's scheme prefix and then either forwards to another screen, opens the splash and wake-up
 * flow, opens the invite flow, or sets a kind plus an item id. Kinds 1 and 2 fill the card
 * directly. Kinds 3 to 5 send an item request whose callback object holds this activity, and show
 * the loading dialog. The static isActive flag is false while an instance is open and goes back to
 * true on finish or destroy.
 */
package com.ralsatra;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.Jingdong.Jingdongyh;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.ItemRequest;
import com.lormemex.search.pinduoduo.PddItemRequest;
import com.lormemex.search.pinduoduo.Pinduoduoyh;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.keshi.ScaleImageViews;

import org.json.JSONException;
import org.json.JSONObject;

public class Caotao extends Activity {
	/**
	 * Comes from the leixing extra or from the URI scheme (3 for myjpsp, 4 for myjpspjd, 5 for
	 * myjpsppdd); only values 1 to 5 get past the dispatch at the end of onCreate without
	 * finishing.
	 */
	int kind;
	String spId;
	String couponId;
	String content;
	
	JSONObject goodJson;
	String jdSkuId;
	/**
	 * Starts true, is cleared in onCreate and set again in both finish and onDestroy, so it stays
	 * false only while an instance has not yet finished.
	 */
	public static boolean isActive = true;
	String pddGoodsId;
	View searchButton;
	View taobaoButton;
	View pinduoduoButton;
	
	View jingdongButton;
	View actionButton;
	TextView titleView;
	ScaleImageViews logoView;
	ScaleImageViews productImage;
	RelativeLayout productLayout;
	TextView openButton;
	LoadingDialog loadingDialog;
	View progressView;
	PermissionHelper permissionHelper;
	/**
	 * Passed to OpenInstall.getWakeUp by initWakeUp and onNewIntent, and dropped in onDestroy.
	 */
	AppWakeUpAdapter wakeUpAdapter = new InstallWakeUpAdapter(this);
	/**
	 * Stays empty unless openLoginWithInvite has stored an invite code.
	 */
	String inviteCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window features are fixed once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		isActive = false;
		
        // Make sure the shared context is initialized
        if(AnalyticsContext.getContext() == null) {
            AnalyticsContext.init(getApplication());
        }


		// Inflating the layout before branching lets the URI and extras paths use the views, and
		// lets showSplash replace the whole layout.
		setContentView(R.layout.activitu_caotao);
		loadingDialog = new LoadingDialog(Caotao.this);
		loadingDialog.setMessage("获取资料中...");
		progressView = findViewById(R.id.zbj);
		openButton = (TextView)findViewById(R.id.dakai);
		titleView = (TextView)findViewById(R.id.biaoti);
		logoView = (ScaleImageViews)findViewById(R.id.caosou_logo);
		productImage = (ScaleImageViews)findViewById(R.id.shangpin_logo);
		productLayout = (RelativeLayout)findViewById(R.id.shangpin);
		searchButton = findViewById(R.id.sousuo);
		taobaoButton = findViewById(R.id.taobao);
		pinduoduoButton = findViewById(R.id.pinduoduo);
		jingdongButton = findViewById(R.id.jingdong);
		actionButton = findViewById(R.id.anniu);
		
		// A launch without a data URI uses extras and keeps progressView visible; a launch with
		// one is routed by URI scheme.
		if(getIntent().getData() == null) {
			try {
				// If there are no extras, getExtras() returns null and the call throws into the
				// catch, which finishes. A missing leixing reads as 0, which the check below also
				// finishes on.
				kind = getIntent().getExtras().getInt("leixing");
				content = getIntent().getExtras().getString("neirong");
				// Only kind 1 parses content as product JSON; for kind 2 content is shown as plain
				// title text.
				if(kind == 1) {
					goodJson = new JSONObject(content);
				}

				if(kind == 0 || content == null) {
					finish();
					return;
				}
			} catch(Exception e) {
				e.printStackTrace();
				finish();
				return;
			}
		} else {
			try {
				progressView.setVisibility(View.INVISIBLE);
				Uri intentUri = getIntent().getData();

				// Schemes are checked as case-sensitive prefixes of the whole URI string. Both
				// browser schemes forward the unchanged URI to Liulanqi in a new task and then
				// close this screen.
				if(intentUri.toString().startsWith("myjpllq://") ||
						intentUri.toString().startsWith("myjpllqs://")) {
					Intent intent = new Intent(this, Liulanqi.class);
					intent.setData(intentUri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
					return;
				}
				
				if(intentUri.toString().startsWith("myjpalisdk://")) {
					finish();
					return;
				}
				
				// The gn query parameter selects the mall through openMall; this screen finishes
				// whether or not the code matched.
				if(intentUri.toString().startsWith("myjpgn://")) {
					openMall(this, intentUri.getQueryParameter("gn"));
					finish();
					return;
				}
				
				if(intentUri.toString().startsWith("myjpsp://")) {
					kind = 3;
					spId = intentUri.getQueryParameter("spid");
					couponId = intentUri.getQueryParameter("yhjd");
					if(couponId == null) {
						couponId = intentUri.getQueryParameter("qhjid");
					}
					if (spId == null) {
						finish();
						return;
					}
					if(couponId == null) {
						couponId = "";
					}
				} else if(intentUri.toString().startsWith("myjpspjd://")) {
					kind = 4;
					jdSkuId = intentUri.getQueryParameter("spid");
					if(jdSkuId == null) {
						finish();
						return;
					}
				} else if(intentUri.toString().startsWith("myjpsppdd://")) {
					kind = 5;
					pddGoodsId = intentUri.getQueryParameter("spid");
					if(pddGoodsId == null) {
						finish();
						return;
					}
				} else if(intentUri.toString().startsWith("cokd49://")) {
					showSplash();
					return;
				} else if(intentUri.toString().startsWith("myjpzc://")) {
					try {
						String code = intentUri.getQueryParameter("invitestr");
						if(code == null) {
							code = "";
						}

						// Only a code of exactly six characters is accepted: invitestr=AB12CD
						// opens the invite flow, while ABC, or a missing parameter (treated as
						// ""), finishes the screen.
						if(code.length() == 6) {
							openLoginWithInvite(code);
							return;
						}
						
						finish();
						return;
					} catch (Exception e) {
						e.printStackTrace();
						finish();
						return;
					}
				} else {
					finish();
					return;
				}
			} catch(Exception e) {
				e.printStackTrace();
				finish();
				return;
			}
		}
		
		// Reached only by kinds that did not finish or return above, so the buttons are wired only
		// for cards that will actually be shown.
		findViewById(R.id.guanbi).setOnClickListener(new CloseClickListener(this));
		taobaoButton.setOnClickListener(new TaobaoClickListener(this));
		pinduoduoButton.setOnClickListener(new PinduoduoClickListener(this));
		jingdongButton.setOnClickListener(new JingdongClickListener(this));
		
		// Kind 2 shows the search-style card with the content as its title; kind 1 shows the
		// product image and title from the JSON.
		if(kind == 2) {
			productLayout.setVisibility(View.GONE);
			logoView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.GONE);
			searchButton.setVisibility(View.VISIBLE);
			openButton.setText("搜券");
			titleView.setText(content);
		} else if(kind == 1) {
			productLayout.setVisibility(View.VISIBLE);
			logoView.setVisibility(View.GONE);
			openButton.setText("打开");
			titleView.setText(goodJson.optString("good_title"));
			ImageLoader.getInstance().displayImage(goodJson.optString("good_main_image"), productImage, application.imageOptions);
		} else if(kind == 3) {
			openSpidProduct();
		} else if(kind == 4) {
			openJdProduct();
		} else if(kind == 5) {
			openPddProduct();
		} else {
			finish();
			return;
		}
		
		// The open button listener is attached for kinds 1 to 5, including those still waiting for
		// a network reply.
		openButton.setOnClickListener(new ActionClickListener(this));
	}
	
	public void openPddCoupon() {
		// The request is sent before the dialog is shown, so a JSONException from a missing
		// good_item_id finishes the screen without ever showing the dialog.
		PddItemRequest callback = new PddItemRequest(new PinduoduoCallback(this)); 
		try {
			callback.request(goodJson.getString("good_item_id"));
			loadingDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
			return;
		}
	}
	
	public void openJdCoupon() {
		ItemRequest callback = new ItemRequest(new JdCouponCallback(this));
		try {
			String url = goodJson.optString("coupon_url");
			if(url.length() == 0) {
				url = "http://item.jd.com/" + goodJson.getString("good_item_id") + ".html";
			}
			callback.request(goodJson.getString("good_item_id"), url);
			loadingDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
			return;
		}
	}
	
	public void openJdCouponActivity() {
		CouponClaimRequest callback = new CouponClaimRequest(new JdCouponActivityCallback(this));
		try {
			// good_item_id is required and finishes the screen on JSONException, while a missing
			// coupon_activity_id is sent as "".
			callback.request(goodJson.getString("good_item_id"), goodJson.optString("coupon_activity_id"));
			loadingDialog.show();
		} catch (JSONException e) {
			e.printStackTrace();
			finish();
			return;
		}
	}
	
	public void openSpidProduct() {
		CouponClaimRequest callback = new CouponClaimRequest(new SpidCallback(this));
		// spId is non-null on the URI path, and couponId has already been defaulted to "".
		callback.request(spId, couponId);
		loadingDialog.show();
	}
	
	public void openJdProduct() {
		ItemRequest callback = new ItemRequest(new JdProductCallback(this));
		// Uses the same item-page URL pattern as the fallback in openJdCoupon, built from the
		// URI's spid.
		callback.request(jdSkuId, "http://item.jd.com/" + jdSkuId + ".html");
		loadingDialog.show();
	}
	
	public void openPddProduct() {
		PddItemRequest callback = new PddItemRequest(new PddGoodsCallback(this));
		callback.request(pddGoodsId);
		loadingDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Restores the flag in case the activity is destroyed without finish being called.
		isActive = true;
		wakeUpAdapter = null;
	}

	@Override
	public void finish() {
		// Resets the flag as soon as finishing starts, before onDestroy runs.
		super.finish();
		isActive = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// Back always finishes with a fade instead of the default transition and consumes the
			// key.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// New launches that reach an existing instance are handed to the same wake-up adapter as
		// the first launch.
		OpenInstall.getWakeUp(intent, wakeUpAdapter);
	}

	/**
	 * 携带邀请码跳转到登录/注册流程
	 */
	public void openLoginWithInvite(String invite) {
		// Both branches below start the flow with the same code extra and request code 603, then
		// finish this screen.
		inviteCode = invite;

		// When Zhuye.mainAlive is set, a start screen is launched first. If the prefs value
		// peizhi/shouciyindao is 0 or absent, that screen is Yindaotu; otherwise it is Zhuye.
		if(Zhuye.mainAlive == true) {
			if(PrefsUtil.getInt("peizhi", "shouciyindao", 0) == 0) {
				startActivity(new Intent(this, Yindaotu.class));
			} else {
				startActivity(new Intent(this, Zhuye.class));
			}
			Intent intent = new Intent(this, Denglu.class);
			intent.putExtra("code", invite);
			startActivityForResult(intent, 603);
			finish();
		} else {
			Intent intent = new Intent(this, Denglu.class);
			intent.putExtra("code", invite);
			startActivityForResult(intent, 603);
			finish();
		}
	}

	private void showSplash() {
		ImageView imageView = new ImageView(this);
		// FIT_XY stretches the image over the full-screen layout set just below.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(R.drawable.app_qpzhu);
		setContentView(imageView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// permissionHelper is created only on this path, which is why onRequestPermissionsResult
		// checks it for null.
		permissionHelper = new PermissionHelper(this);
		permissionHelper.setOnApplyPermissionListener(new PermissionCallback(this));
		// Below Android M permissions are granted at install time, so the wake-up query runs at
		// once. On M and later it runs at once only if every permission the helper requests is
		// already granted; otherwise the helper asks for them.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			initWakeUp();
		} else {
			if (permissionHelper.isAllRequestedPermissionGranted()) {
				initWakeUp();
			} else {
				permissionHelper.applyPermissions();
			}
		}
	}

	protected void initWakeUp() {
		OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results are forwarded only after showSplash has created the helper.
		if (permissionHelper != null) {
			permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 12345) {
			permissionHelper.onActivityResult(requestCode, resultCode, data);
		} else {
			permissionHelper.onActivityResult(requestCode, resultCode, data);
		}
	}


	public static boolean openMall(Context context, String mall) {
		// Matches one of nine exact, case-sensitive codes and starts the matching screen from the
		// given context, returning true. Any other code starts nothing and returns false.
		if(mall.equals("JD")) {
			context.startActivity(new Intent(context, Jingdongyh.class));
		} else if(mall.equals("DQ")) {
			context.startActivity(new Intent(context, Maixc.class));
		} else if(mall.equals("PDD")) {
			context.startActivity(new Intent(context, Pinduoduoyh.class));
		} else if(mall.equals("CD")) {
			context.startActivity(new Intent(context, Yifen.class));
		} else if(mall.equals("JKJBY")) {
			context.startActivity(new Intent(context, Activityjkjby.class));
		} else if(mall.equals("PP")) {
			context.startActivity(new Intent(context, Activitypinpai.class));
		} else if(mall.equals("SSFQB")) {
			context.startActivity(new Intent(context, Activityssfqb.class));
		} else if(mall.equals("JRZSZ")) {
			context.startActivity(new Intent(context, Activityjrzsz.class));
		}  else if(mall.equals("MRBJ")) {
			context.startActivity(new Intent(context, Activitymrbj.class));
		}else {
			return false;
		}

		return true;
	}
}
