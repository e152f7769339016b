/*
 * Forwards a tapped contact row's url to the listener's onUrlClick, doing nothing when no listener
 * was supplied.
 */
package app.contact.holder;

import android.im.repository.domain.BaseContact;
import android.view.View;

import app.im.list.ItemActionListener;

class ContactItemClickListener implements View.OnClickListener {
    final ContactViewHolder viewHolder;
    final ItemActionListener actionListener;
    final BaseContact contact;

    ContactItemClickListener(ContactViewHolder viewHolder, ItemActionListener actionListener, BaseContact contact) {
        this.viewHolder = viewHolder;
        this.actionListener = actionListener;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // contact is not null here, because ContactViewHolder only builds this listener inside
            // its contact null check.
            actionListener.onUrlClick(contact.url);
        }
    }
}
