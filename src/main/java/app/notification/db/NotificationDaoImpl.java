/*
 * Stores and reads notification rows in the notifications table of a Room database, mapping each
 * Notification to twelve columns. Each write hands a Callable to CoroutinesRoom.execute and
 * returns the suspend-function result object. Inside, the Callable opens a transaction, runs the
 * insertion adapter or a shared prepared statement, marks success and ends the transaction, so a
 * thrown error rolls the change back. Reads go through pagingByRenviZoId, which returns a
 * PagingSource that loads pages by LIMIT and OFFSET and turns each cursor row back into a
 * Notification. The two enum columns pass through converter instances kept as fields.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.enums.OaEnumConverter;
import app.enums.StringEnumConverter;

import androidx.paging.PagingSource;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.model.Notification;
import notification.model.NotificationCategory;
import notification.model.ReadStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the notifications table. Every write goes through CoroutinesRoom.execute with
 * inTransaction true, and its completion value is Unit.a.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
  /**
   * The database that every statement, transaction and paging source below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Notification using the INSERT OR REPLACE query and the bind method set up in
   * the constructor.
   */
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * Converts the category enum to and from its stored String. bind and convertRows both use this
   * one instance.
   */
  private final OaEnumConverter __oaEnumConverter = new OaEnumConverter();

  /**
   * Plays the same role for the status column, used by bind, both status updates and convertRows.
   */
  private final StringEnumConverter __stringEnumConverter = new StringEnumConverter();

  /**
   * Each SharedSQLiteStatement is acquired before binding and released in a finally block. Room
   * reuses the compiled statement when it is free and compiles a new one when it is already in
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByRenviZoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRenviZoId;

  /**
   * Only creates the adapter and statement objects. No SQL is compiled until a statement is first
   * acquired or the adapter first inserts.
   */
  public NotificationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with a stored row on a unique key replace
        // it instead of failing. The column list order must match bind indexes 1 to 12 below.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`category`,`url`,`mobileUrl`,`status`,`createdAt`,`icon`,`renviZoId`,`source`,`timeDiff`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Notification value) {
        // Each nullable String takes an explicit bindNull branch, because bindString requires a
        // non-null value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBody());
        }
        // The category is stored as the converter's raw String. A null raw value becomes a NULL
        // column.
        final String _tmp = __oaEnumConverter.toRawValue(value.getCategory());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUrl());
        }
        if (value.getMobileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMobileUrl());
        }
        final String _tmp_1 = __stringEnumConverter.toRawValue(value.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // createdAt and, at the end, timeDiff are bound with bindLong and have no null branch,
        // unlike the String columns.
        statement.bindLong(8, value.getCreatedAt());
        if (value.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getIcon());
        }
        if (value.getRenviZoId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getRenviZoId());
        }
        if (value.getSource() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSource());
        }
        statement.bindLong(12, value.getTimeDiff());
      }
    };
    this.__preparedStmtOfUpdateStatusById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByRenviZoId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE notifications SET status = ? WHERE renviZoId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlder = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Matches a row if either condition holds. A row whose renviZoId is NULL never satisfies
        // the != test, so it matches only through its createdAt.
        final String _query = "DELETE FROM notifications WHERE createdAt < ? OR renviZoId != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByRenviZoId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // SQL = never matches NULL, so rows with a NULL renviZoId are never removed by this
        // statement.
        final String _query = "DELETE FROM notifications WHERE renviZoId = ?";
        return _query;
      }
    };
  }

  /**
   * Room asks each DAO for type converters it must supply. None are listed because both converters
   * are created here as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<Notification> notifications,
      final Continuation<? super Unit> $completion) {
    // The whole list goes into one transaction. Either every notification is written, or, if one
    // insert throws, setTransactionSuccessful is skipped and endTransaction keeps none of them.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Notification notification,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Writes a single notification in its own transaction, with the same replace-on-conflict
          // rule as insertAll.
          __insertionAdapterOfNotification.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusById(final String id, final ReadStatus status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // status binds to placeholder 1 and id to placeholder 2, because SET comes before WHERE in
        // the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusById.acquire();
        final String _tmp = __stringEnumConverter.toRawValue(status);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // A null id binds NULL, which = never matches, so no row changes.
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, but that count is dropped. A
            // caller cannot tell an unmatched id from a successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement to the shared slot even when the
          // update throws, so the next call can reuse it.
          __preparedStmtOfUpdateStatusById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusByRenviZoId(final String renviZoId, final ReadStatus status,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The binding mirrors updateStatusById, with renviZoId in the WHERE placeholder. Every row
        // sharing that renviZoId is updated, not just one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByRenviZoId.acquire();
        final String _tmp = __stringEnumConverter.toRawValue(status);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // The same rule applies as for id: a null renviZoId takes the V0 branch and cannot match
        // any row through =.
        if (renviZoId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, renviZoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateStatusByRenviZoId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // There are no arguments to bind. The statement removes every row, whatever its renviZoId
        // or createdAt.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  @Override
  public PagingSource<Integer, Notification> pagingByRenviZoId(String renviZoId) {
    // The 1 is the argument count for the single placeholder. Rows come newest first by createdAt.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE renviZoId = ? ORDER BY createdAt DESC", 1);
    // A null renviZoId binds NULL, so this source loads no rows.
    if (renviZoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, renviZoId);
    }
    // Passing the table name lets the source be invalidated when Room reports a change to
    // notifications, so the inserts, updates and deletes above lead the pager to load afresh.
    return new LimitOffsetPagingSource<Notification>(_statement, __db, "notifications") {
      @Override
      @NonNull
      protected List<Notification> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are looked up by name once per page, so the column order of SELECT * does
        // not matter. getColumnIndexOrThrow throws if a column is absent.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "mobileUrl");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
        final int _cursorIndexOfRenviZoId = CursorUtil.getColumnIndexOrThrow(cursor, "renviZoId");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
        final int _cursorIndexOfTimeDiff = CursorUtil.getColumnIndexOrThrow(cursor, "timeDiff");
        // Sized to the page's row count so the list does not grow while rows are added.
        final List<Notification> _result = new ArrayList<Notification>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Notification _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpBody;
          if (cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = cursor.getString(_cursorIndexOfBody);
          }
          final NotificationCategory _tmpCategory;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCategory);
          }
          // A NULL category column reaches the converter as null; the converter decides what null
          // maps to.
          _tmpCategory = __oaEnumConverter.fromRawValue(_tmp);
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpMobileUrl;
          if (cursor.isNull(_cursorIndexOfMobileUrl)) {
            _tmpMobileUrl = null;
          } else {
            _tmpMobileUrl = cursor.getString(_cursorIndexOfMobileUrl);
          }
          final ReadStatus _tmpStatus;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = __stringEnumConverter.fromRawValue(_tmp_1);
          final long _tmpCreatedAt;
          // createdAt and timeDiff are read with getLong without an isNull check, unlike the
          // String columns.
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
          final String _tmpIcon;
          if (cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpRenviZoId;
          if (cursor.isNull(_cursorIndexOfRenviZoId)) {
            _tmpRenviZoId = null;
          } else {
            _tmpRenviZoId = cursor.getString(_cursorIndexOfRenviZoId);
          }
          final String _tmpSource;
          if (cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = cursor.getString(_cursorIndexOfSource);
          }
          final long _tmpTimeDiff;
          _tmpTimeDiff = cursor.getLong(_cursorIndexOfTimeDiff);
          // These arguments follow the Notification constructor order. A mismatch between two
          // String columns would still compile but would swap their values silently.
          _item = new Notification(_tmpId,_tmpTitle,_tmpBody,_tmpCategory,_tmpUrl,_tmpMobileUrl,_tmpStatus,_tmpCreatedAt,_tmpIcon,_tmpRenviZoId,_tmpSource,_tmpTimeDiff);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object deleteByRenviZoId(final String renviZoId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRenviZoId.acquire();
        // A null renviZoId takes the V0 branch, so by the = rule no row is deleted.
        if (renviZoId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, renviZoId);
        }
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is dropped, so a caller cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByRenviZoId.release(_stmt);
        }
      }
    }, $completion);
  }
}
