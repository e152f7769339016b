/*
 * Serializable month option: a month value plus its display name.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约月份
 */

public class ReferMonth implements Serializable {
    public String month;//月份
    public String monthName;//月份名称
}
