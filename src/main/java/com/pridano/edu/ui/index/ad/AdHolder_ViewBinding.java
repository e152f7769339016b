/*
 * ButterKnife binder for AdHolder: the constructor looks up the row's two views and stores them in
 * the holder's fields, and unbind nulls them again.
 */
package com.pridano.edu.ui.index.ad;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.pridano.edu.widget.TimeTextSwitcher;

public class AdHolder_ViewBinding implements Unbinder {
    private AdHolder target;

    public AdHolder_ViewBinding(AdHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type, so a mismatched layout fails as soon as the holder is bound.
        target.timeTextSwitcher = Utils.findRequiredViewAsType(source, R.id.timeTextSwitcher, "field 'timeTextSwitcher'", TimeTextSwitcher.class);
        target.invitedFriends = Utils.findRequiredViewAsType(source, R.id.invitedFriends, "field 'invitedFriends'", TextView.class);
    }

    @Override
    public void unbind() {
        AdHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTextSwitcher = null;
        target.invitedFriends = null;
    }
}
