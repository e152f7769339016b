/*
 * Shows one place on a map. launch packs a title and coordinates into the arguments and opens this
 * fragment. onViewCreated starts the bound map view and builds a MarkerController over it.
 * onActivityCreated, which runs after it, hands that controller an LBSLocateListener carrying the
 * arguments. The listener and this fragment share locateOnce, so the marker is placed only on the
 * first location update, and the remaining lifecycle callbacks forward to the map view with a
 * guard against it being null.
 */
package com.pridano.edu.ui.lbs;

import android.lbs.map.LBSMapView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import map.ui.MarkerController;
import app.stats.PageHitBuilder;
import app.system.LocationUtils;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.util.IntentNavigator;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

public class LBSConsultFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {

    LBSMapView mapView;

    MarkerController presenter;

    /**
     * Flipped to true by the first location callback and never reset, so a fragment instance shows
     * its marker once.
     */
    final AtomicBoolean locateOnce = new AtomicBoolean(false);

    void backAction () {
        getActivity().finish();
    }

    @Override
    public String getPageName () {
        return getContext().getResources().getString(R.string.lbs_ui_location);
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Bundle.getDouble yields 0.0 for a missing key, so coordinates absent from the arguments
        // put the marker at latitude 0, longitude 0.
        String title = arguments.getString("title");
        double latitude = arguments.getDouble("latitude");
        double longitude = arguments.getDouble("longitude");

        // presenter is created in onViewCreated, which runs before this callback; without it this
        // line would throw.
        presenter.setListener(new LBSLocateListener(this, latitude, longitude, title));
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        if (null != presenter) {
            presenter.destroy();
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory () {
        super.onLowMemory();
        if (null != mapView) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mapView) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView.onCreate(savedInstanceState);

        presenter = new MarkerController(getContext(), mapView);
    }

    public static void launch (Fragment fragment, String title, double latitude, double longitude) {
        if (!LocationUtils.isGpsProviderEnabled(fragment.getContext())) {
            LocationUtils.isNetworkProviderEnabled(fragment.getContext());
        }

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);

        // The bundle keys must match the ones read back in onActivityCreated.
        IntentNavigator.startWhiteTemplate(fragment, LBSConsultFragment.class, bundle);
    }

    @Override
    protected int getLayoutResId () {
        return R.layout.fragment_lbs_consult;
    }
}
