package android.social.domain;

import java.io.Serializable;

/**
 * 分享信息封装
 */
public class ShareInfo implements Serializable {

    /**
     * 分享文字
     */
    public ShareText shareText;
    /**
     * 分享网页
     */
    public ShareWebPage shareWebPage;

}
