/*
 * Holder for the static header inflated from counsel_header; bind adds nothing beyond the base
 * class, so the layout alone defines what is shown.
 */
package com.pridano.edu.ui.counseling.main.header;

import android.content.Context;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.R;

public class HeaderHolder extends CounselingAdapter.ItemHolder<HeaderItem> {
    public HeaderHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.counsel_header);
    }

    @Override
    public void bind(HeaderItem item) {
        super.bind(item);
    }
}
