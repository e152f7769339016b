package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 用于心理测评测评对象
 */
public class Evaluate implements Serializable {
    public String id;
    public String paperName;//试卷名称
    public String url;//试卷地址
    /**
     * 状态，
     * 1-待填写，
     * 2-已完成
     */
    public int status;
    /**
     * This is display text only; base logic on the numeric status field.
     */
    public String statusName;//状态名称
    public long endTime;//测评结束时间，当为待填写状态时有效
}
