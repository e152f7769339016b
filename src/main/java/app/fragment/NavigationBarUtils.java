/*
 * Sets the navigation bar colour directly or from a theme, or lets a view's layout extend under
 * the navigation bar. Each method first returns when the app targets an SDK below 21 and then acts
 * only when the device runs API 21 or later, so both levels must be at least 21. The theme variant
 * also replaces the window background with the theme's windowBackground.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

/**
 * 虚拟导航栏
 */

public class NavigationBarUtils {

    /**
     * 修改导航栏颜色
     *
     * @param context Context
     * @param window  Window
     * @param color   颜色
     */
    public static void setNavigationBarColor(Context context, Window window, int color) {
        // An app target below 21 makes the call a no-op even on newer devices.
        if (context.getApplicationInfo().targetSdkVersion < 21) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            window.setNavigationBarColor(color);
        }
    }


    /**
     * 修改导航栏颜色
     *
     * @param context Activity
     * @param window  Window
     * @param theme   主题id,修改指定主题的颜色属性
     */
    @SuppressLint("ResourceType")
    public static void setNavigationBarColorFromTheme(Context context, Window window, int theme) {
        if (context.getApplicationInfo().targetSdkVersion < 21) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Context wrapper = new ContextThemeWrapper(context, theme);
            // Indices 0 and 1 of the TypedArray follow the order of this attribute array; a theme
            // without navigationBarColor gives black.
            TypedArray typedArray = wrapper.obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor,
                    android.R.attr.windowBackground});

            // 设置导航栏颜色
            window.setNavigationBarColor(typedArray.getColor(0, Color.BLACK));
            // getDrawable returns null when the theme has no windowBackground, and that null is
            // passed to the window as is.
            window.setBackgroundDrawable(typedArray.getDrawable(1));

            // 回收TypedArray，以便可以被重用
            typedArray.recycle();
        }
    }


    /**
     * 让布局延伸到导航栏区域
     *
     * @param context Context
     * @param view    View
     */
    public static void setLightNavigationBar(Context context, View view) {
        if (context.getApplicationInfo().targetSdkVersion < 21) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            int flags = view.getSystemUiVisibility();
            // OR-ing into the current value keeps existing flags; only a layout flag is added, so
            // the bar itself stays shown while content is laid out beneath it.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            view.setSystemUiVisibility(flags);
        }
    }

}
