package android.edu.business.domain;

import java.io.Serializable;

/**
 * Teacher entity translated from school JSON data.
 */
public class Teacher implements Serializable{
    /**
     * 教师ID
     */
    public String teacherID;
    /**
     * 教师名称
     */
    public String name;
    /**
     * <p>用户性别 <br/>性别类型见{@link Gender}</p>
     */
    public Gender gender = Gender.MALE;

    /**
     * 头像URL
     */
    public String avatarUrl;


}
