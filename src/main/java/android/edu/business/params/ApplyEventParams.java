/*
 * Serializable request body for an activity application: activity ID, student ID and an operation
 * type code, all set by the constructor.
 */
package android.edu.business.params;

import java.io.Serializable;

public class ApplyEventParams implements Serializable{

    public String activityId;
    public int opt; //操作类型
    public String studentID;

    public ApplyEventParams(String activityId, int opt,String studentID) {
        this.activityId = activityId;
        this.opt = opt;
        this.studentID = studentID;
    }
}
