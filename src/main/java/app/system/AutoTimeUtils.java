/*
 * Reports whether the device sets its clock automatically by reading the AUTO_TIME setting from
 * Global or System settings.
 */
package app.system;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AutoTimeUtils {

    public static boolean isAutoTimeEnabled(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;

        int autoSetTime = 0;
        try {
            if (sdkVersion >= 17) {
                // API 17 起该设置位于 Settings.Global
                ContentResolver resolver = context.getContentResolver();
                autoSetTime = Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME);
            } else {
                ContentResolver resolver = context.getContentResolver();
                autoSetTime = Settings.System.getInt(resolver, Settings.System.AUTO_TIME);
            }
        } catch (Settings.SettingNotFoundException e) {
            // 设置不存在时视为未开启
        }

        // Any positive stored value counts as enabled, e.g. a stored 1 gives true and 0 gives
        // false.
        return (autoSetTime > 0);
    }

}
