/*
 * Serializable timeline entry: a time label, an event title and an event type that defaults to
 * NORMAL.
 */
package android.edu.business.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Timeline implements Serializable{
    /**
     * 时间
     */
    public String timeNode;
    /**
     * 发生事件
     */
    public String title;
    /**
     * 事件类型见{@link Type}
     */
    public Type type = Type.NORMAL;

    /**
     * 事件类型
     */
    public enum Type {

        /**
         * Each annotation sets the JSON form Gson uses for its constant, "0", "1" or "2", matching
         * the int codes.
         */
        @SerializedName("0")
        NORMAL(0, "正常"),
        @SerializedName("1")
        ABNORMAL(1, "异常"),
        @SerializedName("2")
        REPORT(2, "上报");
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
         * Linear search over all constants by int code that falls back to NORMAL, so toType(2) is
         * REPORT and toType(9) is NORMAL.
         */
        public static Type toType(int value) {
            for (Type t : values()) {
                if (t.getValue() == value) {
                    return t;
                }
            }
            return NORMAL;
        }
    }

}
