/*
 * Frame layout that hosts a map drawn by a pluggable provider. Every constructor calls setup,
 * which asks MapProvider.create for a provider. That provider adds its own child views into this
 * layout, and this view then forwards every lifecycle call and getMap call to it. The host screen
 * is expected to pass its lifecycle callbacks (create, resume, pause, destroy, low memory, save
 * state) through to this view so that the provider's map view follows them.
 */
package android.lbs.map;

import android.annotation.TargetApi;
import android.content.Context;
import android.lbs.map.amap.AMapProvider;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LBSMapView extends FrameLayout {

    public abstract static class MapProvider {
        /**
         * Looks up the AMap SDK map class by name, so the provider is built only when that SDK is
         * on the classpath; otherwise null is returned.
         */
        public static MapProvider create(Context context, FrameLayout parent) {
            // 仅在高德地图SDK存在时创建
            try {
                Class.forName("com.amap.api.maps.MapView");
                return new AMapProvider(context, parent);
            } catch (ClassNotFoundException ex) {
                // no-op
            }
            return null;
        }

        public abstract MapApi getMap();
        public abstract void onCreate(Bundle savedInstanceState);
        public abstract void onResume();
        public abstract void onPause();
        public abstract void onDestroy();
        public abstract void onLowMemory();
        public abstract void onSaveInstanceState(Bundle outState);
    }

    /**
     * Set once during construction by setup; each public method delegates to it.
     */
    private MapProvider delegate;

    public LBSMapView(Context context) {
        super(context);
        setup();
    }

    public LBSMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public LBSMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    @TargetApi(21)
    public LBSMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup();
    }

    private void setup() {
        delegate = MapProvider.create(getContext(), this);
    }

    public MapApi getMap() {
        return delegate.getMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        delegate.onDestroy();
    }

    public void onLowMemory() {
        delegate.onLowMemory();
    }

    public void onPause() {
        delegate.onPause();
    }

    public void onResume() {
        delegate.onResume();
    }

    public void onSaveInstanceState(Bundle outState) {
        delegate.onSaveInstanceState(outState);
    }
}
