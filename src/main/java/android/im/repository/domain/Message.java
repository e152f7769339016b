/*
 * Holds one chat message entry with its sender Profile: equality and hashing use only the sender
 * string, sorting puts newer dates first, and updateWith overwrites an entry in place.
 */
package android.im.repository.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class Message implements Serializable, Comparable<Message> {

    public static final int TYPE_PRIVATE = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_SYSTEM = 2;
    public static final int TYPE_ZONE = 3;

    @Type public int type;

    public String url;
    public String sender;
    public String msg;
    public long date;
    public int unread;
    public boolean isUpdate = true;
    public Profile profile;

    /**
     * 消息版本号，默认为 2
     */
    @Deprecated
    public int version = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 去除无效（sender是 null 或者 '' ）消息
     *
     * @param messages 原消息列表
     */
    public static void removeIllegalMessages(List<Message> messages) {
        List<Message> illegalMessages = new ArrayList<>();
        for (Message message : messages) {
            if (TextUtils.isEmpty(message.sender)) {
                illegalMessages.add(message);
            }
        }
        // Matches are gathered first and removed in one step, since removing inside the for-each
        // loop would throw ConcurrentModificationException; the list must be modifiable and hold
        // no null elements.
        messages.removeAll(illegalMessages);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Message.class != obj.getClass()) {
            return false;
        }
        Message message = (Message) obj;
        // A null sender never equals another instance, even one whose sender is also null.
        if (sender == null || message.sender == null) {
            return false;
        }
        return sender.equals(message.sender);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when sender is null, so such a message cannot go into a
        // HashSet.
        return sender.hashCode();
    }

    /**
     * Copies every field except isUpdate and version, sender included, so afterwards this object
     * equals and hashes like the argument.
     */
    public void updateWith(Message message) {
        sender = message.sender;
        type = message.type;
        url = message.url;
        unread = message.unread;
        msg = message.msg;
        date = message.date;
        profile = message.profile;
    }

    @Override
    public int compareTo(Message another) {
        // Newest first: with this.date 200 and another.date 100 the difference is 100, so this
        // returns -1 and sorts earlier.
        long result = this.date - another.date;
        if (result > 0) {
            return -1;
        } else if (result < 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
