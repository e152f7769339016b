/*
 * Friend-screen type codes 1, 2 and 4, each a distinct bit, plus the source-only FriendType
 * annotation that Relative places on friendType.
 */
package android.im.repository.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Constants {
    /**
     * 我的好友
     */
    int FRIEND_MINE = 1;

    /**
     * 好友管理
     */
    int FRIEND_MANAGER = 2;

    /**
     * 添加好友
     */
    int FRIEND_ADD_FRIEND = 4;

    /**
     * 创建个人聊天的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FriendType {}
}
