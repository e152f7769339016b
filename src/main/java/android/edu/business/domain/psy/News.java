/*
 * Serializable counseling news item: ID, title, cover, detail page URL, read count, pin flag and
 * scheduled push time.
 */
package android.edu.business.domain.psy;

import java.io.Serializable;

/**
 * desc   : 心理辅导资讯
 */
public class News  implements Serializable {
    public String cover;
    public String detailUrl;
    public String id;
    public String title;
    public int readNum;
    public boolean top;//是否置顶
    public long timingTime;//定时推送时间
}
