/*
 * Keeps a SQLite store with one database file per owner key and user id. The "message" table holds
 * one row per sender, and the "profile" table holds sender profiles keyed the same way. Every
 * public read or write locks on the class object, opens the database and closes it in finally, so
 * each call stands alone and calls on any instance in the process run one at a time. Callers
 * create a fresh instance for each operation and close it afterwards. The schema is at version 2,
 * and onUpgrade adds the version column to message tables from older files.
 */
package app.contact.sort;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.im.repository.domain.Message;
import android.im.repository.domain.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * IM聊天记录
 */
public class ImDatabase extends SQLiteOpenHelper {

    /**
     * Column names in table order. createMessageTable and the write methods address them by index,
     * so reordering them changes both the schema and which value lands in which column.
     */
    private static class MessageColumns {

        private static final String[] COLUMNS = {
                "sender",
                "type",
                "url",
                "unread",
                "msg",
                "date",
                "version"
        };
    }

    /**
     * The order must stay aligned with readProfile, which reads cursor columns 0 to 3 by position;
     * this holds because queryProfiles passes this array as the projection.
     */
    private static class ProfileColumns {
        private static final String[] COLUMNS = {
                "sender",
                "url",
                "name",
                "avatar"
        };
    }

    /**
     * Each ownerKey and userId pair gets its own database file. Version 2 makes files created at a
     * lower version go through onUpgrade when they are opened.
     */
    public ImDatabase(Context context, String userId, String ownerKey) {
        super(applicationContext(context), userId(userId, ownerKey), null, 2);
    }

    private static String userId(String userId, String ownerKey) {
        // Example: ownerKey "k" and userId "42" give the file name "k_42_im.db".
        return String.format("%1$s_%2$s_%3$s", ownerKey, userId, "im.db");
    }

    private static Context applicationContext(Context context) {
        // Falls back to the given context only when it has no application context.
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Close errors are swallowed, so a failing close in a finally block cannot replace an
     * exception thrown by the work before it.
     */
    private void closeDatabase(SQLiteDatabase database) {
        try {
            if(database != null && database.isOpen()) {
                database.close();
            }
        } catch (Exception ignored) {

        }
    }

    private void closeCursor(Cursor cursor) {
        try {
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads columns by position in the order of ProfileColumns.COLUMNS, the projection that
     * queryProfiles uses.
     */
    private Profile readProfile(Cursor cursor) {
        Profile profile = new Profile();
        profile.sender = cursor.getString(0);
        profile.url = cursor.getString(1);
        profile.name = cursor.getString(2);
        profile.avatar = cursor.getString(3);
        return profile;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Errors while creating the tables are swallowed; "if not exists" makes a repeated run
        // harmless.
        try {
            db.execSQL(createMessageTable());
            db.execSQL(createProfileTable());
        } catch (Exception ignored) {

        }
    }

    /**
     * sender is the primary key, so the table holds at most one message row per sender. SQLite
     * accepts "long" as the declared type of date.
     */
    private String createMessageTable() {
        return "create table if not exists message ("
                + MessageColumns.COLUMNS[0] + " text primary key,"
                + MessageColumns.COLUMNS[1] + " integer,"
                + MessageColumns.COLUMNS[2] + " text,"
                + MessageColumns.COLUMNS[3] + " integer,"
                + MessageColumns.COLUMNS[4] + " text,"
                + MessageColumns.COLUMNS[5] + " long,"
                + MessageColumns.COLUMNS[6] + " integer)";
    }

    private String createProfileTable() {
        return "create table if not exists profile ("
                + ProfileColumns.COLUMNS[0] + " text primary key,"
                + ProfileColumns.COLUMNS[1] + " text,"
                + ProfileColumns.COLUMNS[2] + " text,"
                + ProfileColumns.COLUMNS[3] + " text)";
    }

    /**
     * Only the length of values matters: three ids give "?,?,?", which fills an IN list that is
     * bound to the same array.
     */
    private String placeholders(String[] values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            builder.append(i == 0 ? "" : ",");
            builder.append("?");
        }
        return builder.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // An oldVersion of 0 or below is treated as a file with no tables, so both tables are
            // created.
            if (oldVersion <= 0) {
                db.execSQL(createMessageTable());
                db.execSQL(createProfileTable());
            }

            // Files from version 1 have message tables without the version column, and this adds
            // it as the last column.
            if (oldVersion < 2) {
                // 增加版本做为最后一列
                db.execSQL("alter table message add " + MessageColumns.COLUMNS[6] + " integer");
            }
        } catch (Exception ignored) {}
    }

    /**
     * Deletes message rows whose sender is in ids with a single IN query. Null or empty ids return
     * true without opening the database, and true is returned whenever no exception escapes.
     */
    public boolean deleteMessages(String... ids) throws SQLiteException {
        if (ids == null || ids.length <= 0) return true;

        synchronized (ImDatabase.class) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                String where = String.format(MessageColumns.COLUMNS[0] + " in (%s)", placeholders(ids));
                db.delete("message", where, ids);
            } finally {
                closeDatabase(db);
            }
        }
        return true;
    }

    /**
     * Works like deleteMessages but builds an OR chain instead of IN; two ids give "sender = ? or
     * sender = ?".
     */
    public boolean deleteProfiles(String... ids) throws SQLiteException {
        if (ids == null || ids.length <= 0) return true;

        synchronized (ImDatabase.class) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                String column = ProfileColumns.COLUMNS[0];
                StringBuilder selection = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    selection.append(i == 0 ? "" : " or ");
                    selection.append(column);
                    selection.append(" = ?");
                }
                db.delete("profile", selection.toString(), ids);
            } finally {
                closeDatabase(db);
            }
        }
        return true;
    }

    /**
     * Returns the cached profiles for the given sender ids in the order the query yields them. Ids
     * with no row are simply absent from the result. Null or empty ids return an empty list
     * without opening the database.
     */
    public List<Profile> queryProfiles(String... ids) throws SQLiteException {
        List<Profile> contactList = new ArrayList<>();
        if (ids == null || ids.length <= 0) return contactList;

        synchronized (ImDatabase.class) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                String where = String.format(ProfileColumns.COLUMNS[0] + " in (%s)", placeholders(ids));
                cursor = db.query("profile", ProfileColumns.COLUMNS,
                        where, ids, null, null, null);
                if (cursor != null) {
                    // On an empty cursor, moveToFirst leaves it after the last row, so the loop
                    // does not run.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        contactList.add(readProfile(cursor));
                        cursor.moveToNext();
                    }
                }
            } finally {
                closeCursor(cursor);
                closeDatabase(db);
            }
        }
        return contactList;
    }

    /**
     * Writes each message keyed by its sender under the shared lock but outside any transaction,
     * so rows written earlier remain if a later message fails.
     */
    public boolean saveMessages(List<Message> messages) throws SQLiteException {
        if (messages == null || messages.isEmpty()) return true;

        synchronized (ImDatabase.class) {
            SQLiteDatabase db = null;
            Cursor countCursor = null;
            try {
                db = getWritableDatabase();
                for (Message message : messages) {
                    boolean isExisted = false;
                    // 判断是否存在
                    closeCursor(countCursor);
                    // count(*) yields one row, so the stored count, not getCount, decides whether
                    // the sender already has a row.
                    countCursor = db.rawQuery("select count(*) from message where "
                            + MessageColumns.COLUMNS[0] + "=? limit 1 offset 0",
                            new String[]{String.valueOf(message.sender)});
                    if (countCursor != null && countCursor.getCount() == 1) {
                        countCursor.moveToFirst();
                        if (countCursor.getInt(0) > 0) {
                            isExisted = true;
                        }
                    }

                    // A message for a sender with no row is written only when isUpdate is set; a
                    // sender that already has a row is always updated.
                    if (!isExisted && !message.isUpdate) {
                        continue;
                    }

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MessageColumns.COLUMNS[0], message.sender);
                    contentValues.put(MessageColumns.COLUMNS[1], message.type);
                    contentValues.put(MessageColumns.COLUMNS[2], message.url);
                    contentValues.put(MessageColumns.COLUMNS[3], message.unread);
                    contentValues.put(MessageColumns.COLUMNS[4], message.msg);
                    contentValues.put(MessageColumns.COLUMNS[5], message.date);
                    // A new row also stores the message version. replace inserts the row, or
                    // overwrites it if the same sender was inserted earlier in this list.
                    if(!isExisted) {
                        contentValues.put(MessageColumns.COLUMNS[6], message.version);
                        db.replace("message", null, contentValues);
                    } else {
                        // An existing row is updated in place, so its stored version is kept.
                        db.update("message", contentValues, MessageColumns.COLUMNS[0] + "=?",
                                new String[]{String.valueOf(message.sender)});
                    }
                }
            } finally {
                closeCursor(countCursor);
                closeDatabase(db);
            }
        }
        return true;
    }

    /**
     * Replaces each profile by its sender within one transaction. When a sender appears more than
     * once in the list, its last entry is the one stored.
     */
    public boolean saveProfiles(List<Profile> profiles) throws SQLiteException {
        if (profiles == null || profiles.isEmpty()) return true;

        synchronized (ImDatabase.class) {
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                db.beginTransaction();
                for (Profile profile : profiles) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(ProfileColumns.COLUMNS[0], profile.sender);
                    contentValues.put(ProfileColumns.COLUMNS[1], profile.url);
                    contentValues.put(ProfileColumns.COLUMNS[2], profile.name);
                    contentValues.put(ProfileColumns.COLUMNS[3], profile.avatar);
                    db.replace("profile", null, contentValues);
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            } finally {
                closeDatabase(db);
            }
        }
        return true;
    }
}
