/*
 * Hosts one QQ web page share. onCreate reads the ShareInfo and KeyInfo extras sent by
 * QQShareSender, creates the Tencent instance from the app id and posts the share. The SDK's
 * answer comes back through onActivityResult to QQAuthListener, which reports a result code to the
 * "QQShare" observer. onDestroy reports a cancel if nothing was reported, then notifies the
 * registry and releases Tencent.
 */
package android.social.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.social.domain.KeyInfo;
import android.social.domain.ShareInfo;
import android.social.domain.ShareWebPage;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.observer.IntObserver;
import app.observer.Observer;
import app.observer.ObserverRegistry;

/**
 * 社会化分享视图部分.
 */
public class QQShareCallbackActivity extends Activity {

    Tencent tencent;
    IUiListener authListener = new QQAuthListener(this);
    /**
     * Set by notifyQQShareResult so onDestroy does not add a second report.
     */
    private boolean resultReported;

    final void notifyQQShareResult(int index) {
        resultReported = true;
        // QQShareSender registers its QQShareListener under this key; an observer of any other
        // type gets no index.
        Observer observer = ObserverRegistry.getInstance().getObserver("QQShare");
        if (observer instanceof IntObserver) {
            ((IntObserver) observer).onIndexChanged(index);
        }
    }

    private void sendShareWebPage(ShareInfo shareInfo) {
        ShareWebPage shareWebPage = shareInfo.shareWebPage;
        if (null == shareWebPage) {
            // Without a web page nothing is shared, and destroying the activity later reports
            // RESULT_CANCEL.
            return;
        }
        Bundle params = new Bundle();
        params.putString("title", shareWebPage.title);// 标题
        params.putString("targetUrl", shareWebPage.url);// 内容地址
        params.putString("summary", shareWebPage.text);// 摘要
        params.putString("imageUrl", shareWebPage.imgUrl);// 图片地址
        params.putInt("req_type", 1);
        postShare(params);
    }

    private void postShare(final Bundle params) {
        // The QQ call runs later from a ShareRunnable, which reads tencent and authListener from
        // this activity.
        HandlerUtils.getMainHandler().post(new ShareRunnable(this, params));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handed to the SDK, which passes the outcome to authListener.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        ShareInfo shareInfo = (ShareInfo) bundle.getSerializable("share_info");
        KeyInfo keyInfo = (KeyInfo) bundle.getSerializable("key_info");
        tencent = Tencent.createInstance(keyInfo.appid, this);
        sendShareWebPage(shareInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RESULT_CANCEL is reported on destroy only when no result was reported. The registry notify that follows reaches
        // QQShareListener.onNotified, which cancels the bitmap loader.
        if (!resultReported) {
            notifyQQShareResult(RESULT_CANCEL);
        }
        ObserverRegistry.getInstance().notifyAllAndClear();
        if (tencent != null) {
            tencent.releaseResource();
        }
    }

    // 分享结果
    static final int RESULT_OK = 0;

    static final int RESULT_CANCEL = 1;

    static final int RESULT_FAILED = 2;
}
