/*
 * A FrameLayout that sets its minimum height to the system navigation bar's height, so content can
 * leave room for the bar. Every constructor calls setup, which picks an implementation by API
 * level: Api14NavigationBar on API 14 and above, otherwise null. On attach the view calls
 * updateMinimumHeight, and on detach it calls destroy; both are skipped when the implementation is
 * null. Bar detection reads the framework boolean config_showNavigationBar. The qemu.hw.mainkeys
 * system property can override it; that property is read once per process through reflection. When
 * the resource is missing, hardware key checks decide instead.
 */
package android.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class CompatNavigationBar extends FrameLayout {
    /**
     * Null below API 14, hence the null checks in both window callbacks.
     */
    private NavigationBarImpl navigationBarImpl;

    public CompatNavigationBar(Context context) {
        super(context);

        setup();
    }

    public CompatNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup();
    }

    public CompatNavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setup();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompatNavigationBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        setup();
    }

    private void setup() {
        navigationBarImpl = NavigationBarImpl.create(getContext(), this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (null != navigationBarImpl) {
            // Height uses the orientation in effect when the view attaches.
            navigationBarImpl.updateMinimumHeight();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (null != navigationBarImpl) {
            navigationBarImpl.destroy();
        }
    }

    abstract static class NavigationBarImpl {
        /**
         * Stays null below API 19 or when the reflective read fails; a null value leaves
         * hasNavigationBar using the resource value unchanged.
         */
        private static String qemuMainKeysProperty;

        // Reads the hidden system property that can override whether a navigation bar is shown
        static {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Method method;
                try {
                    final Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    method = systemPropertiesClass.getDeclaredMethod("get", String.class);
                    method.setAccessible(true);
                    // SystemProperties.get is static, so the invoke target is null.
                    qemuMainKeysProperty = (String) method.invoke(null, "qemu.hw.mainkeys");
                } catch (Throwable t) {
                    // Catching Throwable means a missing class or method leaves the override
                    // absent instead of failing class initialisation.
                    qemuMainKeysProperty = null;
                }
            }
        }

        protected Context context;
        protected CompatNavigationBar owner;

        public static NavigationBarImpl create(Context context, CompatNavigationBar owner) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return new Api14NavigationBar(context, owner);
            } else {
                return null;
            }
        }

        public NavigationBarImpl(Context context, CompatNavigationBar owner) {
            this.context = context;
            this.owner = owner;
        }

        public abstract void updateMinimumHeight();

        public abstract void destroy();

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected final boolean hasNavigationBar(Context context) {
            final Resources res = context.getResources();
            // getIdentifier returns 0 when the framework has no such resource, which selects the
            // key-based fallback below.
            final int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            boolean hasNavBar = false;
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // "1" forces no bar and "0" forces one; any other value, including null, keeps the
                // resource value.
                if ("1".equals(qemuMainKeysProperty)) {
                    hasNav = false;
                } else if ("0".equals(qemuMainKeysProperty)) {
                    hasNav = true;
                }

                hasNavBar = hasNav;
            } else {
                // With no resource, a bar is assumed only when the device has neither a permanent
                // menu key nor a hardware back key.
                hasNavBar = !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            }

            return hasNavBar;
        }


        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        protected final int getNavigationBarHeight(Context context) {
            final Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && hasNavigationBar(context)) {
                final boolean isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                // Orientation picks the dimen name. For example, a 48dp bar height at density 3
                // yields 144 px. A missing dimen or no bar yields 0.
                final String resourceName = isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape";
                final int resourceId = res.getIdentifier(resourceName, "dimen", "android");
                if (resourceId > 0) {
                    return res.getDimensionPixelSize(resourceId);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static class Api14NavigationBar extends NavigationBarImpl {

        public Api14NavigationBar(Context context, CompatNavigationBar owner) {
            super(context, owner);
        }

        @Override
        public void updateMinimumHeight() {
            if (hasNavigationBar(context)) {
                // The minimum height equals the bar height, so the view collapses to 0 where no
                // bar is detected.
                owner.setMinimumHeight(getNavigationBarHeight(context));
            } else {
                owner.setMinimumHeight(0);
            }
        }

        @Override
        public void destroy() {
        }
    }
}
