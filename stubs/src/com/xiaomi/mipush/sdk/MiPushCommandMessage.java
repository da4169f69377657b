// Stand-in for the Xiaomi push SDK, which no registry serves: see PushMessageReceiver.
package com.xiaomi.mipush.sdk;

/** The result of a push command such as registration. */
public class MiPushCommandMessage {
}
