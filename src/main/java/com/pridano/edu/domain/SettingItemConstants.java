/*
 * Declares the setting item kinds as dense int constants from 0 to 4, with EMPTY last.
 */
package com.pridano.edu.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SettingItemConstants {
    /**
     * Source-only annotation marker for these constants; it declares no members and is absent at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SettingItemState {
    }

    // 反馈
    int FEEDBACK = 0;
    // 协议
    int PROTOCOL = 1;
    // 关于应用
    int ABOUT = 2;
    // 退出登录
    int SIGN_OUT = 3;
    // 空数据
    int EMPTY = 4;
}
