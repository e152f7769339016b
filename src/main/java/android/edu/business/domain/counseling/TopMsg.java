package android.edu.business.domain.counseling;

import java.io.Serializable;

/**
 * 历史消息推荐
 */
public class TopMsg implements Serializable {
    /**
     * msg holds a category key such as consult_like, not display text.
     */
    public String msg;//consult_like 测评 ，consult_content 资讯
    public long createTime;//该条推荐的创建时间 ，客户端处理字符串格式化
    public String url;//点击该条消息需跳转的 url 地址
}
