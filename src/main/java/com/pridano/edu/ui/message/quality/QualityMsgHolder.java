/*
 * Binds a quality message item to a row inflated from message_quality_rv_msg. It shows the message
 * title rather than its content, the event time and the teacher's name, and loads the teacher's
 * avatar through Glide with a gender-based placeholder. The view fields must be set by
 * QualityMsgHolder_ViewBinding before bind runs.
 */
package com.pridano.edu.ui.message.quality;

import android.content.Context;
import android.edu.business.domain.msg.AttendanceMsg;
import android.graphics.drawable.Drawable;
import android.ui.useful.ChatTimeTextView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.message.MessageItemListener;

public class QualityMsgHolder extends DelayedAdapter.BaseHolder<QualityMsgItem> {

    ImageView avatar;

    TextView txtContent;

    ChatTimeTextView txtTime;

    TextView name;

    private final Context context;

    private QualityMsgHolder(ViewGroup parent, MessageItemListener l) {
        super(parent, R.layout.message_quality_rv_msg);
        // The context is taken from the parent once and reused for every Glide request this holder
        // makes.
        this.context = parent.getContext();
    }

    @Override
    public void bind(QualityMsgItem item) {
        int placeholder = item.getPlaceholderRes();

        AttendanceMsg msg = item.getMsg();

        this.txtContent.setText(msg.title);
        this.txtTime.setReferenceTime(msg.eventTime);
        this.name.setText(item.name());

        // Glide shows the placeholder while loading and the fallback when the URL is null, which
        // happens when the message has no teacher.
        GlideRequest<Drawable> r = GlideApp.with(context).load(item.getAvatarUrl());
        r.fallbackId(placeholder);
        r.placeholderId(placeholder);
        r.noAnimation();
        r.into(avatar);
    }

    public static QualityMsgHolder create(ViewGroup parent, MessageItemListener l) {
        return new QualityMsgHolder(parent, l);
    }
}
