/*
 * Serializable view of one leave request: approval status as a number, text and description, the
 * LeaveInfo content, and whether it may be cancelled.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;

public class LeaveDetails implements Serializable {

    public int approvedStatus;
    public String approvedString;
    public String approvedDescription;
    public LeaveInfo leaveInfo;
    public boolean canCancel;
}
