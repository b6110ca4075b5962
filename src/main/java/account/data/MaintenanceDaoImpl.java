/*
 * Stores and reads maintenance records in the SQLite table maintenances through Room, turning each
 * MaintenanceEntity into a nine-column row and back again. The constructor builds three reusable
 * statements: an insert-or-replace adapter, an update adapter keyed by id, and a statement that
 * deletes every row. The write methods run their adapter inside a transaction through
 * CoroutinesRoom. Each read method binds its arguments into a pooled RoomSQLiteQuery, maps cursor
 * rows back into entities with the same column layout, and releases the query when it is finished.
 * Instants pass through one shared InstantConverter in both directions, booleans are stored as 0
 * or 1, and one read variant returns a Flow that re-runs its query whenever Room reports a change
 * to the table.
 */
package account.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.linecorp.renvizo.core.database.model.MaintenanceEntity;
import io.InstantConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MaintenanceRepository. Each suspend method takes a Kotlin Continuation and returns
 * Object, so Kotlin callers see ordinary suspend functions while Java sees this compiled
 * signature.
 */
public final class MaintenanceDaoImpl implements MaintenanceRepository {
  /**
   * Database that every statement, transaction and query in this class runs against. The adapters
   * built in the constructor hold the same instance, so all work goes through one connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity or a whole list with INSERT OR REPLACE. An insert whose row conflicts with
   * an existing row on a unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<MaintenanceEntity> __insertionAdapterOfMaintenanceEntity;

  /**
   * Single converter shared by every binder and reader. An Instant written through
   * dateTimeToTimestamp is read back through timestampToDateTime of the same object, so both
   * directions stay consistent.
   */
  private final InstantConverter __dateTimeConverter = new InstantConverter();

  /**
   * Runs an UPDATE for the row whose id equals the entity's id. If no row has that id, the
   * statement changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<MaintenanceEntity> __updateAdapterOfMaintenanceEntity;

  /**
   * Compiled once and shared across calls; it holds the statement that removes every row from
   * maintenances.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMaintenances;

  /**
   * Only builds the statement objects. None of them touches the database until one of the methods
   * below uses it.
   */
  public MaintenanceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintenanceEntity = new EntityInsertionAdapter<MaintenanceEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order in this list fixes bind positions 1 to 9 in bind below. Adding or
        // reordering a column means changing the query, the binder and the update adapter
        // together.
        return "INSERT OR REPLACE INTO `maintenances` (`id`,`ref`,`start_at`,`end_at`,`description`,`has_shown_before_schedule`,`has_shown_during_schedule`,`has_shown_after_schedule`,`time_fetch`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement _stmt, MaintenanceEntity value) {
        // A string is bound as NULL when absent because bindString takes no null. The same pattern
        // covers ref at position 2 and description at position 5.
        if (value.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getId());
        }
        if (value.getRef() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getRef());
        }
        // Each timestamp goes through the converter first, and only a null result is bound as
        // NULL. The column therefore holds whatever long the converter produces for the Instant.
        final Long _tmp = __dateTimeConverter.dateTimeToTimestamp(value.getStartAt());
        if (_tmp == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTimeConverter.dateTimeToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindLong(4, _tmp_1);
        }
        if (value.getDescription() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getDescription());
        }
        // Booleans are stored as integers, true as 1 and false as 0. This matches the != 0 test
        // used when rows are read back, so a flag round-trips unchanged.
        final int _tmp_2 = value.getHasShownBeforeSchedule() ? 1 : 0;
        _stmt.bindLong(6, _tmp_2);
        final int _tmp_3 = value.getHasShownDuringSchedule() ? 1 : 0;
        _stmt.bindLong(7, _tmp_3);
        final int _tmp_4 = value.getHasShownAfterSchedule() ? 1 : 0;
        _stmt.bindLong(8, _tmp_4);
        // The fetch time is written to the column time_fetch, whose name differs from the getter.
        // The readers look it up by that same column name.
        final Long _tmp_5 = __dateTimeConverter.dateTimeToTimestamp(value.getTimeFetched());
        if (_tmp_5 == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindLong(9, _tmp_5);
        }
      }
    };
    this.__updateAdapterOfMaintenanceEntity = new EntityDeletionOrUpdateAdapter<MaintenanceEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT stops this statement on a constraint violation and undoes its own
        // change. The ten placeholders are the nine columns followed by the id used in the WHERE
        // clause.
        return "UPDATE OR ABORT `maintenances` SET `id` = ?,`ref` = ?,`start_at` = ?,`end_at` = ?,`description` = ?,`has_shown_before_schedule` = ?,`has_shown_during_schedule` = ?,`has_shown_after_schedule` = ?,`time_fetch` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement _stmt, MaintenanceEntity value) {
        // Positions 1 to 9 bind exactly as in the insertion adapter. Both binders must stay in
        // step with the column lists in their own queries.
        if (value.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getId());
        }
        if (value.getRef() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getRef());
        }
        final Long _tmp = __dateTimeConverter.dateTimeToTimestamp(value.getStartAt());
        if (_tmp == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __dateTimeConverter.dateTimeToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindLong(4, _tmp_1);
        }
        if (value.getDescription() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getDescription());
        }
        final int _tmp_2 = value.getHasShownBeforeSchedule() ? 1 : 0;
        _stmt.bindLong(6, _tmp_2);
        final int _tmp_3 = value.getHasShownDuringSchedule() ? 1 : 0;
        _stmt.bindLong(7, _tmp_3);
        final int _tmp_4 = value.getHasShownAfterSchedule() ? 1 : 0;
        _stmt.bindLong(8, _tmp_4);
        final Long _tmp_5 = __dateTimeConverter.dateTimeToTimestamp(value.getTimeFetched());
        if (_tmp_5 == null) {
          _stmt.bindNull(9);
        } else {
          _stmt.bindLong(9, _tmp_5);
        }
        // Position 10 feeds the WHERE clause. Because the same id also fills position 1, the row
        // keeps its key. A null id binds NULL here, and since id = NULL is never true in SQL, no
        // row is updated.
        if (value.getId() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllMaintenances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this statement removes every maintenance row.
        final String _query = "DELETE FROM maintenances";
        return _query;
      }
    };
  }

  @Override
  public Object insertMaintenance(final MaintenanceEntity maintenance,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The true flag marks this work as transactional for Room's dispatching. The callable runs off
    // the caller's thread and resumes the continuation with Unit when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        // beginTransaction, setTransactionSuccessful and endTransaction must run in this order. If
        // insert throws, the success mark is skipped and endTransaction in finally rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMaintenanceEntity.insert(maintenance);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMaintenance(final MaintenanceEntity maintenance,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // This follows the same transaction shape as insertMaintenance. handle runs the UPDATE for the
    // one entity. An aborted update throws before the success mark, so the transaction rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfMaintenanceEntity.handle(maintenance);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMaintenances(final List<MaintenanceEntity> maintenances,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The whole list is written inside one transaction. Either every entity is stored or, if any
    // insert throws, none of them is. An empty list commits without writing anything.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMaintenanceEntity.insert(maintenances);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMaintenance(final String id,
      kotlin.coroutines.Continuation<? super MaintenanceEntity> continuation) {
    // Selects by id. At most the first matching row is used below.
    final String _sql = "SELECT * FROM maintenances WHERE id = ?";
    // The query is taken from Room's pool with one argument slot. It must be released after use,
    // which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Since id = NULL never matches in SQL, such a call finds no row and
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The false flag means no transaction, because a single SELECT needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MaintenanceEntity>() {
      @Override
      public MaintenanceEntity call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Each column index is looked up by name and throws if the column is missing. A renamed
          // column therefore fails here at read time instead of silently yielding wrong data.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfStartAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasShownBeforeSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_before_schedule");
          final int _cursorIndexOfHasShownDuringSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_during_schedule");
          final int _cursorIndexOfHasShownAfterSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_after_schedule");
          final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_fetch");
          final MaintenanceEntity _result;
          // Only the first row is mapped. When the cursor is empty the result is null, which the
          // Kotlin caller receives as a nullable entity.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            // A NULL timestamp column reaches the converter as a null Long, so the converter
            // decides what Instant stands for a missing time.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            final org.threeten.bp.Instant _tmpStartAt = __dateTimeConverter.timestampToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            final org.threeten.bp.Instant _tmpEndAt = __dateTimeConverter.timestampToDateTime(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHasShownBeforeSchedule;
            final int _tmp_2;
            // Any non-zero integer reads as true. A stored 1 gives true, 0 gives false, and a
            // stored 2 would also give true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasShownBeforeSchedule);
            _tmpHasShownBeforeSchedule = _tmp_2 != 0;
            final boolean _tmpHasShownDuringSchedule;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasShownDuringSchedule);
            _tmpHasShownDuringSchedule = _tmp_3 != 0;
            final boolean _tmpHasShownAfterSchedule;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasShownAfterSchedule);
            _tmpHasShownAfterSchedule = _tmp_4 != 0;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeFetched)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimeFetched);
            }
            final org.threeten.bp.Instant _tmpTimeFetched = __dateTimeConverter.timestampToDateTime(_tmp_5);
            // All nine values are positional. Their order must match MaintenanceEntity's
            // constructor parameters, or fields would be swapped.
            _result = new MaintenanceEntity(_tmpId,_tmpRef,_tmpStartAt,_tmpEndAt,_tmpDescription,_tmpHasShownBeforeSchedule,_tmpHasShownDuringSchedule,_tmpHasShownAfterSchedule,_tmpTimeFetched);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if mapping throws, which returns the
          // statement to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<MaintenanceEntity>> observeMaintenances(List<String> refs) {
    // The IN list is built at call time with one placeholder per ref, so the SQL text depends on
    // the list size. For refs ["a","b","c"] it reads SELECT * FROM maintenances WHERE ref IN
    // (?,?,?).
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM maintenances WHERE ref IN (");
    // A null refs list throws NullPointerException here, before any query is built. An empty list
    // appends no placeholders and binds no arguments.
    final int _inputSize = refs.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Refs are bound in list order from position 1 upward. A null element binds NULL, which IN
    // never matches. A duplicate ref only repeats a placeholder and does not duplicate rows.
    for (String _item : refs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room re-runs this callable whenever the maintenances table is invalidated. The same bound
    // query serves every emission, so it is not released after each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"maintenances"}, new Callable<List<MaintenanceEntity>>() {
      @Override
      public List<MaintenanceEntity> call() {
        // No cancellation signal is passed here. Collection of the flow decides when the queries
        // stop.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfStartAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasShownBeforeSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_before_schedule");
          final int _cursorIndexOfHasShownDuringSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_during_schedule");
          final int _cursorIndexOfHasShownAfterSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_after_schedule");
          final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_fetch");
          // Capacity is sized from the row count. Rows come back in whatever order SQLite returns
          // them, because the query has no ORDER BY.
          final List<MaintenanceEntity> _result = new ArrayList<MaintenanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MaintenanceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            final org.threeten.bp.Instant _tmpStartAt = __dateTimeConverter.timestampToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            final org.threeten.bp.Instant _tmpEndAt = __dateTimeConverter.timestampToDateTime(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHasShownBeforeSchedule;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasShownBeforeSchedule);
            _tmpHasShownBeforeSchedule = _tmp_2 != 0;
            final boolean _tmpHasShownDuringSchedule;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasShownDuringSchedule);
            _tmpHasShownDuringSchedule = _tmp_3 != 0;
            final boolean _tmpHasShownAfterSchedule;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasShownAfterSchedule);
            _tmpHasShownAfterSchedule = _tmp_4 != 0;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeFetched)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimeFetched);
            }
            final org.threeten.bp.Instant _tmpTimeFetched = __dateTimeConverter.timestampToDateTime(_tmp_5);
            _item_1 = new MaintenanceEntity(_tmpId,_tmpRef,_tmpStartAt,_tmpEndAt,_tmpDescription,_tmpHasShownBeforeSchedule,_tmpHasShownDuringSchedule,_tmpHasShownAfterSchedule,_tmpTimeFetched);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query must survive for later emissions of the
          // same flow.
          _cursor.close();
        }
      }

      // Because one query serves every emission, it is released only when the garbage collector
      // finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMaintenances(List<String> refs,
      kotlin.coroutines.Continuation<? super List<MaintenanceEntity>> continuation) {
    // SQL building and binding are the same as in observeMaintenances, including the null and
    // empty-list behaviour. This query runs once, though.
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM maintenances WHERE ref IN (");
    final int _inputSize = refs.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each ref fills the next position in list order. For ["a", null] the first slot gets "a" and
    // the second NULL, so only rows with ref a can match.
    for (String _item : refs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A new signal is made for each call, so cancelling one coroutine cancels only its own query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MaintenanceEntity>>() {
      @Override
      public List<MaintenanceEntity> call() {
        // The query runs on the executor Room picks, outside any transaction.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfStartAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasShownBeforeSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_before_schedule");
          final int _cursorIndexOfHasShownDuringSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_during_schedule");
          final int _cursorIndexOfHasShownAfterSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_after_schedule");
          final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_fetch");
          // An empty result yields an empty list, never null.
          final List<MaintenanceEntity> _result = new ArrayList<MaintenanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MaintenanceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            final org.threeten.bp.Instant _tmpStartAt = __dateTimeConverter.timestampToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            final org.threeten.bp.Instant _tmpEndAt = __dateTimeConverter.timestampToDateTime(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHasShownBeforeSchedule;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasShownBeforeSchedule);
            _tmpHasShownBeforeSchedule = _tmp_2 != 0;
            final boolean _tmpHasShownDuringSchedule;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasShownDuringSchedule);
            _tmpHasShownDuringSchedule = _tmp_3 != 0;
            final boolean _tmpHasShownAfterSchedule;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasShownAfterSchedule);
            _tmpHasShownAfterSchedule = _tmp_4 != 0;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeFetched)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimeFetched);
            }
            final org.threeten.bp.Instant _tmpTimeFetched = __dateTimeConverter.timestampToDateTime(_tmp_5);
            _item_1 = new MaintenanceEntity(_tmpId,_tmpRef,_tmpStartAt,_tmpEndAt,_tmpDescription,_tmpHasShownBeforeSchedule,_tmpHasShownDuringSchedule,_tmpHasShownAfterSchedule,_tmpTimeFetched);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released here after its single use, unlike in the flow variant.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllMaintenances(kotlin.coroutines.Continuation<? super List<MaintenanceEntity>> continuation) {
    // Reads the whole table, with no filter or ordering.
    final String _sql = "SELECT * FROM maintenances";
    // The query is acquired with zero argument slots because it takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // This is a one-shot read with a cancellation signal, unlike the flow, which re-runs on table
    // changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MaintenanceEntity>>() {
      @Override
      public List<MaintenanceEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRef = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfStartAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
          final int _cursorIndexOfEndAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "end_at");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHasShownBeforeSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_before_schedule");
          final int _cursorIndexOfHasShownDuringSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_during_schedule");
          final int _cursorIndexOfHasShownAfterSchedule = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "has_shown_after_schedule");
          final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time_fetch");
          // Every row is loaded into memory at once, and no limit is applied.
          final List<MaintenanceEntity> _result = new ArrayList<MaintenanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MaintenanceEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRef;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmpRef = null;
            } else {
              _tmpRef = _cursor.getString(_cursorIndexOfRef);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            final org.threeten.bp.Instant _tmpStartAt = __dateTimeConverter.timestampToDateTime(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            final org.threeten.bp.Instant _tmpEndAt = __dateTimeConverter.timestampToDateTime(_tmp_1);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpHasShownBeforeSchedule;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasShownBeforeSchedule);
            _tmpHasShownBeforeSchedule = _tmp_2 != 0;
            final boolean _tmpHasShownDuringSchedule;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasShownDuringSchedule);
            _tmpHasShownDuringSchedule = _tmp_3 != 0;
            final boolean _tmpHasShownAfterSchedule;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasShownAfterSchedule);
            _tmpHasShownAfterSchedule = _tmp_4 != 0;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimeFetched)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimeFetched);
            }
            final org.threeten.bp.Instant _tmpTimeFetched = __dateTimeConverter.timestampToDateTime(_tmp_5);
            _item = new MaintenanceEntity(_tmpId,_tmpRef,_tmpStartAt,_tmpEndAt,_tmpDescription,_tmpHasShownBeforeSchedule,_tmpHasShownDuringSchedule,_tmpHasShownAfterSchedule,_tmpTimeFetched);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the query here returns it to the pool after its single use.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists the type converters Room must supply to this DAO. The list is empty; the
   * InstantConverter used here is created directly by the field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
