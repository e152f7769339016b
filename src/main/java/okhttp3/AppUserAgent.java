/*
 * Joins, with single spaces, the package name, its version name when known, the http.agent system
 * property when set, and OkHttp's own agent string.
 */
package okhttp3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import okhttp3.internal.Version;

/**
 * The User-Agent that UserAgentInterceptor sends: the app's package and version, then the
 * platform's agent and the HTTP library, e.g. "com.pridano.edu/1.8.1 Dalvik/2.1.0 (...) okhttp/3.12.12".
 */
public final class AppUserAgent {
    private AppUserAgent() {
    }

    public static String get(Context context) {
        String app = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(app, 0);
            // Without a version name, or when the package lookup fails, the agent starts with the
            // bare package name.
            if (info.versionName != null) {
                app = app + "/" + info.versionName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String system = System.getProperty("http.agent");
        return app + (system != null ? " " + system : "") + " " + Version.userAgent();
    }
}
