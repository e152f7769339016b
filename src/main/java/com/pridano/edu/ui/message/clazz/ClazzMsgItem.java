/*
 * Wraps one attendance message with the class roster to decide how its row looks: the sender's
 * avatar URL and placeholder, the student name and the receipt flags. The matching student and the
 * message's teacher are resolved once in the constructor, and sendType then chooses between them.
 */
package com.pridano.edu.ui.message.clazz;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;
import com.pridano.edu.R;

public class ClazzMsgItem extends BaseItem {
    private final AttendanceMsg msg;
    private final List<Student> students;
    private final Teacher teacher;
    private final Student student;

    /**
     * msg must be non-null since its teacher is read here; the student is looked up only now, so
     * later roster changes do not affect this item.
     */
    private ClazzMsgItem(AttendanceMsg msg, List<Student> students) {
        this.msg = msg;
        this.students = students;
        this.teacher = msg.teacher;
        this.student = findStudent(msg.studentID);
    }

    private int getDefaultPlaceholderRes() {
        return R.drawable.icon_head_school;
    }

    private boolean isTeacherMissing() {
        return teacher == null;
    }

    private boolean isStudentMissing() {
        return student == null;
    }

    public static ClazzMsgItem create(AttendanceMsg msg, List<Student> students) {
        return new ClazzMsgItem(msg, students);
    }

    private int getStudentPlaceholderRes() {
        // A missing or male student gets the boy icon; any other gender value, null included, gets
        // the girl icon.
        if (isStudentMissing() || student.gender == Gender.MALE) {
            return R.drawable.icon_head_boy;
        }

        return R.drawable.icon_head_girl;
    }

    private int getTeacherPlaceholderRes() {
        if (isTeacherMissing() || teacher.gender == Gender.MALE) {
            return R.drawable.icon_head_teacher_boy;
        }
        return R.drawable.icon_head_teacher_girl;
    }

    /**
     * Returns the first roster entry whose studentID equals the given ID; a null ID, a null or
     * empty roster, or no match gives null.
     */
    private Student findStudent(String studentId) {
        Student ret = null;

        if (students != null && !students.isEmpty()) {
            for (Student s : students) {
                if (s != null && studentId != null && studentId.equals(s.studentID)) {
                    ret = s;
                    break;
                }
            }
        }
        return ret;
    }

    // sendType 0: sent for a student, 1: sent by a teacher
    String getAvatarUrl() {
        // Any other sendType, or a missing sender, yields an empty URL rather than null.
        switch (msg.sendType) {
            case 0: return isStudentMissing() ? "" : student.avatarURL;
            case 1: return isTeacherMissing() ? "" : teacher.avatarUrl;
            default: return "";
        }
    }

    int getPlaceholderRes() {
        // Example: sendType 1 with no teacher gives the male teacher icon, sendType 2 gives the
        // school icon, and an unknown value such as 5 falls back to the student icons.
        switch (msg.sendType) {
            case 0: return getStudentPlaceholderRes();
            case 1: return getTeacherPlaceholderRes();
            case 2: return getDefaultPlaceholderRes();
            default: return getStudentPlaceholderRes();
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }

    AttendanceMsg getMsg() {
        return msg;
    }

    boolean isEnabled() {
        return msg.isEnable;
    }

    boolean isReceipt() {
        return msg.isReceipt;
    }

    /**
     * Null when the student is not in the roster, which leaves the name view empty.
     */
    String name() {
        return student != null ? student.fullName : null;
    }
}
