/*
 * Forty-five int view-id constants listed alphabetically by name, with values that rise strictly
 * down the list, so no two share a value. Names cover edge and direction words such as left,
 * right, top, bottom, start and end, text styles such as normal and italic, plain ids such as
 * map_view, recycler_view, navigation and select, and a set of notification-named entries.
 */
package map.ui;

public final class UiViewIds {
    /**
     * action0 sorts before action_container because a digit precedes the underscore in character
     * order, and its value is still the lowest of all.
     */
    public static final int action0 = 2131296262;
    public static final int action_container = 2131296270;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;
    public static final int async = 2131296302;
    public static final int blocking = 2131296315;
    public static final int bottom = 2131296319;
    public static final int cancel_action = 2131296341;
    public static final int chronometer = 2131296352;
    public static final int destination = 2131296400;
    public static final int end = 2131296422;
    public static final int end_padder = 2131296423;
    public static final int forever = 2131296439;
    public static final int icon = 2131296463;
    public static final int icon_group = 2131296470;
    public static final int info = 2131296500;
    public static final int italic = 2131296506;
    public static final int item_touch_helper_previous_elevation = 2131296508;
    public static final int left = 2131296527;
    public static final int line1 = 2131296534;
    public static final int line3 = 2131296535;
    public static final int map_view = 2131296552;
    public static final int media_actions = 2131296555;
    public static final int multiple_refresh_layout = 2131296570;
    public static final int navigation = 2131296575;
    public static final int none = 2131296581;
    public static final int normal = 2131296582;
    /**
     * From none through notification_main_column_container, five ids take consecutive values
     * ending at 2131296585.
     */
    public static final int notification_background = 2131296583;
    public static final int notification_main_column = 2131296584;
    public static final int notification_main_column_container = 2131296585;
    public static final int recycler_view = 2131296643;
    public static final int right = 2131296652;
    public static final int right_icon = 2131296654;
    public static final int right_side = 2131296655;
    public static final int select = 2131296695;
    public static final int start = 2131296725;
    public static final int status_bar_latest_event_content = 2131296730;
    public static final int tag_transition_group = 2131296750;
    /**
     * text and text2 are consecutive, as are line1 and line3, end and end_padder, and right_icon
     * and right_side above.
     */
    public static final int text = 2131296755;
    public static final int text2 = 2131296756;
    public static final int time = 2131296776;
    public static final int title = 2131296787;
    public static final int top = 2131296796;
}
