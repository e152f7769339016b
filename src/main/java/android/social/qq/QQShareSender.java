/*
 * Starts a QQ share by launching QQShareCallbackActivity with the share data and a KeyInfo holding
 * the app id. It hears the result through a QQShareListener registered under "QQShare" in the
 * observer registry. That listener reads callback and cancelable directly from this object.
 */
package android.social.qq;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.social.domain.KeyInfo;
import android.social.domain.ShareInfo;

import share.ShareHandler;
import share.ShareListener;
import share.image.BitmapLoader;
import share.image.BitmapLoaderBase;
import app.observer.Observer;
import app.observer.ObserverRegistry;

import java.util.List;

public class QQShareSender extends ShareHandler {

    private final Observer statusListener;
    ShareListener callback;
    BitmapLoaderBase cancelable;
    private Context context;// 上下文
    private final KeyInfo keyInfo;

    public QQShareSender(Context context) {
        super(context);
        cancelable = BitmapLoader.getInstance();
        keyInfo = new KeyInfo();
        statusListener = new QQShareListener(this);
        this.context = context;
        // Registered at construction, so the listener is in place before any share starts.
        ObserverRegistry.getInstance().register("QQShare", statusListener);
    }

    /**
     * 检测QQ是否安装
     */
    public static boolean isQQInstalled(Context context) {
        List<PackageInfo> pinfos = context.getPackageManager().getInstalledPackages(0);
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                // Matches either QQ package name, ignoring case; a null list gives false.
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }

    public QQShareSender setAppId(String appId) {
        // keyInfo goes into the intent when share runs, so the app id set here must come before
        // share.
        keyInfo.appid = appId;
        return this;
    }

    public ShareHandler setCallback(ShareListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void share(ShareInfo shareInfo) {
        Intent intent = new Intent(context, QQShareCallbackActivity.class);
        intent.putExtra("share_info", shareInfo);
        intent.putExtra("key_info", keyInfo);
        context.startActivity(intent);
    }
}
