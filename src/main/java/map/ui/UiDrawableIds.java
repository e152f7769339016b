/*
 * Thirty-six int constants in ascending value order. The first eleven repeat the names and values
 * of MapDrawableIds; the lbs_ui_ group that follows mirrors those names with the prefix and adds
 * lbs_ui_icon_drop_down_check and lbs_ui_icon_position_search; notification-named entries come
 * last.
 */
package map.ui;

public final class UiDrawableIds {
    /**
     * Same value as MapDrawableIds.lbs_bg_position_bullet, so the two classes hold one id under
     * one name.
     */
    public static final int lbs_bg_position_bullet = 2131231421;
    public static final int lbs_btn_position_navigation_d = 2131231422;
    public static final int lbs_btn_position_navigation_h = 2131231423;
    public static final int lbs_btn_position_navigation_n = 2131231424;
    public static final int lbs_btn_position_navigation_selector = 2131231425;
    public static final int lbs_icon_current_location = 2131231426;
    public static final int lbs_icon_position_address = 2131231427;
    public static final int lbs_icon_position_navigation = 2131231428;
    public static final int lbs_icon_positioning_n = 2131231429;
    public static final int lbs_icon_positioning_s = 2131231430;
    public static final int lbs_icon_positioning_selector = 2131231431;
    /**
     * The lbs_ui_ entries run consecutively from this value through
     * lbs_ui_icon_positioning_selector, in alphabetical order of their names.
     */
    public static final int lbs_ui_bg_position_bullet = 2131231432;
    public static final int lbs_ui_btn_position_navigation_d = 2131231433;
    public static final int lbs_ui_btn_position_navigation_h = 2131231434;
    public static final int lbs_ui_btn_position_navigation_n = 2131231435;
    public static final int lbs_ui_btn_position_navigation_selector = 2131231436;
    /**
     * MarkerController passes this to setLocationStyle as the current-location icon.
     */
    public static final int lbs_ui_icon_current_location = 2131231437;
    public static final int lbs_ui_icon_drop_down_check = 2131231438;
    /**
     * MarkerController uses this icon for each marker that showMarker adds.
     */
    public static final int lbs_ui_icon_position_address = 2131231439;
    public static final int lbs_ui_icon_position_navigation = 2131231440;
    public static final int lbs_ui_icon_position_search = 2131231441;
    public static final int lbs_ui_icon_positioning_n = 2131231442;
    public static final int lbs_ui_icon_positioning_s = 2131231443;
    /**
     * MarkerController sets this as the location-button background; by name it pairs with the _n
     * and _s entries just above.
     */
    public static final int lbs_ui_icon_positioning_selector = 2131231444;
    /**
     * The notification-named ids rise one per line down to the end of the class.
     */
    public static final int notification_action_background = 2131231460;
    public static final int notification_bg = 2131231461;
    public static final int notification_bg_low = 2131231462;
    public static final int notification_bg_low_normal = 2131231463;
    public static final int notification_bg_low_pressed = 2131231464;
    public static final int notification_bg_normal = 2131231465;
    public static final int notification_bg_normal_pressed = 2131231466;
    public static final int notification_icon_background = 2131231467;
    public static final int notification_template_icon_bg = 2131231468;
    public static final int notification_template_icon_low_bg = 2131231469;
    public static final int notification_tile_bg = 2131231470;
    public static final int notify_panel_notification_icon_bg = 2131231471;
}
