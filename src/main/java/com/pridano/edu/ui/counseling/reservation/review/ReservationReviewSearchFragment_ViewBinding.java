/*
 * Connects the search fragment's layout to its fields. The constructor finds the container, the
 * list and the search box, and attaches a debounced click listener to the cancel view. unbind
 * nulls all of them again. A binding can be unbound only once, and a second call throws.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ReservationReviewSearchFragment_ViewBinding implements Unbinder {

    private ReservationReviewSearchFragment target;

    private View target49;

    public ReservationReviewSearchFragment_ViewBinding(final ReservationReviewSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // naming the field in its message.
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target49 = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
        target49.setOnClickListener(new SearchCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        ReservationReviewSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so the guard above makes any repeated unbind throw.
        this.target = null;

        target.multipleRefreshLayout = null;
        target.recyclerView = null;
        target.search = null;

        // Detaching the click listener stops cancel taps from reaching the fragment after unbind.
        target49.setOnClickListener(null);
        target49 = null;
    }

}
