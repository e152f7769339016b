/*
 * String resource IDs for context.getString; values are compile-time constants inlined into
 * callers.
 */
package app.im.res;

public final class StringRes {
    public static final int im_all_member_group = 2131755145;
    public static final int im_class_group = 2131755146;
    public static final int im_error_network = 2131755150;
    public static final int im_manager = 2131755152;
    public static final int im_my_chat_group = 2131755153;
    /**
     * Used by MenuItem2.getTitle for menuStyle 1; getString throws Resources.NotFoundException if
     * the value matches no packaged string.
     */
    public static final int im_my_goup = 2131755154;
    public static final int im_new_friend = 2131755155;
    public static final int im_opt_delete = 2131755156;
    public static final int im_organization = 2131755157;
    public static final int im_relative_me = 2131755158;
    public static final int im_relative_phone = 2131755159;
    public static final int im_search = 2131755160;
    public static final int im_search_result = 2131755161;
    public static final int status_bar_notification_info_overflow = 2131755521;
}
