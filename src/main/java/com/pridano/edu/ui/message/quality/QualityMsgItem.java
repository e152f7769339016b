/*
 * Wraps a single message for the quality list and derives the avatar URL, display name and
 * placeholder drawable from the message's teacher.
 */
package com.pridano.edu.ui.message.quality;

import android.edu.business.domain.Gender;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

public class QualityMsgItem extends BaseItem {

    private final AttendanceMsg msg;

    private QualityMsgItem(AttendanceMsg msg) {
        this.msg = msg;
    }

    /**
     * Guards both teacher getters: a null message or a missing teacher yields a null name and a
     * null URL.
     */
    private boolean hasTeacher() {
        return null != this.msg && null != this.msg.teacher;
    }

    public static QualityMsgItem create(AttendanceMsg msg) {
        return new QualityMsgItem(msg);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    String getAvatarUrl() {
        return hasTeacher() ? this.msg.teacher.avatarUrl : null;
    }

    public AttendanceMsg getMsg() {
        return this.msg;
    }

    String name() {
        return hasTeacher() ? this.msg.teacher.name : null;
    }

    /**
     * A null message, a missing teacher or a MALE teacher picks the male teacher avatar, and any
     * other gender picks the female one.
     */
    int getPlaceholderRes() {
        return null == this.msg || null == this.msg.teacher || this.msg.teacher.gender == Gender.MALE ? R.drawable.mini_avatar_male_teacher : R.drawable.mini_avatar_female_teacher;
    }
}
