package com.ralsatra;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.push.message.store.MessageStore;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push receiver that stores shown notifications and opens a URL target when a notification is
 * clicked.
 */
public class MessageReceiver extends XGPushBaseReceiver {
    private Intent listUpdateIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    /**
     * Intentionally empty: every status message passed here is dropped. Only the `Log.d` calls
     * produce output.
     */
    private void logResult(Context context, String string) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xGPushShowedResult) {
        if (context != null && xGPushShowedResult != null) {
            PushMessage pushMessage = new PushMessage();
            pushMessage.setMsgId(Long.valueOf(xGPushShowedResult.getMsgId()));
            pushMessage.setTitle(xGPushShowedResult.getTitle());
            pushMessage.setContent(xGPushShowedResult.getContent());
            pushMessage.setNotificationActionType(xGPushShowedResult.getNotificationActionType());
            pushMessage.setActivity(xGPushShowedResult.getActivity());
            // The timestamp uses the device's local time zone and default locale.
            pushMessage.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            MessageStore.getInstance(context).save(pushMessage);
            // Broadcast after the save so that a listener refreshing its list sees the new
            // message.
            context.sendBroadcast(this.listUpdateIntent);
            logResult(context, "您有1条新消息, 通知被展示 ， " + xGPushShowedResult.toString());
        }
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        if (context != null) {
            // Result code 0 means success. Any other code is appended to the failure text.
            String string = i == 0 ? "反注册成功" : "反注册失败" + i;
            Log.d("TPushReceiver", string);
            logResult(context, string);
        }
    }

    @Override
    public void onSetTagResult(Context context, int i, String string) {
        if (context != null) {
            String str;
            if (i == 0) {
                str = "\"" + string + "\"设置成功";
            } else {
                str = "\"" + string + "\"设置失败,错误码：" + i;
            }
            Log.d("TPushReceiver", str);
            logResult(context, str);
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String string) {
        if (context != null) {
            String str;
            if (i == 0) {
                str = "\"" + string + "\"删除成功";
            } else {
                str = "\"" + string + "\"删除失败,错误码：" + i;
            }
            Log.d("TPushReceiver", str);
            logResult(context, str);
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xGPushClickedResult) {
        if (context != null && xGPushClickedResult != null) {
            String string = "";
            if (xGPushClickedResult.getActionType() == com.tencent.android.tpush.XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
                string = "通知被打开 :" + xGPushClickedResult;
                String customContent = xGPushClickedResult.getCustomContent();
                if (!(customContent == null || customContent.length() == 0)) {
                    try {
                        JSONObject jSONObject = new JSONObject(customContent);
                        // Only custom content with "leixing" equal to "url" opens the browser
                        // screen. A missing "biaoti" or "dizhi" throws JSONException, which is
                        // only logged.
                        if (!jSONObject.isNull("leixing") && jSONObject.getString("leixing").equals("url")) {
                            String string2 = jSONObject.getString("biaoti");
                            String string3 = jSONObject.getString("dizhi");
                            Intent intent = new Intent(context, Liulanqi.class);
                            intent.putExtra("url", string3);
                            intent.putExtra("biaoji", string3);
                            intent.putExtra("biaoti", string2);
                            intent.putExtra("zulian", 1);
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity
                            // from a receiver context.
                            intent.setFlags(268435456);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (xGPushClickedResult.getActionType() == com.tencent.android.tpush.XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
                    string = "通知被清除 :" + xGPushClickedResult;
                }
            }
            // The custom content is parsed again here, independently of the click type, just to
            // log "key".
            String customContent2 = xGPushClickedResult.getCustomContent();
            if (!(customContent2 == null || customContent2.length() == 0)) {
                try {
                    JSONObject jSONObject2 = new JSONObject(customContent2);
                    if (!jSONObject2.isNull("key")) {
                        Log.d("TPushReceiver", "get custom value:" + jSONObject2.getString("key"));
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            Log.d("TPushReceiver", string);
            logResult(context, string);
        }
    }

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xGPushRegisterResult) {
        if (context != null && xGPushRegisterResult != null) {
            String obj;
            if (i == 0) {
                obj = xGPushRegisterResult + "注册成功";
                xGPushRegisterResult.getToken();
            } else {
                obj = xGPushRegisterResult + "注册失败，错误码：" + i;
            }
            Log.d("TPushReceiver", obj);
            logResult(context, obj);
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xGPushTextMessage) {
        // Unlike the other callbacks, there is no null check here, so a null message would throw.
        String obj = "收到消息:" + xGPushTextMessage.toString();
        String customContent = xGPushTextMessage.getCustomContent();
        if (!(customContent == null || customContent.length() == 0)) {
            try {
                JSONObject jSONObject = new JSONObject(customContent);
                if (!jSONObject.isNull("key")) {
                    Log.d("TPushReceiver", "get custom value:" + jSONObject.getString("key"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("TPushReceiver", obj);
        logResult(context, obj);
    }
}
