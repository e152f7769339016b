/*
 * Builds a WeChat share message from a ShareInfo, sends it through the SDK and reports the outcome
 * to a ShareListener. Setup is chained: withAppId must run before share, while the scene and
 * placeholder setters pick the target and the fallback thumbnail. share sends either a web page or
 * a text message; a web page with an image URL is sent only once the bitmap loader calls
 * BitmapCallback, which compresses the image. The constructor registers IntentHandler, which
 * passes the result intent to the SDK, and the SDK then calls WxResponseHandler.
 */
package app.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.social.domain.ShareInfo;
import android.social.domain.ShareText;
import android.social.domain.ShareWebPage;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import share.ShareHandler;
import share.ShareListener;
import share.ShareCallbackReceiver;
import share.StringUtils;
import share.image.BitmapListener;
import share.image.BitmapLoader;
import share.image.BitmapLoaderBase;

public class WxShare extends ShareHandler {

    /**
     * Read by WxResponseHandler and sendMessage; while it is null, outcomes are not reported.
     */
    ShareListener callback;

    private int placeholderResId;
    /**
     * Stays 0 until sceneTimeline or sceneSession is called, and is copied into every request.
     */
    private int scene;

    private ShareInfo shareInfo;
    private ShareWebPage shareWebPage;
    private ShareText shareText;

    Context context;
    /**
     * Null until withAppId runs; share throws while it is null.
     */
    IWXAPI api;

    private BitmapLoaderBase imageLoader = BitmapLoader.getInstance();

    /**
     * These helpers keep a reference back to this object and read its package-visible fields.
     */
    final ShareCallbackReceiver intentHandler = new IntentHandler(this);
    private final BitmapListener bitmapCallback = new BitmapCallback(this);
    final IWXAPIEventHandler responseHandler = new WxResponseHandler(this);

    public WxShare(Context context) {
        super(context);
        this.context = context;
        // Registered once here; IntentHandler unregisters it after its first callback.
        ShareCallbackReceiver.registerReceiver(context, intentHandler);
    }

    private String generateTransaction() {
        // The transaction id is the current time in milliseconds written as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    final Bitmap loadPlaceholderBitmap() {
        Bitmap bitmap = null;
        // A resource id of 0 means no placeholder, and the result stays null.
        if (placeholderResId != 0)
            bitmap = BitmapFactory.decodeResource(context.getResources(), placeholderResId);
        return bitmap;
    }

    final void sendWebPage(Bitmap bitmap) {
        // Title and description go through StringUtils first; the URL is used as given.
        String title = StringUtils.title(shareWebPage.title);
        String desc = StringUtils.text(shareWebPage.text);
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = shareWebPage.url;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = desc;
        // A null bitmap gives null thumbnail data.
        byte[] data = BitmapCompressor.compressToLimit(bitmap);
        message.thumbData = data;
        sendMessage(message);
    }

    private void dispatchShareInfo() {
        final ShareInfo shareInfo = this.shareInfo;
        // The web page takes priority: when both are set only the web page is sent, and when
        // neither is set nothing is sent and no callback fires.
        shareWebPage = shareInfo.shareWebPage;
        shareText = shareInfo.shareText;
        if (shareWebPage != null) {
            sendWebPageWithImage();
        } else if (shareText != null) {
            sendTextMessage();
        }
    }

    private void sendWebPageWithImage() {
        String imgUrl = shareWebPage.imgUrl;
        // With both an image URL and a loader, sending waits for BitmapCallback; otherwise the
        // placeholder, which may be null, is sent at once.
        if (!TextUtils.isEmpty(imgUrl) && imageLoader != null) {
            imageLoader.load(imgUrl, bitmapCallback);
        } else {
            sendWebPage(loadPlaceholderBitmap());
        }
    }

    private void sendTextMessage() {
        String title = shareText.title;
        String desc = shareText.text;
        title = StringUtils.title(title);
        desc = StringUtils.text(desc);
        WXTextObject wxTextObject = new WXTextObject();
        // The same description text is used as the text object's content and as the message
        // description.
        wxTextObject.text = desc;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.mediaObject = wxTextObject;
        msg.description = desc;
        sendMessage(msg);
    }

    public WxShare withAppId(String appid) {
        // Creates the SDK handle for this app id and registers the app with it.
        api = WXAPIFactory.createWXAPI(context, appid, true);
        api.registerApp(appid);
        return this;
    }

    public WxShare sceneTimeline() {
        scene = SendMessageToWX.Req.WXSceneTimeline;
        return this;
    }

    public WxShare sceneSession() {
        scene = SendMessageToWX.Req.WXSceneSession;
        return this;
    }

    public WxShare setPlaceholderResId(int resId) {
        placeholderResId = resId;
        return this;
    }

    @Override
    public void share(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        // Both failures are thrown to the caller rather than passed to the listener.
        if (shareInfo == null)
            throw new RuntimeException("shareInfo can't be null");
        if (api == null)
            throw new RuntimeException("please set appid");
        dispatchShareInfo();
    }

    public ShareHandler setCallback(ShareListener callback) {
        this.callback = callback;
        return this;
    }

    private void sendMessage(WXMediaMessage message) {
        // Any exception while building or sending the request reaches the listener as code 0 with
        // the exception text.
        try {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = generateTransaction();
            req.message = message;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            if (callback != null)
                callback.onError(0, e.toString());
        }
    }

    public static boolean isWeChatInstalled(Context ctx) {
        // Checks every installed package for an exact package-name match; a null list counts as
        // not installed.
        List<PackageInfo> list = ctx.getPackageManager().getInstalledPackages(0);
        if (list != null) {
            PackageInfo info;
            for (int i = 0; i < list.size(); i++) {
                info = list.get(i);
                if (info.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
