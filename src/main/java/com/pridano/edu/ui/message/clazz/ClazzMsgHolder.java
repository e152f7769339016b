/*
 * Shows one class message in a recycled list row: the holder is created once per row, then bind
 * fills it from a ClazzMsgItem each time the row is reused. bind loads the avatar, sets the texts
 * and the receipt area, rebuilds the action buttons, hands image URLs to a three-column grid, and
 * finally recomputes which sections are visible. The details listener is made once and reads the
 * holder's current IDs, while each action button gets its own listener carrying its Action.
 */
package com.pridano.edu.ui.message.clazz;

import android.content.Context;
import android.edu.business.domain.Action;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.ImagesAdapter;
import com.pridano.edu.ui.message.MessageItemListener;

import java.util.Arrays;
import java.util.List;
import com.pridano.edu.R;

public class ClazzMsgHolder extends DelayedAdapter.BaseHolder<ClazzMsgItem> {
    private final Context context;
    private ImagesAdapter imagesAdapter;
    private MessageItemListener callback;

    ImageView avatar;
    TextView txtContent;
    ChatTimeTextView txtTime;
    View llMsgDetails;
    TextView name;
    TextView txtTitle;
    TextView txtDetails;
    RecyclerView imagesGroup;
    LinearLayout actionGroup;
    ImageView contentLine;

    /**
     * Copied from the bound message in bind so ClazzDetailsClickListener can read them on click;
     * they change each time the row is rebound.
     */
    String studentID;
    String msgID;

    private ClazzMsgHolder(ViewGroup parent, MessageItemListener callback) {
        super(parent, R.layout.adapter_clazz_message_default);

        this.context = parent.getContext();
        this.callback = callback;

        imagesAdapter = new ImagesAdapter(context);

        // imagesGroup and llMsgDetails are used straight after super returns, so they must already
        // be bound by then or these calls throw NullPointerException.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        imagesGroup.setLayoutManager(layoutManager);
        imagesGroup.setAdapter(imagesAdapter);
        // One listener per holder is enough because it reads the IDs from the holder when clicked.
        llMsgDetails.setOnClickListener(new ClazzDetailsClickListener(this, callback));
    }

    /**
     * A null title or content hides its view, but an empty string still counts as present; the
     * divider shows only when both exist, so a null title with content "x" hides it.
     */
    private void updateVisibility(AttendanceMsg msg) {
        String title = msg.title;
        String content = msg.content;

        txtTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        txtContent.setVisibility(content != null ? View.VISIBLE : View.GONE);
        imagesGroup.setVisibility(msg.image != null && msg.image.length > 0 ? View.VISIBLE : View.GONE);
        contentLine.setVisibility(title != null && content != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(ClazzMsgItem item) {
        AttendanceMsg msg = item.getMsg();
        studentID = msg.studentID;
        msgID = msg.msgID;

        int placeholder = item.getPlaceholderRes();
        String photo = item.getAvatarUrl();
        // The placeholder shows while loading and, as the fallback, when the URL is null.
        GlideRequest<Drawable> request = GlideApp.with(context).load(photo);
        request.fallbackId(placeholder);
        request.placeholderId(placeholder);
        request.noAnimation();
        request.into(avatar);
        txtContent.setText(msg.content);
        txtTime.setReferenceTime(msg.eventTime);
        txtTitle.setText(msg.title);
        name.setText(item.name());
        // The receipt area is shown only for receipt messages; an enabled item gets a clickable
        // details area with the receipt text, a disabled one shows the receipted text.
        llMsgDetails.setVisibility(item.isReceipt() ? View.VISIBLE : View.GONE);
        llMsgDetails.setEnabled(item.isEnabled());
        txtDetails.setEnabled(item.isEnabled());
        txtDetails.setText(item.isEnabled() ? context.getString(R.string.message_clazz_receipt) : context.getString(R.string.message_clazz_receipted));

        bindActions(context, msg.actions, callback);
        bindImages(callback, msg.image);
        updateVisibility(msg);
    }

    private void bindActions(Context context, List<Action> actions, MessageItemListener callback) {
        boolean empty = actions == null || actions.isEmpty();
        actionGroup.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;

        // Old buttons are cleared because the row is recycled; on an empty list the early return
        // leaves them in place, hidden with the group.
        actionGroup.removeAllViews();
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            View v = View.inflate(context, R.layout.view_action_button, null);
            TextView txtAction = v.findViewById(R.id.apply_action);
            txtAction.setText(action == null ? null : action.actionTitle);
            txtAction.setOnClickListener(new ClazzActionClickListener(this, callback, action));
            actionGroup.addView(v);
        }
    }

    private void bindImages(MessageItemListener callback, String[] images) {
        boolean empty = images == null || images.length == 0;
        imagesGroup.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) return;

        // On an empty array the early return leaves the adapter holding its previous URLs, which
        // the hidden grid does not show.
        List<String> urls = Arrays.asList(images);
        imagesAdapter.setItemClickListener(callback);
        imagesAdapter.setImages(urls);
        imagesAdapter.notifyDataSetChanged();
    }

    public static ClazzMsgHolder create(ViewGroup parent, MessageItemListener callback) {
        return new ClazzMsgHolder(parent, callback);
    }


    public interface Listener {
        void onActionClick(String actionUrl);
        void onImageClick(int position, List<String> images);
        void onDetailsClick(String studentID, String msgID);
    }
}
