/*
 * Contact list preceded by header rows: HeaderDataObserver, registered in the constructor,
 * rebuilds items on notifyDataSetChanged from the Contact's info list and the contacts list. This
 * class maps view types 0, 1, 2, 3 and 5 to menu, info card, spell, contact and empty holders.
 * Info cards load avatars and handle clicks through the listener; menu rows take their icon and
 * title from menuStyle and report their url on click.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.im.repository.domain.ContactInfo;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.contact.holder.ContactSpellViewHolder;
import app.contact.holder.ContactViewHolder;
import app.contact.holder.ItemViewHolder;
import app.im.list.ItemActionListener;
import app.im.res.DrawableRes;
import app.im.res.IdRes;
import app.im.res.LayoutRes;
import app.im.res.StringRes;

import java.util.List;

public class HeaderContactListAdapter extends BaseHeaderAdapter {
    /**
     * Read by HeaderDataObserver, which inserts a letter heading each time the first spell
     * changes.
     */
    List<BaseContact> contacts;

    private RecyclerView.AdapterDataObserver dataObserver = new HeaderDataObserver(HeaderContactListAdapter.this);

    public HeaderContactListAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(dataObserver);
    }

    public void destroy() {
        // After unregistering, notifyDataSetChanged no longer rebuilds items, so the cleared list
        // stays empty.
        unregisterAdapterDataObserver(dataObserver);
        items.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MenuViewHolder(context, parent);
            case 1:
                return new ContactInfoViewHolder(context, parent);
            case 2:
                return new ContactSpellViewHolder(context, parent);
            case 3:
                return new ContactViewHolder(context, parent);
            case 5:
                return new EmptyViewHolder(context, parent);
        }
        // Other types, such as 6 for SearchItem, yield no holder.
        return null;
    }

    static class MenuItem2 extends MenuItemBase {
        String url;

        public int getIcon() {
            // Example: the default menuStyle 0 gives icon 0, which MenuViewHolder passes to
            // setBackgroundResource, clearing the icon's background.
            switch (menuStyle) {
                case 1:
                    return DrawableRes.im_icon_my_chat_group;
                default:
                    return 0;
            }
        }

        public String getTitle(Context context) {
            int resId = 0;
            switch (menuStyle) {
                case 1:
                    resId = StringRes.im_my_goup;
            }

            // Returns null for styles other than 1, which setText shows as empty text.
            return resId != 0 ? context.getString(resId) : null;
        }
    }

    static class ContactInfoViewHolder extends ItemViewHolder<ContactInfoItem> {
        private ImageView avatar;
        private TextView text;

        ContactInfoViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_edu_contact_standard);
            avatar = (ImageView) itemView.findViewById(IdRes.avatar);
            text = (TextView) itemView.findViewById(IdRes.text);
        }

        @Override
        public void bind(Context context, ContactInfoItem item, ItemActionListener listener) {
            super.bind(context, item, listener);
            // On a null item or info the method returns before touching the views, so a recycled
            // holder keeps its previous text, avatar and click listener.
            if (item == null)
                return;
            ContactInfo contactInfo = item.contactInfo;
            if (contactInfo == null)
                return;

            text.setText(contactInfo.name);
            int defaultAvatar = DrawableRes.im_icon_im_chat_default;
            // Without a listener the avatar is left as the layout or a previous bind set it.
            if (listener != null) {
                listener.loadAvatar(avatar, contactInfo.avatar, defaultAvatar);
            }

            itemView.setOnClickListener(new ContactInfoClickListener(this, contactInfo, listener));
        }
    }

    static class MenuViewHolder extends HeaderViewHolder<MenuItem2> {
        MenuViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public void bind(Context context, MenuItem2 item, ItemActionListener listener) {
            super.bind(context, item, listener);
            if (item != null) {
                text.setText(item.getTitle(context));
                icon.setBackgroundResource(item.getIcon());
                // The click listener captures this item, so taps report the url of the most
                // recently bound item.
                itemView.setOnClickListener(new MenuItemClickListener(this, listener, item));
            }
        }
    }

    static class ContactInfoItem extends ContactCardItem {
        /**
         * Private, yet ContactInfoViewHolder reads it directly because nested classes of one
         * top-level class share private access.
         */
        private ContactInfo contactInfo;

        ContactInfoItem(ContactInfo contactInfo) {
            this.contactInfo = contactInfo;
        }
    }
}
