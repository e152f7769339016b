/*
 * Binds an alphabet section row: after the base bind, the LetterItem's text goes into the spell
 * TextView of the first-spell layout.
 */
package app.contact.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.im.res.IdRes;
import app.im.res.LayoutRes;
import app.im.list.ItemActionListener;
import app.contact.adapter.BaseContactAdapter;

public class ContactSpellViewHolder extends ItemViewHolder<BaseContactAdapter.LetterItem> {
    private TextView spell;

    public ContactSpellViewHolder(Context context, ViewGroup parent) {
        super(context, parent, LayoutRes.im_adapter_contact_first_spell);
        // The view is looked up once at construction, so each recycled bind only sets text.
        spell = (TextView) itemView.findViewById(IdRes.spell);
    }

    @Override
    public void bind(Context context, BaseContactAdapter.LetterItem item, ItemActionListener listener) {
        super.bind(context, item, listener);
        spell.setText(item.getText());
    }
}
