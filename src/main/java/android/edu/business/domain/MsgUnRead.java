package android.edu.business.domain;

import java.io.Serializable;

/**
 * Serializable pair of a message type and its unread count.
 */
public class MsgUnRead implements Serializable {
    public int type;
    public int unreadCount;
}
