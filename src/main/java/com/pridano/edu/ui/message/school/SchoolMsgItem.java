/*
 * Wraps an AttendanceMsg and the student list for a school message row, resolving the message's
 * student once at construction. The accessors derive the avatar URL, full name and gender-based
 * placeholder from that student, each with a fallback when no student matched. The receipt and
 * enabled flags come straight from the message.
 */
package com.pridano.edu.ui.message.school;

import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.support.annotation.DrawableRes;

import com.pridano.edu.R;
import com.pridano.edu.adapter.item.BaseItem;

import java.util.List;

public class SchoolMsgItem extends BaseItem {
    private final AttendanceMsg message;
    private final List<Student> students;
    private final Student student;

    private SchoolMsgItem(AttendanceMsg msg, List<Student> s){
        this.message = msg;
        this.students = s;
        // students must be assigned before this call, since findStudent reads the field; msg must
        // be non-null.
        this.student = findStudent(msg.studentID);
    }

    public static SchoolMsgItem create(AttendanceMsg msg, List<Student> s){
        return new SchoolMsgItem(msg, s);
    }

    /**
     * A linear scan that returns the first student whose ID equals studentID; a null ID, a null or
     * empty list, or no match gives null.
     */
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

    boolean isEnabled(){
        return message.isEnable;
    }

    boolean isReceipt(){
        return message.isReceipt;
    }

    String name(){
        return student != null ? student.fullName : null;
    }

    // Unknown students fall back to the boy avatar
    @DrawableRes
    int getPlaceholderRes() {
        // Any gender other than MALE, including null, maps to default_girl.
        return student == null
                || student.gender == Gender.MALE
                ? R.drawable.default_boy
                : R.drawable.default_girl;
    }

    @Override
    public int getViewType() {
        return 4;
    }

}
