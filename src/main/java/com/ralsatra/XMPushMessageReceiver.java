/*
 * Receives MiPush callbacks. The three message callbacks read the message topic and discard it,
 * and the command and register results are ignored, so no callback here has any effect.
 */
package com.ralsatra;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushMessageReceiver extends PushMessageReceiver {
	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
		miPushMessage.getTopic();
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
		miPushMessage.getTopic();
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
		miPushMessage.getTopic();
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
	}
}
