/*
 * Carries a functionID and its unreadCount in the functionParams slot of a PushMessage.
 */
package android.edu.push.domain;

public class FunctionParams {

    public String functionID;
    public int unreadCount;
}
