/*
 * Binds LBSConsultFragment's map view and back control from the inflated layout, attaching a
 * BackClickListener; unbind reverses both and throws IllegalStateException if called a second
 * time.
 */
package com.pridano.edu.ui.lbs;

import android.lbs.map.LBSMapView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class LBSConsultFragment_ViewBinding implements Unbinder {

    private LBSConsultFragment target;

    private View backActionView;

    public LBSConsultFragment_ViewBinding (LBSConsultFragment target, View view) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(view, R.id.map_view, "field 'mapView'", LBSMapView.class);

        backActionView = Utils.findRequiredView(view, R.id.backAction, "method 'backAction'");
        backActionView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind () {
        LBSConsultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapView = null;

        // Detaching the listener drops the view's reference back to this binding and the fragment
        // before the view reference itself is cleared.
        backActionView.setOnClickListener(null);
        backActionView = null;
    }
}
