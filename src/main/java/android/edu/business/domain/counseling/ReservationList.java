/*
 * Serializable booking list entry: id, the Student it is for, type id and name, status code and
 * name, and creation timestamp.
 */
package android.edu.business.domain.counseling;

import android.edu.business.domain.Student;

import java.io.Serializable;

public class ReservationList implements Serializable {
    public String id;//预约id
    public Student student;//预约对象对应的学生信息
    public String typeId;//预约类型id
    public String typeName;
    public int status;//预约状态
    public String statusName;//预约状态名称
    public long createTime;//预约申请的时间，客户端实现字符串时间格式化
}
