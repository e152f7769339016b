/*
 * Drawable resource IDs as compile-time int constants, for Android APIs that take a drawable
 * resource ID. The adapters use two of them: MenuItem2 returns im_icon_my_chat_group as the menu
 * icon, and ContactInfoViewHolder hands im_icon_im_chat_default to loadAvatar as the fallback.
 * Being static final ints, the values are inlined into callers at compile time, so an edit here
 * reaches only recompiled classes; a value that matches no packaged drawable makes Android's
 * lookup throw Resources.NotFoundException.
 */
package app.im.res;

public final class DrawableRes {
    public static final int im_bg_notice_num_round = 2131231287;
    public static final int im_bg_notice_num_round_mini = 2131231288;
    public static final int im_btn_code_d = 2131231289;
    public static final int im_btn_code_h = 2131231290;
    public static final int im_btn_code_n = 2131231291;
    public static final int im_btn_code_selector = 2131231292;
    public static final int im_btn_search_h = 2131231293;
    public static final int im_btn_search_n = 2131231294;
    public static final int im_btn_search_selector = 2131231295;
    public static final int im_ic_delete_white_24dp = 2131231296;
    public static final int im_icon_baby_arrow_l = 2131231297;
    public static final int im_icon_contact_group_chat = 2131231298;
    public static final int im_icon_default = 2131231299;
    public static final int im_icon_default_avatar = 2131231300;
    public static final int im_icon_default_group_avatar = 2131231301;
    public static final int im_icon_head_address = 2131231302;
    public static final int im_icon_head_address_frame = 2131231303;
    public static final int im_icon_horizontal_line = 2131231304;
    /**
     * Passed as the fallback with each contact info avatar; what appears when that avatar cannot
     * be shown depends on the listener's loadAvatar.
     */
    public static final int im_icon_im_chat_default = 2131231305;
    public static final int im_icon_im_new_friend = 2131231306;
    /**
     * Set as the menu icon's background for menuStyle 1 only; other styles get 0, which clears it.
     */
    public static final int im_icon_my_chat_group = 2131231307;
    public static final int im_icon_my_chat_group_admin = 2131231308;
    public static final int im_icon_organization = 2131231309;
    public static final int im_icon_search = 2131231310;
    public static final int im_icon_search_clear_h = 2131231311;
    public static final int im_icon_search_clear_n = 2131231312;
    public static final int im_icon_search_clear_selector = 2131231313;
    public static final int im_img_head_aunt = 2131231314;
    public static final int im_img_head_auntie = 2131231315;
    public static final int im_img_head_default_boy = 2131231316;
    public static final int im_img_head_default_girl = 2131231317;
    public static final int im_img_head_father = 2131231318;
    public static final int im_img_head_grandfather = 2131231319;
    public static final int im_img_head_grandmother = 2131231320;
    public static final int im_img_head_maternal_grandfather = 2131231321;
    public static final int im_img_head_maternal_grandmother = 2131231322;
    public static final int im_img_head_mother = 2131231323;
    public static final int im_img_head_uncle = 2131231324;
    public static final int im_img_head_uncle_m = 2131231325;
    public static final int im_message_drawable = 2131231326;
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
