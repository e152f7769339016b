/*
 * Eleven int constants with consecutive values, identical in name and value to the first eleven
 * UiDrawableIds entries. By name, the navigation button has d, h and n variants plus a selector,
 * and the positioning icon has n and s variants plus a selector.
 */
package map.resources;

public final class MapDrawableIds {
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
}
