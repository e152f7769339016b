/*
 * Holds a reference to the collection adapter; the listener interface it implements declares no
 * methods.
 */
package com.pridano.edu.ui.psy.collection;

class ItemListenerImpl implements PsyCollectionInfoAdapter.ItemListener {

    final PsyCollectionInfoAdapter adapter;

    ItemListenerImpl(PsyCollectionInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
