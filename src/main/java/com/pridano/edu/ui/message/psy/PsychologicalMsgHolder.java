/*
 * Binds one psychological message item to a reused list row. bind copies the message content,
 * event time and optional student name into views that PsychologicalMsgHolder_ViewBinding must
 * fill first. It then loads the student's avatar through Glide and attaches a fresh click listener
 * that hands the message URL to the callback given at creation. Instances are built only through
 * create.
 */
package com.pridano.edu.ui.message.psy;

import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.MessageItemListener;

public class PsychologicalMsgHolder extends DelayedAdapter.BaseHolder<PsychologicalMsgItem> {

    public interface UrlClickListener {
        void onUrlClick(String url);
    }

    private long date;
    private Student student;
    MessageItemListener callback;

    ImageView avatar;

    TextView txtContent;

    ChatTimeTextView txtTime;

    TextView name;

    View contentGroup;

    /**
     * Inflates message_attendance_rv_msg through the base holder and keeps the listener so click
     * listeners made in bind can reach it when a tap happens.
     */
    private PsychologicalMsgHolder(ViewGroup parent, MessageItemListener l) {
        super(parent, R.layout.message_attendance_rv_msg);

        this.callback = l;
    }

    @Override
    public void bind(PsychologicalMsgItem item) {
        AttendanceMsg msg = item.getMsg();

        Context context = itemView.getContext();

        this.student = item.getStudent();
        this.date = msg.eventTime;

        this.txtContent.setText(msg.content);
        this.txtTime.setReferenceTime(msg.eventTime);
        this.name.setText(item.name());

        loadAvatar(item, context);

        // Each bind creates a new listener that replaces the previous one, so a recycled row
        // reports the URL of the message it now shows, not the one it showed before.
        this.contentGroup.setOnClickListener(new PsychologicalMsgClickListener(this, msg));
    }

    private void loadAvatar(PsychologicalMsgItem item, Context context) {
        int placeholder = item.getPlaceholderRes();
        GlideRequest<Drawable> r = GlideApp.with(context).load(item.getAvatarUrl());
        r.fallbackId(placeholder);
        r.placeholderId(placeholder);
        r.noAnimation();
        r.into(avatar);
    }

    public static PsychologicalMsgHolder create(ViewGroup parent, MessageItemListener l) {
        return new PsychologicalMsgHolder(parent, l);
    }
}
