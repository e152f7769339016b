package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 最新心理咨询
 */
public class News implements Serializable {
    public String id;
    public String title;//标题
    public  String cover;//封面
    public String detailUrl;//文章跳转url
    /**
     * A long field, so it reads 0 when no publish time is set.
     */
    public long timingTime;//定时发布时间
    public int readNum;//阅读数量
    public boolean top;//是否置顶
}
