/*
 * Collects int constants, each named after a string resource: app-compat action bar, menu and
 * search labels, the app name, permission names and a notification overflow label. Most are
 * initialized inline, while the ten permission_name fields are blank finals set in the static
 * block.
 */
package app.permissions.core;

/**
 * 字符串资源 id
 */

public final class ResourceIds {

    /**
     * An inline constant expression makes this a compile-time constant, so javac copies the
     * literal into every class that reads it. Editing the value here has no effect on those
     * readers until they are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131755008;

    public static final int abc_action_bar_up_description = 2131755009;

    public static final int abc_action_menu_overflow_description = 2131755010;

    public static final int abc_action_mode_done = 2131755011;

    public static final int abc_activity_chooser_view_see_all = 2131755012;

    public static final int abc_activitychooserview_choose_application = 2131755013;

    public static final int abc_capital_off = 2131755014;

    public static final int abc_capital_on = 2131755015;

    public static final int abc_font_family_body_1_material = 2131755016;

    public static final int abc_font_family_body_2_material = 2131755017;

    public static final int abc_font_family_button_material = 2131755018;

    public static final int abc_font_family_caption_material = 2131755019;

    public static final int abc_font_family_display_1_material = 2131755020;

    public static final int abc_font_family_display_2_material = 2131755021;

    public static final int abc_font_family_display_3_material = 2131755022;

    public static final int abc_font_family_display_4_material = 2131755023;

    public static final int abc_font_family_headline_material = 2131755024;

    public static final int abc_font_family_menu_material = 2131755025;

    public static final int abc_font_family_subhead_material = 2131755026;

    public static final int abc_font_family_title_material = 2131755027;

    public static final int abc_menu_alt_shortcut_label = 2131755028;

    public static final int abc_menu_ctrl_shortcut_label = 2131755029;

    public static final int abc_menu_delete_shortcut_label = 2131755030;

    public static final int abc_menu_enter_shortcut_label = 2131755031;

    public static final int abc_menu_function_shortcut_label = 2131755032;

    public static final int abc_menu_meta_shortcut_label = 2131755033;

    public static final int abc_menu_shift_shortcut_label = 2131755034;

    public static final int abc_menu_space_shortcut_label = 2131755035;

    public static final int abc_menu_sym_shortcut_label = 2131755036;

    public static final int abc_prepend_shortcut_label = 2131755037;

    public static final int abc_search_hint = 2131755038;

    public static final int abc_searchview_description_clear = 2131755039;

    public static final int abc_searchview_description_query = 2131755040;

    public static final int abc_searchview_description_search = 2131755041;

    public static final int abc_searchview_description_submit = 2131755042;

    public static final int abc_searchview_description_voice = 2131755043;

    public static final int abc_shareactionprovider_share_with = 2131755044;

    public static final int abc_shareactionprovider_share_with_application = 2131755045;

    public static final int abc_toolbar_collapse_description = 2131755046;

    public static final int app_name = 2131755048;

    /**
     * This is a blank final with no initializer, so Java requires the static block below to assign
     * it exactly once; compilation fails if that assignment is missing or repeated.
     */
    public static final int permission_name_accounts;

    public static final int permission_name_calendar;

    public static final int permission_name_camera;

    public static final int permission_name_contacts;

    public static final int permission_name_location;

    public static final int permission_name_microphone;

    public static final int permission_name_phone;

    public static final int permission_name_sensors;

    public static final int permission_name_sms;

    /**
     * Last of the blank finals, assigned together with the others in the static block.
     */
    public static final int permission_name_storage;

    /**
     * Unlike the permission names, this and the other inline fields can be used as switch case
     * labels.
     */
    public static final int search_menu_title = 2131755506;

    public static final int status_bar_notification_info_overflow = 2131755521;

    static {
        // Assigning here rather than inline keeps these fields out of the compile-time constants.
        // Readers load them at run time, and they cannot appear as case labels in a switch
        // statement.
        permission_name_accounts = 2131755319;
        permission_name_calendar = 2131755320;
        permission_name_camera = 2131755321;
        permission_name_contacts = 2131755322;
        permission_name_location = 2131755323;
        permission_name_microphone = 2131755324;
        permission_name_phone = 2131755325;
        permission_name_sensors = 2131755326;
        permission_name_sms = 2131755327;
        permission_name_storage = 2131755328;
    }
}
