/*
 * Fills ReviewFragment's view fields from a layout root and connects the report and advise buttons
 * to debounced listeners that call onReport and onAdvise. The constructor looks up each required
 * view by id and fails if a view is missing or has the wrong type. unbind undoes every assignment
 * and detaches both click listeners. It may run only once, and the fragment's view fields are null
 * afterwards.
 */
package com.pridano.edu.ui.counseling.review;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReviewFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private ReviewFragment target;

    /**
     * Kept so unbind can still remove the click listeners after the fragment's fields have been
     * cleared.
     */
    private View reportView;
    private View adviseView;

    public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.multipleRefreshLayout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.contentRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.contentRefreshLayout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.reportLayout = Utils.findRequiredView(source, com.pridano.edu.R.id.reportLayout, "field 'reportLayout'");
        // Looked up as a plain View so the listener can be attached, then cast for the typed
        // field. The description names both the field and the method so a failure message points
        // to both.
        View reportButton = Utils.findRequiredView(source, com.pridano.edu.R.id.report, "field 'report' and method 'onReport'");
        target.report = Utils.castView(reportButton, com.pridano.edu.R.id.report, "field 'report'", TextView.class);
        reportView = reportButton;
        reportButton.setOnClickListener(new ReportClickListener(this, target));
        View adviseButton = Utils.findRequiredView(source, com.pridano.edu.R.id.advise, "field 'advise' and method 'onAdvise'");
        target.advise = Utils.castView(adviseButton, com.pridano.edu.R.id.advise, "field 'advise'", TextView.class);
        adviseView = adviseButton;
        adviseButton.setOnClickListener(new AdviseClickListener(this, target));
    }

    @Override
    public void unbind() {
        ReviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared right away, so any later unbind call fails the check above.
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.contentRefreshLayout = null;
        target.recyclerView = null;
        target.reportLayout = null;
        target.report = null;
        target.advise = null;

        // Removing the listeners drops their references to this binding and the fragment, so a tap
        // can no longer reach a fragment whose views are gone.
        reportView.setOnClickListener(null);
        reportView = null;
        adviseView.setOnClickListener(null);
        adviseView = null;
    }
}
