/*
 * Despite its name, not a dialog: setPlatform and setShareInfo must be called before show, which
 * dispatches once on the platform constant from ShareSheet. The app-based platforms receive the
 * whole ShareInfo, with their app id from resources, while the chooser and clipboard paths use
 * only its web page title and url.
 */
package com.pridano.edu.widget.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.social.domain.ShareInfo;
import android.social.domain.ShareWebPage;
import android.social.qq.QQShareSender;
import android.widget.Toast;

import app.share.WxShare;

import com.pridano.edu.R;

/**
 * Shares the info on the chosen platform: WeChat chat or moments, QQ, the system share sheet for
 * Weibo (no Weibo SDK is used), or the page link copied to the clipboard.
 */
public class ShareDialog {
    private final Context context;
    /**
     * A value matching none of the ShareSheet constants makes show do nothing.
     */
    private int platform;
    private ShareInfo shareInfo;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void show() {
        // Without share info nothing happens, not even on the clipboard path.
        if (shareInfo == null) {
            return;
        }
        ShareWebPage page = shareInfo.shareWebPage;
        switch (platform) {
            case ShareSheet.PLATFORM_WEIXIN:
                new WxShare(context).withAppId(context.getString(R.string.share_weixin_app_id)).sceneSession().share(shareInfo);
                break;
            case ShareSheet.PLATFORM_WEIXIN_CIRCLE:
                new WxShare(context).withAppId(context.getString(R.string.share_weixin_app_id)).sceneTimeline().share(shareInfo);
                break;
            case ShareSheet.PLATFORM_QQ:
                new QQShareSender(context).setAppId(context.getString(R.string.share_qq_app_id)).share(shareInfo);
                break;
            case ShareSheet.PLATFORM_WEIBO:
                // Only these two paths need the web page; without it they silently do nothing.
                if (page != null) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    // Title and url are joined with a space into a single text extra; for example,
                    // a title T and url U send "T U".
                    send.putExtra(Intent.EXTRA_TEXT, page.title + " " + page.url);
                    // createChooser lets the user pick any app that accepts plain text.
                    context.startActivity(Intent.createChooser(send, context.getString(R.string.share_to_platform)));
                }
                break;
            case ShareSheet.PLATFORM_COPY_URL:
                if (page != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The page title becomes the clip label and the url the copied text.
                    clipboard.setPrimaryClip(ClipData.newPlainText(page.title, page.url));
                    Toast.makeText(context, R.string.share_platform_copy_url_success, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
