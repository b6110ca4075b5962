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

import n5.x0_2;
import notification.model.Notification2;
import notification.model.NotificationCategory;
import notification.model.ReadStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the notifications table. Every write goes through CoroutinesRoom.execute with
 * inTransaction true, and its completion value is w70.g0_2.a.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification2> __insertionAdapterOfNotification2;

  /**
   * The converters are built here as fields, which is why getRequiredConverters returns an empty
   * list.
   */
  private final OaEnumConverter __oaEnumConverter = new OaEnumConverter();

  private final StringEnumConverter __stringEnumConverter = new StringEnumConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByRenviZoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRenviZoId;

  public NotificationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification2 = new EntityInsertionAdapter<Notification2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a unique constraint replace the existing
        // row instead of failing. The twelve placeholders are bound by position, so bind must use
        // this exact column order.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`category`,`url`,`mobileUrl`,`status`,`createdAt`,`icon`,`renviZoId`,`source`,`timeDiff`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final w5.k_2 statement,
          @NonNull final Notification2 value) {
        // Each nullable String field takes the V0 branch when null, so a null never reaches w0.
        if (value.getId() == null) {
          statement.V0(1);
        } else {
          statement.w0(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.V0(2);
        } else {
          statement.w0(2, value.getTitle());
        }
        if (value.getBody() == null) {
          statement.V0(3);
        } else {
          statement.w0(3, value.getBody());
        }
        // The category enum is stored as the converter's raw String. A null result from the
        // converter takes the V0 branch like any other null field.
        final String _tmp = __oaEnumConverter.toRawValue(value.getCategory());
        if (_tmp == null) {
          statement.V0(4);
        } else {
          statement.w0(4, _tmp);
        }
        if (value.getUrl() == null) {
          statement.V0(5);
        } else {
          statement.w0(5, value.getUrl());
        }
        if (value.getMobileUrl() == null) {
          statement.V0(6);
        } else {
          statement.w0(6, value.getMobileUrl());
        }
        final String _tmp_1 = __stringEnumConverter.toRawValue(value.getStatus());
        if (_tmp_1 == null) {
          statement.V0(7);
        } else {
          statement.w0(7, _tmp_1);
        }
        // createdAt and timeDiff are bound with I0 and have no null branch. The reader loads them
        // with getLong, also without an isNull check.
        statement.I0(8, value.getCreatedAt());
        if (value.getIcon() == null) {
          statement.V0(9);
        } else {
          statement.w0(9, value.getIcon());
        }
        if (value.getRenviZoId() == null) {
          statement.V0(10);
        } else {
          statement.w0(10, value.getRenviZoId());
        }
        if (value.getSource() == null) {
          statement.V0(11);
        } else {
          statement.w0(11, value.getSource());
        }
        statement.I0(12, value.getTimeDiff());
      }
    };
    this.__preparedStmtOfUpdateStatusById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Status is placeholder 1 and id is placeholder 2, matching the bind order in
        // updateStatusById.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<Notification2> notifications,
      final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        // C() is reached only when insert returns without throwing. i() runs in finally on every
        // path.
        __db.e();
        try {
          // The whole list goes through a single call between e() and C(). An empty list reaches
          // C() with nothing inserted.
          __insertionAdapterOfNotification2.insert(notifications);
          __db.C();
          return w70.g0_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert2(final Notification2 notification,
      final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        __db.e();
        try {
          __insertionAdapterOfNotification2.insert(notification);
          __db.C();
          return w70.g0_2.a;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusById(final String id, final ReadStatus status,
      final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        // The shared statement is bound before the try block. The outer finally then hands it back
        // through release on every path, including when x() throws.
        final w5.k_2 _stmt = __preparedStmtOfUpdateStatusById.acquire();
        final String _tmp = __stringEnumConverter.toRawValue(status);
        if (_tmp == null) {
          _stmt.V0(1);
        } else {
          _stmt.w0(1, _tmp);
        }
        // A null id takes the V0 branch. Because SQL = never matches NULL, that update changes no
        // row.
        if (id == null) {
          _stmt.V0(2);
        } else {
          _stmt.w0(2, id);
        }
        try {
          __db.e();
          try {
            _stmt.x();
            __db.C();
            return w70.g0_2.a;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfUpdateStatusById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusByRenviZoId(final String renviZoId, final ReadStatus status,
      final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        final w5.k_2 _stmt = __preparedStmtOfUpdateStatusByRenviZoId.acquire();
        final String _tmp = __stringEnumConverter.toRawValue(status);
        if (_tmp == null) {
          _stmt.V0(1);
        } else {
          _stmt.w0(1, _tmp);
        }
        // The same rule applies as for id: a null renviZoId takes the V0 branch and cannot match
        // any row through =.
        if (renviZoId == null) {
          _stmt.V0(2);
        } else {
          _stmt.w0(2, renviZoId);
        }
        try {
          __db.e();
          try {
            _stmt.x();
            __db.C();
            return w70.g0_2.a;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfUpdateStatusByRenviZoId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        final w5.k_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.e();
          try {
            _stmt.x();
            __db.C();
            return w70.g0_2.a;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  @Override
  public x0_2<Integer, Notification2> pagingByRenviZoId(String renviZoId) {
    // The 1 passed to acquire is the placeholder count and must match the single ? in the query.
    // Rows come newest first by createdAt, and rows with equal createdAt have no fixed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications WHERE renviZoId = ? ORDER BY createdAt DESC", 1);
    if (renviZoId == null) {
      _statement.V0(1);
    } else {
      _statement.w0(1, renviZoId);
    }
    // The third argument names the same table the query reads.
    return new r5.a_2<Notification2>(_statement, __db, "notifications") {
      @Override
      @NonNull
      protected List<Notification2> n(@NonNull final Cursor cursor) {
        // Column indexes are resolved by name once per cursor, before the loop, so the column
        // order of SELECT * does not matter.
        final int _cursorIndexOfId = t5.a_2.e(cursor, "id");
        final int _cursorIndexOfTitle = t5.a_2.e(cursor, "title");
        final int _cursorIndexOfBody = t5.a_2.e(cursor, "body");
        final int _cursorIndexOfCategory = t5.a_2.e(cursor, "category");
        final int _cursorIndexOfUrl = t5.a_2.e(cursor, "url");
        final int _cursorIndexOfMobileUrl = t5.a_2.e(cursor, "mobileUrl");
        final int _cursorIndexOfStatus = t5.a_2.e(cursor, "status");
        final int _cursorIndexOfCreatedAt = t5.a_2.e(cursor, "createdAt");
        final int _cursorIndexOfIcon = t5.a_2.e(cursor, "icon");
        final int _cursorIndexOfRenviZoId = t5.a_2.e(cursor, "renviZoId");
        final int _cursorIndexOfSource = t5.a_2.e(cursor, "source");
        final int _cursorIndexOfTimeDiff = t5.a_2.e(cursor, "timeDiff");
        // getCount sizes the list to the number of rows in this cursor.
        final List<Notification2> _result = new ArrayList<Notification2>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Notification2 _item;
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
          // A NULL category reaches fromRawValue as null, and the converter decides what that
          // becomes.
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
          // These arguments follow the Notification2 constructor order. A mismatch between two
          // String columns would still compile but would swap their values silently.
          _item = new Notification2(_tmpId,_tmpTitle,_tmpBody,_tmpCategory,_tmpUrl,_tmpMobileUrl,_tmpStatus,_tmpCreatedAt,_tmpIcon,_tmpRenviZoId,_tmpSource,_tmpTimeDiff);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object deleteByRenviZoId(final String renviZoId,
      final c80.d_2<? super w70.g0_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<w70.g0_2>() {
      @Override
      public w70.g0_2 call() {
        final w5.k_2 _stmt = __preparedStmtOfDeleteByRenviZoId.acquire();
        // A null renviZoId takes the V0 branch, so by the = rule no row is deleted.
        if (renviZoId == null) {
          _stmt.V0(1);
        } else {
          _stmt.w0(1, renviZoId);
        }
        try {
          __db.e();
          try {
            _stmt.x();
            __db.C();
            return w70.g0_2.a;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfDeleteByRenviZoId.release(_stmt);
        }
      }
    }, $completion);
  }
}
