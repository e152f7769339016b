/*
 * Avatar kinds for family members and genders. Gson reads them from the JSON strings "0" to "11"
 * through @SerializedName, and each constant also keeps that number as an int value plus a Chinese
 * display alias. There is no lookup here from an int back to a constant, unlike
 * Attendance.Type.toType.
 */
package android.edu.business.domain;

import com.google.gson.annotations.SerializedName;

public enum HeadImgType {
    @SerializedName("0") FATHER(0, "爸爸"),
    @SerializedName("1") MOTHER(1, "妈妈"),
    @SerializedName("2") GRANDFATHER(2, "爷爷"),
    @SerializedName("3") GRANDMOTHER(3, "奶奶"),
    @SerializedName("4") AUNT(4, "姑姑"),
    @SerializedName("5") UNCLE(5, "叔叔"),
    @SerializedName("6") MALE(6, "男"),
    @SerializedName("7") FEMALE(7, "女"),
    @SerializedName("8") MATERNAL_GRANDFATHER(8, "外公"),
    @SerializedName("9") MATERNAL_GRANDMOTHER(9, "外婆"),
    @SerializedName("10") AUNTIE(10, "阿姨"),
    @SerializedName("11") UNCLE_M(11, "舅舅");
    
    private final String alias;
    private final int value;

    private HeadImgType(int value, String alias) {
        this.value = value;
        this.alias = alias;
    }

    public int getValue() {
        return this.value;
    }

    public String getAlias() {
        return this.alias;
    }
}
