/*
 * Serializable content of a leave request, filled by one constructor call. Start time, reasons,
 * sick list and temperature are final, while end time and leave type can still be reassigned
 * afterwards.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;
import java.util.List;

public class LeaveInfo implements Serializable {

    public long endTime;
    public final String leaveReason;
    public int leaveType;
    /**
     * Being final fixes only the reference; the constructor keeps the caller's list, so its
     * LeaveSick elements, including their isSelect flags, stay shared and changeable.
     */
    public final List<LeaveSick> sicks;
    public final String  sickReason;
    public final long startTime;
    public final String  temperature;

    public LeaveInfo(long endTime, String leaveReason, int leaveType, List<LeaveSick> sicks, String sickReason, long startTime, String temperature) {
        this.endTime = endTime;
        this.leaveReason = leaveReason;
        this.leaveType = leaveType;
        this.sicks = sicks;
        this.sickReason = sickReason;
        this.startTime = startTime;
        this.temperature = temperature;
    }
}
