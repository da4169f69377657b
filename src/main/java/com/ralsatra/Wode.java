package com.ralsatra;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ProfileUpdateRequest;
import com.lormemex.zsq.net.lei.UriHelper;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import progress.upload.request.body.helper.ProgressHelper;

public class Wode extends AppCompatActivity {
	ImageView avatarView;
	View nameItem;
	TextView phoneText;
	TextView inviteCodeText;
	TextView codeSendButton;
	TextView submitButton;
	EditText nicknameEdit;
	EditText contactEdit;
	EditText realNameEdit;
	EditText alipayEdit;
	EditText codeEdit;

	LinearLayout rootLayout;
	private View formView;

	View divider;
	View divider2;
	LoadingDialog loader;


	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		setContentView(R.layout.shoucang);
		ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
		((TextView) findViewById(R.id.biaoti)).setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
		((TextView) findViewById(R.id.biaoti)).setText("个人资料");
		ImageView bofang = (ImageView) findViewById(R.id.houtui);
		bofang.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
		bofang.setOnClickListener(new ProfileBackClickListener(this));


		initForm();
	}

	private void initForm() {
		this.loader=new LoadingDialog(this);
		rootLayout = (LinearLayout) findViewById(R.id.root);
		formView = LayoutInflater.from(this).inflate(R.layout.wode_tixian_bangding2, null);
		rootLayout.addView(formView, -1, -1);


		avatarView = (ImageView) formView.findViewById(R.id.img);
		nameItem = formView.findViewById(R.id.name);
		nicknameEdit = (EditText) formView.findViewById(R.id.nicheng);
		contactEdit = (EditText) formView.findViewById(R.id.lianxi);
		realNameEdit = (EditText) formView.findViewById(R.id.xingming);
		alipayEdit = (EditText) formView.findViewById(R.id.zhifubaohao);
		phoneText = (TextView) formView.findViewById(R.id.shoujihaoma);
		inviteCodeText = (TextView) formView.findViewById(R.id.yaoqiangma);
		codeEdit = (EditText) formView.findViewById(R.id.yanzhengma);
		divider = (View) formView.findViewById(R.id.fange);
		divider2 = (View) formView.findViewById(R.id.view3);
		this.codeSendButton = (TextView) formView.findViewById(R.id.fayanzheng);
		this.submitButton = (TextView) formView.findViewById(R.id.tijiao);

		nicknameEdit.setText(LoginState.getNickname());
		contactEdit.setText(LoginState.getContactWay());
		realNameEdit.setText(LoginState.getRealName());
		alipayEdit.setText(LoginState.getAlipayAccount());
        
		phoneText.setText(LoginState.getPhone());
		inviteCodeText.setText(LoginState.getInviteCode());
		codeSendButton.setText("获取验证码");
		codeSendButton.setOnClickListener(new SendCodeClickListener(this));

        realNameEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateDividers();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		alipayEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateDividers();

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		int d = DensityUtil.dp2px(21);
		submitButton.setBackgroundDrawable(RoundDrawableFactory.create(d, Color.parseColor("#3EB31E"), Color.parseColor("#3EB31E"), -2));

		loadImage(LoginState.getAvatar(), avatarView, R.drawable.ic_launcher, R.drawable.ic_launcher);

		avatarView.setOnClickListener(new AvatarClickListener(this));
		nameItem.setOnClickListener(new NameClickListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));




		this.imagePath = "";

	}

	protected void updateDividers() {
		if(alipayEdit.getText().toString().equals(LoginState.getAlipayAccount()) && realNameEdit.getText().toString().equals(LoginState.getRealName()))
		{
			this.divider2.setVisibility(View.GONE);
			this.divider.setVisibility(View.GONE);
		}
		else
		{
			this.divider2.setVisibility(View.VISIBLE);
			this.divider.setVisibility(View.VISIBLE);
		}
	}

	protected void onEmptyHook(int mode) {

	}



	public void zuo(View mView)
	{
		Animation mShake = AnimationUtils.loadAnimation(Wode.this, R.anim.ok_zhendong_zuo);
		mView.startAnimation(mShake);
	}
	protected void submitForm() {
		if(alipayEdit.getText().toString().equals(LoginState.getAlipayAccount()) && realNameEdit.getText().toString().equals(LoginState.getRealName()))
		{
			this.divider2.setVisibility(View.GONE);
			this.divider.setVisibility(View.GONE);
		}else{
			this.divider2.setVisibility(View.VISIBLE);
			this.divider.setVisibility(View.VISIBLE);
			if(codeEdit.getText().toString().length()<4){
				zuo(divider2);
				return;
			}
		}
		loader.show();
		avatarUrl="";
		if(imagePath.length()>0){

			String msg1=CipherUtil.getApiHost("")+"/v1/app/Upload/one?&timestamp="+IdGenerator.generate(2);
			String msg2=msg1+CipherUtil.sign(msg1);
			// 构造请求头和请求参数两个map
			HashMap<String,String> headers = new HashMap<>();
			HashMap<String,String> params = new HashMap<>();
			Map<String,String> files = new HashMap<>();

			files.put("file",imagePath);

			// 启动请求
			postMultipart(msg2,headers,params,files,"utf-8");

			return;
		}

		submitProfile();
	}
    public void submitProfile()
	{


		JSONObject body;
		try {
			body= LoginState.getUserInfo().getJSONObject("user");
			if(avatarUrl.length()>0)
			{
				body.put("avatar", avatarUrl);
			}
			body.put("nickname", nicknameEdit.getText().toString());
			body.put("contact_way", contactEdit.getText().toString());
			body.put("real_name", realNameEdit.getText().toString());
			if(!alipayEdit.getText().toString().equals(LoginState.getAlipayAccount()) || !realNameEdit.getText().toString().equals(LoginState.getRealName()))
			{
				body.put("alipay_account", alipayEdit.getText().toString());
				body.put("msgcode", codeEdit.getText().toString());
			}

		} catch (JSONException e) {
			e.printStackTrace();
			body=new JSONObject();
			DensityUtil.showToast("读取资料失败，请重新登录");
			return ;
		}
		new ProfileUpdateRequest(new ProfileSubmitCallback(this)).send(body.toString());
	}





	public void loadImage(String src, ImageView tagImage, int defaultImage, int emptyImage) {
		Glide.with(this).load(src)//图片地址
				.apply(new RequestOptions().placeholder(defaultImage)
						.error(emptyImage)).transition(DrawableTransitionOptions.withCrossFade()).into(tagImage);

	}

	final void pickImage()
	{

		Intent iiii = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(iiii, 128);
	}




	/**
	 * 选取图片
	 *
	 * @param requestCode 请求代码
	 * @param resultCode  返回代码
	 * @param data        返回的数据
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 129 && !new File(imagePath).exists()) {
			imagePath = "";
		}
		if (requestCode == 129 && data != null) {
			loadImage(imagePath, avatarView, R.drawable.ic_launcher, R.drawable.ic_launcher);
		}
		if (!(requestCode != 128 || requestCode != 128 || (data == null))) {
			// 调用裁剪
			Uri uri = data.getData();
			String[] proj = {MediaStore.Images.Media.DATA};
			Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
			cursor.moveToFirst();

			// 获取图片路径
			String th = cursor.getString(cursor.getColumnIndex(proj[0]));
			cursor.close();
			imagePath = StorageUtils.getOwnCacheDirectory(Wode.this, application.storageDir + "/Cache").toString() + "" + th.hashCode() + ".jpg";
			Uri uri_d = UriHelper.fromFile(this, new File(th));
			try {
				new File(imagePath).delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 调系统的裁剪
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri_d, "image/*");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("scale", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, UriHelper.fromFile(this, new File(imagePath)));
			intent.putExtra("return-data", false);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", true); // no face detection
			startActivityForResult(Intent.createChooser(intent, "裁剪图片"), 129);

		}
	}




	boolean canSendCode = true;
	int countdownSeconds = 60;
	Handler countdownHandler = new CodeCountdownHandler(this);
	String pendingPhone = "";
	String pendingCode = "";
	String imagePath = "";
	Handler retryHandler = new ProfileRetryHandler(this);


	public void postMultipart(String url, Map<String,String> headers, Map<String,String> params, Map<String,String> files, String tag)
	{


		new UploadMessageHandler(this);
		UploadProgressListener progressListener = new UploadProgressListener(this);

		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		//into headers
		Headers headerBuild = Headers.of(headers);
		//into params
		for (String key : params.keySet())
		{
			builder.addFormDataPart(key, params.get(key));
		}
		//into files
		for (String key : files.keySet())
		{
			String dirFile = files.get(key);
			File file = new File(dirFile);
			builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
			Headers imageHeaders = Headers.of("Content-Disposition",
					"form-data; name=\"" + key + "\";filename=\"" + "blob" + "\"");

			RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),
					file);

			builder.addPart(imageHeaders, fileBody);
		}
		MultipartBody requestBody = builder.build();
		//构建request
		Request request = new Request.Builder().url(url)
				.headers(headerBuild).post(ProgressHelper.wrapRequestBody(requestBody, progressListener)).build();

		// 将Request封装为Call
		// 执行Call得到服务器返回的Response

		httpClient.newCall(request).enqueue(new UploadCallback(this,tag));

	}

	private static final OkHttpClient httpClient=new OkHttpClient.Builder()
			.connectTimeout(5000l,TimeUnit.MILLISECONDS)
			.readTimeout(1000l,TimeUnit.MILLISECONDS)
			.writeTimeout(5000l,TimeUnit.MILLISECONDS)
			.build();

	public void handleUploadResponse(String content, String what, int code)
	{
		JSONObject response;
		try
		{
			response = new JSONObject(content);
			if (!response.getJSONObject("info").getBoolean("ok"))
			{
				loader.dismiss();
				DensityUtil.showToast(response.getJSONObject("info").getString("message"));
			} else
			{
				avatarUrl=response.getJSONObject("info").getString("message");
				submitProfile();
			}
		}
		catch (JSONException exp)
		{
			exp.printStackTrace();
			loader.dismiss();
			DensityUtil.showToast("上传图片失败");
		}
	}

	String avatarUrl = "";

}
