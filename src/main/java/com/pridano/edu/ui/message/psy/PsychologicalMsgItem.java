/*
 * Wraps one message together with the scope and student list it was loaded with. The message's
 * student is resolved once at construction, so the holder can read the avatar URL, name and
 * placeholder drawable without searching again. Every getter tolerates a student that was not
 * found.
 */
package com.pridano.edu.ui.message.psy;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;

public class PsychologicalMsgItem extends BaseItem {
    private final AttendanceMsg msg;
    private final List<Student> students;
    private final String scope;

    public final Subject subject;

    private final Student student;

    private PsychologicalMsgItem(AttendanceMsg msg, String scope, List<Student> students) {
        this.msg = msg;
        this.students = students;
        this.subject = msg.subject;
        this.scope = scope;
        // This must run after students is assigned, because findStudent reads that field. msg must
        // be non-null, since it is already dereferenced above.
        this.student = findStudent(msg.studentID);
    }

    public static PsychologicalMsgItem create(AttendanceMsg msg, String scope, List<Student> students) {
        return new PsychologicalMsgItem(msg, scope, students);
    }

    /**
     * Linear scan that returns the first student whose studentID equals the given id, so
     * duplicates resolve to the earlier entry. A null or empty list, a null id or no match gives
     * null, and null entries are skipped. Example: ids ["s1", "s2"] with "s2" return the second
     * student.
     */
    private Student findStudent(String studentID) {
        Student student = null;
        if (null != this.students && !this.students.isEmpty()) {
            for (Student s : this.students) {
                if (null != s && null != studentID && studentID.equals(s.studentID)) {
                    student = s;
                    break;
                }
            }
        }
        return student;
    }

    @Override
    public int getViewType() {
        // Fixed view type for this item, different from the 8 and 6 returned by the other item
        // classes here.
        return 7;
    }

    String getAvatarUrl() {
        return null != this.student ? this.student.avatarURL : null;
    }

    AttendanceMsg getMsg() {
        return this.msg;
    }

    // The student's name is shown only when messages of all students are listed.
    String name() {
        return isAll() && null != this.student ? this.student.fullName : null;
    }

    Student getStudent() {
        return this.student;
    }

    boolean isAll() {
        return "all".equals(this.scope);
    }

    /**
     * A missing student or a MALE one gets the male mini avatar, and any other gender gets the
     * female one.
     */
    int getPlaceholderRes() {
        return null == this.student || this.student.gender == Gender.MALE ? R.drawable.mini_avatar_male : R.drawable.mini_avatar_female;
    }
}
