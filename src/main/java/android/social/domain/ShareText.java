package android.social.domain;

import java.io.Serializable;

/**
 * 分享文字bean
 */
public class ShareText implements Serializable {

    /**
     * 分享文字内容
     */
    public String text;
    /**
     * 分享文字标题
     */
    public String title;
}
