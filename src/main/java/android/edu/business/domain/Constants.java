/*
 * Integer codes for the domain layer, grouped by name prefix next to source-retention annotation
 * types. The annotations have no members and nothing here ties them to the constants. Constants
 * are not always declared next to their group's annotation, so go by the prefix. Many groups reuse
 * the same numbers, so a code has meaning only within its own prefix.
 */
package android.edu.business.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Constants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ArchiveType {}
    /**
     * The APPROVED_ codes run from 0 to 4 but are split around ApprovedLeaveType; SUCCESS (0) and
     * UNDO (3) come after it.
     */
    public static final int APPROVED_COMMIT = 4;
    public static final int APPROVED_FAILURE = 1;
    public static final int APPROVED_GOING = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApprovedLeaveType {}
    public static final int APPROVED_SUCCESS = 0;
    public static final int APPROVED_UNDO = 3;
    /**
     * The AUDIT_ codes run from 0 to 2, and AUDIT_UNDO (0) sits after the AuditType annotation.
     */
    public static final int AUDIT_CANCEL = 2;
    public static final int AUDIT_PASS = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditType {}
    public static final int AUDIT_UNDO = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClassType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface EvaluateType {}
    /**
     * The EVALUATE_ codes cover 0 to 3 with no gaps, though they are not declared in numeric
     * order.
     */
    public static final int EVALUATE_EDIT = 0;
    public static final int EVALUATE_END = 3;
    public static final int EVALUATE_SUBMIT = 2;
    public static final int EVALUATE_UNCOMMIT = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {}
    /**
     * The EVENT_ codes cover 0 to 3, with EVENT_REGISTER_FULL as 3.
     */
    public static final int EVENT_ALREADY_END = 2;
    public static final int EVENT_REGISTERING = 0;
    public static final int EVENT_REGISTER_END = 1;
    public static final int EVENT_REGISTER_FULL = 3; // 名额已满
    /**
     * The LEAVE_, TIME_TABLE_ and TYPE_ codes overlap in value; TYPE_NORMAL and
     * TYPE_CONSULT_RECORD are both 0, and TYPE_ADJUST and TYPE_ACTIVITY_RECORD are both 1.
     */
    public static final int LEAVE_SICK = 0;
    public static final int LEAVE_THINGS = 1;
    public static final int TIME_TABLE_HAVE = 1;
    public static final int TIME_TABLE_HOLIDAY = 2;
    public static final int TIME_TABLE_NO = 0;
    public static final int TYPE_ACTIVITY_RECORD = 1;
    public static final int TYPE_ADJUST = 1;
    public static final int TYPE_CONSULT_RECORD = 0; // 咨询记录
    public static final int TYPE_CONSULT_REPORT = 3; // 咨询报告
    public static final int TYPE_MAKEUP = 2;
    public static final int TYPE_NORMAL = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlowType {}
    /**
     * The FLOW_TYPE_ codes run 0, 1 and 2 in the order they are declared.
     */
    public static final int FLOW_TYPE_TEXT = 0;
    public static final int FLOW_TYPE_IMAGE = 1;
    public static final int FLOW_TYPE_DETAIL = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ForMsgType {}
    /**
     * The FOR_ message codes span 0 to 7 with no gaps.
     */
    public static final int FOR_ATTENDANCE_MSG = 0;
    public static final int FOR_CLAZZ_MSG = 1;
    public static final int FOR_HOMEWORK_MSG = 3;
    public static final int FOR_PSYCHOLOGICAL_MSG = 6; // 心理信息公告
    public static final int FOR_PSYCHOLOGICAL_REPORT_MSG = 7; // 心理咨询报告
    public static final int FOR_QUALITY_MSG = 5;
    public static final int FOR_SCHOOL_MSG = 2;
    public static final int FOR_SCORE_MSG = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FriendType {}
    /**
     * The FRIEND_ codes are 1, 2 and 4; 4 is also Friend's default friendType.
     */
    public static final int FRIEND_ADD_FRIEND = 4;
    public static final int FRIEND_MANAGER = 2;
    public static final int FRIEND_MINE = 1;
    /**
     * The MESSAGE_ codes 0 to 3 are declared here, before the MessageType annotation.
     */
    public static final int MESSAGE_LEAVE = 1;
    public static final int MESSAGE_NORMAL = 0;
    public static final int MESSAGE_RECEIPT = 2;
    public static final int MESSAGE_RECEIVED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LeaveType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface MineType {}
    /**
     * The MINE_ codes use each value from 0 to 8 exactly once.
     */
    public static final int MINE_ABOUT = 7;
    public static final int MINE_CHECK_RELATION = 3;
    public static final int MINE_COLLECTION = 1;
    public static final int MINE_EXIT = 8;
    public static final int MINE_FEEDBACK = 5;
    public static final int MINE_PROBLEM = 4;
    public static final int MINE_PROTOCOL = 6;
    public static final int MINE_SHARE = 2;
    public static final int MINE_ZONE = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MoreUnReadTye {}
    /**
     * UNREAD_HOMEWORK is 1, the same value as UNREAD_NUMBER at the end of this interface.
     */
    public static final int UNREAD_HOMEWORK = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReviewType {}
    /**
     * The REVIEW_TYPE_ codes cover 0 to 5.
     */
    public static final int REVIEW_TYPE_CANCEL = 5;
    public static final int REVIEW_TYPE_COMPLETE = 3;
    public static final int REVIEW_TYPE_CONSULTATIVE = 2;
    public static final int REVIEW_TYPE_PASS = 1;
    public static final int REVIEW_TYPE_REFUSE = 4;
    public static final int REVIEW_TYPE_REVIEW = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SchoolType {}
    /**
     * SCHOOL_OUT is 0 and SCHOOL_ENTER is 1.
     */
    public static final int SCHOOL_ENTER = 1;
    public static final int SCHOOL_OUT = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeTableStatus {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface UnreadType {}
    /**
     * UNREAD_RED_POINT is 0 and UNREAD_NUMBER is 1.
     */
    public static final int UNREAD_NUMBER = 1;
    public static final int UNREAD_RED_POINT = 0;
}
