/*
 * Layout resource IDs that each ItemViewHolder subclass passes to the ItemViewHolder constructor
 * for its row type; values are compile-time constants inlined into callers.
 */
package app.im.res;

public final class LayoutRes {
    public static final int im_adapter_admin_contact_standard = 2131493136;
    public static final int im_adapter_contact_first_spell = 2131493137;
    /**
     * Header menu rows via HeaderViewHolder; must contain icon, text and unread_count views.
     */
    public static final int im_adapter_contact_header = 2131493138;
    public static final int im_adapter_contact_touch = 2131493139;
    public static final int im_adapter_developer_border = 2131493140;
    /**
     * Info card rows; must contain avatar and text views for ContactInfoViewHolder.
     */
    public static final int im_adapter_edu_contact_standard = 2131493141;
    public static final int im_adapter_messages = 2131493142;
    public static final int im_adapter_relative_standard = 2131493143;
    /**
     * Search row of ContactListAdapter; SearchViewHolder looks up no child views, and the whole
     * row takes the click.
     */
    public static final int im_adapter_search = 2131493144;
    public static final int im_adapter_search_header = 2131493145;
    /**
     * Shown by EmptyViewHolder for the footer that ends every header list rebuild.
     */
    public static final int im_adapter_timeline_empty = 2131493146;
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
