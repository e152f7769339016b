/*
 * Serializable booking status: a numeric code plus a display name.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约状态
 */
public class ReferStatus implements Serializable {
    public int status;//预约状态
    public String statusName;//预约状态名称
}
