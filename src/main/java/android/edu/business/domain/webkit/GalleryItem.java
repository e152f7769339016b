/*
 * Serializable gallery request: a list of image strings, a position index into that list, and a
 * GIF flag.
 */
package android.edu.business.domain.webkit;

import java.io.Serializable;
import java.util.List;

public class GalleryItem implements Serializable {

    public int position;
    public List<String> list;
    public boolean isGif;
}
