/*
 * A process-wide singleton TaskExecutor that forwards every call to mDelegate, which starts as a
 * DefaultTaskExecutor created with the instance. The static mMainThreadExecutor and
 * mDiskIOExecutor are Executor views that route back through getInstance, so building them does
 * not require the singleton to exist yet.
 */
package lib.executor;

import java.util.concurrent.Executor;

/**
 * 任务执行者单例
 */

public class ArchTaskExecutor extends TaskExecutor {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ArchTaskExecutor sInstance;

    private static final Executor mMainThreadExecutor = new MainThreadExecutor();
    private static final Executor mDiskIOExecutor = new DiskIOExecutor();

    // 任务执行者
    private TaskExecutor mDefaultTaskExecutor;
    // 当前使用的执行者
    private TaskExecutor mDelegate;

    private ArchTaskExecutor() {
        mDefaultTaskExecutor = new DefaultTaskExecutor();
        mDelegate = mDefaultTaskExecutor;
    }


    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }

        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        // All three operations go through mDelegate alone.
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

}
