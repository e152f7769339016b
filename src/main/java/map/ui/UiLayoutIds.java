/*
 * Twenty-two int layout constants whose values rise one per line, listed in name order: seven
 * lbs-prefixed entries followed by fifteen notification-named ones.
 */
package map.ui;

public final class UiLayoutIds {
    /**
     * The only lbs entry here without the lbs_ui_ prefix, so it sorts and numbers first.
     */
    public static final int lbs_simple_info_window = 2131493150;
    public static final int lbs_ui_consult_layout = 2131493151;
    public static final int lbs_ui_info_window = 2131493152;
    /**
     * The two search_adapter entries, normal and title, take adjacent values and sit between the
     * consult and search layouts in both name and value order.
     */
    public static final int lbs_ui_search_adapter_normal = 2131493153;
    public static final int lbs_ui_search_adapter_title = 2131493154;
    public static final int lbs_ui_search_layout = 2131493155;
    public static final int lbs_ui_select_layout = 2131493156;
    /**
     * Notification-named entries start here, again alphabetical, so each media variant sits beside
     * its custom and narrow forms with adjacent values.
     */
    public static final int notification_action = 2131493171;
    public static final int notification_action_tombstone = 2131493172;
    public static final int notification_media_action = 2131493173;
    public static final int notification_media_cancel_action = 2131493174;
    public static final int notification_template_big_media = 2131493175;
    public static final int notification_template_big_media_custom = 2131493176;
    public static final int notification_template_big_media_narrow = 2131493177;
    public static final int notification_template_big_media_narrow_custom = 2131493178;
    public static final int notification_template_custom_big = 2131493179;
    public static final int notification_template_icon_group = 2131493180;
    public static final int notification_template_lines_media = 2131493181;
    public static final int notification_template_media = 2131493182;
    public static final int notification_template_media_custom = 2131493183;
    public static final int notification_template_part_chronometer = 2131493184;
    public static final int notification_template_part_time = 2131493185;
}
