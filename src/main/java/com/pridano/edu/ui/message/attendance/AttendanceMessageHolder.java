/*
 * Wraps one attendance message row. The private constructor inflates the row layout and wires a
 * click on the details area. bind, reached through the overridden b, copies an AttendanceMsgItem's
 * message, avatar, content style, time, name and details visibility into the bound views. The
 * click handler reads the message field at click time, so it reports whatever item was bound last.
 */
package com.pridano.edu.ui.message.attendance;

import android.ui.useful.ChatTimeTextView;
import android.content.Context;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.core.acr;
import android.support.core.adb;
import android.support.core.adk;
import android.support.core.aet;
import android.support.core.fr;
import android.support.v4.view.af;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

public class AttendanceMessageHolder extends adb.a {

    /**
     * This is the only way to build a holder, since the constructor is private.
     */
    public static AttendanceMessageHolder create(ViewGroup parent, aet listener) {
        return new AttendanceMessageHolder(parent, listener);
    }

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_time)
    ChatTimeTextView txtTime;
    @BindView(R.id.ll_msg_details)
    View llMsgDetails;
    @BindView(R.id.name)
    TextView name;

    private final Context context;
    private AttendanceMsg message;

    @Override
    public void b(adk m) {
        // The cast throws ClassCastException if any other adk type reaches this holder.
        bind((AttendanceMsgItem)m);
    }

    private AttendanceMessageHolder(ViewGroup parent, final aet listener) {
        super(parent, R.layout.adapter_attendance_message_default);
        context = parent.getContext();
        // llMsgDetails must already be assigned when super returns, because the listener is
        // attached to it right here.
        llMsgDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first bind, message is null, so early clicks are dropped; a null
                // listener is also tolerated.
                if (listener != null && message != null) {
                    listener.a(message);
                }
            }
        });
    }

    public void bind(AttendanceMsgItem item) {
        // Stored first because the lines below read its content and eventTime, and the click
        // handler reports it; getMessage must therefore not return null.
        this.message = item.getMessage();
        final int avatarSize = item.getAvatarSize();
        String url = item.getAvatarUrl();
        acr.a(context).a(url).a(avatarSize).b(avatarSize).b_4().a(avatar);
        af.a(txtContent, fr.a(context, item.getContentStyle()));
        txtContent.setText(message.content);
        txtTime.setReferenceTime(message.eventTime);
        name.setText(item.getDisplayName(context));
        // GONE also removes the details area from layout, so its click handler cannot fire for
        // that row.
        llMsgDetails.setVisibility(item.isDetailsVisible() ? View.VISIBLE : View.GONE);
    }

    public interface MessageClickListener {
        void onMessageClick(AttendanceMsg message);
    }

}
