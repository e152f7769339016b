/*
 * Shows a student card as a vertical list of typed rows: a header with avatar and name, group
 * title rows with an icon, plain title and value rows, and identity rows whose value can be
 * masked. Each CardItem reports a view type from 1 to 4. onCreateViewHolder maps that type to the
 * matching holder, and onBindViewHolder hands the item, the fragment and the selection callback to
 * that holder's bind. The registered StudentCardObserver fills the item list, so callers set the
 * card and then call notifyDataSetChanged. destroy detaches the observer and drops both the items
 * and the callback.
 */
package com.pridano.edu.ui.student;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.StudentCard;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CheckableImageButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

class StudentCardAdapter extends BaseHolderAdapter<StudentCardAdapter.CardViewHolder> {

    /**
     * The adapter calls bind through the raw type, so an item's view type must match the holder
     * created for it, or the cast to SCI fails.
     */
    public static abstract class CardViewHolder<SCI extends CardItem> extends BaseViewHolder {

        CardViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public abstract void bind(Fragment fragment, SCI card, CardSelectListener listener);
    }

    public static class HeaderHolder extends CardViewHolder<HeaderItem> {
        ImageView avatar;

        TextView fullName;

        FrameLayout frameAvatar;

        HeaderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_student_card_header);
        }

        @Override
        public void bind(Fragment fragment, HeaderItem item, final CardSelectListener listener) {
            final StudentCard c = item.getCard();

            // Female cards get the girl icon and all other cards the boy icon, used both while the
            // image loads and when the URL is null.
            int fallbackId = c.gender == Gender.FEMALE ? R.drawable.ic_user_girl : R.drawable.ic_user_boy;
            GlideRequest<Drawable> request = GlideApp.withFragment(fragment).load(c.avatarURL);
            request.fallbackId(fallbackId);
            request.placeholderId(fallbackId);
            request.noAnimation();
            request.into(avatar);

            // A new listener is set on every bind, so a recycled header always reports the card it
            // currently shows.
            frameAvatar.setOnClickListener(new HeaderClickListener(this, listener, c));

            fullName.setText(c.fullName);
        }
    }

    public static class StickyHolder extends CardViewHolder<IconItem> {
        ImageView icon;
        TextView title;

        StickyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_student_card_sticky);
        }

        @Override
        public void bind(Fragment fragment, IconItem item, CardSelectListener listener) {
            icon.setImageResource(item.getIconResId());
            title.setText(item.getTitle());
        }
    }

    public static class IdentityHolder extends CardViewHolder<IdentityItem> {
        TextView title;
        TextView description;
        CheckableImageButton passwordToggle;

        IdentityHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_student_card_identity);
        }

        @Override
        public void bind(final Fragment fragment, IdentityItem item, CardSelectListener listener) {
            title.setText(item.getTitle());

            final String originalText = item.description;

            // Empty or null text hides the toggle and clears the row, so a recycled row does not
            // keep an earlier student's value.
            if (TextUtils.isEmpty(originalText)) {
                passwordToggle.setVisibility(View.GONE);
                description.setText(null);
            } else {
                final String maskedText;
                // Type 0 keeps three characters at each end, so an 18-character number shows three
                // characters, twelve stars, then three characters; any other type masks every
                // character. Text shorter than six characters makes maskText return null.
                if (item.type == 0) { // 证件号码：身份证或者户口证
                    maskedText = maskText(fragment.getContext(), originalText, 3, 3);
                } else {
                    maskedText = maskText(fragment.getContext(), originalText, 0, 0);
                }
                description.setText(maskedText);

                passwordToggle.setVisibility(View.VISIBLE);
                // Reset to unselected because a recycled holder may have been left showing the
                // full text.
                passwordToggle.setSelected(false);
                passwordToggle.setOnClickListener(new IdentityClickListener(this, maskedText, originalText));
            }
        }

        /**
         * Returns null for empty text, for a negative count, or when the two counts together
         * exceed the length. Otherwise it keeps the first prev and the last tail characters and
         * puts one copy of the star string in place of each character between them.
         */
        String maskText(Context context, String fullText, int prev, int tail) {
            if (TextUtils.isEmpty(fullText))
                return null;
            else if (prev + tail > fullText.length())
                return null;
            else if (prev < 0 || tail < 0)
                return null;
            else {
                StringBuffer mask = new StringBuffer();
                // Every character between the first prev and the last tail is masked, whatever
                // its script. Text where prev + tail equals its length comes back unchanged.
                int star = fullText.length() - (prev + tail);
                for (int index = 0; index < star; index++)
                    mask.append(context.getString(R.string.star));

                // prev + star equals length minus tail, so the second substring is exactly the
                // last tail characters; with prev 3, tail 3 and a length of 10, four stars sit
                // between substring(0, 3) and substring(7).
                return fullText.substring(0, prev) + mask + fullText.substring(prev + star);
            }
        }
    }

    public static class StandardHolder extends CardViewHolder<StandardItem> {
        TextView title;
        TextView description;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_student_card_standard);
        }

        @Override
        public void bind(Fragment fragment, StandardItem item, CardSelectListener listener) {
            title.setText(item.getTitle());
            description.setText(item.getDescription());
        }
    }

    public interface CardItem {
        int getViewType();
    }

    static class HeaderItem implements CardItem {
        private final StudentCard card;

        HeaderItem(final StudentCard card) {
            this.card = card;
        }

        public StudentCard getCard() {
            return card;
        }

        @Override
        public int getViewType() {
            // View types 1 to 4 must stay in step with the switch in onCreateViewHolder, and the
            // fragment passes types 1 and 2 to its decoration builder.
            return 1;
        }
    }

    static class IconItem implements CardItem {
        private final int resId;
        private final CharSequence title;

        IconItem(final int resId, CharSequence title) {
            this.resId = resId;
            this.title = title;
        }

        int getIconResId() {
            return resId;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    static class StandardItem implements CardItem {
        private final CharSequence title;
        private final String description;

        StandardItem(final CharSequence title, final String description) {
            this.title = title;
            this.description = description;
        }

        String getDescription() {
            return description;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    static class IdentityItem implements CardItem {
        private final CharSequence title;
        private final String description;
        private final int type;

        IdentityItem(final CharSequence title, final String description, final int type) {
            this.title = title;
            this.description = description;
            this.type = type;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * One formatter is shared by every adapter through the observer; SimpleDateFormat is not
     * thread-safe, so formatting must stay on one thread.
     */
    final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    /**
     * StudentCardObserver clears and refills this list on each full data change, and positions
     * indexed here must match what the RecyclerView was last told.
     */
    final List<CardItem> items = new ArrayList<>();
    final Context context;
    final private RecyclerView.AdapterDataObserver observer;
    private final Fragment fragment;

    private CardSelectListener callback;

    /**
     * Set by setCard and read by the observer when it rebuilds rows; setAvatarUrl changes this
     * object in place.
     */
    StudentCard card;

    StudentCardAdapter(Context context, Fragment fragment) {
        super(context);
        // Registering here means every notifyDataSetChanged on this adapter rebuilds items from
        // card.
        this.observer = new StudentCardObserver(this);
        this.context = context;
        this.fragment = fragment;
        registerAdapterDataObserver(observer);
    }

    /**
     * The fragment calls this from onDestroyView; afterwards items is empty and later data changes
     * no longer rebuild it.
     */
    public void destroy() {
        unregisterAdapterDataObserver(observer);
        items.clear();
        callback = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    void setAvatarUrl(String avatarURL) {
        // Before a card is set the new URL is dropped; otherwise the header picks it up the next
        // time it is bound.
        if (card != null)
            card.avatarURL = avatarURL;
    }

    public void setCallback(CardSelectListener callback) {
        this.callback = callback;
    }

    void setCard(final StudentCard card) {
        this.card = card;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // header
                return new HeaderHolder(context, parent);
            case 2: // sticky
                return new StickyHolder(context, parent);
            case 3: // standard
                return new StandardHolder(context, parent);
            case 4: // identity
                return new IdentityHolder(context, parent);
            default:
                // An unknown view type yields no holder; every CardItem here returns 1 to 4.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // callback is null before setCallback and after destroy; only the header holder uses it,
        // and it checks for null on tap.
        holder.bind(fragment, items.get(position), callback);
    }

    public interface CardSelectListener {
        void onCardSelected(StudentCard card);
    }
}
