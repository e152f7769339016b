/*
 * Serializable student record covering identity, school and class, timestamps, guardianship and
 * badge state. areContentEqual lets callers tell whether two records differ in content by
 * comparing a fixed subset of fields, with TextUtils.equals counting two null strings as equal.
 * Unlike gender, electricityType has no default and stays null until set.
 */
package android.edu.business.domain;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Student entity translated from school JSON data.
 */
public class Student implements Serializable, ContentComparable {
    /**
     * 学生ID
     */
    public String studentID;
    /**
     * 学生名称
     */
    public String name;

    /**
     * 家校通中获取的 studentID {@link Student#studentID}
     */
    public String studentCode;
    /**
     * 学校 学校名称
     */
    public String school;
    /**
     * 学校 名称
     */
    public String schoolName;
    /**
     * 班级 名称
     */
    public String className;
    /**
     * <p>用户性别 <br/>性别类型见{@link Gender}</p>
     */
    public Gender gender = Gender.MALE;
    /**
     * 头像URL
     */
    public String avatarURL;
    /**
     * 本地头像
     */
    public String avatar;
    /**
     * <p>班级ID</p>
     */
    public String clazz;

    /**
     * <p>班级 名称</p>
     */
    public String clazzName;

    /**
     * 年龄
     */
    public int age;
    /**
     * 生日时间戳
     */
    public long birthday;
    /**
     * 入学时间戳
     */
    public long entranceTime;
    /**
     * 座位号
     */
    public String seatNo;
    /**
     * 学生全称
     */
    public String fullName;
    /**
     * 用户与学生的关系
     */
    public String relation;
    /**
     * 用户是否为管理人员
     */
    public boolean managerRelation;
    /**
     * 是否有智能校徽
     */
    public boolean isDevice;
    /**
     * 电量
     */
    public SchoolIDCard.ElectricityType electricityType;
    /**
     * 课程表方案
     */
    public String timetableUrl;
    /**
     * 监护关系统人数信息
     */
    public int relativesCount;
    // 获取考勤或成绩 学生监护人
    public String guardianName;

    @Override
    public boolean areContentEqual(ContentComparable comparable) {
        // Any argument that is not a Student, null included, yields false.
        if (comparable instanceof Student) {
            Student compare = (Student) comparable;
            // Only these fields are compared; name, studentCode, schoolName, className, clazzName,
            // avatar, age, guardianName and StudentCard's extra fields are ignored, so two records
            // that differ only there count as equal. Enum fields are compared by identity, which
            // is exact for enum constants.
            return TextUtils.equals(this.avatarURL, compare.avatarURL) &&
                    TextUtils.equals(this.clazz, compare.clazz) &&
                    this.birthday == compare.birthday &&
                    this.entranceTime == compare.entranceTime &&
                    this.gender == compare.gender &&
                    TextUtils.equals(this.school, compare.school) &&
                    TextUtils.equals(this.seatNo, compare.seatNo) &&
                    TextUtils.equals(this.studentID, compare.studentID) &&
                    this.relativesCount == compare.relativesCount &&
                    this.managerRelation == compare.managerRelation &&
                    this.isDevice == compare.isDevice &&
                    TextUtils.equals(this.fullName, compare.fullName) &&
                    TextUtils.equals(this.relation, compare.relation) &&
                    this.electricityType == compare.electricityType &&
                    TextUtils.equals(this.timetableUrl, compare.timetableUrl);
        }

        return false;
    }
}
