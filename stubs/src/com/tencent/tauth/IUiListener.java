// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: see Tencent.
package com.tencent.tauth;

/** Result of a QQ sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
