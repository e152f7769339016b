/*
 * Four consecutive int constants named for info-window x/y offsets and location-button bottom/left
 * margins.
 */
package map.resources;

public final class MapDimenIds {
    public static final int lbs_infowindow_offset_x = 2131165354;
    public static final int lbs_infowindow_offset_y = 2131165355;
    public static final int lbs_mylocationbutton_margin_bottom = 2131165356;
    public static final int lbs_mylocationbutton_margin_left = 2131165357;
}
