/*
 * Wraps one pushed chat Message with an action code; ACTION_IM, 600, is the only code declared,
 * and Action is kept only in source.
 */
package android.im.push.domain;

import android.im.repository.domain.Message;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMPushMessage implements Serializable {
    /** 即时通讯推送消息 */
    public static final int ACTION_IM = 600;
    /** 动作代码 */
    public @IMPushMessage.Action int action;
    /** IM 消息实体类 */
    public Message imMessage;

    /*
     * 即时通讯推送消息：600
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {}
}
