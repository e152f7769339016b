/*
 * Empty implementation of the adapter's marker listener, passed to every holder's bind.
 */
package com.pridano.edu.ui.psy.info;

class DefaultInfoItemListener implements PsyInfoAdapter.InfoItemListener {
    final PsyInfoAdapter adapter;

    DefaultInfoItemListener(PsyInfoAdapter adapter) {
        this.adapter = adapter;
    }

}
