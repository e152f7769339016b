/*
 * Integer page-state codes 0 to 3 for loading, empty, error and content. A source-retained IntDef
 * limits annotated ints to exactly these four.
 */
package com.pridano.edu.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PageStateConstants {

    /** 页内容 */
    int CONTENT = 3;
    /** 暂无信息 */
    int EMPTY = 1;
    /** 错误页面 */
    int ERROR = 2;
    /** 正在加载 */
    int LOADING = 0;

    @android.support.annotation.IntDef({LOADING,EMPTY,ERROR,CONTENT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PageState {}
    
}
