/*
 * Stores a single web user string in the private SharedPreferences file "web_user_setup" under the
 * key "web_user"; reading returns an empty string until something is saved.
 */
package com.pridano.edu.webkit;

import android.content.Context;
import android.content.SharedPreferences;

public class WebUserPrefs {
    public static String getWebUser(Context context) {
        return getPreferences(context).getString("web_user" , "");
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("web_user_setup", Context.MODE_PRIVATE);
    }

    public static void saveWebUser(Context context , String user) {
        getPreferences(context).edit().putString("web_user" , user).apply();
    }
}
