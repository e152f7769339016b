/*
 * Checks whether the network and GPS location providers are switched on, using the LocationManager
 * system service.
 */
package app.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

@SuppressLint("MissingPermission")
public class LocationUtils {

    /**
     * 判断基于网络的定位是否开启
     *
     * @param context
     * @return true 代表基于网络的定位已经开启；false 代表基于网络的定位未开启;
     */
    public static boolean isNetworkProviderEnabled(Context context) {
        // The result reflects only the provider's on/off state, not whether a location fix is
        // currently available.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return ok;
    }

    /**
     * 判断基于GPS的定位是否开启
     *
     * @param context
     * @return true 代表基于GPS的定位已经开启；false 代表基于GPS的定位未开启;
     */
    public static boolean isGpsProviderEnabled(Context context) {
        // Same lookup as the network check, applied to the GPS provider.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return ok;
    }

}
