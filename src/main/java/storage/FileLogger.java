/*
 * Persists tracking entries as rows of one SQLite table and returns them oldest first. insert
 * stores a row and returns its id. loadAll rebuilds entries that carry those ids, and delete takes
 * the ids back to remove rows. trim uses count with maxSize and truncateCount to drop the oldest
 * rows. Each reading or writing method synchronizes on the instance.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.linecorp.trackingservice.android.model.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one queue's entries of the event-collector SDK in a table of its own, so that events not
 * yet sent outlive the process. Ids are the table's row ids.
 */
public class FileLogger {
    private final SQLiteOpenHelper helper;
    private final String table;
    /**
     * With this default maximum, trim's excess is negative, so nothing is dropped until setMaxSize
     * is called.
     */
    private int maxSize = Integer.MAX_VALUE;
    private int truncateCount;

    public FileLogger(Context context, final String table) {
        this.table = table;
        // Each table gets its own database file named after it, at schema version 1, with no
        // upgrade steps.
        this.helper = new SQLiteOpenHelper(context, "TrackingService_" + table + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT keeps ids from being reused, so ordering by id gives insertion
                // order for loadAll and trim.
                db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, data TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setTruncateCount(int truncateCount) {
        this.truncateCount = truncateCount;
    }

    public synchronized long insert(Entry entry) {
        ContentValues values = new ContentValues();
        values.put("timestamp", entry.timestamp);
        values.put("data", entry.dataString());
        return helper.getWritableDatabase().insert(table, null, values);
    }

    public synchronized int count() {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public synchronized List<Entry> loadAll() {
        List<Entry> entries = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, timestamp, data FROM " + table + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Columns are read by their select position (timestamp, data, id). Rows whose
                // Entry.create result is null are skipped but stay in the table.
                Entry entry = Entry.create(cursor.getLong(1), cursor.getString(2), cursor.getLong(0));
                if (entry != null) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    public synchronized void delete(List<Long> ids) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Long id : ids) {
            db.delete(table, "id = ?", new String[] {String.valueOf(id)});
        }
    }

    public synchronized void deleteAll() {
        helper.getWritableDatabase().delete(table, null, null);
    }

    /** Over the maximum size, the oldest entries go, down to truncateCount under it. */
    public synchronized void trim() {
        // For example, maxSize 100, truncateCount 10 and 105 rows give an excess of 5, so the 15
        // lowest ids go and 90 rows remain.
        int excess = count() - maxSize;
        if (excess > 0) {
            helper.getWritableDatabase().execSQL(
                    "DELETE FROM " + table + " WHERE id IN (SELECT id FROM " + table + " ORDER BY id LIMIT ?)",
                    new Object[] {excess + truncateCount});
        }
    }
}
