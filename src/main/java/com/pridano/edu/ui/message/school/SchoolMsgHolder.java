/*
 * Renders one school message row: bind copies the item's IDs, avatar, text, time and receipt state
 * into the views, then rebuilds the action rows and image grid, and finally settles which sections
 * are shown. Clicks leave through MessageItemListener: the details area via MsgClickListener, each
 * action row via ActionClickListener, and images via ImagesAdapter. studentID and msgID are state
 * shared with MsgClickListener, which reads them at click time. Holders are built through create,
 * and the constructor wires the image grid and details listener once, so each bind only swaps
 * data.
 */
package com.pridano.edu.ui.message.school;

import android.content.Context;
import android.edu.business.domain.Action;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.ImagesAdapter;
import com.pridano.edu.ui.message.MessageItemListener;

import java.util.Arrays;
import java.util.List;

public class SchoolMsgHolder extends DelayedAdapter.BaseHolder<SchoolMsgItem> {
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.txtContent) TextView txtContent;
    @BindView(R.id.txtTime) ChatTimeTextView txtTime;
    @BindView(R.id.llMsgDetails) View llMsgDetails;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtDetails) TextView txtDetails;
    @BindView(R.id.imagesGroup) RecyclerView imagesGroup;
    @BindView(R.id.actionGroup) LinearLayout actionGroup;
    @BindView(R.id.contentLine) ImageView contentLine;

    private final Context context;
    private ImagesAdapter imagesAdapter;
    private MessageItemListener callback;
    /**
     * Set on each bind from the message and read by MsgClickListener when the details area is
     * clicked.
     */
    String studentID;
    String msgID;

    /**
     * The constructor uses imagesGroup and llMsgDetails right after super returns, so the bound
     * view fields must already be set by then.
     */
    private SchoolMsgHolder(ViewGroup parent, @Nullable MessageItemListener listener) {
        super(parent, R.layout.item_msg_school);
        context = parent.getContext();
        this.callback = listener;
        imagesAdapter = new ImagesAdapter(context);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        imagesGroup.setLayoutManager(manager);
        imagesGroup.setAdapter(imagesAdapter);
        llMsgDetails.setOnClickListener(new MsgClickListener(this, listener));
    }

    private void updateVisibility(AttendanceMsg message){
        String title = message.title;
        String content = message.content;
        txtTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        txtContent.setVisibility(content != null ? View.VISIBLE : View.GONE);
        imagesGroup.setVisibility((message.image != null && message.image.length > 0) ? View.VISIBLE : View.GONE);
        // The divider appears only between a title and content, so both must be non-null; title
        // "A" with null content shows the title and hides the line.
        contentLine.setVisibility((title != null && content != null) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(SchoolMsgItem item) {
        AttendanceMsg message = item.getMessage();
        studentID = message.studentID;
        msgID = message.msgID;

        int placeholder = item.getPlaceholderRes();
        String url = item.getAvatarUrl();
        GlideRequest<Drawable> request = GlideApp
                .with(context)
                .load(url);
        // The same placeholder serves while loading and when the model is null; getAvatarUrl gives
        // an empty string for an unmatched student.
        request.fallbackId(placeholder);
        request.placeholderId(placeholder);
        request.noAnimation();
        request.into(avatar);

        txtContent.setText(message.content);
        txtTime.setReferenceTime(message.eventTime);
        txtTitle.setText(message.title);
        name.setText(item.name());
        // The details area is shown only for receipt messages, and the enabled flag picks the hint
        // text: enabled shows msg_receipt_tips_1, disabled msg_receipt_tips_2.
        llMsgDetails.setVisibility(item.isReceipt() ? View.VISIBLE : View.GONE);
        llMsgDetails.setEnabled(item.isEnabled());
        txtDetails.setEnabled(item.isEnabled());
        txtDetails.setText(item.isEnabled()
                ? context.getString(R.string.msg_receipt_tips_1)
                : context.getString(R.string.msg_receipt_tips_2)
        );

        // updateVisibility runs last and sets imagesGroup visibility again with the same rule
        // loadImages applied, along with the title, content and divider.
        loadActions(context, message.actions, callback);
        loadImages(callback, message.image);
        updateVisibility(message);
    }

    private void loadActions(Context context, List<Action> actions, MessageItemListener listener){
        boolean isEmpty = actions == null || actions.isEmpty();
        actionGroup.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if(!isEmpty){
            // Old rows are cleared only when there are new actions; for an empty list they stay,
            // but the group is hidden.
            actionGroup.removeAllViews();
            for(int i = 0, size = actions.size(); i < size; i++){
                Action action = actions.get(i);
                View v = View.inflate(context, R.layout.item_message_action, null);
                TextView txtAction = v.findViewById(R.id.txtAction);
                // A null action yields a row with no title, and ActionClickListener ignores its
                // click.
                txtAction.setText(action == null ? null : action.actionTitle);
                txtAction.setTextSize(14);
                txtAction.setTextColor(ContextCompat.getColor(context, R.color.color_76aed5));
                txtAction.setOnClickListener(new ActionClickListener(this, listener, action));
                actionGroup.addView(v);
            }
        }
    }

    private void loadImages(MessageItemListener listener, String[] images){
        boolean isEmpty = images == null || images.length == 0;
        imagesGroup.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if(!isEmpty) {
            // When the list is empty, the adapter keeps its earlier images, hidden along with the
            // grid.
            List<String> image = Arrays.asList(images);
            imagesAdapter.setItemClickListener(listener);
            imagesAdapter.setImages(image);
            imagesAdapter.notifyDataSetChanged();
        }
    }

    public static SchoolMsgHolder create(ViewGroup parent, @Nullable MessageItemListener listener) {
        return new SchoolMsgHolder(parent, listener);
    }
}
