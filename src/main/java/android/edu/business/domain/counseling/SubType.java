/*
 * Serializable second-level booking type: a type id plus a type name.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 学校预约类型
 */
public class SubType implements Serializable {
    public String typeId;//预约类型id
    public String typeName;//预约类型名称
}
