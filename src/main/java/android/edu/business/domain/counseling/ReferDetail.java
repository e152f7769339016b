/*
 * Serializable booking detail that links booking and report ids to a Student and its PsychoRefer
 * application.
 */
package android.edu.business.domain.counseling;

import android.edu.business.domain.Student;

import java.io.Serializable;

/**
 * 预约详情信息
 */
public class ReferDetail implements Serializable {

    public String adviseID;//预约ID
    public String reportID;//预约报告 ID
    public Student student;//预约详情的学生信息
    public PsychoRefer psychoRefer;//预约详情的申请信息
}
