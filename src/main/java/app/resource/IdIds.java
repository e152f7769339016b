/*
 * Integer identifiers for view and tag resources, one named constant each, listed in ascending
 * numeric order. The numbers are fixed values and carry no meaning beyond identifying the resource
 * named by the constant.
 */
package app.resource;

public final class IdIds {
    /**
     * Entries for action views and their container, divider, image and text.
     */
    public static final int action_container =2131296270;
    public static final int action_divider =2131296272;
    public static final int action_image =2131296274;
    public static final int action_text =2131296280;
    public static final int actions =2131296281;
    /**
     * Entries named after modes and styles rather than views.
     */
    public static final int async =2131296302;
    public static final int blocking =2131296315;
    /**
     * Entries for chronometer, icon, info and text-line views.
     */
    public static final int chronometer =2131296352;
    public static final int forever =2131296439;
    public static final int icon =2131296463;
    public static final int icon_group =2131296470;
    public static final int info =2131296500;
    public static final int italic =2131296506;
    public static final int line1=2131296534;
    public static final int line3=2131296535;
    public static final int normal =2131296582;
    public static final int notification_background =2131296583;
    public static final int notification_main_column =2131296584;
    public static final int notification_main_column_container =2131296585;
    /**
     * Entries for the right-hand icon and side area.
     */
    public static final int right_icon =2131296654;
    public static final int right_side =2131296655;
    /**
     * Tag keys rather than views: transition group and unhandled key event handling.
     */
    public static final int tag_transition_group =2131296750;
    public static final int tag_unhandled_key_event_manager =2131296751;
    public static final int tag_unhandled_key_listeners =2131296752;
    /**
     * Text, time and title view entries close the list.
     */
    public static final int text =2131296755;
    public static final int text2 =2131296756;
    public static final int time =2131296776;
    public static final int title =2131296787;
}
