/*
 * Row holder for the unbinding-device item. The superclass inflates the row layout. Each bind
 * installs a new BindCardClickListener on bindingCard, so a click carries the item and callback of
 * the latest bind.
 */
package com.pridano.edu.ui.index.unbindingdevice;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.R;

public class UnBindingDeviceHolder extends IndexAdapter.CompareHolder<UnBindingDeviceItem> {
    /**
     * Assigned by UnBindingDeviceHolder_ViewBinding and read and cleared by BindCardClickListener.
     */
    EditText cardID;
    TextView bindingCard;

    public UnBindingDeviceHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.adapter_index_unbinding_device);
    }

    public static UnBindingDeviceHolder create(Context context, ViewGroup group) {
        return new UnBindingDeviceHolder(context, group);
    }

    @Override
    public void bind(Fragment fragment, UnBindingDeviceItem item, IndexCallback callback) {
        super.bind(fragment, item, callback);
        // Replacing the listener on every bind means a recycled holder reports the newly bound
        // item's studentID, not an earlier one.
        bindingCard.setOnClickListener(new BindCardClickListener(this, callback, item));
    }
}
