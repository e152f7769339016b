/*
 * Builds the route-planning choices for a map marker, one for each supported navigation app found
 * installed. Each app is probed with PackageManager.getPackageInfo; NameNotFoundException means it
 * is absent and that entry is skipped, so the list can be empty. Entries are added in a fixed
 * order, Amap, Tencent map, Baidu map, each pairing the app's label with a deep-link Intent.
 * Coordinates are prepared per app through LatLng2: converted for Tencent, converted only from
 * Baidu for Amap with a flag, and sent raw with a type name for Baidu.
 */
package map.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.lbs.map.MapMarker;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import map.coord.LatLng2;

/*
 * 导航
 * */
public class NavigationIntents {

    /**
     * referer gates the Tencent entry, which is left out when it is null or empty. marker supplies
     * both the position and the title used as the destination name in every URI.
     */
    public static List<NavigationItem> buildNavigationItems(Context cxt, MapMarker marker, String referer) {
        List<NavigationItem> resultItems = new ArrayList<>();

        final LatLng2 markerPos = marker.getPosition();
        // This one Locale drives every needsCoordConversion and toSosoCoord call below.
        final Locale locale = cxt.getResources().getConfiguration().locale;

        /*
         * 高德地图
         */
        try {
            final PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
            if (packageInfo != null) {
                final CharSequence appName = packageInfo.applicationInfo.loadLabel(cxt.getPackageManager());
                // Only Baidu points change here; any other type keeps its coordinates and type,
                // which the dev flag then describes.
                final LatLng2 amapLatLng = markerPos.baiduToGcj();
                final Intent amapIntent = new Intent();
                amapIntent.setAction(Intent.ACTION_VIEW);
                amapIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // dev is 1 when Amap must convert the coordinates itself: a GPS marker, or an AMAP
                // or GOOGLE marker outside a Simplified Chinese locale. A Baidu marker arrives
                // here as SOSOMAP and so always sends 0.
                amapIntent.setData(
                        Uri.parse("amapuri://route/plan/?").buildUpon()
                                //应用来源
                                .appendQueryParameter("sourceApplication", String.valueOf(cxt.getApplicationInfo()
                                        .loadLabel(cxt.getPackageManager())))
                                // 终点纬度
                                .appendQueryParameter("dlat", String.valueOf(amapLatLng.getLatitude()))
                                // 终点经度
                                .appendQueryParameter("dlon", String.valueOf(amapLatLng.getLongitude()))
                                // 终点名称
                                .appendQueryParameter("dname", marker.getTitle())
                                // 坐标需要转换时为1
                                .appendQueryParameter("dev", amapLatLng.needsCoordConversion(locale) ? "1" : "0")
                                .appendQueryParameter("m", "0")
                                .appendQueryParameter("t", "0")
                                .build());

                // Restricts the Intent to the Amap package, so only that app can handle the
                // amapuri link.
                amapIntent.setPackage("com.autonavi.minimap");
                resultItems.add(new NavigationItem(appName, amapIntent));
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        /*
         * QQ 地图
         */
        if (!TextUtils.isEmpty(referer)) {
            try {
                final PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo("com.tencent.map", 0);
                if (packageInfo != null) {
                    final CharSequence appName = packageInfo.applicationInfo.loadLabel(cxt.getPackageManager());
                    // Tencent gets GCJ-02 values: Baidu goes through baiduToGcj, GPS and
                    // out-of-locale AMAP or GOOGLE points get the offsets added, and the rest pass
                    // as they are. tocoord is then written latitude first, for example 39.9,116.4.
                    final LatLng2 qqLatLng = markerPos.toSosoCoord(locale);
                    final Intent qqIntent = new Intent();

                    /*
                     * type（驾车:drive）
                     * fromcoord（起点坐标）
                     * to（终点）
                     * tocoord（终点坐标）
                     * referer（调用方传入的referer）
                     */
                    qqIntent.setData(
                            Uri.parse("qqmap://map/routeplan?").buildUpon()
                                    .appendQueryParameter("type", "drive")
                                    .appendQueryParameter("fromcoord", "CurrentLocation")
                                    .appendQueryParameter("to", marker.getTitle())
                                    .appendQueryParameter("tocoord", String.valueOf(qqLatLng.getLatitude()) + "," + String.valueOf(qqLatLng.getLongitude()))
                                    .appendQueryParameter("referer", referer)
                                    .build());

                    qqIntent.setPackage("com.tencent.map");
                    resultItems.add(new NavigationItem(appName, qqIntent));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        /*
         * 百度地图
         */
        try {
            final PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
            if (packageInfo != null) {
                final CharSequence appName = packageInfo.applicationInfo.loadLabel(cxt.getPackageManager());
                final Intent baiduIntent = new Intent();
                // Baidu receives the marker's original coordinates and coord_type names their
                // system instead: bd09ll for BAIDU, wgs84 whenever needsCoordConversion is true,
                // otherwise gcj02. Example: an AMAP marker is sent as wgs84 under Locale.US but as
                // gcj02 under zh_CN. destination is concatenated as name:TITLE|latlng:LAT,LNG
                // before appendQueryParameter encodes it.
                baiduIntent.setData(
                        Uri.parse("baidumap://map/direction?").buildUpon()
                                .appendQueryParameter("destination", "name:" + marker.getTitle() + "|latlng:" + String.valueOf(markerPos.getLatitude()) + "," + String.valueOf(markerPos.getLongitude()))
                                .appendQueryParameter("coord_type", markerPos.isBaidu() ? "bd09ll" : (markerPos.needsCoordConversion(locale) ? "wgs84" : "gcj02"))
                                .appendQueryParameter("src", cxt.getPackageName())
                                .build());

                resultItems.add(new NavigationItem(appName, baiduIntent));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Never null; empty when none of the apps is installed, with Tencent also absent whenever
        // referer is empty.
        return resultItems;
    }
}
