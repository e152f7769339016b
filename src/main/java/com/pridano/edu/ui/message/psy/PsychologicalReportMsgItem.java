/*
 * Holds one report message with its scope and the student list, and resolves the message's student
 * at construction. The holder then reads the avatar URL, display name and placeholder drawable
 * from this cached student. The name is given only for the "all" scope, and every getter copes
 * with a student that was not found.
 */
package com.pridano.edu.ui.message.psy;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.edu.business.domain.msg.AttendanceMsg;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;

public class PsychologicalReportMsgItem extends BaseItem {
    private final AttendanceMsg msg;
    private final List<Student> students;
    private final String scope;

    public final Subject subject;

    private final Student student;

    private PsychologicalReportMsgItem(AttendanceMsg msg, String scope, List<Student> students) {
        this.msg = msg;
        this.students = students;
        this.subject = msg.subject;
        this.scope = scope;
        // This call must come after students is set, because findStudent reads the field. msg must
        // be non-null, as msg.subject is read just above.
        this.student = findStudent(msg.studentID);
    }

    public static PsychologicalReportMsgItem create(AttendanceMsg msg, String scope, List<Student> students) {
        return new PsychologicalReportMsgItem(msg, scope, students);
    }

    /**
     * Scans the list in order and returns the first student with an equal studentID, so a
     * duplicate id resolves to the earliest entry. A null or empty list, a null id or no match
     * gives null, and null entries are skipped. Example: ids ["a", "b"] with "b" gives the second.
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
        // Fixed view type for report items, distinct from the 7 of PsychologicalMsgItem and the 6
        // of QualityMsgItem.
        return 8;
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
        // Calling equals on the literal keeps a null scope from throwing and yields false.
        return "all".equals(this.scope);
    }

    /**
     * A male placeholder is used for a missing or MALE student, and the female one is used for
     * every other gender.
     */
    int getPlaceholderRes() {
        return null == this.student || this.student.gender == Gender.MALE ? R.drawable.mini_avatar_male : R.drawable.mini_avatar_female;
    }
}
