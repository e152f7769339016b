/*
 * Reports whether the device has a SmartBar, probing Build by reflection for a hasSmartBar method
 * and falling back to matching the manufacturer string.
 */
package app.device2;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 设备工具类
 *
 */
public class DeviceUtils {

    /**
     * 判断设备是否有 SmartBar
     */
    public static boolean hasSmartBar() {
        // getMethod throws NoSuchMethodException when Build lacks the method, which sends control
        // to the manufacturer check in the catch block.
        try {
            // 反射调用Build.hasSmartBar()
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null
                    || TextUtils.equals("Meizu", Build.MANUFACTURER);
        } catch (NoSuchMethodException e) {
            // 反射不到Build.hasSmartBar()
            return TextUtils.equals("Meizu", Build.MANUFACTURER);
        }
    }
}
