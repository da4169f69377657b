/*
 * Receives push callbacks from the Tencent XG push SDK. A shown notification is copied into a
 * PushMessage with a local timestamp, saved through MessageStore and announced with the
 * UPDATE_LISTVIEW broadcast. A clicked notification whose custom JSON has leixing "url" opens
 * Liulanqi with its biaoti and dizhi values. The other callbacks only build a status text for Log
 * and logResult.
 */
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

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * One Intent is reused for every broadcast. It names only an action, so every receiver
     * registered for that action gets it.
     */
    private Intent listUpdateIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    private void logResult(Context context, String message) {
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
            // SimpleDateFormat uses the default locale and time zone, and HH is the 24-hour clock.
            pushMessage.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            // The message is saved before the broadcast is sent, so the broadcast follows the
            // stored entry.
            MessageStore.getInstance(context).save(pushMessage);
            context.sendBroadcast(this.listUpdateIntent);
            logResult(context, "您有1条新消息, 通知被展示 ， " + xGPushShowedResult.toString());
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context != null) {
            // errorCode 0 means success; any other code is appended to the failure text.
            String message = errorCode == 0 ? "反注册成功" : "反注册失败" + errorCode;
            Log.d("TPushReceiver", message);
            logResult(context, message);
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context != null) {
            String message;
            if (errorCode == 0) {
                message = "\"" + tagName + "\"设置成功";
            } else {
                message = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
            }
            Log.d("TPushReceiver", message);
            logResult(context, message);
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context != null) {
            String message;
            if (errorCode == 0) {
                message = "\"" + tagName + "\"删除成功";
            } else {
                message = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
            }
            Log.d("TPushReceiver", message);
            logResult(context, message);
        }
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xGPushClickedResult) {
        if (context != null && xGPushClickedResult != null) {
            String message = "";
            // Only a click can open a page; the dismissal branch below only sets the log text.
            if (xGPushClickedResult.getActionType() == com.tencent.android.tpush.XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
                message = "通知被打开 :" + xGPushClickedResult;
                String customContent = xGPushClickedResult.getCustomContent();
                if (!(customContent == null || customContent.length() == 0)) {
                    try {
                        JSONObject jSONObject = new JSONObject(customContent);
                        // isNull is true for a missing key or a JSON null, so such payloads open
                        // nothing. A missing biaoti or dizhi throws JSONException, which is only
                        // logged.
                        if (!jSONObject.isNull("leixing") && jSONObject.getString("leixing").equals("url")) {
                            String title = jSONObject.getString("biaoti");
                            String url = jSONObject.getString("dizhi");
                            Intent intent = new Intent(context, Liulanqi.class);
                            intent.putExtra("url", url);
                            // The same url value is passed under both the url and biaoji extras.
                            intent.putExtra("biaoji", url);
                            intent.putExtra("biaoti", title);
                            intent.putExtra("zulian", 1);
                            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver
                            // context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (xGPushClickedResult.getActionType() == com.tencent.android.tpush.XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
                    message = "通知被清除 :" + xGPushClickedResult;
                }
            }
            // The custom content is parsed again for every click type, and the value of key is
            // logged when present.
            String customContent = xGPushClickedResult.getCustomContent();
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
            Log.d("TPushReceiver", message);
            logResult(context, message);
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xGPushRegisterResult) {
        if (context != null && xGPushRegisterResult != null) {
            String message;
            if (errorCode == 0) {
                message = xGPushRegisterResult + "注册成功";
                xGPushRegisterResult.getToken();
            } else {
                message = xGPushRegisterResult + "注册失败，错误码：" + errorCode;
            }
            Log.d("TPushReceiver", message);
            logResult(context, message);
        }
    }

    /**
     * Handles pass-through text messages, which are only logged, together with the custom key
     * value when the payload is JSON containing key.
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xGPushTextMessage) {
        String message = "收到消息:" + xGPushTextMessage.toString();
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
        Log.d("TPushReceiver", message);
        logResult(context, message);
    }
}
