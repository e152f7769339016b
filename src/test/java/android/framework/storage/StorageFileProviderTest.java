/*
 * Registers StorageFileProvider under its authority in Robolectric and writes a small file into
 * the gallery directory. It checks the whole round trip: file to content uri, uri to name and size
 * through the resolver, and uri back to the same canonical file. It also checks that an encoded
 * path climbing out of its root is refused.
 */
package android.framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.provider.FileProviderBase;
import app.provider.FileUriHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageFileProviderTest {

    @Test
    public void aFileUnderANamedRootIsSharedAsAContentUriAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(StorageFileProvider.class, "com.pridano.edu.storage");
        StoragePaths.setRootPath("edu");
        // A space in the name checks that the uri encodes it as %20 and that the display name
        // decodes it back.
        File photo = new File(StoragePaths.galleryDir(app), "camera 1.jpg");
        FileWriter writer = new FileWriter(photo);
        writer.write("jpeg");
        writer.close();

        // The root name becomes the uri's first path segment, followed by the file's path below
        // galleryDir.
        Uri uri = FileUriHelper.getUriForFile(app, StorageFileProvider.class, "gallery", StoragePaths.galleryDir(app), photo);
        assertEquals("content://com.pridano.edu.storage/gallery/camera%201.jpg", uri.toString());
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        assertEquals("camera 1.jpg", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        // 4 is the byte count of the text "jpeg" written above.
        assertEquals(4, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        cursor.close();
        assertEquals(photo.getCanonicalFile(), FileProviderBase.resolveFile("com.pridano.edu.storage", "gallery", null, uri));

        // The apk file is never created; the uri is built and resolved without it existing.
        File apk = new File(StoragePaths.getStorageDir(app), "app.apk");
        Uri apkUri = FileUriHelper.getUriForFile(app, StorageFileProvider.class, "apk", StoragePaths.getStorageDir(app), apk);
        assertEquals(apk.getCanonicalFile(), FileProviderBase.resolveFile("com.pridano.edu.storage", "apk", null, apkUri));

        // The ..%2F segments decode to ../ and would leave the gallery root, so resolveFile must
        // throw SecurityException.
        try {
            FileProviderBase.resolveFile("com.pridano.edu.storage", "gallery", null,
                    Uri.parse("content://com.pridano.edu.storage/gallery/..%2F..%2Fsecret"));
            fail("a path out of its root must be refused");
        } catch (SecurityException expected) {
        }
    }
}
