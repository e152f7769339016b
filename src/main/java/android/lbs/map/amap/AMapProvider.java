/*
 * Builds the AMap-backed map inside the given frame layout. It adds the my-location button and the
 * SDK map view, registers SDK listeners that share this object's state, wraps the SDK map in an
 * AMapDelegate, and applies the initial style, zoom and UI settings. MyLocationChangeListener and
 * CameraChangeListener write the myLocation and cameraTarget fields, and both compare them with
 * isSameLocation so that the button is enabled only when the camera is away from the user.
 * Lifecycle calls are forwarded straight to the SDK map view.
 */
package android.lbs.map.amap;

import android.content.Context;
import android.lbs.map.LBSMapView;
import android.lbs.map.MapApi;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;

import map.resources.MapColorIds;
import map.resources.MapDimenIds;
import map.resources.MapDrawableIds;

public class AMapProvider extends LBSMapView.MapProvider {
    final MapView mapView;
    final AMapDelegate map;
    final ImageView locationButton;
    /**
     * Latest device fix in AMap coordinates; null until the first location update arrives.
     */
    LatLng myLocation;
    LatLng cameraTarget; //镜头在哪里，跟LatLng是一个概念

    public AMapProvider(Context context, FrameLayout parent) {

        // 我的位置按钮
        locationButton = new ImageView(context);

        locationButton.setOnClickListener(new LocationButtonClickListener(this));
        
        // 如果父布局是FrameLayout，则需要传入该类型的LayoutParams
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.leftMargin = context.getResources().getDimensionPixelSize(MapDimenIds.lbs_mylocationbutton_margin_left);
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(MapDimenIds.lbs_mylocationbutton_margin_bottom);
        // Added before the map view, so it sits below the map until bringToFront runs.
        parent.addView(locationButton,layoutParams);

        mapView = new MapView(context);

        // These listeners are registered before the map field is assigned, which is why each of
        // them checks provider.map for null.
        mapView.getMap().setOnMyLocationChangeListener(new MyLocationChangeListener(this));
        mapView.getMap().setOnCameraChangeListener(new CameraChangeListener(this));
        mapView.getMap().setOnMapLoadedListener(new MapLoadedListener(this));

        parent.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Raises the button above the map view that was added after it.
        locationButton.bringToFront();

        AMap amap = mapView.getMap();
        map = new AMapDelegate(context,amap,locationButton);

        map.setMyLocationEnabled(true);
        map.setLocationStyle(MapDrawableIds.lbs_icon_current_location, //"圆点图标"
                context.getResources().getColor(MapColorIds.lbs_radius_fill_color)); //"圆圈样式"

        // 位置按钮 （图标）
        map.setLocationButtonBackground(MapDrawableIds.lbs_icon_positioning_selector);

        // Starting zoom level 17, the same level used when centring on the user's location.
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17));

        //logo位置 . 0 在左下方
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setLogoPosition(0);
        uiSettings.setLogoBottomMargin(-40);
        uiSettings.setLogoLeftMargin(5);

        //关闭指南针显示
        uiSettings.setCompassEnabled(false);

        uiSettings.setZoomControlsEnabled(false);

        uiSettings.setScaleControlsEnabled(false);

        uiSettings.setMyLocationButtonEnabled(false);

    }

    @Override
    public MapApi getMap() {
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Compares two points after truncating latitude and longitude to four decimals toward zero.
     * For example, 31.23455 and 31.23451 both become 31.2345 and count as the same place, while
     * 31.23465 becomes 31.2346 and does not match them.
     */
    static boolean isSameLocation(LatLng r1, LatLng r2) {
        return new BigDecimal(r1.latitude).setScale(4, RoundingMode.DOWN).doubleValue()
                == new BigDecimal(r2.latitude).setScale(4, RoundingMode.DOWN).doubleValue()
                && new BigDecimal(r1.longitude).setScale(4, RoundingMode.DOWN).doubleValue()
                == new BigDecimal(r2.longitude).setScale(4, RoundingMode.DOWN).doubleValue();
    }
}
