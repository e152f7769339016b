/*
 * Adds header rows to the contact adapter: a Contact whose data the header observer reads, menu
 * rows with view type 0 and contact card rows with type 1. Binding passes the row's item and this
 * class's own listener to whichever ItemViewHolder the subclass created for that view type.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.Contact;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.contact.holder.ItemViewHolder;
import app.im.list.ItemActionListener;
import app.im.list.ListItem;
import app.im.res.IdRes;
import app.im.res.LayoutRes;

public abstract class BaseHeaderAdapter extends BaseContactAdapter<ItemViewHolder> {
    Contact contact;
    /**
     * Shadows the base class field; setListener below writes here and onBindViewHolder reads here.
     */
    ItemActionListener listener;

    BaseHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The raw holder accepts any item, so the holder created for a view type must match the
        // item class that reports it.
        holder.bind(context, items.get(position), listener);
    }

    public static abstract class MenuItemBase implements ListItem {
        /**
         * Defaults to 0; MenuItem2 maps only style 1 to an icon and title.
         */
        int menuStyle;

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public static abstract class ContactCardItem implements ListItem {

        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class HeaderViewHolder<II extends MenuItemBase> extends ItemViewHolder<II> {
        ImageView icon;
        TextView text;
        TextView unreadCount;

        HeaderViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_contact_header);
            icon = (ImageView) itemView.findViewById(IdRes.icon);
            text = (TextView) itemView.findViewById(IdRes.text);
            unreadCount = (TextView) itemView.findViewById(IdRes.unread_count);
        }
    }

    static class EmptyViewHolder extends ItemViewHolder<FooterItem> {
        EmptyViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_timeline_empty);
        }
    }

}
