// Stand-in for com.tencent.tauth.IUiListener of the Tencent open SDK (QQ), which no registry serves.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
