package com.pridano.edu.prefs;

/**
 * 标记接口
 */
public interface Tagged {
}
