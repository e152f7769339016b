/*
 * Serializable summary of one of today's bookings: id, student, class, type and time range.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 今日预约申请信息
 */
public class ReservationDetail implements Serializable {
    public String id;//id
    public String studentName;//学生姓名
    public String className;//班级名称
    public String typeName;
    public String timeRange;//预约时间
}
