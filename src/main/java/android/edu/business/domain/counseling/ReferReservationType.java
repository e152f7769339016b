/*
 * Serializable reservation-type option with an id, a name and a checked flag for selection.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约类型列表
 */
public class ReferReservationType implements Serializable {
    public String id;//预约类型唯一标识
    public String typeName;//预约类型名称
    public boolean isCheck;//是否选中
}
