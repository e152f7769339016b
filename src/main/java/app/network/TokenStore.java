/*
 * Keeps the login token and user id in the private SharedPreferences file access_token and answers
 * whether a user is logged in; the token and cache-key interceptors read from here on every
 * request. Missing values come back as empty strings.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class TokenStore {

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("access_token", Context.MODE_PRIVATE);
        return sp.getString("user_id", "");
    }

    public static boolean isLoggedIn(Context context) {
        // Both values must be non-empty, so a token saved without a user id still counts as logged
        // out.
        return !TextUtils.isEmpty(getToken(context)) && !TextUtils.isEmpty(getUserId(context));
    }

    public static void clear(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences("access_token",
                Context.MODE_PRIVATE).edit();
        // Removes every key in the file, so token and user id are cleared together.
        edit.clear();
        // apply() writes to disk in the background and exists only from API 9; older versions fall
        // back to the blocking commit().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    public static String getToken(Context context) {
        // Only this getter tolerates a null context, returning the empty token.
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("access_token", Context.MODE_PRIVATE);
        return sp.getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor edit = context.getSharedPreferences("access_token",
                Context.MODE_PRIVATE).edit();
        edit.putString("token", token);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences.Editor edit = context.getSharedPreferences("access_token", Context.MODE_PRIVATE).edit();
        edit.putString("user_id", userId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            edit.apply();
        } else {
            edit.commit();
        }
    }
}
