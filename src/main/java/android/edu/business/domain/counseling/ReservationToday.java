/*
 * Serializable today-slot entry: time id and title, the booking summary in that slot, and whether
 * it can be applied for.
 */
package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 心理预约今日咨询
 */
public class ReservationToday implements Serializable {
    public String timeId;//时间id
    public String timeTitle;
    public ReservationDetail  psychoRefer;//预约申请信息
    public boolean enable;//是否可申请
}
