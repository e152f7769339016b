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

    public static void openAppLinkWithStudent(Fragment fragment, Student student, String uri) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("staredu://app") && fragment != null) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(fragment.getContext(), new StudentNavigationCallback(student, fragment));
        }
    }

    public static void openAppLinkWithStudentReturn(Fragment fragment, Student student, String uri) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("staredu://app") && fragment != null) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(fragment.getContext(), new StudentIdNavigationCallback(student, fragment));
        }
    }

    public static void openAppLink(Fragment fragment, String uri) {
        if (uri != null && fragment != null && uri.startsWith("staredu://app")) {
            Router.getInstance().build(Uri.parse(uri))
                    .navigate(fragment.getContext(), new FragmentNavigationCallback(fragment));
        } else if (fragment != null) {
            // Any uri that is null or is not an app link, including plain web addresses, goes to
            // the web page screen whenever a fragment exists.
            IntentNavigator.startWebkitActivity(fragment.getContext(), null, uri);
        }
    }

    public static void openLink(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("staredu://app")) {
                Router.getInstance().build(Uri.parse(url))
                        .navigate(context, new ActivityNavigationCallback(context));
            } else {
                Config config = ConfigStore.currentConfig(context);
                if (!URLUtil.isNetworkUrl(url)) {
                    // Text that is not http(s) is treated as a path on config.hostHttp: "news/1"
                    // becomes hostHttp + "/news/1", while "/news/1" is appended as is, so exactly
                    // one slash joins them.
                    url = String.format(url.startsWith("/") ? "%1$s%2$s" : "%1$s/%2$s", config.hostHttp, url);
                }

                IntentNavigator.startWebkitActivity(context, null, url);
            }
        }
    }
}
