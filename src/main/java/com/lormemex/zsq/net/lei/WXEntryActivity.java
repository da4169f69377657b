/*
 * Receives the results the WeChat SDK delivers to this activity, forwards each outcome to the
 * static resultHandler as a Message, then closes. onCreate and onNewIntent pass the launching
 * intent to handleIntent, which calls onResp. The error code goes in what, and for a login
 * response the auth code goes in obj.
 */
package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onResp(BaseResp op) {
		if (op.errCode == BaseResp.ErrCode.ERR_OK) {
			// A null handler drops the result silently, so the handler must be set before the
			// response arrives.
			if(resultHandler!=null) {
				String code="";
				if(op instanceof SendAuth.Resp) {
					SendAuth.Resp res=(SendAuth.Resp)op;
					String openId = res.openId;
					code=res.code;
				}
				Message msg = new Message();
				msg.what = op.errCode;
				msg.obj = code;
				resultHandler.sendMessage(msg);
			}
		}else {
			if(resultHandler!=null) {
				Message msg = new Message();
				msg.what = op.errCode;
				resultHandler.sendMessage(msg);
			}
		}
		// Runs for every response, success or failure.
		this.finish();
	}

	@Override
	public void onReq(BaseReq op) {}

	public static Handler resultHandler=null;
}
