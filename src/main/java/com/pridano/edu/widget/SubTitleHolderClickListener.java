/*
 * Reports a tap on a subtitle row as a selection, passing the sub-type's name as the text and the
 * separately supplied typeId as the id.
 */
package com.pridano.edu.widget;

import android.edu.business.domain.counseling.SubType;
import android.view.View;

/**
 * 选择条目，子类标题点击监听
 */

class SubTitleHolderClickListener implements View.OnClickListener {

    final DownSelect.SelectCallback callback;
    final DownSelect.SubTitleHolder holder;
    final SubType subType;
    final String typeId;

    SubTitleHolderClickListener(DownSelect.SubTitleHolder holder, DownSelect.SelectCallback callback, SubType subType, String typeId) {
        this.holder = holder;
        this.callback = callback;
        this.subType = subType;
        this.typeId = typeId;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            // The position is taken at tap time, and nothing is sent if no callback was given.
            callback.onItemSelected(subType.typeName, holder.getAdapterPosition(), typeId);
        }
    }
}
