// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: see Tencent.
package com.tencent.tauth;

/** Error handed to IUiListener.onError. */
public class UiError {
}
