/*
 * Data holder for one message with public fields, used with Gson and Java serialization. The
 * nested Type enum maps the JSON codes "0" to "5" onto constants that carry an int value and a
 * display alias.
 */
package android.edu.business.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {

    /**
     * Each SerializedName string equals the constant's value. Keep the two in step when adding types.
     */
    public enum Type {
        @SerializedName(value = "0")
        SCHOOL(0, "学校消息"),
        @SerializedName(value = "1")
        BABY(1, "宝贝消息"),
        @SerializedName(value = "2")
        ERROR(2, "异常消息"),
        @SerializedName(value = "3")
        AFFECTION(3, "亲情消息"),
        @SerializedName(value = "4")
        NEWS(4, "新闻消息"),
        @SerializedName(value = "5")
        SYSTEM(5, "系统消息");

        /**
         * Matches the SerializedName code; for example, NEWS holds 4 and serializes as "4".
         */
        private final int value;
        private final String alias;

        Type(int value, String alias) {
            this.value = value;
            this.alias = alias;
        }

        public int getValue() {
            return value;
        }

        public String getAlias() {
            return alias;
        }
    }

    public String msgID;
    /**
     * Holds SCHOOL until something assigns another type, for example when incoming JSON omits the
     * field.
     */
    public Type type = Type.SCHOOL;
    public String title;
    public String content;
    public boolean read;
    public long time;
}
