/*
 * Reads the MIUI version property through reflection on the hidden SystemProperties class, then
 * parses the number after the V.
 */
package app.util;

import java.lang.reflect.Method;

/**
 * 系统 ROM 信息
 */
public class RomUtils {

    /**
     * MIUI 的大版本号，读自系统属性 ro.miui.ui.version.name（如 "V12" 为 12）；不是 MIUI 时为 -1。
     */
    public static int getMiuiVersion() {
        String name;
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            name = (String) get.invoke(null, "ro.miui.ui.version.name");
        } catch (Exception e) {
            return -1;
        }
        if (name == null || !name.startsWith("V")) {
            return -1;
        }
        try {
            // V12 gives 12. A value like V12.5 does not parse as an int and gives -1.
            return Integer.parseInt(name.substring(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
