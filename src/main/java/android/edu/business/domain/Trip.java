/*
 * Serializable trip entry: the current event and its type, the next event name, a last-subject
 * flag, start and end times, and a class type. The Type enum maps int codes 0 to 6 to constants,
 * both for Gson and through toType, and areContentEqual compares two entries field by field.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Trip implements Serializable, ContentComparable {

    public String eventName;
    public Type eventType = Type.COURSE;
    public String nextEventName;
    public boolean isLastSubject;
    public long endTime;
    public long startTime;
    public int classType;

    public enum Type {
        /**
         * Gson uses each annotation value as the constant's JSON form, so "4" reads as
         * ABSENTEEISM.
         */
        @SerializedName("0")
        COURSE(0, "上课"),
        @SerializedName("1")
        REST(1, "休息"),
        @SerializedName("2")
        HOLIDAY(2, "放假"),
        @SerializedName("3")
        LEAVE(3, "请假"),
        @SerializedName("4")
        ABSENTEEISM(4, "缺勤"),
        @SerializedName("5")
        NOT_COMING(5, "未到校"),
        @SerializedName("6")
        NOT_ATTENDANCE(6, "不考勤");
        private final int value;
        private final String alias;

        private Type(int value, String alias) {
            this.value = value;
            this.alias = alias;
        }

        public int getValue() {
            return value;
        }

        public String getAlias() {
            return alias;
        }

        /**
         * Unknown codes fall back to COURSE, the same default that eventType starts with; for
         * example, toType(6) is NOT_ATTENDANCE and toType(-1) is COURSE.
         */
        public static Type toType(int value) {
            for (Type t : values()) {
                if (t.getValue() == value) {
                    return t;
                }
            }
            return COURSE;
        }
    }

    @Override
    public boolean areContentEqual(ContentComparable comparable) {
        boolean result = false;
        // A non-Trip argument, null included, leaves result false.
        if (comparable instanceof Trip) {
            Trip trip = (Trip) comparable;
            // classType is not compared, so trips that differ only there count as equal;
            // TextUtils.equals treats two null names as equal.
            result = this.endTime == trip.endTime &&
                    TextUtils.equals(this.eventName, trip.eventName) &&
                    this.eventType == trip.eventType &&
                    TextUtils.equals(this.nextEventName, trip.nextEventName) &&
                    this.isLastSubject == trip.isLastSubject &&
                    this.startTime == trip.startTime;

        }

        return result;
    }
}
