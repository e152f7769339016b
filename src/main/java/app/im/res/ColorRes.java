/*
 * Integer color resource IDs kept as compile-time constants. Because they are static final ints,
 * javac copies their values into each class that reads them, so changing a value here only reaches
 * classes recompiled against it, and when passed to Android resource lookups a value must match
 * the ID of a color resource packaged with the app.
 */
package app.im.res;

public final class ColorRes {
    public static final int im_color_268ef3 = 2131099778;
    public static final int im_color_bbb = 2131099779;
    public static final int im_palette_main_color_normal = 2131099780;
    public static final int im_palette_primary_text_color = 2131099781;
    public static final int im_palette_quaternary_text_color = 2131099782;
    public static final int im_palette_secondary_text_color = 2131099783;
    public static final int im_palette_tertiary_text_color = 2131099784;
    public static final int im_palette_white = 2131099785;
    public static final int notification_action_color_filter = 2131099848;
    public static final int notification_icon_bg_color = 2131099849;
    public static final int notification_material_background_media_default_color = 2131099850;
    public static final int primary_text_default_material_dark = 2131099882;
    public static final int ripple_material_light = 2131099893;
    public static final int secondary_text_default_material_dark = 2131099897;
    public static final int secondary_text_default_material_light = 2131099898;
}
