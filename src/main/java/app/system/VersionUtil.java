/*
 * Reads the app's own package info, label and process state. Every package lookup goes through
 * packageInfo, which gives null when the package is not found, so each getter falls back to its
 * default.
 */
package app.system;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用版本与状态
 */
public class VersionUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic fields, which include versionCode and versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 清单里的 versionCode；读不到时为 0。
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /**
     * 清单里的 versionName；读不到时为空串。
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * 进程名为 packageName 的进程是否在前台。
     */
    public static boolean isAppForeground(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first process whose name equals packageName decides. A process of the app that
        // runs under another name is not counted, and a missing list means not foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (packageName.equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
