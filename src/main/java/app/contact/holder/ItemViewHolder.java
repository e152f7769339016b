package app.contact.holder;

import android.content.Context;
import android.view.ViewGroup;

import app.im.list.ItemActionListener;
import app.im.list.ListItem;
import app.paging.adapter.FooterViewHolder;

/**
 * Base holder for list rows. The default bind does nothing, so rows without data, such as the
 * search header, need not override it.
 */
public abstract class ItemViewHolder<II extends ListItem> extends FooterViewHolder {
    /**
     * Constructor
     *
     * @param context     上下文
     * @param parent      父View
     * @param itemLayout  item layout
     */
    public ItemViewHolder(Context context, ViewGroup parent, int itemLayout) {
        super(context, parent, itemLayout);
    }

    /**
     * 渲染
     * @param listener 点击效果、参数监听器
     */
    public void bind(Context context, II item, ItemActionListener listener) {}
}
