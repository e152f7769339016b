/*
 * Serializable request body carrying the ID of the leave request to undo, fixed at construction.
 */
package android.edu.business.domain.leave;

import java.io.Serializable;

public class LeaveUndoParams implements Serializable {

    public final String leaveID;

    public LeaveUndoParams(String leaveID) {
        this.leaveID = leaveID;
    }
}
