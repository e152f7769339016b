package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 心理活动
 */
public class PsyActivity implements Serializable {
    public String id;
    public String title;/*活动标题*/
    public String cover;/*活动封面*/
    public long beginTime;/*活动时间*/
    public long applyEndTime;/*活动报名截止时间*/
    /**
     * Test activityStatus as a number; activityStatusName only labels it for display.
     */
    public int activityStatus;/*活动状态 1 报名 2 报满 3 已结束*/
    public String activityStatusName;//活动状态名称
    public int applyNum;//活动报名人数
}
