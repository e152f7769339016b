/*
 * Executor that posts each command to the main thread through the singleton ArchTaskExecutor, so
 * commands are queued rather than run in the calling thread.
 */
package lib.executor;

import java.util.concurrent.Executor;

/**
 * 主线程执行器
 */

final class MainThreadExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().postToMainThread(command);
    }

}
