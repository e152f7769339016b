/*
 * Lists settings entries read once, in the constructor, from ahl.a(context).c(). Rows are built
 * only in the observer's onChanged, so nothing shows until notifyDataSetChanged. An entry of type
 * 3 gets a spacer row (view type 4) placed before it. Tapping a row calls the listener method for
 * its type: 0 feedback, 1 terms, 2 about, 3 sign-out. destroy clears the rows, drops the listener
 * and unregisters the observer, after which notifications no longer rebuild rows.
 */
package com.pridano.edu.ui.setting;

import android.content.Context;
import android.support.core.agp;
import android.support.core.agq;
import android.support.core.ahk;
import android.support.core.ahl;
import android.support.v4.app.g;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.util.ArrayList;
import java.util.List;

class SettingAdapter
    extends agp {

    /**
     * Replaced in the constructor by the array that ahl returns.
     */
    private SparseArray<ahk> settings = new SparseArray<>();
    private final android.support.v4.app.g fragment;
    private final Context context;
    private OnSettingActionListener listener;
    private final List<SettingItem> items = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            items.clear();
            if (settings.size() != 0) {
                // SparseArray.get looks up by key, so this reads keys 0 through size()-1 in order
                // and skips any null result. For types 0, 1, 2, 3 at keys 0 to 3, the rows are [0,
                // 1, 2, spacer, 3] and the view types are [0, 1, 2, 4, 3].
                for (int i = 0; i < settings.size(); i++) {
                    ahk setting = settings.get(i);
                    if (setting != null) {
                        // The sign-out entry is separated by a spacer row
                        if (setting.getType() == 3) {
                            items.add(new EmptyItem());
                        }
                        // Reads the same key again, so it wraps the same entry that was just
                        // checked.
                        items.add(new SettingRow(settings.get(i)));
                    }
                }
            }
        }
    };


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SettingHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    SettingAdapter(Context context, android.support.v4.app.g fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        settings = ahl.a(context).c();
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows the count is 0, so the super fallback only guards a call made before the
        // first rebuild.
        return !items.isEmpty() ? items.get(position).getViewType() :
            super.getItemViewType(position);
    }

    public SettingHolder createHolder(ViewGroup parent, int viewType) {
        SettingHolder holder = null;
        // Every setting type from 0 to 3 shares the same row layout, while the spacer's type 4
        // gets its own layout. Any other type yields null.
        switch (viewType) {
            case 4:
                holder = new EmptyHolder(context, parent);
                break;

            case 0:
            case 1:
            case 2:
            case 3:
                holder = new NormalHolder(context, parent);
                break;
        }
        return holder;
    }

    public void bindHolder(SettingHolder holder, int position) {
        // The listener is captured when a row is bound, so setListener reaches only rows bound
        // after it is called.
        holder.bind(fragment, items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setListener(OnSettingActionListener actionListener) {
        listener = actionListener;
    }

    /**
     * Meant to be called once, when the host view goes away. A second call would unregister an
     * observer that is no longer registered.
     */
    public void destroy() {
        items.clear();
        listener = null;
        unregisterAdapterDataObserver(dataObserver);
    }

    public interface OnSettingActionListener {

        void onFeedbackClick();

        void onTermsClick();

        void onAboutClick();

        void onSignOutClick();
    }

    public interface SettingItem {

        int getViewType();
    }

    public static abstract class SettingHolder<II extends SettingItem>
        extends agq {

        SettingHolder(Context context, ViewGroup root, int layout) {
            super(context, root, layout);
        }

        /**
         * Receives the hosting fragment and the click listener from bindHolder on each bind.
         */
        public abstract void bind(g fragment, II item, OnSettingActionListener listener);
    }

    public static class EmptyHolder
        extends SettingHolder<EmptyItem> {

        EmptyHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.adapter_setting_empty);
        }

        /**
         * A spacer row has nothing to bind.
         */
        @Override
        public void bind(g fragment, EmptyItem item, OnSettingActionListener listener) {

        }
    }

    public static class NormalHolder
        extends SettingHolder<SettingRow> {

        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.img_right)
        ImageView imgRight;


        NormalHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.adapter_setting);
        }

        @Override
        public void bind(g fragment, SettingRow item, final OnSettingActionListener listener) {
            final ahk setting = item.setting;
            // The sign-out row (type 3) hides the right-hand image. All other types show it.
            imgRight.setVisibility(setting.getType() == 3 ? View.GONE : View.VISIBLE);
            if (setting != null) {
                // The title text comes from setting.e(), and the left image background comes from
                // the resource id in setting.cT().
                txtTitle.setText(setting.e());
                imgPic.setBackgroundResource(setting.cT());
            }

            // A null listener or a type outside 0 to 3 makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        switch (setting.getType()) {
                            case 0:
                                listener.onFeedbackClick();
                                break;

                            case 1:
                                listener.onTermsClick();
                                break;

                            case 2:
                                listener.onAboutClick();
                                break;

                            case 3:
                                listener.onSignOutClick();
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses view type 4 so that it never collides with the setting types 0 to 3.
     */
    public class EmptyItem
        extends BaseSettingItem {

        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * Its view type is the setting's own type, so createHolder can map types 0 to 3 straight to
     * NormalHolder.
     */
    public class SettingRow
        extends BaseSettingItem {

        private final ahk setting;


        SettingRow(ahk setting) {
            this.setting = setting;
        }

        @Override
        public int getViewType() {
            return setting.getType();
        }
    }

    /**
     * A shared base for both row kinds that adds no members.
     */
    private abstract class BaseSettingItem
        implements SettingItem {
    }

}
