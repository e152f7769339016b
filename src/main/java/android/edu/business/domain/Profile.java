package android.edu.business.domain;

import java.io.Serializable;

/**
 * Profile entity translated from profile JSON data.
 */
public class Profile implements Serializable{
    /**
     * user id
     */
    public String userID;
    /**
     * user nickname
     */
    public String nickname;
    /**
     * user avatar
     */
    public String avatar;
    /**
     * user mobile phone
     */
    public String phone;
    /**
     * user gender{@link Gender}
     */
    public Gender gender = Gender.MALE;
}
