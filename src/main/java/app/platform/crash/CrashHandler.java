/*
 * Uncaught-exception handler that first writes the thread name and stack trace to a timestamped
 * file in crashDir. It then passes the same thread and error on to the handler it wraps.
 */
package app.platform.crash;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把未捕获的异常写入 crashDir 下的 crash-时间.txt，再交给之前的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;
    private final File crashDir;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, File crashDir) {
        this.previous = previous;
        this.crashDir = crashDir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Millisecond precision keeps two crashes within the same second from writing to the same
        // file name.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        // A null crashDir, or one that cannot be created, skips the file, but the error still
        // reaches the previous handler.
        if (crashDir != null && (crashDir.isDirectory() || crashDir.mkdirs())) {
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, "crash-" + time + ".txt")))) {
                writer.println("thread: " + thread.getName());
                error.printStackTrace(writer);
            } catch (IOException ignored) {
                // the crash itself still reaches the previous handler
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
