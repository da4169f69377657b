package com.ralsatra;

import android.os.Message;

import com.common.util.DensityUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reply of Wode's avatar upload, handed to the main thread. */
public class UploadCallback implements Callback {
	private final Wode host;
	private final String tag;
	private final UploadMessageHandler handler;

	public UploadCallback(Wode host, String tag) {
		this.host = host;
		this.tag = tag;
		this.handler = new UploadMessageHandler(host);
	}

	@Override
	public void onFailure(Call call, IOException e) {
		host.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				host.loader.dismiss();
				DensityUtil.showToast("上传图片失败");
			}
		});
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		Message msg = handler.obtainMessage(0, response.code(), 0, new String[]{response.body().string(), tag});
		handler.sendMessage(msg);
	}
}
