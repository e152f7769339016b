/*
 * Request body that pairs an album ID with a list of image keys, both set by the constructor.
 */
package android.edu.business.params;

import java.util.List;

public class AddZoneParams {

    public String albumID;
    public List<String> imageKey;

    public AddZoneParams(String albumID, List<String> imageKey) {
        this.albumID = albumID;
        this.imageKey = imageKey;
    }
}
