package app.chat.messages;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat2.ChatMessage;
import app.chat2.SendingStatus;
import chat.converter.ChatMessageEnumConverter;
import chat.converter.ChatMessageTypeConverter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The messages table (RenviZoDatabase's message DAO), in the form Room writes for a DAO: the
 * message type is kept as its type string and the sending status as its label.
 */
public final class MessageDaoImpl implements MessageDao {
  private static final String COLUMNS = "`messageId`,`threadId`,`type`,`text`,`originalContentUrl`,`previewImageUrl`,`flexContent`,`packageId`,`stickerId`,`sender`,`senderType`,`timestamp`,`sendingStatus`,`uploadProgress`,`isUserRead`";

  private final RoomDatabase database;

  private final ChatMessageTypeConverter typeConverter = new ChatMessageTypeConverter();

  private final ChatMessageEnumConverter statusConverter = new ChatMessageEnumConverter();

  private final EntityInsertionAdapter<ChatMessage> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ChatMessage> updateAdapter;

  public MessageDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChatMessage entity) {
        bindMessage(statement, entity);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `messages` SET `messageId` = ?,`threadId` = ?,`type` = ?,`text` = ?,`originalContentUrl` = ?,`previewImageUrl` = ?,`flexContent` = ?,`packageId` = ?,`stickerId` = ?,`sender` = ?,`senderType` = ?,`timestamp` = ?,`sendingStatus` = ?,`uploadProgress` = ?,`isUserRead` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ChatMessage entity) {
        bindMessage(statement, entity);
        statement.bindString(16, entity.getMessageId());
      }
    };
  }

  private void bindMessage(final SupportSQLiteStatement statement, final ChatMessage entity) {
    statement.bindString(1, entity.getMessageId());
    statement.bindString(2, entity.getThreadId());
    bindText(statement, 3, typeConverter.typeToString(entity.getType()));
    bindText(statement, 4, entity.getText());
    bindText(statement, 5, entity.getOriginalContentUrl());
    bindText(statement, 6, entity.getPreviewImageUrl());
    bindText(statement, 7, entity.getFlexContent());
    bindText(statement, 8, entity.getPackageId());
    bindText(statement, 9, entity.getStickerId());
    statement.bindString(10, entity.getSender());
    statement.bindString(11, entity.getSenderType());
    statement.bindLong(12, entity.getTimestamp());
    statement.bindString(13, statusConverter.formatType(entity.getSendingStatus()));
    if (entity.getUploadProgress() == null) {
      statement.bindNull(14);
    } else {
      statement.bindDouble(14, entity.getUploadProgress());
    }
    statement.bindLong(15, entity.isUserRead() ? 1 : 0);
  }

  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private ChatMessage readMessage(final Cursor cursor) {
    final int progress = cursor.getColumnIndexOrThrow("uploadProgress");
    return new ChatMessage(
        cursor.getString(cursor.getColumnIndexOrThrow("messageId")),
        cursor.getString(cursor.getColumnIndexOrThrow("threadId")),
        typeConverter.stringToType(cursor.getString(cursor.getColumnIndexOrThrow("type"))),
        cursor.getString(cursor.getColumnIndexOrThrow("text")),
        cursor.getString(cursor.getColumnIndexOrThrow("originalContentUrl")),
        cursor.getString(cursor.getColumnIndexOrThrow("previewImageUrl")),
        cursor.getString(cursor.getColumnIndexOrThrow("flexContent")),
        cursor.getString(cursor.getColumnIndexOrThrow("packageId")),
        cursor.getString(cursor.getColumnIndexOrThrow("stickerId")),
        cursor.getString(cursor.getColumnIndexOrThrow("sender")),
        cursor.getString(cursor.getColumnIndexOrThrow("senderType")),
        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
        statusConverter.parseType(cursor.getString(cursor.getColumnIndexOrThrow("sendingStatus"))),
        cursor.isNull(progress) ? null : cursor.getDouble(progress),
        cursor.getInt(cursor.getColumnIndexOrThrow("isUserRead")) != 0);
  }

  private List<ChatMessage> readMessages(final Cursor cursor) {
    final List<ChatMessage> result = new ArrayList<ChatMessage>(cursor.getCount());
    while (cursor.moveToNext()) {
      result.add(readMessage(cursor));
    }
    return result;
  }

  /** Runs a write in a transaction and returns the number of rows that it changed. */
  private Object write(final String sql, final Object[] args, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
          if (args[i] instanceof String) {
            _stmt.bindString(i + 1, (String) args[i]);
          } else if (args[i] instanceof Double) {
            _stmt.bindDouble(i + 1, (Double) args[i]);
          } else {
            _stmt.bindLong(i + 1, ((Number) args[i]).longValue());
          }
        }
        database.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  private <T> Object read(final RoomSQLiteQuery _statement, final boolean single, final Continuation<? super T> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ChatMessage> rows = readMessages(_cursor);
          return single ? (rows.isEmpty() ? null : rows.get(0)) : rows;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation) continuation);
  }

  @Override
  public Object insertAll(final List<ChatMessage> messages, final Continuation<? super Unit> continuation) {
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
  public Object upsert(final ChatMessage message, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _count = updateAdapter.handle(message);
          if (_count == 0) {
            insertionAdapter.insert(message);
            _count = 1;
          }
          database.setTransactionSuccessful();
          return _count;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String messageId, final Continuation<? super ChatMessage> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE messageId = ?", 1);
    _statement.bindString(1, messageId);
    return read(_statement, true, continuation);
  }

  @Override
  public PagingSource<Integer, ChatMessage> pagingByThread(final String threadId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE threadId = ? ORDER BY timestamp DESC", 1);
    _statement.bindString(1, threadId);
    return new LimitOffsetPagingSource<ChatMessage>(_statement, database, "messages") {
      @Override
      protected List<ChatMessage> convertRows(final Cursor cursor) {
        return readMessages(cursor);
      }
    };
  }

  @Override
  public Object getRecent(final String threadId, final int limit, final Continuation<? super List<ChatMessage>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE threadId = ? ORDER BY timestamp DESC LIMIT ?", 2);
    _statement.bindString(1, threadId);
    _statement.bindLong(2, limit);
    return read(_statement, false, continuation);
  }

  @Override
  public Object updateSendingStatus(final String messageId, final SendingStatus sendingStatus, final Continuation<? super Integer> continuation) {
    return write("UPDATE messages SET sendingStatus = ? WHERE messageId = ?", new Object[] {statusConverter.formatType(sendingStatus), messageId}, continuation);
  }

  @Override
  public Object updateUploadProgress(final String messageId, final double uploadProgress, final Continuation<? super Integer> continuation) {
    return write("UPDATE messages SET uploadProgress = ? WHERE messageId = ?", new Object[] {uploadProgress, messageId}, continuation);
  }

  @Override
  public Object deleteById(final String messageId, final Continuation<? super Integer> continuation) {
    return write("DELETE FROM messages WHERE messageId = ?", new Object[] {messageId}, continuation);
  }

  @Override
  public Object markThreadRead(final String threadId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = database.compileStatement("UPDATE messages SET isUserRead = 1 WHERE threadId = ?");
        _stmt.bindString(1, threadId);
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
  public Object updateReadAt(final String threadId, final long userReadAt, final Continuation<? super Integer> continuation) {
    return write("UPDATE messages SET isUserRead = 1 WHERE threadId = ? AND timestamp <= ?", new Object[] {threadId, userReadAt}, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM messages");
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
}
