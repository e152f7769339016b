/*
 * Carries a homeworkID in the homeworkParams slot of a PushMessage.
 */
package android.edu.push.domain;

public class HomeworkMessage {

    public String homeworkID;
}
