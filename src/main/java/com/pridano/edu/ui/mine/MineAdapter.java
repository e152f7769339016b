/*
 * Drives the multi-row list of the profile screen. items holds one ViewTypedItem per row, and its
 * getViewType number (1 setting, 2 divider, 3 header, 4 section, 5 placeholder, 6 navigation)
 * picks the holder class in onCreateViewHolder. buildItems fills items from MineItemLoader's
 * settings, and onBindViewHolder hands each holder its own item plus the fragment and the current
 * ItemActionListener. Holders that show content set their views and attach click listeners that
 * carry that listener. destroy clears the rows, drops the listener and unregisters the data
 * observer that the constructor registered.
 */
package com.pridano.edu.ui.mine;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Profile;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.mine.MineItem;
import com.pridano.edu.mine.MineItemLoader;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.widget.DividerItemDecoration;
import com.pridano.edu.R;

class MineAdapter extends BaseHolderAdapter<MineAdapter.ItemHolder> {

    /**
     * Row model in display order: RecyclerView position i is items.get(i), and getItemCount and
     * getItemViewType read this list.
     */
    final List<MineAdapter.ViewTypedItem> items = new ArrayList<>();
    /**
     * Set through setProfile and null until then; updateAvatar changes its avatar field in place
     * and does nothing while it is null.
     */
    Profile profile;

    private final Context context;
    private final android.support.v4.app.Fragment fragment;
    /**
     * Registered in the constructor and unregistered in destroy; Android's observable throws when
     * an observer that is no longer registered is unregistered, so destroy must run at most once.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new MineDataObserver(this);

    /**
     * May be null; holders get whatever value it has at bind time, so setting it after rows are
     * bound affects only later binds.
     */
    private ItemActionListener listener;

    interface ItemActionListener {
        void onItemClick(int index);

        void onItemLongClick(int index);
    }

    /**
     * Base for every row holder. II ties a holder to its item class, and bind receives the raw
     * item from items, so the item at a position must match the holder made for its view type or
     * the erased bind cast fails with ClassCastException.
     */
    public static abstract class ItemHolder<II extends MineAdapter.ViewTypedItem> extends BaseViewHolder {

        ItemHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public abstract void bind(android.support.v4.app.Fragment fragment, II item, ItemActionListener listener);
    }

    public interface ViewTypedItem {
        int getViewType();
    }

    /**
     * Items are inner classes, so each one is created through a MineAdapter instance, as
     * buildItems does implicitly with this.
     */
    private abstract class BaseItem implements ViewTypedItem {}

    public class NavigationItem extends BaseItem {
        @Override
        public int getViewType() {
            return 6;
        }
    }

    public class PlaceholderItem extends BaseItem {
        protected PlaceholderItem() {}

        @Override
        public int getViewType() {
            return 5;
        }
    }

    public class DividerItem extends BaseItem {
        @Override
        public int getViewType() {
            return 2;
        }
    }

    public class SectionItem extends BaseItem {
        protected SectionItem() {}

        @Override
        public int getViewType() {
            return 4;
        }
    }

    public class HeaderItem extends BaseItem {
        /**
         * HeaderHolder reads this reference directly; if it is null the header's text and avatar
         * are left unset.
         */
        private Profile profile;

        HeaderItem(Profile profile) {
            super();
            this.profile = profile;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    public class SettingItem extends BaseItem {
        /**
         * NormalHolder.bind reads this without a null check, so it must not be null when the row
         * is bound.
         */
        private MineItem setting;
        SettingItem(MineItem setting) {
            super();
            this.setting = setting;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    MineAdapter(Context context, android.support.v4.app.Fragment fragment) {
        super(context);

        this.context = context;
        this.fragment = fragment;
        // destroy undoes this registration.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Appends to items without clearing it first. It always adds a leading divider, and when the
     * loader returns settings it adds the settings under keys 3 to 8 in three groups, each group
     * followed by a divider, for 10 rows in total. SparseArray.get returns null for a missing key,
     * which would produce a SettingItem that NormalHolder cannot bind.
     */
    final void buildItems() {
        items.add(new DividerItem());

        // Divider items separate the groups of settings.
        SparseArray<MineItem> settings = MineItemLoader.with(context).getSettings();
        if (settings != null) {
            items.add(new SettingItem(settings.get(3)));
            items.add(new SettingItem(settings.get(4)));
            items.add(new DividerItem());
            items.add(new SettingItem(settings.get(5)));
            items.add(new SettingItem(settings.get(6)));
            items.add(new SettingItem(settings.get(7)));
            items.add(new DividerItem());
            items.add(new SettingItem(settings.get(8)));
            items.add(new DividerItem());
        }
    }

    private void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check avoids indexing into an empty list; otherwise the row's own number is
        // returned, e.g. a DividerItem gives 2.
        return !items.isEmpty() ? items.get(position).getViewType() : super.getItemViewType(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = null;
        // The cases mirror getViewType of the item classes; an unknown type leaves holder null.
        switch (viewType) {
            case 5:
                holder = new MineAdapter.PlaceholderHolder(context, parent);
                break;

            case 2:
                holder = new MineAdapter.DividerHolder(context, parent);
                break;

            case 4:
                holder = new MineAdapter.SectionHolder(context, parent);
                break;

            case 3:
                holder = new HeaderHolder(context, parent);
                break;

            case 1:
                 holder = new NormalHolder(context, parent);
                break;

            case 6:
                holder = new NavigationHolder(context, parent);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The fragment and listener are passed through unchanged, and the item must be the class
        // the holder's bind expects.
        holder.bind(fragment, items.get(position), listener);
    }

    /**
     * Clears the rows without notifying observers, drops the listener so holders bound afterwards
     * get null, and unregisters dataObserver.
     */
    public void destroy() {
        clearItems();
        listener = null;
        unregisterAdapterDataObserver(dataObserver);
    }

    void setProfile(Profile profile) {
        this.profile = profile;
    }

    void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the avatar field of the adapter's profile and asks RecyclerView to rebind
     * position 0.
     */
    void updateAvatar(String avatar) {
        if (profile != null) {
            profile.avatar = avatar;
            notifyItemChanged(0);
        }
    }

    /**
     * Placeholder, divider and section rows only inflate a fixed layout, so their bind methods are
     * empty.
     */
    public static class PlaceholderHolder extends MineAdapter.ItemHolder<PlaceholderItem> {

        PlaceholderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_empty);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, PlaceholderItem item, MineAdapter.ItemActionListener listener) {

        }
    }

    public static class DividerHolder extends MineAdapter.ItemHolder<DividerItem> {

        DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_line_divider);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, DividerItem item, MineAdapter.ItemActionListener listener) {

        }
    }

    public static class SectionHolder extends MineAdapter.ItemHolder<SectionItem> {

        SectionHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_section);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, SectionItem item, MineAdapter.ItemActionListener listener) {

        }
    }

    public static class HeaderHolder extends ItemHolder<HeaderItem> {

        /**
         * Context passed to GlideApp.with for avatar loading.
         */
        private Context context;
        ImageView avatar;
        FrameLayout frameAvatar;
        TextView name;
        TextView phone;
        /**
         * Drawable id picked from the profile's gender on each bind.
         */
        private int avatarPlaceholder;

        HeaderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_header);
            this.context = context;
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, HeaderItem item, MineAdapter.ItemActionListener listener) {
            // With a null profile the views keep whatever a recycled holder showed before, but the
            // click listener below is still replaced.
            Profile profile = item.profile;
            if (profile != null) {
                avatarPlaceholder = genderAvatar(profile.gender);
                // Loads profile.avatar into the avatar view, passing the gender drawable to both
                // fallbackId and placeholderId and turning off the transition animation.
                GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(profile.avatar);
                glideRequest.fallbackId(avatarPlaceholder);
                glideRequest.placeholderId(avatarPlaceholder);
                glideRequest.noAnimation();
                glideRequest.into(avatar);
                name.setText(profile.nickname);
                phone.setText(profile.phone);
            }
            // Wraps the adapter listener, which may be null, for taps on the avatar frame.
            frameAvatar.setOnClickListener(new HeaderClickListener(this, listener));
        }

        private int genderAvatar(Gender gender) {
            // Only Gender.MALE gives the boy drawable; any other value, including null, gives the
            // girl drawable.
            return gender == Gender.MALE ? R.drawable.item_mine_avatar_boy : R.drawable.item_mine_avatar_girl;
        }
    }

    public static class NormalHolder extends ItemHolder<SettingItem> {
        ImageView avatar;
        TextView name;
        ImageView rightArrow;

        NormalHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_normal);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, SettingItem settingItem, MineAdapter.ItemActionListener listener) {
            MineItem setting = settingItem.setting;
            // Type 8 hides the trailing arrow and any other type, e.g. 3, shows it; both cases are
            // set explicitly because holders are recycled.
            rightArrow.setVisibility(setting.type != 8 ? View.VISIBLE : View.GONE);

            // tagBackground is a drawable resource id, applied as the icon's background.
            avatar.setBackgroundResource(setting.tagBackground);
            name.setText(setting.content);
            // The click listener keeps this holder, the adapter listener and this setting.
            itemView.setOnClickListener(new NormalClickListener(this, listener, setting));
        }
    }

    public static class NavigationHolder extends ItemHolder<NavigationItem> {
        RecyclerView recyclerView;

        NavigationHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_navigation);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, NavigationItem item,
                         MineAdapter.ItemActionListener listener) {
            // Uses the row's own context rather than the adapter's.
            Context context = itemView.getContext();
            // Each bind builds a new MineNavigationAdapter and a three-column GridLayoutManager,
            // so the nested grid's state is not kept between binds.
            MineNavigationAdapter navigationAdapter = new MineNavigationAdapter(context);
            navigationAdapter.setOnItemClickListener(new NavigationClickListener(this, listener));
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            recyclerView.addItemDecoration(new DividerItemDecoration(context));
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(navigationAdapter);
        }
    }
}
