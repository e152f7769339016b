/*
 * Applies user actions from the developer list back to DeveloperAdapter. A new spinner position
 * replaces the selection and triggers a full rebuild of the rows, while text edits are written
 * into the adapter's custom config.
 */
package com.pridano.edu.ui.developer;

// 用户交互回调接口
class CallbackImpl implements DeveloperAdapter.AdapterCallback {
    final DeveloperAdapter adapter;

    CallbackImpl(DeveloperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(int selection) {
        adapter.selection = selection;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onValueChanged(int type, String value) {
        // The type is the inputType of the edited InputItem. Type 0, used by the read-only
        // protocol-version row, and any value other than 1, 2 or 3 match no case and are dropped.
        switch (type) {
            case 3:
                // There is no notify here, so the row being typed into is not rebuilt; the text
                // lives on in custom and shows again after the next rebuild.
                adapter.custom.hostHttp = value;
                break;
            case 1:
                adapter.custom.rtlPath = value;
                break;
            case 2:
                adapter.custom.appVer = value;
                break;
        }
    }
}
