/*
 * Binds one message item to a list row: the student's avatar and name, the message title, content
 * and time, the content background, and a receipt area whose visibility, enabled state and label
 * come from the item. The IDs of the last bound message are kept in fields, so the receipt click
 * handler, wired once in the constructor, reports the row's current student and message to the
 * listener given to create.
 */
package com.pridano.edu.ui.message.school;

import android.ui.useful.ChatTimeTextView;
import android.content.Context;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.core.acr;
import android.support.core.adb;
import android.support.core.adk;
import android.support.core.aet;
import android.support.core.fr;
import android.support.v4.view.af;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

public class SchoolMessageHolder extends adb.a {

    private final Context context;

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

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_details)
    TextView txtDetails;

    /**
     * Overwritten on every bind, so the click handler set in the constructor sees the message
     * currently shown, not the one present when the holder was built.
     */
    private String studentID;
    private String msgID;

    @Override
    public void b(adk object) {
        // The cast throws ClassCastException if anything other than a SchoolMessageItem is passed
        // in.
        bind(((SchoolMessageItem) object));
    }

    public void bind(SchoolMessageItem item) {
        AttendanceMsg attendanceMsg = item.getMessage();
        this.studentID = attendanceMsg.studentID;
        this.msgID = attendanceMsg.msgID;

        // 学生头像
        int defaultAvatar = item.getDefaultAvatar();
        String url = item.getAvatarUrl();
        acr.a(context).a(url).a(defaultAvatar).b(defaultAvatar).b_4().a(avatar);

        // 显示内容
        txtContent.setText(attendanceMsg.content);

        // 时间
        txtTime.setReferenceTime(attendanceMsg.eventTime);

        //显示标题
        txtTitle.setText(attendanceMsg.title);

        // 显示姓名
        name.setText(item.name());

        af.a(txtContent, fr.a(context, item.getContentBackground()));

        // 回执信息
        llMsgDetails.setVisibility(item.isReceiptVisible() ? View.VISIBLE : View.GONE);
        // One flag, isReceiptEnabled, both enables the row and picks the label: enabled shows
        // message_clazz_receipt, disabled shows message_clazz_receipted. Visibility is decided
        // separately by isReceiptVisible.
        llMsgDetails.setEnabled(item.isReceiptEnabled());
        txtDetails.setEnabled(item.isReceiptEnabled());
        txtDetails.setText(item.isReceiptEnabled() ? context.getString(R.string.message_clazz_receipt) : context.getString(R.string.message_clazz_receipted));
    }

    private SchoolMessageHolder(ViewGroup parent, final aet listener) {
        super(parent, R.layout.adapter_school_message_default);
        this.context = parent.getContext();

        // The IDs are read only at click time. Nothing is reported while the listener is null or
        // either ID is empty, as before the first bind.
        llMsgDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !TextUtils.isEmpty(msgID) && !TextUtils.isEmpty(studentID)) {
                    listener.k(studentID, msgID);
                }
            }
        });
    }

    /**
     * The constructor is private, so this factory is the only way to build a holder.
     */
    public static SchoolMessageHolder create(ViewGroup parent, aet listener) {
        return new SchoolMessageHolder(parent, listener);
    }
}
