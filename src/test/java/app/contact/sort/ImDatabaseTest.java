/*
 * Checks ImDatabase, the per-user SQLite store for last messages and profiles: saving, replacing,
 * querying and deleting rows, and opening a file written with schema version 1. Messages are read
 * straight from the message table through raw queries, so the test sees what is stored rather than
 * what the query methods return.
 */
package app.contact.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImDatabaseTest {

    /**
     * isUpdate decides whether a message is stored for a sender that has no row yet. A sender that
     * already has a row is rewritten either way, as the second save of a shows.
     */
    private static Message message(String sender, String text, long date, boolean isUpdate) {
        Message m = new Message();
        m.sender = sender;
        m.msg = text;
        m.date = date;
        m.isUpdate = isUpdate;
        return m;
    }

    private static Profile profile(String sender, String name) {
        Profile p = new Profile();
        p.sender = sender;
        p.name = name;
        return p;
    }

    /**
     * Orders by sender so the text is stable; each row prints as sender=msg;.
     */
    private static String messages(ImDatabase db) {
        StringBuilder rows = new StringBuilder();
        try (Cursor c = db.getReadableDatabase().rawQuery("select sender, msg from message order by sender", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append('=').append(c.getString(1)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void messagesAreKeptOnePerSenderAndProfilesReadBackByIds() {
        // The last two arguments name the file: as the upgrade test shows, user u2 with k opens
        // k_u2_im.db.
        ImDatabase db = new ImDatabase(RuntimeEnvironment.getApplication(), "u1", "k");
        db.saveMessages(Arrays.asList(message("a", "hi", 1, true), message("b", "new", 2, false)));
        // b is new and not an update: not stored; a is rewritten in its one row
        db.saveMessages(Arrays.asList(message("a", "again", 3, false)));
        assertEquals("a=again;", messages(db));

        db.saveProfiles(Arrays.asList(profile("a", "张三"), profile("c", "李四")));
        db.saveProfiles(Arrays.asList(profile("a", "张三丰")));
        // Asking for a and x returns only a, under its newer name, because the second save for the
        // same sender replaced the first profile.
        List<Profile> read = db.queryProfiles("a", "x");
        assertEquals(1, read.size());
        assertEquals("张三丰", read.get(0).name);

        db.deleteMessages("a");
        db.deleteProfiles("a", "c");
        assertEquals("", messages(db));
        // After the deletes neither table holds the ids, so both reads come back empty.
        assertTrue(db.queryProfiles("a", "c").isEmpty());
        db.close();
    }

    @Test
    public void aVersionOneFileGetsTheVersionColumn() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a file under the name ImDatabase uses for u2 and k. It holds the six-column
        // message table of version 1, which has no version column.
        SQLiteOpenHelper v1 = new SQLiteOpenHelper(app, "k_u2_im.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table message (sender text primary key, type integer, url text, unread integer, msg text, date long)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        v1.getWritableDatabase().execSQL("insert into message (sender, msg) values ('old', 'kept')");
        v1.close();

        // Opening the file at the newer schema version upgrades it in place.
        ImDatabase db = new ImDatabase(app, "u2", "k");
        db.saveMessages(Arrays.asList(message("new", "v2", 5, true)));
        try (Cursor c = db.getReadableDatabase().rawQuery("select * from message order by sender", null)) {
            // The upgrade adds the version column, making seven, and keeps the row written before
            // it. Ordering by sender puts new before old.
            assertEquals(7, c.getColumnCount());
            c.moveToFirst();
            assertEquals("new", c.getString(0));
            assertEquals(2, c.getInt(c.getColumnIndex("version")));
            c.moveToNext();
            assertEquals("kept", c.getString(c.getColumnIndex("msg")));
        }
        db.close();
    }
}
