/*
 * Looks up the holder's cardID and bindingCard views in the source view and assigns them to the
 * holder. unbind clears both fields and the stored target. Bindings can be cleared only once.
 */
package com.pridano.edu.ui.index.unbindingdevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class UnBindingDeviceHolder_ViewBinding implements Unbinder {

    private UnBindingDeviceHolder target;

    public UnBindingDeviceHolder_ViewBinding(UnBindingDeviceHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so the layout must provide both views.
        target.cardID = Utils.findRequiredViewAsType(source, R.id.cardID, "field 'cardID'", EditText.class);
        target.bindingCard = Utils.findRequiredViewAsType(source, R.id.bindingCard, "field 'bindingCard'", TextView.class);
    }

    @Override
    public void unbind() {
        UnBindingDeviceHolder target = UnBindingDeviceHolder_ViewBinding.this.target;
        if (target == null) {
            // A second unbind call lands here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        UnBindingDeviceHolder_ViewBinding.this.target = null;

        target.cardID = null;
        target.bindingCard = null;
    }

}
