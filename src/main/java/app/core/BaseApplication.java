package app.core;

import android.app.Application;

/**
 * 应用的 Application 基类
 */
public abstract class BaseApplication extends Application {
}
