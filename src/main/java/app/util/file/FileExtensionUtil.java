/*
 * Finds a file name's extension, ignoring dots that sit in a directory part of a path written with
 * either kind of slash.
 */
package app.util.file;

public class FileExtensionUtil {
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }
        int index = lastExtensionDotIndex(filename);
        if (index == -1) {
            return "";
        }
        // Example: a.tar.gz gives gz, while name. and dir.d/file both give an empty string.
        return filename.substring(index + 1);
    }

    // a dot before the last path separator belongs to a directory name, not to an extension
    public static int lastExtensionDotIndex(String filename) {
        if (filename == null) {
            return -1;
        }
        int extensionPos = filename.lastIndexOf(46);
        return lastPathSeparatorIndex(filename) > extensionPos ? -1 : extensionPos;
    }

    public static int lastPathSeparatorIndex(String filename) {
        if (filename == null) {
            return -1;
        }
        // Returns -1 when neither separator occurs.
        return Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
    }
}
