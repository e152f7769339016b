// Stand-in for zhy FlowLayout's tag adapter (com.zhy.view.flowlayout.TagAdapter): one view per datum.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * No selection state is kept here, unlike zhy's TagAdapter, which offers setSelectedList.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The layout builds its tags again from the data.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
