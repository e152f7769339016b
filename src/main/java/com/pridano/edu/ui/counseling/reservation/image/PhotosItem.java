/*
 * Full-width reservation list item (view type 8, span 3) holding the photo URIs that ImageHolder
 * shows in its grid.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.net.Uri;

import com.pridano.edu.ui.counseling.main.ListItem;

import java.util.List;

public class PhotosItem implements ListItem {
    List<Uri> uris;

    public PhotosItem(List<Uri> uris) {
        this.uris = uris;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }
}
