/*
 * Checks permissions against what the app holds right now. getDeniedPermissions keeps, in the
 * given order, each permission not reported as granted, and hasPermissions is true when that list
 * is empty. An empty input gives an empty list, so hasPermissions is true for it.
 */
package android.left.permission.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        return getDeniedPermissions(context, permissions).isEmpty();
    }

    static List<String> getDeniedPermissions(Context context, String... permissions) {
        return getDeniedPermissions(context, Arrays.asList(permissions));
    }

    static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            // Duplicates in the input stay duplicated in the result.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
