/*
 * Serializable timetable cell; courseType starts at -1, outside the 0 to 2 codes listed beside it.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class ScheduleCourse implements Serializable{

    public String courseName;//课程名称
    public int courseTime;//上课课时
    public int courseType = -1;//0：已上课，1：未上课，2：请假
    public boolean isFirstColumn;
}
