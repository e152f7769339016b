/*
 * Row holder for PlaceholderItem that inflates R.layout.placeholder_item; its bind override is
 * empty, so the row shows only the static layout and ignores the item, notifier and callback.
 */
package com.pridano.edu.ui.index.placeholder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import app.time.TimeChangeNotifier;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;

public class PlaceholderHolder extends IndexAdapter.CompareHolder<PlaceholderItem> {

    public PlaceholderHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.placeholder_item);
    }

    @Override
    public void bind(Fragment fragmentManager, PlaceholderItem item, TimeChangeNotifier notifier, IndexCallback callback) {
    }
}
