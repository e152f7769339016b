/*
 * Derives a device identifier string by trying sources in turn: the secure Android ID, then the
 * telephony device ID when READ_PHONE_STATE is granted, then the Wi-Fi MAC address when
 * ACCESS_WIFI_STATE is granted, and finally a UUID built from Build fields. Each later source is
 * consulted only while the value so far is null or empty, so the first non-empty one wins.
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdHelper {
    public static String getDeviceId2(Context context) {
        String imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // One specific Android ID value is treated as no value at all, so the later sources are
        // tried instead.
        if (TextUtils.equals(imei, "9774d56d682e549c")) {
            imei = null;
        }
        if (TextUtils.isEmpty(imei)) {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            }
        }
        if (TextUtils.isEmpty(imei)) {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = null;
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wi = wm.getConnectionInfo();
                // getConnectionInfo can give null; the value then stays null and the Build-based
                // fallback runs.
                if (wi != null) {
                    imei = wi.getMacAddress();
                }
            }
        }
        if (TextUtils.isEmpty(imei)) {
            imei = getFallbackId();
        }
        return imei;
    }

    public static String getFallbackId() {
        // The short string is "35" followed by single digits, each a name length mod 10; e.g. a
        // 6-character board and a 7-character brand give "3567".
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10);
        // API 21 and later read the first supported ABI and older releases read CPU_ABI; either
        // way one more digit is appended.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            m_szDevIDShort = m_szDevIDShort + (Build.SUPPORTED_ABIS[0].length() % 10);
        } else {
            m_szDevIDShort = m_szDevIDShort + (Build.CPU_ABI.length() % 10);
        }
        // the four remainders are summed, then appended
        m_szDevIDShort = m_szDevIDShort + ((Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10));

        // The fixed placeholder serial is kept only below Gingerbread; from Gingerbread on,
        // Build.SERIAL replaces it.
        String serial = "ESYDV000";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            serial = Build.SERIAL;
        }
        // The two int hash codes are widened (sign-extended) to become the UUID's high and low
        // 64-bit halves, so identical Build fields and serial always give the same 36-character
        // UUID string.
        UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
        return deviceUuid.toString();
    }
}
