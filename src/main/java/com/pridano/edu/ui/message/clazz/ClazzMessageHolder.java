/*
 * Renders one class-message row: bindData copies an attendance message's IDs, content, time and
 * title, plus the item's avatar, name and receipt flags, onto the bound views, and the generic
 * bind hook b casts its item and delegates there. Tapping the details row hands the last bound
 * student and message IDs to the listener given at creation, so a row must be bound before a tap
 * does anything.
 */
package com.pridano.edu.ui.message.clazz;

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

public class ClazzMessageHolder extends adb.a {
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

    private final Context context;
    private String studentID;
    private String msgID;

    @Override
    public void b(adk item) {
        // Any item other than a ClazzMessageItem fails here with a ClassCastException.
        bindData((ClazzMessageItem) item);
    }

    private ClazzMessageHolder(ViewGroup parent, final aet listener) {
        super(parent, R.layout.adapter_clazz_message_default);
        this.context = parent.getContext();

        // The bound views are used right after super returns, so they must already be bound by
        // then; the click reads the ID fields at tap time, so a recycled row reports whatever it
        // was last bound to.
        llMsgDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null
                        && !TextUtils.isEmpty(msgID)
                        && !TextUtils.isEmpty(studentID))
                    listener.k(studentID, msgID);
            }
        });
    }

    public void bindData(ClazzMessageItem item) {
        AttendanceMsg value = item.a();
        studentID = value.studentID;
        msgID = value.msgID;

        int size = item.dc();
        String avatarURL = item.Z();
        // The same size value sets both image dimensions, giving a square avatar.
        acr.a(context)
                .a(avatarURL)
                .a(size)
                .b(size)
                .b_4()
                .a(avatar);

        txtContent.setText(value.content);
        txtTime.setReferenceTime(value.eventTime);
        txtTitle.setText(value.title);
        name.setText(item.name());
        af.a(txtContent, fr.a(context, item.dg()));
        // eh() drives both the enabled state and the label: true gives an active receipt prompt,
        // false a disabled already-receipted label.
        llMsgDetails.setVisibility(item.eg() ? View.VISIBLE : View.GONE);
        llMsgDetails.setEnabled(item.eh());
        txtDetails.setEnabled(item.eh());
        txtDetails.setText(item.eh()
                ? context.getString(R.string.message_clazz_receipt)
                : context.getString(R.string.message_clazz_receipted));
    }

    public static ClazzMessageHolder create(ViewGroup parent, aet listener) {
        return new ClazzMessageHolder(parent, listener);
    }

    public interface ReceiptClickListener {
        void onReceiptClick(String studentID, String msgID);
    }
}
