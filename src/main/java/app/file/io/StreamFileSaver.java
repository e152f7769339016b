package app.file.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamFileSaver {
    /**
     * Returns null when the file cannot be created or the data cannot be written; a partly
     * written file is deleted.
     * The caller keeps ownership of is, which is not closed here.
     */
    public static String saveStream(InputStream is, String fileName) {
        INITIALIZE_FILE:
        {
            File file = new File(fileName);

            if (file.exists() == false) {
                try {
                    // A name without a parent directory makes getParentFile null. The exception is
                    // caught and null is returned.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } catch (Exception e) {
                    return null;
                }
            }
        }

        WRITE_DATA_TO_FILE:
        {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(new File(fileName));
                byte[] readBuffer = new byte[8192];
                int byteRead = 0;
                // Copies in 8192-byte chunks until end of stream. Any existing content is
                // overwritten, since FileOutputStream truncates the file.
                while ((byteRead = is.read(readBuffer)) != -1) {
                    fos.write(readBuffer, 0, byteRead);
                }

                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written file would pass for a finished save, so it is removed.
                new File(fileName).delete();
                return null;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        return fileName;
    }
}
