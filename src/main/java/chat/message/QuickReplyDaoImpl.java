package chat.message;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.quickreply.QuickReplyEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import quickreply.QuickReplyDao;
import time.converter.InstantMillisConverter;

/**
 * The quick_replies table (RenviZoDatabase's quick reply DAO), in the form Room writes for a DAO:
 * createdAt is kept in epoch milliseconds.
 */
public final class QuickReplyDaoImpl implements QuickReplyDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<QuickReplyEntity> insertionAdapter;

  private final InstantMillisConverter timeConverter = new InstantMillisConverter();

  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement deleteStatement;

  public QuickReplyDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<QuickReplyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `quick_replies` (`id`,`text`,`createdAt`,`channelId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final QuickReplyEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getText());
        final Long _tmp = timeConverter.toEpochMillis(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindString(4, entity.getChannelId());
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM quick_replies";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM quick_replies WHERE channelId = ? AND id = ?";
      }
    };
  }

  @Override
  public Flow<List<QuickReplyEntity>> getMessages(final String channelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quick_replies WHERE channelId = ? ORDER BY createdAt DESC", 1);
    _statement.bindString(1, channelId);
    return CoroutinesRoom.createFlow(database, false, new String[] {"quick_replies"}, new Callable<List<QuickReplyEntity>>() {
      @Override
      public List<QuickReplyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _createdAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _channelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final List<QuickReplyEntity> _result = new ArrayList<QuickReplyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new QuickReplyEntity(_cursor.getInt(_id), _cursor.getString(_text),
                timeConverter.fromEpochMillis(_cursor.getLong(_createdAt)), _cursor.getString(_channelId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object saveMessages(final List<QuickReplyEntity> messages, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          clearAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteQuickReply(final String channelId, final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindString(1, channelId);
        _stmt.bindLong(2, id);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessageCount(final String channelId, final int id, final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM quick_replies WHERE channelId = ? AND id = ?", 2);
    _statement.bindString(1, channelId);
    _statement.bindLong(2, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMessages(final List<Integer> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("DELETE FROM quick_replies WHERE id IN (");
        StringUtil.appendPlaceholders(_sql, ids.size());
        _sql.append(")");
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql.toString());
        int _argIndex = 1;
        for (Integer _item : ids) {
          _stmt.bindLong(_argIndex++, _item);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessageIds(final String channelId, final Continuation<? super List<Integer>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM quick_replies WHERE channelId = ?", 1);
    _statement.bindString(1, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
