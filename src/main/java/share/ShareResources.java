/*
 * Holds int resource ids; receiver_format is read as a string.
 */
package share;

public final class ShareResources {

    public static final int app_name = 2131755048;
    public static final int tip_select_share_type = 2131755551;
    public static final int receiver_format = 2131755475;
}
