package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 预约时间配置
 */
public class ReferTime implements Serializable {
    public String id;//时间id
    public String title;//预约时间标题
    public String timeRange;//预约时间范围
    /**
     * Nothing here stops isCheck being true while enable is false.
     */
    public boolean enable;//是否可选
    public boolean isCheck;//是否选中
}
