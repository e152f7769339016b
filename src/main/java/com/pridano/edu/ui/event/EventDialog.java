/*
 * Shows an event's image in a dialog. Tapping the image opens the event's link, and the close
 * image only closes the dialog. Both paths save the event id through AdvEventCache first, then
 * dismiss, which also clears the bindings set up in onCreate. A null event saves nothing and
 * passes a null image and link on.
 */
package com.pridano.edu.ui.event;

import android.content.Context;
import android.edu.business.domain.AdvEvent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.glide.GlideRequests;
import com.pridano.edu.ui.chat.AdvEventCache;
import com.pridano.edu.util.AppRouter;

public class EventDialog extends AppCompatDialog {
    private AdvEvent event;
    ImageView imgEvent;
    private Unbinder unbinder;

    public EventDialog(Context context, AdvEvent event) {
        super(context, R.style.AppTheme_Dialog);
        this.event = event;
    }

    private void trackEvent() {
        if (event != null) {
            AdvEventCache.saveEventId(getContext(), event.id);
        }
    }

    public void close() {
        trackEvent();
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() and needs the unbinder set in onCreate; a second unbind
        // throws IllegalStateException from the binding class.
        unbinder.unbind();
    }

    public void event() {
        trackEvent();
        AppRouter.openLink(getContext(), event != null ? event.url : null);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_event);
        unbinder = ButterKnife.bind(this);
        // Taps outside the dialog do not cancel it, so touches close it only through the two bound
        // images, which save the event id first.
        setCanceledOnTouchOutside(false);
        GlideRequests requests = GlideApp.with(getContext());
        GlideRequest<Drawable> request = requests.load(event != null ? event.imageUrl : null);
        request.centerCrop();
        // Runs after ButterKnife.bind, so imgEvent is already set.
        request.into(imgEvent);
    }
}
