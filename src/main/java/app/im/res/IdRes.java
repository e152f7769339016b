/*
 * View ID constants passed to findViewById to locate child views inside row layouts. The header
 * holder looks up icon, text and unread_count, and the info card holder looks up avatar and text,
 * so each ID must exist in the layout that holder uses, otherwise findViewById returns null. The
 * values are inlined into callers at compile time.
 */
package app.im.res;

public final class IdRes {
    public static final int action0 = 2131296262;
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;
    public static final int async = 2131296302;
    /**
     * Found in the info card layout and handed to loadAvatar as the target ImageView.
     */
    public static final int avatar = 2131296304;
    public static final int blocking = 2131296315;
    public static final int bottom = 2131296319;
    public static final int cancel_action = 2131296341;
    public static final int chronometer = 2131296352;
    public static final int content = 2131296374;
    public static final int end = 2131296422;
    public static final int end_padder = 2131296423;
    public static final int forever = 2131296439;
    /**
     * Cast to ImageView by HeaderViewHolder; MenuViewHolder sets its background to the menu icon.
     */
    public static final int icon = 2131296463;
    public static final int icon_group = 2131296470;
    public static final int img_header = 2131296498;
    public static final int info = 2131296500;
    public static final int italic = 2131296506;
    public static final int item_touch_helper_previous_elevation = 2131296508;
    public static final int left = 2131296527;
    public static final int left_layout = 2131296529;
    public static final int line1 = 2131296534;
    public static final int line3 = 2131296535;
    public static final int media_actions = 2131296555;
    public static final int menu_delete = 2131296557;
    public static final int msg = 2131296567;
    public static final int name = 2131296573;
    public static final int none = 2131296581;
    public static final int normal = 2131296582;
    public static final int notification_background = 2131296583;
    public static final int notification_main_column = 2131296584;
    public static final int notification_main_column_container = 2131296585;
    public static final int phone = 2131296608;
    public static final int right = 2131296652;
    public static final int right_icon = 2131296654;
    public static final int right_side = 2131296655;
    public static final int search_edit_text = 2131296686;
    public static final int spell = 2131296715;
    public static final int start = 2131296725;
    public static final int status_bar_latest_event_content = 2131296730;
    public static final int swipe_layout = 2131296743;
    public static final int swipe_menu_layout = 2131296744;
    public static final int tag_transition_group = 2131296750;
    /**
     * Shared by both holders, once in the header layout and once in the info card layout, each
     * time as a TextView.
     */
    public static final int text = 2131296755;
    public static final int text2 = 2131296756;
    public static final int time = 2131296776;
    public static final int title = 2131296787;
    public static final int top = 2131296796;
    public static final int txt_manager = 2131296831;
    public static final int txt_name = 2131296833;
    public static final int unread = 2131296852;
    /**
     * Found and cast to TextView in the header layout by HeaderViewHolder.
     */
    public static final int unread_count = 2131296853;
    public static final int unread_mini = 2131296854;
}
