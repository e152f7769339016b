package android.social.domain;

import java.io.Serializable;

/**
 * 第三方应用key相关信息bean
 */
public class KeyInfo implements Serializable {

    /**
     * 第三方appid
     */
    public String appid;

    /**
     * 第三方secret
     */
    public String secret;

    /**
     * 跳转url
     */
    public String redirectUrl;

}
