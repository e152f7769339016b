/*
 * Serializable year option: a year value plus its display name.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约年份
 */
public class ReferYear implements Serializable {

    public String year;//年份
    public String yearName;//年份名称
}
