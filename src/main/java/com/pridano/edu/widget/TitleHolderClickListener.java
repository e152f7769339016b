package com.pridano.edu.widget;

import android.view.View;

/**
 * 选择条目，头部点击监听
 */

class TitleHolderClickListener implements View.OnClickListener {

    final DownSelect.SelectCallback callback;
    final DownSelect.TitleHolder holder;
    final DownSelect.TitleItem school;

    TitleHolderClickListener(DownSelect.TitleHolder holder, DownSelect.SelectCallback callback, DownSelect.TitleItem school) {
        this.holder = holder;
        this.callback = callback;
        this.school = school;
    }

    /**
     * A click is forwarded only when the item is checked. Unchecked title rows ignore clicks.
     */
    @Override
    public void onClick(View view) {
        if (callback != null) {
            if (school.checked) {
                callback.onItemSelected(school.schoolName, holder.getAdapterPosition(), school.schoolId);
            }
        }
    }

}
