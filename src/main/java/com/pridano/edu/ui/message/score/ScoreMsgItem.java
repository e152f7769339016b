/*
 * Wraps an AttendanceMsg, a scope string and the student list for a score message row, matching
 * the message's student once at construction. Scope gates the display: only the all scope exposes
 * the student's name, and callers use isAllScope to pick the photo avatar. The avatar URL and
 * placeholder fall back when no student matched.
 */
package com.pridano.edu.ui.message.score;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.annotation.DrawableRes;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;

public class ScoreMsgItem extends BaseItem {
    private final AttendanceMsg message;
    private final List<Student> students;
    private final String scope;
    private final Student student;

    private ScoreMsgItem(AttendanceMsg msg, String scope, List<Student> s){
        this.message = msg;
        this.students = s;
        this.scope = scope;
        // Fields must be set before findStudent, which scans students; msg must be non-null.
        this.student = findStudent(msg.studentID);
    }

    public static ScoreMsgItem create(AttendanceMsg msg, String scope, List<Student> s){
        return new ScoreMsgItem(msg, scope, s);
    }

    private Student findStudent(String studentID){
        Student student = null;
        if(students != null && !students.isEmpty()){
            for(Student s : students){
                if(s != null
                        && studentID != null
                        && studentID.equals(s.studentID)){
                    student = s;
                    break;
                }
            }
        }
        return student;
    }

    String getAvatarUrl(){
        return student == null ? "" : student.avatarURL;
    }

    public AttendanceMsg getMessage(){
        return message;
    }

    String name(){
        // Outside the all scope this is null even when a student matched.
        return isAllScope() ? (student != null ? student.fullName : null) : null;
    }

    boolean isAllScope(){
        // Comparing from the literal makes a null scope count as not all.
        return "all".equals(scope);
    }

    // Unknown students fall back to the boy avatar
    @DrawableRes
    int getPlaceholderRes() {
        return student == null
                || student.gender == Gender.MALE
                ? R.drawable.default_boy
                : R.drawable.default_girl;
    }

    @Override
    public int getViewType() {
        // Differs from SchoolMsgItem's 4, keeping the two row kinds apart.
        return 5;
    }

}
