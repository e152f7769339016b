/*
 * Serializable list row for one counseling activity, with status code and name, ID, applicant
 * count, title, cover, begin time and application end time.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;

/**
 * desc   : 心理辅导活动列表
 */
public class EventList implements Serializable {

    public int activityStatus;
    public String activityStatusName;
    public String id;
    public int applyNum;
    public long beginTime;
    public String title;
    public String cover;
    public long applyEndTime;
}
