/*
 * Serializable reply to a leave submission, giving the leave ID and whether approval is needed.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;

public class LeaveResult implements Serializable {

    public String leaveID;
    public boolean isNeedApprove;
}
