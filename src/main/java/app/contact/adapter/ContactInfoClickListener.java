/*
 * Handles a tap on a header contact row by passing the row's ContactInfo url and clazzID to the
 * shared ItemActionListener, which decides where to go.
 */
package app.contact.adapter;

import android.im.repository.domain.ContactInfo;
import android.view.View;

import app.im.list.ItemActionListener;

class ContactInfoClickListener implements View.OnClickListener {
    final HeaderContactListAdapter.ContactInfoViewHolder viewHolder;
    final ContactInfo contactInfo;
    final ItemActionListener actionListener;

    ContactInfoClickListener(HeaderContactListAdapter.ContactInfoViewHolder viewHolder,
                             ContactInfo contactInfo, ItemActionListener listener) {
        this.viewHolder = viewHolder;
        this.contactInfo = contactInfo;
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // 点击事件，用url跳转
        if (contactInfo.url != null && actionListener != null) {
            // A null url or a missing listener makes the tap do nothing.
            actionListener.onItemClick(contactInfo.url, contactInfo.clazzID);
        }
    }
}
