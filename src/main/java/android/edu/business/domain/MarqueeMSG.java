/*
 * Serializable bundle of message type entries, message strings and an unread count.
 */
package android.edu.business.domain;

import java.io.Serializable;
import java.util.List;

public class MarqueeMSG implements Serializable {
    public List<MessageType> msgTypes;
    public List<String> msgs;
    public int unreadCount;
}
