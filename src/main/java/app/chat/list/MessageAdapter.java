/*
 * Feeds the RecyclerView message list. It keeps the messages sorted by Message's natural order and
 * a map from sender to profile, and binds each row through MessageViewHolder. updateMessages
 * merges results into the list, addProfiles fills the map, and findUnknownSenders names senders
 * that still have no profile so callers can fetch them. None of these methods notify the
 * RecyclerView, so callers must do so after each change. Row events go to the listener set through
 * setCallback, which each row captures when it is bound.
 */
package app.chat.list;

import app.im.res.DrawableRes;
import app.im.res.IdRes;
import app.im.res.LayoutRes;
import app.ui.drawable.CircleAvatarDrawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.ui.useful.ChatTimeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    /**
     * Keeps one profile per sender; a later profile for the same sender replaces the earlier one.
     */
    private final Map<String, Profile> profilesBySender = new HashMap<>();
    private final Context context;
    /**
     * Null until the first updateMessages; every reader treats null as an empty list.
     */
    private List<Message> messages;
    private MessageActionListener callback;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void addProfiles(List<Profile> infos) {
        // Null or empty input changes nothing.
        if (infos != null && !infos.isEmpty()) {
            for (Profile info : infos) {
                profilesBySender.put(info.sender, info);
            }
        }
    }

    /**
     * Returns the senders without a profile in message order, once per message, so messages from
     * a, b and a with only b known give [a, a].
     */
    public List<String> findUnknownSenders(List<Message> list) {
        List<String> senders = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (Message item : list) {
                if (!profilesBySender.containsKey(item.sender)) {
                    senders.add(item.sender);
                }
            }
        }
        return senders;
    }

    public void removeMessage(int position) {
        // A negative or out-of-range position, or a missing list, is ignored. The sender's profile
        // is removed too, so other messages from that sender show the raw sender until profiles
        // are added again.
        if (position >= 0 && messages != null && !messages.isEmpty() && messages.size() > position) {
            Message m = messages.remove(position);
            profilesBySender.remove(m.sender);
        }
    }

    public void setCallback(MessageActionListener callback) {
        this.callback = callback;
    }

    public int indexOfMessage(Message message) {
        // Matches by Message equality, the same test updateMessages uses to pair incoming results
        // with existing messages.
        return messages != null ? messages.indexOf(message) : -1;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    /**
     * Adds up the unread field of every message, so 3, 0 and 150 give 153 even though the last
     * row's badge shows 99+.
     */
    public int getUnreadCount() {
        int count = 0;
        if (messages != null && !messages.isEmpty()) {
            for (Message m : messages) {
                count += m.unread;
            }
        }
        return count;
    }

    public boolean hasMessages() {
        return messages != null && !messages.isEmpty();
    }

    public void updateMessages(List<Message> result) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // A null result throws NullPointerException here. An incoming message equal to an existing
        // one updates that message in place. A new message is added only when isUpdate is set, and
        // any other new message is dropped.
        for (Message r : result) {
            int index = messages.indexOf(r);
            if (index >= 0) {
                messages.get(index).updateWith(r);
            } else if (r.isUpdate) {
                messages.add(r);
            }
        }
        // Re-sorts after every merge so that positions follow Message's natural order.
        Collections.sort(messages);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.bind(message, profilesBySender.get(message.sender), callback);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(context, parent);
    }

    /**
     * Row events raised by MessageViewHolder: delete from the swipe menu, a click on the content
     * area, and avatar loading with the placeholder and the profile's URL.
     */
    public static interface MessageActionListener {
        void onDeleteClick(Message message);

        void onContentClick(Message message);

        void onAvatarLoad(ImageView imageView, Drawable avatar, String url);
    }

    /**
     * Holds one row's views, looked up once when the row is created. bind resets every view, so a
     * recycled row keeps nothing from its previous message.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private SwipeMenuLayout swipeMenu;
        private ImageView avatar;
        private TextView name;
        private TextView unread;
        private View content;
        private TextView msg;
        private ChatTimeTextView time;
        private ImageView unreadMini;
        private TextView deleteMenu;

        public MessageViewHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(LayoutRes.im_adapter_messages, parent, false));
            swipeMenu = (SwipeMenuLayout) itemView.findViewById(IdRes.swipe_menu_layout);
            swipeMenu.setIos(false);
            this.content = itemView.findViewById(IdRes.content);
            this.avatar = (ImageView) itemView.findViewById(IdRes.avatar);
            this.name = (TextView) itemView.findViewById(IdRes.name);
            this.unreadMini = (ImageView) itemView.findViewById(IdRes.unread_mini);
            this.msg = (TextView) itemView.findViewById(IdRes.msg);
            this.time = (ChatTimeTextView) itemView.findViewById(IdRes.time);
            this.unread = (TextView) itemView.findViewById(IdRes.unread);
            deleteMenu = (TextView) itemView.findViewById(IdRes.menu_delete);
        }

        public void bind(final Message message, final Profile profile, final MessageActionListener callback) {
            swipeMenu.setSwipeEnable(true);
            // Type 2 messages use a different default image; every other type uses the default
            // avatar.
            int drawable = DrawableRes.im_icon_default_avatar;
            if (message.type == 2) {
                drawable = DrawableRes.im_icon_default;
            }
            Resources res = itemView.getContext().getResources();
            @SuppressWarnings("deprecation")
            Drawable placeholder = res.getDrawable(drawable);
            // The cast requires both placeholder resources to be bitmap drawables.
            Bitmap avatar = ((BitmapDrawable) placeholder).getBitmap();
            CircleAvatarDrawable avatarDrawable = new CircleAvatarDrawable(res, avatar);
            this.avatar.setImageDrawable(avatarDrawable);
            // The circular placeholder is shown first. The listener then receives the view, the
            // placeholder and the profile's avatar URL, which is null when there is no profile, so
            // it can load the real image.
            if (callback != null) {
                callback.onAvatarLoad(this.avatar, avatarDrawable, profile != null ? profile.avatar : null);
            }
            // Falls back to the raw sender when there is no profile or the profile's name is
            // empty.
            name.setText(profile != null && !TextUtils.isEmpty(profile.name) ? profile.name : message.sender);
            // Type 3 messages show only the small unread dot. Other types show the count badge
            // below, which becomes INVISIBLE rather than GONE so its space stays in the layout.
            unreadMini.setVisibility(message.type == 3 && message.unread > 0 ? View.VISIBLE : View.GONE);
            msg.setText(message.msg);
            // Stops the time view before rebinding. Only a positive date sets a reference time and
            // restarts it; a zero or negative date clears the text and leaves the view stopped.
            time.stop();
            if (message.date > 0) {
                time.setReferenceTime(message.date);
                time.start();
            } else {
                time.setText(null);
            }
            // Caps the label at two digits, so 150 unread shows as 99+ and 42 shows as 42.
            unread.setText(message.unread > 99 ? "99+" : String.valueOf(message.unread));
            unread.setVisibility(message.type != 3 && message.unread > 0 ? View.VISIBLE : View.INVISIBLE);
            // Fresh listeners on each bind capture this message and the current callback, so a
            // recycled row never reports the message it showed before.
            deleteMenu.setOnClickListener(new DeleteClickListener(this, callback, message));
            content.setOnClickListener(new ContentClickListener(this, callback, message));
        }
    }
}
