/*
 * Writes messages to the Android log and labels each one with the class, method and line that
 * called it, found by walking the current stack past this class's own frames. The logFlags bitmask
 * decides which levels are enabled; all five are on by default, and logError is the only public
 * entry. A log line gets a tag like "[Outer]" and a head like "[onCreate<42>]", followed by the
 * message text, a short array summary or a Throwable's stack trace.
 */
package app.logging;

import android.util.Log;

import java.lang.reflect.Array;

public final class Logger {
    /**
     * Compared with each frame's class name to tell this logger's own frames apart from the
     * caller.
     */
    private static final String selfClassName = Logger.class.getName();

    public static final int LOG_LEVEL_VERBOSE = 0x00000001;

    public static final int LOG_LEVEL_DEBUG = 0x00000002;

    public static final int LOG_LEVEL_INFO = 0x00000004;

    public static final int LOG_LEVEL_WARNING = 0x00000008;

    public static final int LOG_LEVEL_ERROR = 0x00000010;

    /**
     * Each level is a separate bit, so a level is enabled when its bit is set, tested with a
     * bitwise AND.
     */
    private static int logFlags = LOG_LEVEL_VERBOSE | LOG_LEVEL_DEBUG | LOG_LEVEL_INFO | LOG_LEVEL_WARNING | LOG_LEVEL_ERROR;

    private static String[] getCallerInfo() {
        final Throwable stack = new Throwable();
        final StackTraceElement[] elements = stack.getStackTrace();
        // skip the frames of this logger's own methods
        final int baseIndex = 3;
        if (null != elements && elements.length > baseIndex) {
            StackTraceElement element;
            // Starting at the base index, the first frame whose class is not Logger counts as the
            // caller. If every remaining frame belongs to Logger, the loop ends and three nulls
            // are returned, so the tag becomes "[null]".
            for (int index = baseIndex; index < elements.length; ++index) {
                element = elements[index];
                final String className = element.getClassName();
                if (!selfClassName.equals(className)) {
                    // The package is dropped: "a.b.Outer$Inner" becomes "Outer$Inner". A class
                    // with no package gives lastIndexOf of -1, so the substring starts at 0 and
                    // keeps the whole name.
                    String shortClassName = className.substring(className
                            .lastIndexOf('.') + 1);

                    int position = shortClassName.indexOf('$');
                    // Nested and anonymous classes are cut back to their outer class, so
                    // "Outer$Inner" becomes "Outer". A name starting with '$' has position 0 and
                    // is kept whole.
                    if (position > 0) {
                        shortClassName = shortClassName.substring(0, position);
                    }

                    return new String[]{shortClassName,
                            element.getMethodName(),
                            String.valueOf(element.getLineNumber())};
                }
            }
        }
        return new String[]{null, null, null};
    }


    @SuppressWarnings("unchecked")
    private static void logMessage(int logLevel, Object message) {

        final String[] callerInfo = getCallerInfo();

        if (null == callerInfo || 3 != callerInfo.length) {
            return;
        }

        final String tag = "[" + callerInfo[0] + "]";
        final String head = "[" + callerInfo[1] + "<" + callerInfo[2] + ">]";
        String body = head;
        if (null != message && !(message instanceof Throwable)) {
            if (message.getClass().isArray()) {
                int length = Array.getLength(message);
                String className = message.getClass().getSimpleName();
                // The last character of the simple name is replaced by the length and "]". For
                // example, an int array of length 4 becomes "int[4]", and a two-dimensional one
                // becomes "int[][4]". Only the first element is then appended, for example
                // "int[4]: 7".
                String simpleClassName = className.substring(0,
                        className.length() - 1)
                        + length + "]";

                body += simpleClassName;
                if (length > 0) {

                    Object value = Array.get(message, 0);
                    if (null != value) {
                        body += (": " + value.toString());
                    }
                }
            } else {
                body += String.valueOf(message);
            }
        } else if (null != message) {
            // A Throwable is logged as its full stack trace on the line after the head. A null
            // message logs the head alone.
            final String trace = Log.getStackTraceString((Throwable) message);
            body += ("\n" + trace);
        }

        // The caller's Log priority, here Log.ERROR, is passed straight through as the line's
        // level.
        Log.println(logLevel, tag, body);

    }

    public static void logError(Object message) {
        if ((logFlags & LOG_LEVEL_ERROR) != 0) {
            logMessage(Log.ERROR, message);
        }
    }

}
