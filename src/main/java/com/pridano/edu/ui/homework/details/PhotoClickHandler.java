package com.pridano.edu.ui.homework.details;

import android.gallery.PhotoViewFragment;
import android.os.Bundle;

import com.pridano.edu.util.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the photo viewer fragment with the image list and the tapped index. A null list ignores
 * the click.
 */
class PhotoClickHandler implements HomeworkDetailsAdapter.PhotoClickListener {
    final HomeworkDetailsFragment fragment;

    PhotoClickHandler(HomeworkDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoClick(int photoPosition, List<String> images) {
        if (null != images) {
            Bundle args = new Bundle();
            // The cast requires an ArrayList. The list that arrives from the images adapter is
            // one.
            args.putStringArrayList("key_photos", (ArrayList<String>) images);
            args.putInt("key_photo_position", photoPosition);
            IntentNavigator.openFragmentWithArgs(fragment, PhotoViewFragment.class, args);
        }
    }
}
