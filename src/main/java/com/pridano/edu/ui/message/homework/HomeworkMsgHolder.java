/*
 * Shows one homework message in a recycled row. bind copies the text and time from a
 * HomeworkMsgItem, then shows either the student's photo or a coloured subject circle depending on
 * whether the item's scope is "all", and attaches a fresh click listener holding this message.
 */
package com.pridano.edu.ui.message.homework;

import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.MessageItemListener;
import com.pridano.edu.widget.CircleTextView;
import com.pridano.edu.R;

public class HomeworkMsgHolder extends DelayedAdapter.BaseHolder<HomeworkMsgItem> {
    CircleTextView avatarSubject;
    ImageView avatar;
    TextView txtContent;
    ChatTimeTextView txtTime;
    TextView name;
    View contentGroup;
    MessageItemListener callback;

    private long date;
    private Student student;

    private HomeworkMsgHolder(ViewGroup parent, MessageItemListener callback) {
        super(parent, R.layout.adapter_homework_message_default);
        this.callback = callback;
    }

    /**
     * Exactly one of the two avatar views is visible: the photo when shown is true, the subject
     * circle otherwise.
     */
    private void setAvatarShown(boolean shown) {
        avatar.setVisibility(shown ? View.VISIBLE : View.GONE);
        avatarSubject.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bind(HomeworkMsgItem item) {
        AttendanceMsg msg = item.getMsg();
        Subject subject = item.subject;
        Context context = itemView.getContext();

        student = item.getStudent();
        date = msg.eventTime;
        txtContent.setText(msg.content);
        txtTime.setReferenceTime(msg.eventTime);
        name.setText(item.name());
        setAvatarShown(item.isAllScope());
        bindAvatar(item, subject, context);
        // A new listener per bind is needed because it holds the message itself rather than
        // reading it from the holder.
        contentGroup.setOnClickListener(new HomeworkClickListener(this, msg));
    }

    private void bindAvatar(HomeworkMsgItem item, Subject subject, Context context) {
        // This test matches the setAvatarShown call in bind, so the view filled here is the one
        // that is visible.
        if (item.isAllScope()) {
            int placeholder = item.getPlaceholderRes();
            // With no matching student the URL is null, so Glide shows the gender placeholder as
            // its fallback.
            GlideRequest<Drawable> request = GlideApp.with(context).load(item.getAvatarUrl());
            request.fallbackId(placeholder);
            request.placeholderId(placeholder);
            request.noAnimation();
            request.into(avatar);
        } else if (subject != null) {
            // The circle shows the subject's abbreviation in its theme colour, each setter
            // returning an object that continues the chain.
            avatarSubject
                    .setText(subject.abbreviation)
                    .setColor(subject.themeColor)
                    .setTextSizeRes(R.dimen.homework_subject_text_size);
        }
    }

    public static HomeworkMsgHolder create(ViewGroup parent, MessageItemListener callback) {
        return new HomeworkMsgHolder(parent, callback);
    }

    public interface Listener {
        void onHomeworkClick(String homeworkID);
    }
}
