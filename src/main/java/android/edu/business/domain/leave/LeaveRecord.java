/*
 * Serializable summary row for one leave request: its ID, leave type code, start and end times,
 * and approval status as number and text.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;

public class LeaveRecord implements Serializable {
    public int approvedStatus;

    public String approvedString;

    public long endTime;

    public long startTime;

    public String leaveID;

    public int leaveType;

}
