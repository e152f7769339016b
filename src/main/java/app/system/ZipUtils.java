/*
 * Writes a set of files and directories into one zip archive, recursing into directories and
 * reporting percent progress per directory. zipFiles opens the archive and calls addFileToZip for
 * each top-level item with an empty folder; addFileToZip builds each entry path from its parent
 * folder and recurses into children. Exceptions are printed rather than thrown.
 */
package app.system;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Receives a percentage for the directory currently being walked; nested directories report
     * their own counts, so values can go back down.
     */
    public static interface ProgressListener {
        void onProgress(int per);
    }

    public static void zipFiles(Collection<File> fileList, File zipFile, String comment, ProgressListener listener) {
        try {
            ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 4096));

            for (File f : fileList) {
                addFileToZip(f, zipOut, "", listener);
            }

            zipOut.setComment(comment);
            zipOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addFileToZip(File fileSrc, ZipOutputStream zipOut, String folder, ProgressListener listener) {
        try {
            // Top-level entries use only the name; nested ones join parent path and name with the
            // platform separator, e.g. docs, then docs/img/a.png.
            String filePath = folder + (folder.trim().length() == 0 ? "" : File.separator)
                    + fileSrc.getName();

            if (fileSrc.isDirectory()) {
                File[] childList = fileSrc.listFiles();

                int count = childList.length;
                int countPlusParent = count + 1;

                // Progress counts the directory itself as one step plus one per child: with 3
                // children it reports 25 first, then 50, 75 and 100 as each child finishes.
                listener.onProgress((int) ((1f / countPlusParent) * 100));

                for (int i = 0; i < count; i++) {
                    addFileToZip(childList[i], zipOut, filePath, listener);

                    listener.onProgress((int) (((float) (i + 2) / countPlusParent) * 100));
                }
            } else {
                byte[] buffer = new byte[4096];
                int readCount;

                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(fileSrc), 4096);

                // Only regular files become entries; directories add no entry of their own, so an
                // empty directory leaves nothing in the archive.
                ZipEntry zipEntry = new ZipEntry(filePath);
                zipOut.putNextEntry(zipEntry);

                while ((readCount = bis.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, readCount);
                }

                bis.close();
                zipOut.flush();
                zipOut.closeEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
