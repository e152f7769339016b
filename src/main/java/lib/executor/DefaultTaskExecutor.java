/*
 * Runs disk work on a fixed pool of two threads and posts work to the main thread through a
 * Handler on the main Looper. The Handler is created lazily on the first post, under mLock and
 * stored in a volatile field, so concurrent first posts share one Handler.
 */
package lib.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行者
 */

public class DefaultTaskExecutor extends TaskExecutor {
    // 用于同步创建主线程Handler
    private final Object mLock = new Object();
    /**
     * At most two tasks run at once; further ones wait in the pool's queue.
     */
    private ExecutorService mDiskIOThreadPool = Executors.newFixedThreadPool(2);
    private volatile Handler mMainHandler;

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDiskIOThreadPool.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The unlocked check lets later posts skip synchronization; the inner check keeps two
        // first callers from each creating a Handler.
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    // 主线程
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // 消息队列
        mMainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        // Compares thread identity with the main Looper's thread, so it is true only on the main
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
