/*
 * Binds one psychological report item to a row inflated from message_attendance_rv_msg. bind fills
 * the content, event time and scope-dependent student name into views set up by
 * PsychologicalReportMsgHolder_ViewBinding. It then loads the student's avatar through Glide and
 * sets a click listener that passes the message URL to the callback stored at creation.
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

public class PsychologicalReportMsgHolder extends DelayedAdapter.BaseHolder<PsychologicalReportMsgItem> {

    private long date;
    private Student student;
    MessageItemListener callback;

    ImageView avatar;

    TextView txtContent;

    ChatTimeTextView txtTime;

    TextView name;

    View contentGroup;

    /**
     * The callback is stored here because PsychologicalReportClickListener reads it from the
     * holder on every tap.
     */
    private PsychologicalReportMsgHolder(ViewGroup parent, MessageItemListener l) {
        super(parent, R.layout.message_attendance_rv_msg);

        this.callback = l;
    }

    @Override
    public void bind(PsychologicalReportMsgItem item) {
        AttendanceMsg msg = item.getMsg();

        Context context = itemView.getContext();

        this.student = item.getStudent();
        this.date = msg.eventTime;

        this.txtContent.setText(msg.content);
        this.txtTime.setReferenceTime(msg.eventTime);
        // name() is null outside the "all" scope or when no student matched, and the TextView then
        // shows empty text.
        this.name.setText(item.name());

        loadAvatar(item, context);

        // A new listener on each bind replaces the old one, so a tap on a recycled row reports the
        // message currently shown.
        this.contentGroup.setOnClickListener(new PsychologicalReportClickListener(this, msg));
    }

    private void loadAvatar(PsychologicalReportMsgItem item, Context context) {
        int placeholder = item.getPlaceholderRes();
        GlideRequest<Drawable> r = GlideApp.with(context).load(item.getAvatarUrl());
        r.fallbackId(placeholder);
        r.placeholderId(placeholder);
        r.noAnimation();
        r.into(avatar);
    }

    public static PsychologicalReportMsgHolder create(ViewGroup parent, MessageItemListener l) {
        return new PsychologicalReportMsgHolder(parent, l);
    }
}
