/*
 * Renders one score message row: bind stores the message URL for ContentClickListener, fills in
 * content, time and name, then chooses between a photo avatar and a subject badge. Scope decides
 * the avatar: for the all scope the student photo loads through Glide, otherwise a circle shows
 * the subject's abbreviation in its theme color. The content click listener is attached once in
 * the constructor and reads url when clicked.
 */
package com.pridano.edu.ui.message.score;

import android.content.Context;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.MessageItemListener;
import com.pridano.edu.widget.CircleTextView;

public class ScoreMsgHolder extends DelayedAdapter.BaseHolder<ScoreMsgItem> {
    @BindView(R.id.avatar) ImageView avatar;
    @BindView(R.id.txtContent) TextView txtContent;
    @BindView(R.id.txtTime) ChatTimeTextView txtTime;
    @BindView(R.id.avatarSubject) CircleTextView avatarSubject;
    @BindView(R.id.contentGroup) View contentGroup;
    @BindView(R.id.name) TextView name;
    /**
     * Message URL read by ContentClickListener; the local url in bindAvatar is the avatar URL and
     * does not touch this field.
     */
    String url;

    private ScoreMsgHolder(ViewGroup parent, @Nullable MessageItemListener service) {
        super(parent, R.layout.item_msg_score);
        contentGroup.setOnClickListener(new ContentClickListener(this, service));
    }

    /**
     * Exactly one of the photo and the subject badge is shown.
     */
    private void setAvatarVisible(boolean visible){
        avatar.setVisibility(visible ? View.VISIBLE : View.GONE);
        avatarSubject.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bind(ScoreMsgItem item) {
        AttendanceMsg message = item.getMessage();
        Subject subject = message.subject;
        Context context = itemView.getContext();
        url = message.url;
        txtContent.setText(message.content);
        txtTime.setReferenceTime(message.eventTime);
        name.setText(item.name());
        setAvatarVisible(item.isAllScope());
        bindAvatar(item, subject, context);
    }

    private void bindAvatar(ScoreMsgItem item, Subject subject, Context context){
        if (item.isAllScope()) {
            int placeholder = item.getPlaceholderRes();
            String url = item.getAvatarUrl();
            GlideRequest<Drawable> request = GlideApp
                    .with(context)
                    .load(url);
            // The placeholder covers loading and a null model, and its image depends on the
            // student's gender.
            request.fallbackId(placeholder);
            request.placeholderId(placeholder);
            request.noAnimation();
            request.into(avatar);
        }
        else if (subject != null) {
            avatarSubject
                    .setText(subject.abbreviation)
                    .setColor(subject.themeColor)
                    .setTextSizeRes(R.dimen.sp_14);
        }
    }

    public static ScoreMsgHolder create(ViewGroup parent, @Nullable  MessageItemListener callback) {
        return new ScoreMsgHolder(parent, callback);
    }

    public interface UrlCallback{
        void onUrlClick2(String url);
    }
}
