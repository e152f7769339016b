package com.pridano.edu.util;

import android.content.Context;
import android.edu.business.domain.Student;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.route.Router;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.ConfigStore;

public class AppRouter {

    public static void openAppLinkWithStudent(Fragment Fragment, Student student, String uri) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("staredu://app") && Fragment != null) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(Fragment.getContext(), new StudentNavigationCallback(student, Fragment));
        }
    }

    /**
     * Same guard as openAppLinkWithStudent; only the callback class handed to the router differs.
     */
    public static void openAppLinkWithStudentReturn(Fragment Fragment, Student student, String uri) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("staredu://app") && Fragment != null) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(Fragment.getContext(), new StudentIdNavigationCallback(student, Fragment));
        }
    }

    public static void openAppLink(Fragment Fragment, String uri) {
        if (uri != null && Fragment != null && uri.startsWith("staredu://app")) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(Fragment.getContext(), new FragmentNavigationCallback(Fragment));
        } else if (Fragment != null) {
            IntentNavigator.startWebkitActivity(Fragment.getContext(), null, uri);
        }
    }

    public static void openLink(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("staredu://app")) {
                Router.getInstance().build(Uri.parse(url))
                        .navigate(context, new ActivityNavigationCallback(context));
            } else {
                Config config = ConfigStore.currentConfig(context);
                // Relative paths are joined to the configured HTTP host: "/news" and "news" both
                // become hostHttp + "/news".
                if (!URLUtil.isNetworkUrl(url)) {
                    url = String.format(url.startsWith("/") ? "%1$s%2$s" : "%1$s/%2$s", config.hostHttp, url);
                }

                IntentNavigator.startWebkitActivity(context, null, url);
            }
        }
    }
}
