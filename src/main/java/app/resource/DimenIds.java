/*
 * Integer identifiers for dimension resources, one named constant each, listed in ascending
 * numeric order. Each value is an identifier for a resource, not a size, so it has to be looked up
 * before it yields a measurement.
 */
package app.resource;

public final class DimenIds {
    /**
     * Button inset and padding, control corner and notification large-icon limit entries, with
     * consecutive values.
     */
    public static final int compat_button_inset_horizontal_material =2131165266;
    public static final int compat_button_inset_vertical_material =2131165267;
    public static final int compat_button_padding_horizontal_material =2131165268;
    public static final int compat_button_padding_vertical_material =2131165269;
    public static final int compat_control_corner_material =2131165270;
    public static final int compat_notification_large_icon_max_height =2131165271;
    public static final int compat_notification_large_icon_max_width =2131165272;
    /**
     * Notification layout entries follow: icon sizes, text sizes, margins and paddings, again with
     * consecutive values.
     */
    public static final int notification_action_icon_size =2131165411;
    public static final int notification_action_text_size =2131165412;
    public static final int notification_big_circle_margin =2131165413;
    public static final int notification_content_margin_start =2131165414;
    public static final int notification_large_icon_height =2131165415;
    public static final int notification_large_icon_width =2131165416;
    public static final int notification_main_column_padding_top =2131165417;
    public static final int notification_media_narrow_margin =2131165418;
    public static final int notification_right_icon_size =2131165419;
    public static final int notification_right_side_padding_top =2131165420;
    /**
     * Padding and size entries for the small icon when it is shown at large-icon size.
     */
    public static final int notification_small_icon_background_padding =2131165421;
    public static final int notification_small_icon_size_as_large =2131165422;
    public static final int notification_subtext_size =2131165423;
    /**
     * Two top-padding entries, the second for the large-text layout.
     */
    public static final int notification_top_pad =2131165424;
    public static final int notification_top_pad_large_text =2131165425;
}
