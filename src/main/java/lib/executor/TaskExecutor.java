package lib.executor;

/**
 * 任务执行者基类
 */

public abstract class TaskExecutor {

    /**
     * 在IO线程执行
     * @param runnable Runnable
     */
    public abstract void executeOnDiskIO(Runnable runnable);

    /**
     * 在主线程执行
     * @param runnable Runnable
     */
    public abstract void postToMainThread(Runnable runnable);

    /**
     * 判断当前的线程是否是主线程
     * @return true -->是主线程
     */
    public abstract boolean isMainThread();

}
