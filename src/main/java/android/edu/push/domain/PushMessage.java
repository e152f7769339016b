/*
 * Models one push payload as Gson maps it: a studentID, an Action code, and one nullable slot for
 * each params type. Nothing in this class ties an action to the slot that gets filled, so a reader
 * null-checks the slot it needs. The nested Action enum binds each wire code to a constant and
 * keeps the same number and a display alias for code that wants them.
 */
package android.edu.push.domain;

import com.google.gson.annotations.SerializedName;

public class PushMessage {

    public String studentID;
    public Action action;
    public HomeworkMessage homeworkParams;
    public PushLeaveMessage leaveParams;
    public RouteParams routeParams;
    public NewStudent newStudentParams;
    public ScoreParams scoreParams;
    public FunctionParams functionParams;

    /**
     * Gson matches the SerializedName text, not the constant name or value, so a JSON code of 105
     * becomes NOTIFICATION_HOMEWORK and a code with no match gives a null action. Each name text
     * equals the number passed to the constructor.
     */
    public enum Action {
        @SerializedName("0")
        ATTENDANCE_UPDATE(0, "考勤更新"),
        @SerializedName("2")
        DELETE_GUARDIAN(2, "更新学生列表"),
        @SerializedName("101")
        NOTIFICATION_ATTENDANCE(101, "考勤动态"),
        @SerializedName("102")
        NOTIFICATION_CLAZZ(102, "班级通知"),
        @SerializedName("103")
        NOTIFICATION_SCHOOL(103, "学校公告"),
        @SerializedName("104")
        NOTIFICATION_LEAVE(104, "请假审批"),
        @SerializedName("105")
        NOTIFICATION_HOMEWORK(105, "作业详情"),
        @SerializedName("106")
        NOTIFICATION_SCORE(106, "成绩管理"),
        @SerializedName("107")
        NOTIFICATION_DAILY(107, "日常表现"),
        @SerializedName("108")
        NOTIFICATION_QUALITY(108, "社会实践"),
        @SerializedName("199")
        NOTIFICATION_ROUTER(199, "推送路由地址"),
        @SerializedName("406")
        MESSAGE_SIGN_OUT(406, "强制退出"),

        @SerializedName("1201")
        NOTICE_NEW_STUDENT(1201, "被添加关注的孩子"),

        /**
         * Declaration order is not numeric order, since 1601 and 1602 come before 1106, so
         * ordinal() does not follow getValue().
         */
        @SerializedName("1601")
        NOTICE_FUNCTIONS(1601, "更新功能模块"),
        @SerializedName("1602")
        NOTICE_FUNCTIONS_ALL(1602, "刷新功能模块红点"),
        @SerializedName("1106")
        NOTICE_SCORE(1106, "成绩管理"),
        @SerializedName("1107")
        NOTICE_DAILY(1107, "日常表现"),
        @SerializedName("1108")
        NOTICE_QUALITY(1108, "社会实践"),
        @SerializedName("1109")
        NOTICE_RELATIVES_REVIEW(1109, "亲友审核"),
        @SerializedName("1110")
        NOTICE_PSYCHOLOGICAL(1110, "心理咨询审批"),
        @SerializedName("1111")
        NOTICE_PSYCHOLOGICAL_REPORT(1111, "心理咨询报告");

        private final int value;
        private final String alias;

        Action(int value, String alias) {
            this.value = value;
            this.alias = alias;
        }

        /**
         * Aliases are not unique: NOTIFICATION_SCORE and NOTICE_SCORE share one, so look constants
         * up by value rather than alias.
         */
        public String getAlias() {
            return alias;
        }

        public int getValue() {
            return value;
        }
    }

}
