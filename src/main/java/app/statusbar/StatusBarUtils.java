/*
 * Switches status bar icons and text between dark and light on two vendor systems through
 * reflection. The Meizu path reads a bit mask from a static field, sets or clears it in a
 * meizuFlags field of the window's LayoutParams, and reapplies the params. The MIUI path reads a
 * flag from a vendor LayoutParams class and calls a setExtraFlags method on the window. When a
 * field, class or method is missing, the exception is caught and ignored, so the call does
 * nothing.
 */
package app.statusbar;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import app.util.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏
 */

public class StatusBarUtils {

    /**
     * 修改魅族状态栏字体颜色
     * <p>仅在Android 4.4到Android 6.0之前的版本生效</p>
     *
     * @param window 需要修改状态栏的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     */
    public static void setMeizuDarkStatusBar(Window window, boolean dark) {
        // Runs only on API 19 through 22; on other levels nothing changes.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23) {
            if (window != null) {
                try {
                    WindowManager.LayoutParams params = window.getAttributes();

                    Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

                    field.setAccessible(true);
                    field2.setAccessible(true);

                    // A static field is read with a null receiver; its value is the bit mask
                    // toggled below.
                    int value = field.getInt(null);
                    int be = field2.getInt(params);

                    // OR sets the bit and AND with its complement clears it, leaving other bits as
                    // they were; e.g. with mask 4, flags 1 become 5 for dark and flags 5 become 1
                    // for light.
                    if (dark) {
                        be |= value;
                    } else {
                        be &= ~value;
                    }

                    field2.setInt(params, be);
                    // Changes to the params object take effect only once setAttributes applies it
                    // to the window again.
                    window.setAttributes(params);
                } catch (NoSuchFieldException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }


    /**
     * 修改MIUI状态栏字体颜色
     *
     * @param window 需要修改状态栏的窗口
     * @param isBlack   是否把状态栏字体及图标颜色设置为深色
     */
    public static void setMiuiDarkStatusBar(Window window, boolean isBlack) {
        // && binds tighter than ||, so the reflection runs on API 19 to 22, or on any API level
        // when getMiuiVersion returns below 7.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 23 || RomUtils.getMiuiVersion() < 7) {
            if (window != null) {
                Class windowCls = window.getClass();

                try {
                    Class layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // For a static field, getInt ignores the object passed, so the class argument
                    // has no effect.
                    int darkModeFlag = field.getInt(layoutParamsCls);
                    Method method = windowCls.getMethod("setExtraFlags", int.class, int.class);

                    if (isBlack) {
                        // The flag is the second argument in both branches; the first argument is
                        // the flag for dark and 0 for light.
                        method.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        method.invoke(window, 0, darkModeFlag);
                    }

                } catch (NoSuchMethodException | InvocationTargetException | NoSuchFieldException
                        | IllegalAccessException | ClassNotFoundException e) {
                }
            }
        }
    }

}
