/*
 * Shows per-grade counts and an upgrade form. initView inflates the form into the root layout,
 * shows the loading dialog and calls loadAgentList; the GET reply returns to onResult, this class
 * being the NetCallback. For state 1, onResult rebuilds one row per grade showing give_num plus
 * buy_num. It keeps grades with a positive total in agentNames and agentGradeIds and preselects
 * the first. The type row opens agentPicker over those arrays, and upgrade checks phone and grade
 * before showing a ConfirmDialog. For state 2, onResult toasts the server message.
 */
package com.ralsatra;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.DensityUtil;
import com.lormemex.zsq.duihua.ConfirmDialog;
import com.lormemex.zsq.duihua.SelectDialog;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zaixianshengji extends okActivity implements NetCallback{

	LoadingDialog loadingDialog;

	LinearLayout rootLayout;
	LinearLayout upgradeView;
	LinearLayout agentListLayout;

	TextView upgradeButton;
	TextView agentNameView;
	EditText phoneEdit;
	View typeRow;
	View phoneRow;
	SelectDialog agentPicker;

	ConfirmDialog confirmDialog;
	List<Map<String, String>> agentList;
	/**
	 * Set from the first kept grade in onResult or by a picker choice; both become "" when no
	 * grade has a positive total.
	 */
	String selectedAgentName;
	String selectedGradeId;
	String pageTag="";

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().remove(pageTag);
	}
	@Override
	public void finish() {
		super.finish();
		ActivityTracker.getInstance().remove(pageTag);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**当前页面的标识*/
		pageTag="Zaixianshengji"+ActivityTracker.getInstance().counter;
		/**声明当前界面，在页面被销毁的时候回收相关对象*/
		ActivityTracker.getInstance().add(pageTag, this);
		setContentView(R.layout.shoucang);

		View ding=findViewById(R.id.chenjin);
		ViewUtils.applyStatusBar(Zaixianshengji.this, new View[]{
				ding,
		});

		/*loading 对话框*/
		loadingDialog=new LoadingDialog(Zaixianshengji.this);
		loadingDialog.setMessage("");


		TextView titleView=(TextView)findViewById(R.id.biaoti);

		titleView.setTextColor(ContextCompat.getColor(this,R.color.fenggezhuse2));
		titleView.setText("在线升级");

		/*loading 对话框*/
		loadingDialog=new LoadingDialog(Zaixianshengji.this);

		ImageView back=(ImageView)findViewById(R.id.houtui);
		back.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		rootLayout=(LinearLayout)findViewById(R.id.root);
		initView();


	}

	private void initView() {

		// Inflated with a null parent; its size comes from the addView call in this method.
		upgradeView=(LinearLayout)LayoutInflater.from(Zaixianshengji.this).inflate(R.layout.zaixianshengji_bj, null);
		agentNameView=(TextView)upgradeView.findViewById(R.id.xuanze_name);
		phoneEdit=(EditText)upgradeView.findViewById(R.id.xuanze_shouji);
		typeRow=upgradeView.findViewById(R.id.bujv2);
		phoneRow=upgradeView.findViewById(R.id.bujv3);

		agentPicker=new SelectDialog(Zaixianshengji.this, new SelectDialog.SelectCallback() {

			@Override
			public void onOk(String id, String name) {
				selectedAgentName=name;
				selectedGradeId=id;
				agentNameView.setText(selectedAgentName);
			}

			@Override
			public void onBack() {

			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onBack2() {

			}
		});

		typeRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current arrays; before the first reply they are the empty arrays from
				// the field initialisers.
				agentPicker.show(agentNames, agentGradeIds, selectedAgentName);
			}
		});

		agentListLayout=(LinearLayout)upgradeView.findViewById(R.id.bujv1);

		ImageView moneyImg = (ImageView) upgradeView.findViewById(R.id.lk_money_img);
		moneyImg.setColorFilter(Color.BLACK);

		upgradeButton= (TextView) upgradeView.findViewById(R.id.shengji);
		upgradeButton.setBackgroundDrawable(RoundDrawableFactory.create(
			DensityUtil.dp2px(5),
			Color.parseColor("#44BB00"),
			Color.parseColor("#44BB00"),
			-2
		));

		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				upgrade(selectedGradeId, phoneEdit.getText().toString());

			}
		});

		rootLayout.addView(upgradeView, -1, -1);
		// Dismissed in onResult for states 1 and 2 only; other states leave the dialog showing.
		loadingDialog.show();
		agentList=new ArrayList<Map<String,String>>();
		loadAgentList();
	}

	public void loadAgentList(){
		String[] prop_name={"token"};
		String[] prop_value={LoginState.getToken()};

		// The base address is decrypted at run time; path and timestamp are appended, and the
		// signature of the URL so far goes last, so any change to the URL must come before sign.
		String url=CipherUtil.decrypt("h7P1VnX/RDFzgX4xzyvJI4f+yWF2aJGVKvjH/S13l9o=");
		/*获得代理等级列表的url*/
		url+="/v1/user/getAgentList";
		url+="?timestamp="+IdGenerator.generate(2);
		url+=CipherUtil.sign(url);
		/*发送*/
		String response_encode = "utf-8";
		int timeOut = 10000;
		// Request type 1, with the login token sent as the single header pair token=value.
		sendRequest(1,
			url,
			null,
			prop_name,
			prop_value,
			response_encode,
			timeOut,
			"GET",
			true,
			"");
	}

	public void shakeView(View view){
		Animation shakeAnim=AnimationUtils.loadAnimation(Zaixianshengji.this, R.anim.ok_zhendong_zuo);
		view.startAnimation(shakeAnim);
	}

	public void upgrade(String agentId, String phone){
		// Only the length is checked, so any 11-character string passes, digits or not.
		if(phone.length() != 11){
			shakeView(phoneRow);
			Toast.makeText(getApplicationContext(), "手机号码不正确", Toast.LENGTH_SHORT).show();
			return;
		}

		// selectedGradeId is null until the list loads or a pick is made. A null id is rejected
		// like an empty one.
		if(agentId == null || agentId.length() == 0){
			shakeView(typeRow);
			Toast.makeText(getApplicationContext(), "升级类型不正确", Toast.LENGTH_SHORT).show();

			return;
		}


		// A new dialog is built on each tap, and its message uses selectedAgentName rather than a
		// name looked up from agentId.
		confirmDialog = new ConfirmDialog(Zaixianshengji.this);
		confirmDialog.setButtonCallback(1, new ConfirmDialog.Button2Callback() {

			@Override
			public void backString(Object cxrt) {
			}
		});
		confirmDialog.setTitle("提示", 18, Color.BLACK);
		confirmDialog.setMessage("是否升级 "+phone+" 为 "+selectedAgentName+" 升级后成功后，将无法撤回", 16, Color.BLACK);

		confirmDialog.setConfirmButton("升级", 14, ContextCompat.getColor(Zaixianshengji.this.getApplication(),R.color.app_queren));
		confirmDialog.setCancelButton("取消", 14,  Color.parseColor("#999999"));
		confirmDialog.setWidth(-2);
		confirmDialog.show(false);


	}


	/**
	 * 发送网络请求
	 * 
	 * @param type
	 *            请求类型，回调时用于区分
	 * @param url
	 *            请求的地址
	 * @param pram
	 *            参数的二进制流
	 * @param prop_name
	 *            头消息的key
	 * @param prop_value
	 *            头消息的值
	 * @param response_encode
	 *            应答的编码
	 * @param timeout
	 *            超时的时间
	 * @param method
	 *            请求的方法
	 * @param netTag
	 *            请求的标签
	 */
	public void sendRequest(int type, String url, byte[] pram, String[] prop_name, String[] prop_value, String response_encode, int timeout, String method, boolean isBackGround, String netTag){
		// The task is not stored; it gets this activity as its callback, so every reply arrives in
		// onResult.
		new HttpRequestTask(type, url, pram, prop_name, prop_value, response_encode, timeout, Zaixianshengji.this, method, isBackGround, netTag);
	}
	@Override
	public void onResult(String response, String netTag, int state) {
		if(state==1){
			loadingDialog.dismiss();

			try {
				JSONArray data=new JSONObject(response).getJSONArray("data");
				// Rows and list are rebuilt from scratch, so a second reply does not duplicate
				// rows.
				agentListLayout.removeAllViews();
				agentList= new ArrayList<Map<String, String>>();
				for(int i = 0; i < data.length(); i ++) {

					JSONObject temp = data.getJSONObject(i);
					// optInt yields 0 for a missing field. Example: give_num 2 and buy_num 3 shows
					// 5 and the grade becomes pickable; with neither field the row shows 0 and the
					// grade is left out.
					int total = temp.optInt("give_num") + temp.optInt("buy_num");

					// The child count is 0 only before the first row, so a 1dp divider goes before
					// every row but the first.
					if(agentListLayout.getChildCount() > 0){
						View line = new View(Zaixianshengji.this);
						line.setBackgroundColor(Color.parseColor("#dddddd"));
						agentListLayout.addView(line, -1, DensityUtil.dp2px(1));
					}

					agentListLayout.addView(createAgentRow(temp.getString("name"), new StringBuilder(String.valueOf(total)).toString()), -1, DensityUtil.dp2px(40));

					// A missing "name" makes getString throw; the catch then leaves the rows added
					// so far and the arrays from the previous reply.
					if(total > 0){
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", temp.getString("name"));
						map.put("agent_grade_id", temp.optString("agent_grade_id"));
						agentList.add(map);
					}
				}


				// Arrays are filled in list order, so names and ids stay paired by index and the
				// first grade is the default.
				if(agentList.size() > 0){

					agentNames = new String[agentList.size()];
					agentGradeIds = new String[agentList.size()];
					for (int i = 0; i < agentList.size(); i ++){
						agentNames[i] = agentList.get(i).get("name");
						agentGradeIds[i] = agentList.get(i).get("agent_grade_id");						
					}
					selectedAgentName = agentNames[0];
					selectedGradeId = agentGradeIds[0];
					agentNameView.setText(selectedAgentName);
					upgradeView.setVisibility(View.VISIBLE);

				}else{

					// With no positive grade both selections become "", which upgrade rejects.
					selectedAgentName = "";
					selectedGradeId = "";
					agentNameView.setText(selectedAgentName);
					agentNames = new String[0];
					agentGradeIds = new String[0];
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if(state==2){
			try {
				// Dismissed before parsing, so the dialog closes even when the reply is not valid
				// JSON.
				loadingDialog.dismiss();
				JSONObject data=new JSONObject(response);
				// A missing "info" object throws, which lands in the catch and shows the failure
				// toast.
				Toast.makeText(getApplicationContext(), data.getJSONObject("info").getString("message"), Toast.LENGTH_LONG).show();
				if(data.getJSONObject("info").getBoolean("ok")){
					// On success the list is requested again; the loading dialog is not reshown
					// for this reload.
					loadAgentList();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "升级 失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Inflates a fresh row per grade with a null parent; the caller sets its 40dp height through
	 * addView.
	 */
	public LinearLayout createAgentRow(String biaoti, String shuliang){
		LinearLayout item;
		TextView titleView, countView;
		item=(LinearLayout)LayoutInflater.from(Zaixianshengji.this).inflate(R.layout.zaixianshengji_bj2, null);
		titleView=(TextView)item.findViewById(R.id.biaoti);
		titleView.setText(biaoti);
		countView=(TextView)item.findViewById(R.id.renshu);
		countView.setText(shuliang);

		return item;
	}

	/**
	 * Start as empty arrays, not null, so the picker can open before the first reply.
	 */
	String[] agentNames=new String[]{};
	String[] agentGradeIds=new String[]{};


}
