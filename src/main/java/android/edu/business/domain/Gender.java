/*
 * Gson writes MALE as the string "1" and FEMALE as "2", and reads those strings back into the same
 * constants.
 */
package android.edu.business.domain;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("1") MALE,
    @SerializedName("2") FEMALE
}
