/*
 * Resources that swap certain framework resource ids for replacements before loading. Some
 * framework menu icons map to other drawables below Lollipop, and one semi-transparent system bar
 * color maps to transparent on Nougat and later. Lookups that match nothing reach the superclass
 * with the original id.
 */
package support.resources;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.appcompat.R;

import support.CompatIds;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

class DrawableMappingResources extends ResourcesWrapper {

    public DrawableMappingResources(Resources base) {
        super(base);
    }

    /**
     * Returns a replacement id only for drawables in the android or com.android.internal packages
     * that have a listed entry name. For example, android's ic_menu_search_holo_dark becomes
     * CompatIds.abc_ic_menu_search_mtrl_alpha, and any other id comes back unchanged.
     * getResourcePackageName throws NotFoundException for an unknown id.
     */
    private int mapDrawableResId(int id) {
        String packageName = baseResources.getResourcePackageName(id);
        if ((TextUtils.equals(packageName, "android")
                || TextUtils.equals(packageName, "com.android.internal"))
                && TextUtils.equals(baseResources.getResourceTypeName(id), "drawable")) {
            String entryName = baseResources.getResourceEntryName(id);
            if (TextUtils.equals(entryName, "ic_menu_share_holo_light")
                    || TextUtils.equals(entryName, "ic_menu_share_holo_dark")) {
                id = R.drawable.abc_ic_menu_share_mtrl_alpha;
            } else if (TextUtils.equals(entryName, "ic_menu_find_holo_light")
                    || TextUtils.equals(entryName, "ic_menu_find_holo_dark")) {
                id = CompatIds.abc_ic_menu_find_mtrl_alpha;
            } else if (TextUtils.equals(entryName, "ic_menu_search")
                    || TextUtils.equals(entryName, "ic_menu_search_holo_light")
                    || TextUtils.equals(entryName, "ic_menu_search_holo_dark")) {
                id = CompatIds.abc_ic_menu_search_mtrl_alpha;
            }
        }
        return id;
    }

    private int mapColorResId(int id) {
        // This mapping applies only at Nougat and above; below that, every color id passes through
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packageName = baseResources.getResourcePackageName(id);
            if ((TextUtils.equals(packageName, "android")
                    || TextUtils.equals(packageName, "com.android.internal"))
                    && TextUtils.equals(baseResources.getResourceTypeName(id), "color")
                    && TextUtils.equals(baseResources.getResourceEntryName(id), "system_bar_background_semi_transparent")) {
                return android.R.color.transparent;
            }
        }
        return id;
    }

    private Drawable loadFallbackDrawable(int id, Resources.Theme theme) {
        int fallbackId = mapDrawableResId(id);
        // An unchanged id means no mapping applies, so null is returned and the caller loads the
        // original id.
        if (fallbackId != id) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return baseResources.getDrawable(fallbackId);
                } else {
                    return baseResources.getDrawable(fallbackId, theme);
                }
            } catch (Exception e) {
                // Second attempt through VectorDrawableCompat.create when the base lookup throws. If that also fails, the
                // error is dropped and null is returned.
                try {
                    return VectorDrawableCompat.create(baseResources, fallbackId, theme);
                } catch (Exception ignore) {

                }
            }
        }
        return null;
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Both getColor overloads map the id first, so the replacement applies with or without a
        // theme.
        return super.getColor(mapColorResId(id));
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        // below Lollipop, try the mapped drawable first
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable d = loadFallbackDrawable(id, null);
            if (d != null) {
                return d;
            }
        }
        // This line is reached on Lollipop and later. Below Lollipop it is reached when no mapping
        // matched or when both loads of the replacement failed.
        return super.getDrawable(id);
    }

    @Override
    public int getColor(int id, Resources.Theme theme) throws NotFoundException {
        return super.getColor(mapColorResId(id), theme);
    }
}
