/*
 * Serializable pair of message ID and student ID, both set by the constructor, naming which
 * message a student's receipt refers to.
 */
package android.edu.business.domain.msg;

import java.io.Serializable;

public class ReceiptMsg implements Serializable {

    public String msgID;
    public String studentID;

    public ReceiptMsg(String msgID, String studentID) {
        this.msgID = msgID;
        this.studentID = studentID;
    }
}
