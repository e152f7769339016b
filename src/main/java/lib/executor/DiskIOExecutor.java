/*
 * Executor that hands each command to the singleton ArchTaskExecutor's disk IO path, so it runs on
 * that delegate's thread pool.
 */
package lib.executor;

import java.util.concurrent.Executor;

/**
 * IO线程执行器
 */

final class DiskIOExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }

}
