/*
 * Opens the photo viewer when an image in the review list is tapped. The URL list and the tapped
 * position are passed as fragment arguments.
 */
package com.pridano.edu.ui.counseling.review;

import android.os.Bundle;

import android.gallery.PhotoViewFragment;
import com.pridano.edu.util.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

class PhotoOpenListener implements ReviewAdapter.ReviewCallback {

    final ReviewFragment fragment;

    PhotoOpenListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClicked(int position, List<String> photos) {
        Bundle bundle = new Bundle();
        // The cast needs the list to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("key_photos", (ArrayList<String>) photos);
        bundle.putInt("key_photo_position", position);

        IntentNavigator.openFragmentWithArgs(fragment,
                PhotoViewFragment.class, bundle);
    }
}
