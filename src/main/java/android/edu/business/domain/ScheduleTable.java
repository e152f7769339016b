/*
 * Serializable timetable response: a numeric status, a URL and the list of timetable schemes.
 */
package android.edu.business.domain;

import java.io.Serializable;
import java.util.List;

public class ScheduleTable implements Serializable{
    public int timetableStatus;
    public String url;
    public List<ScheduleTimeTable> timetable;
}
