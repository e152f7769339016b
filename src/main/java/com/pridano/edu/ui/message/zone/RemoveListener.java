/*
 * Removes one item from the adapter's list and notifies the RecyclerView, so that cell animates
 * out and the cells after it rebind with their shifted positions.
 */
package com.pridano.edu.ui.message.zone;

class RemoveListener implements ZoneAddAdapter.RemoveCallback {
    final ZoneAddAdapter adapter;

    RemoveListener(ZoneAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void remove(int index) {
        adapter.list.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyItemRangeChanged(index, adapter.list.size());
    }
}
