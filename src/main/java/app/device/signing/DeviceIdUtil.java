/*
 * Keeps one identifier per installation in the private preferences file "generate_setup". The
 * first call that allows creation generates it through DeviceIdHelper and stores it, and later
 * calls return the stored value.
 */
package app.device.signing;

import app.device.DeviceIdHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class DeviceIdUtil {
    public static String getUniqueId(Context context) {
        return getOrCreateId(context, true);
    }

    // returns the stored id; when there is none and create is set, a new one is generated and stored
    public static String getOrCreateId(Context context, boolean create) {
        SharedPreferences sp = context.getSharedPreferences("generate_setup", 0);
        String uniqueId = sp.getString("unique_id", null);
        // An empty stored string counts as missing, so it gets replaced. With create false, a
        // missing id comes back as null.
        if (TextUtils.isEmpty(uniqueId) && create) {
            uniqueId = DeviceIdHelper.getDeviceId2(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("unique_id", uniqueId);
            if (Build.VERSION.SDK_INT >= 9) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
        return uniqueId;
    }
}
