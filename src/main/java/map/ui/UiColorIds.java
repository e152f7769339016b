/*
 * Fourteen int color constants in ascending value order; lbs_navigation_color and
 * lbs_radius_fill_color carry the same values as in MapColorIds, and the lbs_ui_ entries follow
 * them consecutively.
 */
package map.ui;

public final class UiColorIds {
    public static final int lbs_navigation_color = 2131099792;
    public static final int lbs_radius_fill_color = 2131099793;
    public static final int lbs_ui_navigation_color = 2131099794;
    public static final int lbs_ui_primary_color = 2131099795;
    /**
     * MarkerController resolves this id through getColor to set the fill color of its location
     * style.
     */
    public static final int lbs_ui_radius_fill_color = 2131099796;
    public static final int lbs_ui_select_text_selector = 2131099797;
    public static final int lbs_ui_title_color = 2131099798;
    /**
     * The notification and material-named entries hold higher values than every lbs entry.
     */
    public static final int notification_action_color_filter = 2131099848;
    public static final int notification_icon_bg_color = 2131099849;
    public static final int notification_material_background_media_default_color = 2131099850;
    public static final int primary_text_default_material_dark = 2131099882;
    public static final int ripple_material_light = 2131099893;
    public static final int secondary_text_default_material_dark = 2131099897;
    public static final int secondary_text_default_material_light = 2131099898;
}
