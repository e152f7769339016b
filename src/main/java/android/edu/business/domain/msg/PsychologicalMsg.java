/*
 * Serializable counseling message record: message and student IDs, event time, title, content and
 * a URL.
 */
package android.edu.business.domain.msg;

import java.io.Serializable;

/**
 * 心理辅导消息model
 */
public class PsychologicalMsg implements Serializable{

    public long eventTime;
    public String studentID;
    public String msgID;
    public String title;
    public String content;
    public String url;
}
