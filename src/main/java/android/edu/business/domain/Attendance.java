/*
 * One attendance record holding an event name, a time, a school type and a Type status, compared
 * by content across all four fields.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attendance implements Serializable, ContentComparable {
    public String eventName;
    public long eventTime;
    /**
     * Defaults to NORMAL, so a record created without a status reads as normal.
     */
    public Type eventType = Type.NORMAL;
    public int schoolType;

    public enum Type {
        @SerializedName("0") NORMAL(0, "正常"),
        @SerializedName("1") LATE(1, "迟到"),
        @SerializedName("2") LEAVEEARLY(2, "早退"),
        @SerializedName("3") LEAVE(3, "请假"),
        @SerializedName("4") ABSENTEEISM(4, "缺勤"),
        @SerializedName("5") ABNORMAL(5, "异常"),
        @SerializedName("6") NO(6, "暂无"),
        @SerializedName("7") UNATTENDANCE(7, "不考勤");
        
        private final String alias;
        private final int value;

        private Type(int value, String alias) {
            this.value = value;
            this.alias = alias;
        }

        public int getValue() {
            return this.value;
        }

        public String getAlias() {
            return this.alias;
        }

        /**
         * Searches the constants in order by numeric value; any unknown value, e.g. 9 or -1,
         * returns NORMAL instead of failing.
         */
        public static Type toType(int value) {
            for (Type type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NORMAL;
        }
    }

    /**
     * Enum statuses are compared with ==; eventName uses TextUtils.equals, so two null names
     * match.
     */
    public boolean areContentEqual(ContentComparable newItem) {
        if (!(newItem instanceof Attendance)) {
            return false;
        }
        Attendance other = (Attendance) newItem;
        return TextUtils.equals(this.eventName, other.eventName) && this.schoolType == other.schoolType && this.eventTime == other.eventTime && this.eventType == other.eventType;
    }
}
