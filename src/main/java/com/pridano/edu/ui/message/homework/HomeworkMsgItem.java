/*
 * Wraps a homework message with its scope and the roster; the matching student is found once at
 * construction and decides the name, avatar URL and placeholder, while the scope decides whether
 * the holder shows the student at all.
 */
package com.pridano.edu.ui.message.homework;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;
import com.pridano.edu.R;

public class HomeworkMsgItem extends BaseItem {
    private final AttendanceMsg msg;
    private final String scope;
    private final Student student;
    private final List<Student> students;

    public final Subject subject;

    private HomeworkMsgItem(AttendanceMsg msg, String scope, List<Student> students) {
        this.msg = msg;
        this.students = students;
        this.subject = msg.subject;
        this.scope = scope;
        this.student = findStudent(msg.studentID);
    }

    public static HomeworkMsgItem create(AttendanceMsg msg, String scope, List<Student> students) {
        return new HomeworkMsgItem(msg, scope, students);
    }

    /**
     * The first roster entry with an equal studentID wins; a null ID, a null or empty roster, or
     * no match gives null.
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

    String getAvatarUrl() {
        return student != null ? student.avatarURL : null;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public AttendanceMsg getMsg() {
        return msg;
    }

    /**
     * Only all-scope items name a student; otherwise the name view is left empty.
     */
    String name() {
        return isAllScope() && student != null ? student.fullName : null;
    }

    Student getStudent() {
        return student;
    }

    /**
     * An exact, case-sensitive match; a null scope is never all.
     */
    boolean isAllScope() {
        return "all".equals(scope);
    }

    /**
     * A missing or male student gives the boy icon, any other gender the girl icon.
     */
    int getPlaceholderRes() {
        return student == null || student.gender == Gender.MALE ? R.drawable.icon_head_boy : R.drawable.icon_head_girl;
    }
}
