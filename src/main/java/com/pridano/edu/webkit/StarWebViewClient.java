/*
 * WebViewClient that hands tel: and sms: links to the system dialer and SMS composer instead of
 * loading them, and leaves every other URL to the superclass.
 */
package com.pridano.edu.webkit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CompatWebViewClient;
import android.webkit.WebView;

public class StarWebViewClient extends CompatWebViewClient {
    private static final String START_OF_PATH = "//";
    private static final String SCHEME_TEL = "tel:";
    private static final String SCHEME_SMS = "sms:";

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                if (url.startsWith(SCHEME_TEL)) {
                    if (url.startsWith(SCHEME_TEL + START_OF_PATH)) {
                        url = url.replace(SCHEME_TEL + START_OF_PATH, SCHEME_TEL);
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    // Returning true tells the WebView the URL was handled and must not be loaded.
                    return true;
                } else if (url.startsWith(SCHEME_SMS)) {
                    if (url.startsWith(SCHEME_SMS + START_OF_PATH)) {
                        url = url.replace(SCHEME_SMS + START_OF_PATH, SCHEME_SMS);
                    }
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
            }
        }
        // Reached for empty URLs, for other schemes, and when no app can handle the dial or SMS
        // intent, since that ActivityNotFoundException is caught above.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
