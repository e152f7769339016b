/*
 * Binds EventDialog's layout. It stores the event image in the dialog's imgEvent field and
 * attaches listeners that call event() and close(). unbind() clears the field and both listeners;
 * a second call throws because target is already null.
 */
package com.pridano.edu.ui.event;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class EventDialog_ViewBinding implements Unbinder {
    private EventDialog target;

    private View eventView;

    private View closeView;

    public EventDialog_ViewBinding(EventDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so the dialog
        // layout must contain both imgEvent and imgClose.
        view = Utils.findRequiredView(source, R.id.imgEvent, "field 'imgEvent' and method 'event'");
        target.imgEvent = Utils.castView(view, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
        eventView = view;
        view.setOnClickListener(new EventClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.imgClose, "method 'close'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        EventDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgEvent = null;

        eventView.setOnClickListener(null);
        eventView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
