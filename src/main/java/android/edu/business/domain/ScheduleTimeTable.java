/*
 * Serializable timetable scheme that pairs a scheme name with the list of ScheduleCourse cells it
 * contains.
 */
package android.edu.business.domain;

import java.io.Serializable;
import java.util.List;

public class ScheduleTimeTable implements Serializable,ContentComparable{
    public String schemeName;//课程表方案名称，如 冬令作息时间，夏令作息时间
    public List<ScheduleCourse> courses;

    @Override
    public boolean areContentEqual(ContentComparable comparable) {
        return false;
    }
}
