package android.edu.business.domain.psy;

import java.io.Serializable;

/**
 * desc   : 心理辅导建议详情
 */
public class AdviseDetail implements Serializable {
    /**
     * All fields are display strings; any left unset stay null.
     */
    public String studentName;//学生姓名
    public String className;//班级名称
    public String gradeName;//年级名称
    public String advise;//建议
}
