/*
 * Serializable booking types for one school: school id and name plus its SubType list.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;
import java.util.List;

/**
 * 预约类型
 */
public class ReferType implements Serializable {
    public String schoolId;//学校id
    public  String schoolName;//学校名称
    public List<SubType> typeList;//二级预约类型
}
