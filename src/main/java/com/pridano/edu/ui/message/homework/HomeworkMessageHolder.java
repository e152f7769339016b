/*
 * Shows one homework message row: bind copies the item's text, time and name into the bound views
 * and shows either the picture avatar or the subject circle, never both. The click listener is
 * attached once in the constructor and reads the student and eventTime fields, which each bind
 * overwrites, so a reused holder reports the item it currently shows. New instances come only
 * through create, since the constructor is private.
 */
package com.pridano.edu.ui.message.homework;

import android.ui.useful.ChatTimeTextView;
import android.content.Context;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.core.acr;
import android.support.core.adb;
import android.support.core.adk;
import android.support.core.aet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.widget.CircleTextView;

// 作业通知
public class HomeworkMessageHolder extends adb.a {
    @BindView(R.id.avatar_subject)
    CircleTextView avatarSubject;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_time)
    ChatTimeTextView txtTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content_group)
    View contentGroup;

    /**
     * Copied from the last bound item so the click listener, built before any bind, can read them;
     * they stay null and 0 until the first bind.
     */
    private Student student;
    private long eventTime;

    @Override
    public void b(adk item) {
        // Any item that is not a HomeworkMessageItem fails this cast with a ClassCastException.
        bind((HomeworkMessageItem) item);
    }

    private HomeworkMessageHolder(ViewGroup parent, aet listener) {
        super(parent, R.layout.adapter_homework_message_default);

        contentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported before the first bind, or for a message whose eventTime is 0
                // or negative.
                if (listener != null && eventTime > 0 && null != student) {
                    listener.a(student, eventTime);
                }
            }
        });
    }

    public void bind(HomeworkMessageItem item) {
        AttendanceMsg msg = item.msg();
        Subject subject = item.subject;
        final Context c = O.getContext();
        student = item.student();
        eventTime = msg.eventTime;

        txtContent.setText(msg.content);
        txtTime.setReferenceTime(msg.eventTime);

        name.setText(item.name());
        // Exactly one of the two avatar views is visible; when subject is null the subject circle
        // is still shown, but this bind leaves its text and color as they were.
        setAvatarShown(item.showAvatar());
        if (item.showAvatar()) {
            final int r = item.defaultAvatar();
            // The chain gets the item's avatar, then the default resource r twice, and ends by
            // targeting the avatar ImageView.
            acr.a(c)
                    .a(item.avatar())
                    .a(r)
                    .b(r)
                    .b_4()
                    .a(avatar);
        } else if (subject != null) {
            avatarSubject
                    .setCircleText(subject.abbreviation)
                    .setCircleColor(subject.themeColor)
                    .setCircleTextSize(48);
        }
    }

    private void setAvatarShown(boolean isStudent) {
        avatar.setVisibility(isStudent ? View.VISIBLE : View.GONE);
        avatarSubject.setVisibility(isStudent ? View.GONE : View.VISIBLE);
    }

    public static HomeworkMessageHolder create(ViewGroup parent, aet listener) {
        return new HomeworkMessageHolder(parent, listener);
    }

    public interface MessageClickListener {
        void onMessageClick(Student student, long eventTime);
    }
}
