/*
 * Serializable detail of one counseling activity: schedule, address and map coordinates, cost,
 * contact phone, and capacity and applicant counts. It also holds the activity status, the list of
 * applied students, and whether the current user has applied.
 */
package android.edu.business.domain.psy;

import android.edu.business.domain.Student;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 心理辅导活动详情
 */
public class EventDetail  implements Serializable{

    public String address;
    public int applyNum;
    public long beginTime;
    /**
     * Latitude and longitude are held as doubles, next to the address text.
     */
    public double coordinateLat;
    public double coordinateLon;
    public String cost;
    public String cover;
    public long endTime;
    public String intro;
    /**
     * applyNum and limitNum are independent fields; nothing in this class checks one against the
     * other.
     */
    public int limitNum;
    public String linkPhone;
    public String schoolName;
    public String title;
    public int activityStatus;//活动状态
    public String activityStatusName; //活动状态名称
    public List<Student> students;//报名列表
    public boolean isApply;//已报名为true，无报名为false
    public int guardianNum;
}
