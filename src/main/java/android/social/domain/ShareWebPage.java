package android.social.domain;

import java.io.Serializable;

/**
 * 分享网页bean
 */
public class ShareWebPage implements Serializable {

    /**
     * 分享标题
     */
    public String title;
    /**
     * 跳转地址
     */
    public String url;
    /**
     * 分享内容
     */
    public String text;
    /**
     * 分享图标
     */
    public String imgUrl;
}
