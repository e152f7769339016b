/*
 * Fills one attendance message row from an AttendanceItem. Its view fields are assigned by
 * AttendanceMsgHolder_ViewBinding. bind stores the current message in attendanceMsg. The one
 * MsgClickListener created in the constructor reads that field at click time, so it stays correct
 * however often the holder is rebound.
 */
package com.pridano.edu.ui.message.attendance;

import android.content.Context;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.message.MessageItemListener;

public class AttendanceMsgHolder extends DelayedAdapter.BaseHolder<AttendanceItem> {
    ImageView avatar;
    TextView txtContent;
    ChatTimeTextView txtTime;
    View llMsgDetails;
    TextView name;
    private final Context context;
    /**
     * This is replaced on every bind. It is read by MsgClickListener, so a click always reports
     * the message shown last.
     */
    AttendanceMsg attendanceMsg;

    private AttendanceMsgHolder(ViewGroup parent, MessageItemListener itemListener) {
        super(parent, R.layout.item_msg_attendance);
        this.context = parent.getContext();

        // This dereferences llMsgDetails, so the view fields must already be assigned when the
        // super constructor returns.
        llMsgDetails.setOnClickListener(new MsgClickListener(this, itemListener));
    }

    @Override
    public void bind(AttendanceItem item) {
        this.attendanceMsg = item.getMsg();

        int res = item.getIconRes();
        String avatarUrl = item.getAvatarUrl();

        // The same fallback drawable serves as placeholder and error image, so an empty or failing
        // URL still shows the sender-type icon.
        GlideApp.with(context)
                .load(avatarUrl)
                .placeholderId(res)
                .error(res)
                .noAnimation()
                .into(avatar);

        ViewCompat.setBackground(txtContent, ContextCompat.getDrawable(context, item.getBackgroundRes()));
        txtContent.setText(attendanceMsg.content);

        txtTime.setReferenceTime(attendanceMsg.eventTime);
        name.setText(item.getSenderName(context));

        // The details area that carries the click listener is visible only for system events, so
        // only those rows can be selected.
        llMsgDetails.setVisibility(item.isSystemEvent() ? View.VISIBLE : View.GONE);
    }

    public static AttendanceMsgHolder create(ViewGroup parent, MessageItemListener itemListener) {
        return new AttendanceMsgHolder(parent, itemListener);
    }

    public interface MsgSelectListener {
        void onMsgSelect(AttendanceMsg msg);
    }
}
