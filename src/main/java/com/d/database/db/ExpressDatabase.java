/*
 * Stores kept notifications in one SQLite table through a single app-wide helper. getInstance
 * builds it on the application context, and its RecordDao inserts, updates, deletes and lists
 * rows, opening the database on each call. Rows are matched by the id column, which insert writes
 * back into the record.
 */
package com.d.database.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.d.database.entity.NotificationRecord;

import java.util.ArrayList;
import java.util.List;

/** The app's database: the notifications that the notification organizer keeps. */
public class ExpressDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "notification_record";
    /**
     * Created once under the class lock; built on the application context so the singleton holds
     * no Activity.
     */
    private static ExpressDatabase instance;
    private final RecordDao recordDao = new RecordDao();

    private ExpressDatabase(Context context) {
        // SQLiteOpenHelper calls onCreate only when express.db does not exist yet.
        super(context, "express.db", null, 1);
    }

    public static synchronized ExpressDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ExpressDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id; type and checked default to 0 when an insert leaves them out.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT,"
                + " title TEXT, content TEXT, type INTEGER NOT NULL DEFAULT 0, checked INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    /**
     * Inner, not static, so each method reaches the outer helper's databases; one instance is
     * shared through getRecordDao.
     */
    public class RecordDao {
        public void insert(NotificationRecord record) {
            // insert returns the new row id, or -1 if the insert failed, and that value becomes
            // the record's id.
            record.setId(getWritableDatabase().insert(TABLE, null, values(record)));
        }

        public void update(NotificationRecord record) {
            // Matches on the record's id, so the record must come from insert or getAll; an id
            // with no row changes nothing.
            getWritableDatabase().update(TABLE, values(record), "id = ?", new String[]{String.valueOf(record.getId())});
        }

        public void delete(NotificationRecord record) {
            getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(record.getId())});
        }

        /** The kept notifications, newest first. */
        public List<NotificationRecord> getAll() {
            List<NotificationRecord> records = new ArrayList<>();
            // AUTOINCREMENT ids only grow, so id DESC is newest first: ids 1, 2, 3 come back as 3,
            // 2, 1. The cursor closes when the block ends.
            try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC")) {
                while (c.moveToNext()) {
                    NotificationRecord record = new NotificationRecord();
                    record.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                    record.setPackageName(c.getString(c.getColumnIndexOrThrow("package_name")));
                    record.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                    record.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                    record.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                    // checked is stored as 1 or 0; any non-zero value reads as true.
                    record.setCheck(c.getInt(c.getColumnIndexOrThrow("checked")) != 0);
                    records.add(record);
                }
            }
            return records;
        }

        /**
         * id is left out, so SQLite assigns it on insert and update never rewrites it.
         */
        private ContentValues values(NotificationRecord record) {
            ContentValues values = new ContentValues();
            values.put("package_name", record.getPackageName());
            values.put("title", record.getTitle());
            values.put("content", record.getContent());
            values.put("type", record.getType());
            values.put("checked", record.isCheck() ? 1 : 0);
            return values;
        }
    }
}
