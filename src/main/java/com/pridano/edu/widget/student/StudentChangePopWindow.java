/*
 * Holds only the callback interface a caller implements to receive the picked student's ID.
 */
package com.pridano.edu.widget.student;

/**
 * 学生切换弹窗
 */
public class StudentChangePopWindow {

    /**
     * Told the ID of the student picked in the list.
     */
    public interface OnStudentSelectListener {
        void onStudentSelected(String studentID);
    }
}
