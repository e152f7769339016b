package android.edu.business.domain.msg;

/**
 * Sender-type codes shared by messages, plus an empty SendType annotation that marks fields
 * holding them.
 */
public interface AttendanceConstants {

    int STUDENT = 0; // 学生

    int TEACHER = 1; //老师

    int SYSTEM = 2; // 系统

    @interface SendType {
    }

}
