/*
 * Stores and reads quick-filter tags in the SQLite table thread_tags through Room. The constructor
 * builds reusable binders and statements: insert-or-replace, delete by id, update by id, and three
 * fixed delete statements. Suspending methods wrap their work in a Callable that
 * CoroutinesRoom.execute runs and then resumes the caller's Continuation; observe methods return
 * Flows that re-run their query whenever thread_tags changes. Timestamps pass through one shared
 * InstantMillisConverter as epoch milliseconds, both when binding and when reading rows. Most
 * channel-scoped reads also match rows whose channelId is "-1", and the composite operations run
 * interface default logic inside RoomDatabase.withTransaction.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;
import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import time.converter.InstantMillisConverter;

import kotlin.Unit;

import entity.QuickFilterTag;

/**
 * Each query method binds its parameters on the caller's thread, then hands row reading to a
 * Callable. Every write here opens its own transaction, and each one-shot query releases its
 * pooled RoomSQLiteQuery once its cursor is closed.
 */
public final class ThreadTagDaoImpl implements ThreadTagDao {
    /**
     * Used by every binder and row reader, so createdAt and updatedAt are stored as
     * epoch-millisecond integers. Its Long result may be null, and the binders then write SQL NULL
     * instead of unboxing it.
     */
    private final InstantMillisConverter dateConverter = new InstantMillisConverter();
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<QuickFilterTag> deletionAdapter;
    /**
     * A SharedSQLiteStatement is compiled once and reused through acquire/release, so each method
     * that uses one must release it in a finally block, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByChannelAndNameStatement;
    private final SharedSQLiteStatement deleteByChannelStatement;
    private final EntityInsertionAdapter<QuickFilterTag> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<QuickFilterTag> updateAdapter;

    /**
     * Every adapter and statement is bound to the same RoomDatabase, so all writes go through that
     * database's transactions and invalidation tracking.
     */
    public ThreadTagDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<QuickFilterTag>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, QuickFilterTag entity) {
                // Parameter positions 1 to 8 must match the column order in createQuery below;
                // reordering one side without the other would write values into the wrong columns.
                // A null field is bound as SQL NULL, never passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // The Instant is turned into epoch millis here; a null result leaves the column
                // NULL instead of causing an unboxing failure.
                Long createdAtMillis = ThreadTagDaoImpl.this.dateConverter.toEpochMillis(entity.getCreatedAt());
                if (createdAtMillis == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdAtMillis.longValue());
                }
                Long epochMillis = ThreadTagDaoImpl.this.dateConverter.toEpochMillis(entity.getUpdatedAt());
                if (epochMillis == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, epochMillis.longValue());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChannelId());
                }
                if (entity.getPinnedOrderingIndex() == null) {
                    statement.bindNull(6);
                } else {
                    // The Integer index is widened to long because SQLite statements bind integers
                    // only as long.
                    statement.bindLong(6, entity.getPinnedOrderingIndex().intValue());
                }
                if (entity.getUsageFrequency() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getUsageFrequency().intValue());
                }
                if (entity.getSpecialTagCriteria() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSpecialTagCriteria());
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes on a unique constraint is deleted and this
                // row is inserted in its place. For example, inserting a tag with id "a" twice
                // leaves one row holding the second tag's values.
                return "INSERT OR REPLACE INTO `thread_tags` (`id`,`name`,`createdAt`,`updatedAt`,`channelId`,`pinnedOrderingIndex`,`usageFrequency`,`specialTagCriteria`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<QuickFilterTag>(database) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so any two tag objects with the same id delete the same
                // row, whatever their other fields hold.
                return "DELETE FROM `thread_tags` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, QuickFilterTag entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<QuickFilterTag>(database) {
            @Override
            protected String createQuery() {
                // Nine parameters: the first eight set the new column values, and the ninth
                // selects the row by id. If the new values clash with another row's unique
                // constraint, OR REPLACE removes that other row.
                return "UPDATE OR REPLACE `thread_tags` SET `id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`channelId` = ?,`pinnedOrderingIndex` = ?,`usageFrequency` = ?,`specialTagCriteria` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, QuickFilterTag entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                Long createdAtMillis = ThreadTagDaoImpl.this.dateConverter.toEpochMillis(entity.getCreatedAt());
                if (createdAtMillis == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, createdAtMillis.longValue());
                }
                Long epochMillis = ThreadTagDaoImpl.this.dateConverter.toEpochMillis(entity.getUpdatedAt());
                if (epochMillis == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, epochMillis.longValue());
                }
                if (entity.getChannelId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getChannelId());
                }
                if (entity.getPinnedOrderingIndex() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getPinnedOrderingIndex().intValue());
                }
                if (entity.getUsageFrequency() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getUsageFrequency().intValue());
                }
                if (entity.getSpecialTagCriteria() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSpecialTagCriteria());
                }
                // The WHERE id is taken from the same getId() as parameter 1, so this update never
                // changes a tag's id. A tag whose id has no row changes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        };
        // Deletes every row in one channel with a given name. Unlike the channel reads below, it
        // does not also match channelId "-1".
        this.deleteByChannelAndNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM thread_tags WHERE channelId = ? AND name = ?";
            }
        };
        // Deletes one channel's rows only; rows stored under channelId "-1" are kept.
        this.deleteByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM thread_tags WHERE channelId = ?";
            }
        };
        // Clears the whole table, whatever the channel.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM thread_tags";
            }
        };
    }

    /**
     * Empty because the only converter this class needs is created directly in the dateConverter
     * field, so Room has nothing to supply at runtime.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = ThreadTagDaoImpl.this.deleteAllStatement.acquire();
                try {
                    ThreadTagDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ThreadTagDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ThreadTagDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    ThreadTagDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTags(final List<QuickFilterTag> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ThreadTagDaoImpl.this.database.beginTransaction();
                try {
                    ThreadTagDaoImpl.this.insertionAdapter.insert(list);
                    ThreadTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ThreadTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<QuickFilterTag>> observeTagsByChannel(String channelId) {
        // Returns the channel's tags plus the rows stored under channelId "-1". With a null
        // channelId, "channelId = NULL" is never true in SQL, so only the "-1" rows come back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM thread_tags WHERE (channelId = ? OR channelId = \"-1\")", 1);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        // The table array drives invalidation: the Callable re-runs each time thread_tags is
        // written. A query that also read another table would need that table listed here to stay
        // current.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"thread_tags"}, new Callable<List<QuickFilterTag>>() {
            @Override
            public List<QuickFilterTag> call() {
                String tagChannelId;
                String specialTagCriteria;
                // No CancellationSignal is passed; the Flow's collector controls how long
                // re-querying goes on.
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, null);
                try {
                    // Columns are looked up by name and this throws if one is missing, so the
                    // order of columns from SELECT * does not matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int pinnedOrderingIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOrderingIndex");
                    int usageFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageFrequency");
                    int specialTagCriteriaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialTagCriteria");
                    // Sized to the row count up front; an empty result yields an empty list, never
                    // null.
                    ArrayList tags = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column is checked with isNull before it is read, so SQL NULL
                        // reaches QuickFilterTag as null rather than as a primitive default.
                        String tagId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tagName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long createdAtMillis = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        // Millis read back go through the same converter used for binding, so an
                        // Instant round-trips at millisecond precision.
                        Instant createdAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(createdAtMillis);
                        Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        Instant updatedAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(updatedAtMillis);
                        if (cursor.isNull(channelIdIndex)) {
                            tagChannelId = null;
                        } else {
                            tagChannelId = cursor.getString(channelIdIndex);
                        }
                        Integer pinnedOrderingIndex = cursor.isNull(pinnedOrderingIndexIndex) ? null : Integer.valueOf(cursor.getInt(pinnedOrderingIndexIndex));
                        Integer usageFrequency = cursor.isNull(usageFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(usageFrequencyIndex));
                        if (cursor.isNull(specialTagCriteriaIndex)) {
                            specialTagCriteria = null;
                        } else {
                            specialTagCriteria = cursor.getString(specialTagCriteriaIndex);
                        }
                        tags.add(new QuickFilterTag(tagId, tagName, createdAt, updatedAt, tagChannelId, pinnedOrderingIndex, usageFrequency, specialTagCriteria));
                    }
                    // The cursor is closed in finally on each run, but the statement stays bound
                    // because the Flow will query it again.
                    return tags;
                } finally {
                    cursor.close();
                }
            }

            // The statement is released only when this Callable is finalized, because the Flow may
            // re-run the same bound query many times. Releasing it after each run would return it
            // to the pool while still in use.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object getNextPinnedOrderingIndex(String channelId, Continuation<? super Integer> continuation) {
        // Computes the next free pinned slot. For example, pinned indices 0, 1 and 4 across the
        // channel and "-1" rows give 5. With no pinned rows, MAX is NULL, NULL + 1 stays NULL, and
        // the method resumes with null, which callers must handle.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(pinnedOrderingIndex) + 1 FROM thread_tags WHERE (channelId = ? OR channelId = \"-1\")", 1);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        // The signal lets cancelling the coroutine abort the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer result = null;
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, cancellationSignal);
                try {
                    // An aggregate without GROUP BY yields one row, so moveToFirst succeeds; the
                    // isNull check is what turns "no pinned rows" into null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            result = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return result;
                } finally {
                    // A one-shot query, so the statement is released as soon as the cursor is
                    // closed, even if reading threw.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<QuickFilterTag>> observePinnedTags(String channelId) {
        // Only rows with a non-null pinnedOrderingIndex, sorted by it from lowest to highest. Rows
        // with equal indices come back in no defined order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM thread_tags WHERE (channelId = ? OR channelId = \"-1\") AND pinnedOrderingIndex IS NOT NULL ORDER BY pinnedOrderingIndex", 1);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"thread_tags"}, new Callable<List<QuickFilterTag>>() {
            @Override
            public List<QuickFilterTag> call() {
                String tagChannelId;
                String specialTagCriteria;
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int pinnedOrderingIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOrderingIndex");
                    int usageFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageFrequency");
                    int specialTagCriteriaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialTagCriteria");
                    ArrayList tags = new ArrayList(cursor.getCount());
                    // Rows are mapped in the same way as in observeTagsByChannel; any change to
                    // QuickFilterTag's constructor must be made in each of these copies.
                    while (cursor.moveToNext()) {
                        String tagId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tagName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long createdAtMillis = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                        Instant createdAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(createdAtMillis);
                        Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        Instant updatedAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(updatedAtMillis);
                        if (cursor.isNull(channelIdIndex)) {
                            tagChannelId = null;
                        } else {
                            tagChannelId = cursor.getString(channelIdIndex);
                        }
                        Integer pinnedOrderingIndex = cursor.isNull(pinnedOrderingIndexIndex) ? null : Integer.valueOf(cursor.getInt(pinnedOrderingIndexIndex));
                        Integer usageFrequency = cursor.isNull(usageFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(usageFrequencyIndex));
                        if (cursor.isNull(specialTagCriteriaIndex)) {
                            specialTagCriteria = null;
                        } else {
                            specialTagCriteria = cursor.getString(specialTagCriteriaIndex);
                        }
                        tags.add(new QuickFilterTag(tagId, tagName, createdAt, updatedAt, tagChannelId, pinnedOrderingIndex, usageFrequency, specialTagCriteria));
                    }
                    return tags;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void updateTags(QuickFilterTag... tags) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Each tag is updated by its id inside one transaction, so a failure on any tag rolls
            // back all of them. The count of changed rows is discarded.
            this.updateAdapter.handleMultiple(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the interface's default upsert logic against this DAO. upsertTag calls it inside
     * withTransaction, so every query that logic issues joins one transaction.
     */
    private Object upsertTagInTransaction(QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return ThreadTagDao.DefaultImpls.upsertTagDefault(this, quickFilterTag, continuation);
    }

    @Override
    public Object getTagByChannelAndName(String channelId, String name, Continuation<? super QuickFilterTag> continuation) {
        // Unlike the other channel reads, this matches the exact channel only, not "-1", and skips
        // rows whose specialTagCriteria is set. A null channelId or name matches nothing, because
        // "= NULL" is never true in SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM thread_tags WHERE channelId = ? AND name = ? AND specialTagCriteria IS NULL", 2);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<QuickFilterTag>() {
            @Override
            public QuickFilterTag call() {
                Long createdAtMillis;
                Long updatedAtMillis;
                String tagChannelId;
                QuickFilterTag quickFilterTag;
                // The WHERE clause only admits rows whose specialTagCriteria is NULL, so this
                // stays null for any tag returned.
                String specialTagCriteria = null;
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, cancellationSignal);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int pinnedOrderingIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOrderingIndex");
                    int usageFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageFrequency");
                    int specialTagCriteriaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialTagCriteria");
                    // Only the first row is read. Without ORDER BY, which row that is when several
                    // match is not defined. No match resumes the caller with null.
                    if (cursor.moveToFirst()) {
                        String tagId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tagName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(createdAtIndex)) {
                            createdAtMillis = null;
                        } else {
                            createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        Instant createdAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(createdAtMillis);
                        if (cursor.isNull(updatedAtIndex)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = Long.valueOf(cursor.getLong(updatedAtIndex));
                        }
                        Instant updatedAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(updatedAtMillis);
                        if (cursor.isNull(channelIdIndex)) {
                            tagChannelId = null;
                        } else {
                            tagChannelId = cursor.getString(channelIdIndex);
                        }
                        Integer pinnedOrderingIndex = cursor.isNull(pinnedOrderingIndexIndex) ? null : Integer.valueOf(cursor.getInt(pinnedOrderingIndexIndex));
                        Integer usageFrequency = cursor.isNull(usageFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(usageFrequencyIndex));
                        if (!cursor.isNull(specialTagCriteriaIndex)) {
                            specialTagCriteria = cursor.getString(specialTagCriteriaIndex);
                        }
                        quickFilterTag = new QuickFilterTag(tagId, tagName, createdAt, updatedAt, tagChannelId, pinnedOrderingIndex, usageFrequency, specialTagCriteria);
                    } else {
                        quickFilterTag = null;
                    }
                    return quickFilterTag;
                } finally {
                    cursor.close();
                    // Released only after the cursor is closed, because the open cursor still
                    // depends on the query.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertTag(final QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ThreadTagDaoImpl.this.database.beginTransaction();
                try {
                    ThreadTagDaoImpl.this.insertionAdapter.insert(quickFilterTag);
                    ThreadTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ThreadTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countPinnedTags(String channelId, Continuation<? super Integer> continuation) {
        // COUNT(id) counts rows with a non-null id among the channel's and the "-1" pinned rows.
        // For example, 2 pinned tags in channel "c" and 1 under "-1" give 3. COUNT always returns
        // one row, so no matches give 0, not null.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM thread_tags WHERE (channelId = ? OR channelId = \"-1\") AND pinnedOrderingIndex IS NOT NULL", 1);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer result = null;
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, cancellationSignal);
                try {
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            result = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceTagsInChannel(String channelId, List<TagDomainModel> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                transactionContinuation -> replaceTagsInTransaction(channelId, list, transactionContinuation), continuation);
    }

    @Override
    public Object deleteTagsByIds(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM thread_tags WHERE id IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                builder.append(")");
                SupportSQLiteStatement deleteStatement = ThreadTagDaoImpl.this.database.compileStatement(builder.toString());
                // SQLite parameter positions start at 1; they advance in the list's iteration
                // order, matching the placeholders.
                int i = 1;
                for (String id : list) {
                    if (id == null) {
                        deleteStatement.bindNull(i);
                    } else {
                        deleteStatement.bindString(i, id);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction begins; only the
                // delete itself runs inside it, and a failure there rolls it back.
                ThreadTagDaoImpl.this.database.beginTransaction();
                try {
                    deleteStatement.executeUpdateDelete();
                    ThreadTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ThreadTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default insert logic against this DAO; insertTagWithTransaction calls
     * it within an open transaction.
     */
    private Object insertTagInTransaction(QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return ThreadTagDao.DefaultImpls.insertTagDefault(this, quickFilterTag, continuation);
    }

    @Override
    public Object insertTagWithTransaction(final QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                transactionContinuation -> insertTagInTransaction(quickFilterTag, transactionContinuation), continuation);
    }

    /**
     * Passes the channel id and domain models unchanged to the default replace logic;
     * replaceTagsInChannel supplies the transaction.
     */
    private Object replaceTagsInTransaction(String str, List<TagDomainModel> list, Continuation<? super Unit> continuation) {
        return ThreadTagDao.DefaultImpls.replaceTagsDefault(this, str, list, continuation);
    }

    @Override
    public Object upsertTag(final QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                transactionContinuation -> upsertTagInTransaction(quickFilterTag, transactionContinuation), continuation);
    }

    @Override
    public Object updateTag(final QuickFilterTag quickFilterTag, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ThreadTagDaoImpl.this.database.beginTransaction();
                try {
                    ThreadTagDaoImpl.this.updateAdapter.handle(quickFilterTag);
                    ThreadTagDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ThreadTagDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTagById(String channelId, String id, Continuation<? super QuickFilterTag> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM thread_tags WHERE (channelId = ? OR channelId = \"-1\") AND id = ?", 2);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<QuickFilterTag>() {
            @Override
            public QuickFilterTag call() {
                Long createdAtMillis;
                Long updatedAtMillis;
                String tagChannelId;
                QuickFilterTag quickFilterTag;
                String specialTagCriteria = null;
                Cursor cursor = DBUtil.query(ThreadTagDaoImpl.this.database, statement, false, cancellationSignal);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int pinnedOrderingIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOrderingIndex");
                    int usageFrequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageFrequency");
                    int specialTagCriteriaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialTagCriteria");
                    // When several rows match, the first one the cursor returns wins, since the
                    // query has no ORDER BY.
                    if (cursor.moveToFirst()) {
                        String tagId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String tagName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        if (cursor.isNull(createdAtIndex)) {
                            createdAtMillis = null;
                        } else {
                            createdAtMillis = Long.valueOf(cursor.getLong(createdAtIndex));
                        }
                        Instant createdAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(createdAtMillis);
                        if (cursor.isNull(updatedAtIndex)) {
                            updatedAtMillis = null;
                        } else {
                            updatedAtMillis = Long.valueOf(cursor.getLong(updatedAtIndex));
                        }
                        Instant updatedAt = ThreadTagDaoImpl.this.dateConverter.fromEpochMillis(updatedAtMillis);
                        if (cursor.isNull(channelIdIndex)) {
                            tagChannelId = null;
                        } else {
                            tagChannelId = cursor.getString(channelIdIndex);
                        }
                        Integer pinnedOrderingIndex = cursor.isNull(pinnedOrderingIndexIndex) ? null : Integer.valueOf(cursor.getInt(pinnedOrderingIndexIndex));
                        Integer usageFrequency = cursor.isNull(usageFrequencyIndex) ? null : Integer.valueOf(cursor.getInt(usageFrequencyIndex));
                        if (!cursor.isNull(specialTagCriteriaIndex)) {
                            specialTagCriteria = cursor.getString(specialTagCriteriaIndex);
                        }
                        quickFilterTag = new QuickFilterTag(tagId, tagName, createdAt, updatedAt, tagChannelId, pinnedOrderingIndex, usageFrequency, specialTagCriteria);
                    } else {
                        quickFilterTag = null;
                    }
                    return quickFilterTag;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
