/*
 * Forwards spinner choices from ChoiceHolder to the adapter callback, which stores the new index
 * and rebuilds the list.
 */
package com.pridano.edu.ui.developer;

import android.view.View;
import android.widget.AdapterView;

class SelectionListener implements AdapterView.OnItemSelectedListener {
    final DeveloperAdapter.ChoiceHolder holder;
    final DeveloperAdapter.ChoiceItem item;
    final DeveloperAdapter.AdapterCallback callback;

    SelectionListener(DeveloperAdapter.ChoiceHolder holder, DeveloperAdapter.ChoiceItem item, DeveloperAdapter.AdapterCallback callback) {
        this.holder = holder;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the stored one returns early. This drops the spinner's report of the
        // position set during bind, which would otherwise rebuild the list and rebind the spinner
        // again.
        if (position == item.getSelection()) return;
        item.setSelection(position);
        if (callback != null) callback.onSelectionChanged(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
