/*
 * Turns taps on the event detail list into navigation. Phone numbers open the dialer, coordinates
 * open the map consult screen, and pictures open a photo viewer at the tapped index.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.content.Intent;
import android.gallery.PhotoViewFragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridano.edu.ui.lbs.LBSConsultFragment;
import com.pridano.edu.util.IntentNavigator;

import java.util.ArrayList;
import java.util.List;

class EventDetailCallback implements PsyEventDetailAdapter.EventCallback {
    final PsyEventDetailFragment fragment;

    EventDetailCallback(PsyEventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhoneClick(String phones) {
        // Null or empty numbers are ignored. ACTION_DIAL only pre-fills the dialer; it does not
        // place the call.
        if (!TextUtils.isEmpty(phones)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onLocationClick(String name, double lat, double lon) {
        // Both coordinates must lie within 0.001 of zero for the tap to be dropped as unset. With
        // lat 0.0004 and lon 0.0002 it returns, but with lat 0.0004 and lon 116.4 it still
        // launches.
        if (Math.abs(lon) < 0.001 && Math.abs(lat) < 0.001) {
            return;
        }
        LBSConsultFragment.launch(fragment, name, lat, lon);
    }

    @Override
    public void onPicClick(int current, List<String> photoUrls) {
        Bundle bundle = new Bundle();
        // The caller must pass an ArrayList; any other List implementation throws
        // ClassCastException at this cast.
        bundle.putStringArrayList("key_photos", (ArrayList<String>) photoUrls);
        bundle.putInt("key_photo_position", current);
        IntentNavigator.openFragmentWithArgs(fragment, PhotoViewFragment.class, bundle);
    }
}
