/*
 * Carries a leaveID in the leaveParams slot of a PushMessage.
 */
package android.edu.push.domain;

public class PushLeaveMessage {

    public String leaveID;
}
