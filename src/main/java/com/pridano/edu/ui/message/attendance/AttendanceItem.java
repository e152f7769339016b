/*
 * Wraps one attendance message for the message list and derives what its row shows: avatar URL,
 * fallback icon, bubble background and sender name. The sender is chosen by the message's
 * sendType. The teacher comes straight from the message, while the student is looked up once by ID
 * in the list passed to create. AttendanceMsgHolder reads these values during bind.
 */
package com.pridano.edu.ui.message.attendance;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;

public class AttendanceItem extends BaseItem {
    private final AttendanceMsg msg;
    private final Student student;
    private final Teacher teacher;
    private final List<Student> students;

    private AttendanceItem(AttendanceMsg msg, List<Student> students) {
        this.msg = msg;
        this.students = students;
        teacher = msg.teacher;
        // The lookup runs only here, so a later change to the students list does not change the
        // student this item resolved; no match leaves it null.
        student = findStudent(msg.studentID);
    }

    private boolean isTeacherMissing() {
        return teacher == null;
    }

    private boolean isStudentMissing() {
        return student == null;
    }

    public static AttendanceItem create(AttendanceMsg msg, List<Student> students) {
        return new AttendanceItem(msg, students);
    }

    private int getStudentIcon() {
        // A missing student, or any gender other than female handling, falls to the boy avatar;
        // only a known non-male student gets the girl avatar.
        return isStudentMissing() || student.gender == Gender.MALE ? R.mipmap.default_avatar_boy : R.mipmap.default_avatar_girl;
    }

    private int getTeacherIcon() {
        return isTeacherMissing() || teacher.gender == Gender.MALE ? R.mipmap.default_avatar_teacher_boy : R.mipmap.default_avatar_teacher_girl;
    }

    private Student findStudent(String studentID) {
        if (students != null && !students.isEmpty()) {
            for (Student s : students) {
                // The first matching entry wins. A null studentID, a null entry or an empty list
                // all end in null.
                if (s != null && studentID != null && studentID.equals(s.studentID)) {
                    return s;
                }
            }
        }

        return null;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    // sendType: 0 = student, 1 = teacher, 2 = system
    String getAvatarUrl() {
        // Any sender that cannot be resolved yields an empty string; the holder then depends on
        // the getIconRes drawable, which it uses as both placeholder and error image.
        switch (msg.sendType) {
            case 0:
                return isStudentMissing() ? "" : student.avatarURL;

            case 1:
                return isTeacherMissing() ? "" : teacher.avatarUrl;

            default:
                return "";
        }
    }

    int getIconRes() {
        // Unlike getAvatarUrl, an unknown sendType falls back to the student icon rather than to
        // nothing.
        switch (msg.sendType) {
            case 0:
                return getStudentIcon();
            case 1:
                return getTeacherIcon();
            case 2:
                return getDefaultIcon();
            default:
                return getStudentIcon();
        }
    }

    private int getDefaultIcon() {
        return R.mipmap.default_avatar_school;
    }

    AttendanceMsg getMsg() {
        return msg;
    }

    int getBackgroundRes() {
        return isSystemEvent() ? R.drawable.bg_msg_system : R.drawable.bg_msg_in;
    }

    protected boolean isSystemEvent() {
        // Event type 1 drives both the system bubble background here and whether the holder shows
        // the details area.
        return msg.getEventType() == 1;
    }

    String getSenderName(Context context) {
        switch (msg.sendType) {
            case 0:
                return isStudentMissing() ? "" : student.fullName;

            case 1:
                return isTeacherMissing() ? "" : teacher.name;

            case 2:
                // Only system messages need the Context, to load the localized admin label.
                return context.getString(R.string.system_admin);

            default:
                return "";
        }
    }
}
