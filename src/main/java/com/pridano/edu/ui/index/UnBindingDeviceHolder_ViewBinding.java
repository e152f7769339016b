/*
 * Connects UnBindingDeviceHolder's cardID EditText and bindingCard TextView to the views with ids
 * cardID and binding_card, and clears both on unbind.
 */
package com.pridano.edu.ui.index;

import android.support.core.ViewUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class UnBindingDeviceHolder_ViewBinding implements Unbinder {
    private UnBindingDeviceHolder target;

    public UnBindingDeviceHolder_ViewBinding(UnBindingDeviceHolder target, View source) {
        this.target = target;

        target.cardID = ViewUtils.findRequiredViewAsType(source, R.id.cardID, "field 'cardID'", EditText.class);
        target.bindingCard = ViewUtils.findRequiredViewAsType(source, R.id.binding_card, "field 'bindingCard'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBindingDeviceHolder target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardID = null;
        target.bindingCard = null;
    }
}
