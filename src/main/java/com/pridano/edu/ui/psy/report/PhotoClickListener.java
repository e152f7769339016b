/*
 * Opens a photo viewer fragment when a photo in the report list is tapped. It passes the full URL
 * list and the tapped position as fragment arguments, so the viewer can start at that photo and
 * page through the rest.
 */
package com.pridano.edu.ui.psy.report;

import android.gallery.PhotoViewFragment;
import android.os.Bundle;

import com.pridano.edu.util.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements PsyReportAdapter.Callback {
  final PsyReportFragment fragment;

  PhotoClickListener(PsyReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onUrlsChanged(int position, List<String> urls) {
    Bundle args = new Bundle();
    // The list must be an ArrayList at run time or this cast throws ClassCastException, since
    // Bundle stores string lists only as ArrayList.
    args.putStringArrayList("key_photos", (ArrayList<String>) urls);
    args.putInt("key_photo_position", position);
    IntentNavigator.openFragmentWithArgs(fragment, PhotoViewFragment.class, args);
  }
}
