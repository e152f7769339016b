/*
 * Single-field holder for a long day value.
 */
package android.edu.business.domain;

public class TimelineWarning {
    /**
     * 异常
     */
    public long day;
}
