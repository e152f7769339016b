/*
 * Two named color ids, equal to the first two UiColorIds constants.
 */
package map.resources;

public final class MapColorIds {
    public static final int lbs_navigation_color = 2131099792;
    public static final int lbs_radius_fill_color = 2131099793;
}
