/*
 * Binds a contact row showing avatar, name and phone. In name and phone, the first occurrence of
 * the item's keyword is coloured. The avatar is loaded through the ItemActionListener with a
 * default drawable, and a ContactItemClickListener carrying the contact is attached.
 */
package app.contact.holder;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.im.res.ColorRes;
import app.im.res.DrawableRes;
import app.im.res.IdRes;
import app.im.res.LayoutRes;
import app.im.list.ItemActionListener;
import app.contact.adapter.BaseContactAdapter;

/**
 * Contact ViewHolder
 */
public class ContactViewHolder extends ItemViewHolder<BaseContactAdapter.ContactItem> {
    private ImageView avatar;
    private TextView name;
    private TextView phone;

    public ContactViewHolder(Context context, ViewGroup parent) {
        super(context, parent, LayoutRes.im_adapter_contact_touch);
        avatar = (ImageView) itemView.findViewById(IdRes.avatar);
        name = (TextView) itemView.findViewById(IdRes.name);
        phone = (TextView) itemView.findViewById(IdRes.phone);
    }

    @Override
    public void bind(Context context, BaseContactAdapter.ContactItem item, ItemActionListener listener) {
        super.bind(context, item, listener);

        // With no item, only the base bind runs.
        if (item == null) {
            return;
        }

        BaseContact contact = item.getContact();
        CharSequence keyword = item.getKeyword();
        if (contact != null) {
            // highlight below sets these texts again in every case, replacing the plain values set
            // here.
            name.setText(contact.nickName);
            phone.setText(contact.phone);
            // 高亮显示关键字
            highlight(name, contact.nickName, keyword);
            highlight(phone, contact.phone, keyword);
            // 加载头像
            int defAvatarRes = DrawableRes.im_icon_head_address;
            if (listener != null) {
                // Without a listener no avatar is loaded and the click listener below receives
                // null, so taps are ignored.
                listener.loadAvatar(avatar, contact.avatar, defAvatarRes);
            }

            itemView.setOnClickListener(new ContactItemClickListener(this, listener, contact));
        }
    }

    /**
     * 高亮显示
     *
     * @param tv         TextView
     * @param text       要显示的文本
     * @param constraint 限制符
     */
    private void highlight(TextView tv, String text, CharSequence constraint) {
        // An empty keyword means there is nothing to highlight, so the text is set unchanged.
        if (TextUtils.isEmpty(constraint)) {
            tv.setText(text);
            return;
        }

        // This also covers a null or empty text and a keyword that does not occur in the text.
        if (TextUtils.isEmpty(text) || !text.contains(constraint)) {
            tv.setText(text);
            return;
        }

        // 使用Span设置高亮
        SpannableString sp = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(itemView.getContext().getResources().getColor(ColorRes.im_color_268ef3));
        // Only the first occurrence is coloured. For text "Alice" and keyword "li", index is 1 and
        // the span covers characters 1 to 3, end excluded.
        int index = text.indexOf(String.valueOf(constraint));
        if (index >= 0) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range take the colour,
            // while text added at its end does not.
            sp.setSpan(span, index, index + constraint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 通过下标限定span
        }

        tv.setText(sp);
    }
}
