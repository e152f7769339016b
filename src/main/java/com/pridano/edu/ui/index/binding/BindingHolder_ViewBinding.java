/*
 * Finds the scan area, info row, PIN field and navigation icon in the binding cell layout and
 * assigns them to BindingHolder; unbind drops those references again.
 */
package com.pridano.edu.ui.index.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.R;

public class BindingHolder_ViewBinding implements Unbinder {
    private BindingHolder target;

    public BindingHolder_ViewBinding(BindingHolder target, View source) {
        this.target = target;

        // scanLayout is kept as a plain View, so unlike the other three fields it gets no type
        // check.
        target.scanLayout = Utils.findRequiredView(source, R.id.scan_layout, "field 'scanLayout'");
        target.inputInfo = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'inputInfo'", LinearLayout.class);
        target.pinEntryEditText = Utils.findRequiredViewAsType(source, R.id.pin_entry_edit_text, "field 'pinEntryEditText'", PinEntryEditText.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindingHolder target = this.target;
        // A repeated unbind fails here, since the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields drops the holder's references to the views after unbinding.
        target.scanLayout = null;
        target.inputInfo = null;
        target.pinEntryEditText = null;
        target.navigation = null;
    }
}
