/*
 * Backs the family-circle RecyclerView. setFriends stores a Friend list, but the rows actually
 * shown come from items, which FriendDataObserver rebuilds each time the adapter is notified of a
 * change: one FriendItem per non-null friend, followed by one AddItem. Each item's view type picks
 * its holder, either DefaultHolder for friends or AddHolder for the trailing row. DefaultHolder
 * fills its bound views from the Friend and routes delete and content clicks to the
 * ItemActionCallback. destroy clears both lists, drops the callback and stops the observer.
 */
package com.pridano.edu.ui.circle;

import android.content.Context;
import android.edu.business.domain.Friend;
import android.edu.business.domain.HeadImgType;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class CircleAdapter extends BaseHolderAdapter<CircleAdapter.CircleViewHolder> {

    /**
     * Counting, view types and binding read only this list, so a change to friends shows up only
     * after notifyDataSetChanged lets the observer rebuild it.
     */
    final List<ViewTypeItem> items = new ArrayList<>();

    /**
     * setFriends keeps the caller's list itself, so removeFriend and destroy change that same
     * list.
     */
    List<Friend> friends = new ArrayList<Friend>();

    private final Context context;
    private final Fragment fragment;
    private ItemActionCallback actionListener;
    /**
     * The observer is kept in a field so that destroy can unregister the same instance registered
     * in the constructor.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new FriendDataObserver(this);

    void setFriends(List<Friend> friends) {
        this.friends = friends;
    }

    private boolean isFriendsEmpty() {
        return friends == null || friends.isEmpty();
    }

    CircleAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        // Registering here makes every notifyDataSetChanged rebuild items from friends before
        // RecyclerView asks for counts or binds rows.
        registerAdapterDataObserver(dataObserver);
    }

    public void destroy() {
        items.clear();
        if(friends != null) {
            friends.clear();
        }
        actionListener = null;
        // After this, notify calls no longer rebuild items, which stays empty because it was
        // cleared above.
        unregisterAdapterDataObserver(dataObserver);
    }

    void removeFriend(String userid) {
        if(isFriendsEmpty()) {
            return;
        }

        // Only the first friend whose userID matches is removed. The break ends iteration right
        // after remove, because stepping the for-each iterator again after a structural change
        // would throw ConcurrentModificationException.
        for (Friend f : friends) {
            if(f != null && TextUtils.equals(userid, f.userID)) {
                friends.remove(f);
                break;
            }
        }
        // Notify runs even when nothing matched, and it rebuilds items through the observer.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(!items.isEmpty()) {
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    boolean hasSingleFriend() {
        return friends != null && friends.size() == 1;
    }

    @Override
    public void onBindViewHolder(CircleViewHolder holder, int position) {
        // The holder type was chosen from this item's view type, so the item's class matches the
        // holder's type parameter. The raw CircleViewHolder type passes the item unchecked.
        holder.bind(fragment, items.get(position), actionListener);
    }

    @Override
    public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleViewHolder holder = null;
        // View type 1 comes from FriendItem and 2 from AddItem. Any other value leaves the holder
        // null.
        switch(viewType) {
            case 1:
                holder = new DefaultHolder(context, parent);
                break;
            case 2:
                holder = new AddHolder(context, parent);
                break;
        }
        return holder;
    }

    void setActionListener(ItemActionCallback listener) {
        this.actionListener = listener;
    }

    public interface ViewTypeItem {
        int getViewType();
    }

    /**
     * Wraps a Friend and derives its display values from bit flags in getFriendType().
     */
    static class FriendItem implements ViewTypeItem {

        private final Friend friend;

        FriendItem(Friend friend) {
            this.friend = friend;
        }

        String getDisplayName(Context context) {
            // Bit 1 marks the user's own entry, which shows a fixed string in place of the
            // nickname. Bit 2 marks a manager. For example, type 3 is both and type 2 is only a
            // manager.
            if((friend.getFriendType() & 1) == 1) {
                return context.getString(R.string.circle_friend_mine);
            }
            return friend.nickname;
        }

        boolean isManager() {
            return (friend.getFriendType() & 2) == 2;
        }

        int getAvatarResId() {
            return resolveHeadRes(friend.headImgType);
        }

        /**
         * A null type, or a type not listed here, falls back to the generic friend drawable.
         */
        private int resolveHeadRes(final HeadImgType headImgType) {
            if (headImgType != null) {
                switch (headImgType) {
                    case AUNT:
                        return R.drawable.item_head_aunt;
                    case UNCLE:
                        return R.drawable.item_head_uncle;
                    case MOTHER:
                        return R.drawable.item_head_mother;
                    case MATERNAL_GRANDMOTHER:
                        return R.drawable.item_head_maternal_grandmother;

                    case MATERNAL_GRANDFATHER:
                        return R.drawable.item_head_maternal_grandfather;

                    case GRANDFATHER:
                        return R.drawable.item_head_grandfather;

                    case GRANDMOTHER:
                        return R.drawable.item_head_grandmother;

                    case FEMALE:
                        return R.drawable.item_head_female;
                    case MALE:
                        return R.drawable.item_head_boy;
                    case AUNTIE:
                        return R.drawable.item_head_auntie;
                    case UNCLE_M:
                        return R.drawable.item_head_uncle_maternal;
                    default:
                        return R.drawable.item_head_friend;
                }
            } else {
                return R.drawable.item_head_friend;
            }
        }
        @Override
        public int getViewType() {
            // Must equal the case in onCreateViewHolder that builds DefaultHolder.
            return 1;
        }
    }

    static class AddItem implements ViewTypeItem {

        @Override
        public int getViewType() {
            // Must equal the case that builds AddHolder. The observer adds exactly one of these
            // after the friends.
            return 2;
        }
    }

    /**
     * The type parameter ties each holder to the item class it binds.
     */
    public static abstract class CircleViewHolder<II extends ViewTypeItem> extends BaseViewHolder {

        CircleViewHolder(Context context, ViewGroup parent, int layoutResId) {
            super(context, parent, layoutResId);
        }

        public abstract void bind(Fragment fragment, II item, ItemActionCallback listener);
    }

    public interface ItemActionCallback {
        void onUrlClick(String url);
        void onItemAction(View itemView, int position, Friend friend);
    }

    public static class DefaultHolder extends CircleViewHolder<CircleAdapter.FriendItem> {

        /**
         * These views are assigned by CircleAdapter$DefaultHolder_ViewBinding, so they are set
         * only once that binding has run.
         */
        TextView txtManager;
        ImageView imgHeader;
        TextView txtName;
        TextView txtTel;
        TextView txtVisit;
        Button btnDelete;
        SwipeItemLayout swipeLayout;
        LinearLayout contentLayout;

        DefaultHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_circle_friend);
        }

        @Override
        public void bind(Fragment fragment,  FriendItem item, ItemActionCallback listener) {
            Context context = itemView.getContext();
            final Friend friend = item.friend;

            // Glide loads the avatar URL. The relation drawable is shown while loading and, as the
            // fallback, when the avatar is null.
            GlideRequest<Drawable> request = GlideApp.with(context)
                    .load(friend.avatar);

            request.fallbackId(item.getAvatarResId());
            request.placeholderId(item.getAvatarResId());
            request.noAnimation();
            request.into(imgHeader);

            txtManager.setVisibility(item.isManager() ? View.VISIBLE : View.GONE);
            txtName.setText(item.getDisplayName(context));
            txtTel.setText(context.getString(R.string.circle_form_phone, friend.phone));
            txtVisit.setText(context.getString(R.string.circle_visit, friend.visits));
            // The friend's isDelete flag is passed to the SwipeItemLayout.
            swipeLayout.setDelete(friend.isDelete);
            // The tag holds the adapter position at the time of binding, for whoever handles the
            // delete click.
            btnDelete.setTag(getAdapterPosition());
            btnDelete.setOnClickListener(new HolderClickListener(this, listener, friend));
            contentLayout.setOnClickListener(new FriendUrlClickListener(this, listener, friend));
        }
    }

    public static class AddHolder extends CircleViewHolder<CircleAdapter.AddItem> {

        AddHolder(Context context, ViewGroup parent) {
            // The trailing row uses a placeholder layout, and binding it sets nothing.
            super(context, parent, R.layout.default_list_placeholder);
        }

        @Override
        public void bind(Fragment fragment, AddItem item, ItemActionCallback listener) {
        }
    }
}
