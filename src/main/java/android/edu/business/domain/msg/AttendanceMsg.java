package android.edu.business.domain.msg;

import android.edu.business.domain.Action;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.homework.Subject;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤消息
 */
public class AttendanceMsg implements Serializable {
    public String msgID; // 消息ID
    public String title; // 消息标题
    public String studentID;   // 学生ID
    public long eventTime; // 事件时间
    public String avatar;  // 头像

    public String leaveID; // 请假ID

    public List<Action> actions;    // 点击事件

    public String homeworkID; // 作业ID

    public String content; // 内容

    public Subject subject; // 科目

    public Teacher teacher; // 老师

    public String[] image; // 图片地址

    public boolean isEnable; // 是否允许点击

    public String url;  // 跳转地址

    /**
     * The annotation enforces nothing; any int is accepted, though 0 to 2 are expected.
     */
    @AttendanceConstants.SendType
    public int sendType; // 发送人类型 0:学生自己 1:老师 2:系统消息

    /**
     * An explicit 0 equals the int default, so dropping it changes nothing.
     */
    public int eventType = 0; // 类型 默认0

    public boolean isReceipt; // 是否有回执

    /**
     * This is the only accessor; every other field is read directly.
     */
    public int getEventType() {
        return eventType;
    }
}
