/*
 * Serializable unread count keyed by a function ID.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class FunctionUnread implements Serializable {
    public String functionID;
    public int unreadCount;
}
