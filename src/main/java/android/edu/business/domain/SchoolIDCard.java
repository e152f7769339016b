/*
 * Serializable badge record holding a serial number and a battery level that starts as ENOUGH; the
 * nested enum links each level's int code, its JSON form and a display label.
 */
package android.edu.business.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 智能校徽entity
 */
public class SchoolIDCard implements Serializable {

    /**
     * 电量
     */
    public ElectricityType electricityType = ElectricityType.ENOUGH;

    /**
     * 序列号
     */
    public String serialNo;


    public enum ElectricityType {
        /**
         * Gson reads and writes this constant as "0", the same code that value holds for toType.
         */
        @SerializedName("0")
        ENOUGH(0, "电量充足"),

        @SerializedName("1")
        NOT_ENOUGH(1, "电量不足");

        private final int value;
        private final String alias;

        private ElectricityType(int value, String alias) {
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
         * Scans every constant for the code and falls back to ENOUGH, so toType(1) gives
         * NOT_ENOUGH and toType(5) gives ENOUGH.
         */
        public static ElectricityType toType(int value) {
            for (ElectricityType type : values()) {
                if (type.getValue() == value) return type;
            }
            return ENOUGH;
        }
    }
}
