/*
 * Maps ThreadSummary objects to and from rows of the threads table through Room, and exposes them
 * as suspending calls, reactive Flows and a paging source. Writes go through one of two whole-row
 * adapters or through cached single-purpose statements. The adapters are an insert-or-replace and
 * an update keyed by threadId. Each write runs inside an explicit database transaction on Room's
 * coroutine executor. Reads bind their arguments, run a SELECT, find column positions by name and
 * rebuild each ThreadSummary field by field, using the two converter fields for message type and
 * tags and the private category helpers for SpamMode. The text written by categoryToString must be
 * exactly what parseCategory accepts, because every read that builds a ThreadSummary parses the
 * stored category back and throws on anything else.
 */
package app.thread;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import chat.converter.ChatMessageTypeConverter;
import app.chat.thread.ThreadSummary;
import app.json.JsonListConverter;
import app.chat2.MessageType;
import spam.detection.SpamMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingSource;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ThreadDao against one RoomDatabase. Its whole state is the database reference, the
 * two entity adapters, the two converters and five reusable statements, all assigned once and
 * never reassigned.
 */
public final class ThreadDaoImpl implements ThreadDao {
  /**
   * Every query, transaction and Flow in this class runs against this database, and the adapters
   * and shared statements below are bound to the same instance, so they all see one connection
   * pool and one invalidation tracker.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole ThreadSummary with INSERT OR REPLACE, so inserting a thread whose key already
   * exists overwrites the old row instead of failing with a constraint error; insertThread and
   * insertAll both use it.
   */
  private final EntityInsertionAdapter<ThreadSummary> insertionAdapter;

  /**
   * Converts MessageType to and from the text stored in lastMessageType. Both adapters and every
   * row-mapping block share this one instance, so whatever string typeToString writes must be
   * something stringToType turns back into the same type.
   */
  private final ChatMessageTypeConverter typeConverter = new ChatMessageTypeConverter();

  /**
   * Serializes the tags list into one JSON string for the tags column and parses it back on read;
   * whenever toJson yields null, the column is stored as SQL NULL.
   */
  private final JsonListConverter tagsConverter = new JsonListConverter();

  /**
   * Rewrites every column of the row whose threadId matches the entity's. UPDATE OR IGNORE skips
   * that row, instead of aborting the statement, when the new values would break a constraint.
   * Only updateThread uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ThreadSummary> updateAdapter;

  /**
   * Cached DELETE filtered by both channel and category; deleteThreadsByCategory binds channelId
   * first and category second.
   */
  private final SharedSQLiteStatement deleteCategoryStatement;

  /**
   * Cached single-column UPDATE of userReadAt keyed by threadId, reused by every updateUserReadAt
   * call.
   */
  private final SharedSQLiteStatement updateReadAtStatement;

  /**
   * Cached single-column UPDATE of unreadCount keyed by threadId, reused by every
   * updateUnreadCount call.
   */
  private final SharedSQLiteStatement updateUnreadStatement;

  /**
   * Cached unconditional DELETE used by deleteAll; it has no placeholders to bind.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Cached UPDATE of category that must match both channelId and threadId, used by
   * updateThreadCategory.
   */
  private final SharedSQLiteStatement updateCategoryStatement;

  /**
   * Builds both adapters and all five shared statements up front. Each one only supplies its SQL
   * through createQuery, and the statement base class compiles that text when the statement is
   * acquired, so the constructor itself runs no SQL.
   */
  public ThreadDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ThreadSummary>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen placeholders in this exact column order. bind must fill positions 1 to 15 in the
        // same order, so adding, removing or reordering a column means changing this list and both
        // bind methods together.
        return "INSERT OR REPLACE INTO `threads` (`threadId`,`pictureUrl`,`displayName`,`lastMessage`,`lastMessageType`,`lastMessageSender`,`timestamp`,`userId`,`userStatus`,`userReadAt`,`tags`,`channelId`,`isRead`,`unreadCount`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ThreadSummary entity) {
        // Each nullable text field is checked first and stored as SQL NULL when absent, rather
        // than passing null on to bindString.
        if (entity.getThreadId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThreadId());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPictureUrl());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastMessage());
        }
        // The converter's output is null-checked rather than the enum itself, so whatever null
        // typeToString produces ends up as SQL NULL in lastMessageType.
        final String _tmp = typeConverter.typeToString(entity.getLastMessageType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getLastMessageSender() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastMessageSender());
        }
        // timestamp is bound with bindLong and no null check, so this column always receives a
        // number on insert.
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserId());
        }
        if (entity.getUserStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserStatus());
        }
        statement.bindLong(10, entity.getUserReadAt());
        // The tag list is turned into one JSON string before binding; a null result becomes SQL
        // NULL rather than an empty string.
        final String _tmp_1 = tagsConverter.toJson(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getChannelId());
        }
        // The boolean is stored as 1 or 0; the readers below treat any non-zero value as true.
        statement.bindLong(13, entity.isRead() ? 1L : 0L);
        statement.bindLong(14, entity.getUnreadCount());
        // category has no null check because categoryToString returns only "Default" or "Spam" and
        // throws for anything else. A null or unknown category therefore aborts this write, and
        // because callers run it inside a transaction, the rest of that transaction is rolled back
        // too.
        statement.bindString(15, __ThreadDaoImpl_categoryToString(entity.getCategory()));
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ThreadSummary>(__db) {
      @Override
      protected String createQuery() {
        // Sets all fifteen columns, threadId included, and then matches on the entity's own
        // threadId in placeholder 16. A thread whose id has no row updates nothing and raises no
        // error.
        return "UPDATE OR IGNORE `threads` SET `threadId` = ?,`pictureUrl` = ?,`displayName` = ?,`lastMessage` = ?,`lastMessageType` = ?,`lastMessageSender` = ?,`timestamp` = ?,`userId` = ?,`userStatus` = ?,`userReadAt` = ?,`tags` = ?,`channelId` = ?,`isRead` = ?,`unreadCount` = ?,`category` = ? WHERE `threadId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ThreadSummary entity) {
        // Positions 1 to 15 repeat the insert binding exactly, in the same order; only position
        // 16, the WHERE key, is extra.
        if (entity.getThreadId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getThreadId());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPictureUrl());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDisplayName());
        }
        if (entity.getLastMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLastMessage());
        }
        // Same conversion as in the insert adapter, so an updated row stores lastMessageType in
        // the same form that a fresh insert would.
        final String _tmp = typeConverter.typeToString(entity.getLastMessageType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getLastMessageSender() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastMessageSender());
        }
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserId());
        }
        if (entity.getUserStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserStatus());
        }
        statement.bindLong(10, entity.getUserReadAt());
        // Tags are re-serialized in full, so an update replaces the whole stored list rather than
        // merging with it.
        final String _tmp_1 = tagsConverter.toJson(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getChannelId());
        }
        statement.bindLong(13, entity.isRead() ? 1L : 0L);
        statement.bindLong(14, entity.getUnreadCount());
        // Same strict category conversion as on insert: a null or unknown SpamMode throws before
        // the UPDATE runs.
        statement.bindString(15, __ThreadDaoImpl_categoryToString(entity.getCategory()));
        // WHERE clause key
        if (entity.getThreadId() == null) {
          // A null threadId binds NULL here. Because threadId = NULL is never true in SQL, such an
          // entity matches no row and the update changes nothing.
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getThreadId());
        }
      }
    };
    // Placeholder order is channelId then category, and deleteThreadsByCategory binds them in
    // exactly that order.
    this.deleteCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM threads WHERE channelId = ? AND category = ?";
        return _query;
      }
    };
    // Placeholder order is userReadAt then threadId; updateUserReadAt binds the new value as text,
    // or as NULL when it is null.
    this.updateReadAtStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE threads SET userReadAt = ? WHERE threadId = ?";
        return _query;
      }
    };
    // Placeholder order is unreadCount then threadId, matching the binding order in
    // updateUnreadCount.
    this.updateUnreadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE threads SET unreadCount = ? WHERE threadId = ?";
        return _query;
      }
    };
    // No WHERE clause and no arguments, so executing this statement empties the whole table.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM threads";
        return _query;
      }
    };
    // Placeholder order is category, channelId, threadId. A row is only changed when both the
    // channel and the thread id match.
    this.updateCategoryStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE threads SET category = ? WHERE channelId = ? AND threadId = ?";
        return _query;
      }
    };
  }

  /**
   * Turns a SpamMode into the exact text stored in the category column; for example, SpamMode.Spam
   * becomes "Spam". Only Default and Spam are mapped, and the default branch throws
   * IllegalArgumentException for any other constant. A null argument fails even earlier with
   * NullPointerException, because a Java switch on a null enum throws. Every write path and every
   * category filter goes through here.
   */
  private String __ThreadDaoImpl_categoryToString(final SpamMode _value) {
    switch (_value) {
      case Default: {
        return "Default";
      }
      case Spam: {
        return "Spam";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of categoryToString, used by every row mapper. "Default" and "Spam" map back to their
   * constants, and the match is case-sensitive. Any other text, such as "spam" in lower case,
   * throws IllegalArgumentException. A NULL column read as a null String throws
   * NullPointerException from the string switch. Either way, one bad row makes the whole query or
   * emission fail.
   */
  private SpamMode __ThreadDaoImpl_parseCategory(final String _value) {
    switch (_value) {
      case "Default": {
        return SpamMode.Default;
      }
      case "Spam": {
        return SpamMode.Spam;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Returns an empty list, which reports that no converter instances have to be supplied from
   * outside; the two converters this class uses are created in its own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends until every row of threads has been deleted. Passing true to CoroutinesRoom.execute
   * marks the callable as a transactional write that runs off the caller's thread.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the try, so a failed acquire leaves nothing to release.
        // The outer finally returns the cached statement even when the delete throws, so a later
        // call can reuse it.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          // setTransactionSuccessful is only reached if executeUpdateDelete returns normally. If
          // it throws, endTransaction rolls the delete back and the table keeps its rows.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // endTransaction has to run on every path to close the transaction begun above,
            // whether it commits or rolls back.
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Inserts or replaces every thread in the list inside one transaction, so a failure on any row,
   * such as an unknown category, rolls back the whole batch. An empty list runs an empty
   * transaction and changes nothing.
   */
  @Override
  public Object insertAll(final List<ThreadSummary> threads,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each element reuses the adapter's one compiled INSERT OR REPLACE and rebinds all
          // fifteen columns. If two elements share a key, the later one replaces the earlier one.
          insertionAdapter.insert(threads);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending lookup of one thread by id that returns null when no row matches. The argument is
   * bound right away on the caller's thread. The CancellationSignal lets the running SQLite query
   * be stopped if the calling coroutine is cancelled.
   */
  @Override
  public Object findThreadById(final String threadId,
      final Continuation<? super ThreadSummary> continuation) {
    final String _sql = "SELECT * FROM threads WHERE threadId = ?";
    // Takes a pooled query object sized for one argument. It is handed back to the pool in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and threadId = NULL never matches in SQL, so a null argument always
    // yields a null result.
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ThreadSummary>() {
      @Override
      public ThreadSummary call() throws Exception {
        // The false argument asks for a plain cursor rather than a copy held fully in memory; at
        // most the first row is read here anyway.
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the order in which SELECT * returns columns. A missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
          final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userReadAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final ThreadSummary _result;
          // moveToFirst returns false on an empty result, which produces null. If several rows
          // shared the id, only the first would be mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            // stringToType is called even when the column was NULL, so the converter itself
            // decides what a missing type becomes.
            final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
            final String _tmpLastMessageSender;
            if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
              _tmpLastMessageSender = null;
            } else {
              _tmpLastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final long _tmpUserReadAt;
            _tmpUserReadAt = _cursor.getLong(_cursorIndexOfUserReadAt);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            // fromJson also receives null when the tags column is NULL, so the converter alone
            // decides whether that becomes null or an empty list.
            _tmpTags = tagsConverter.fromJson(_tmp_1);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero integer reads as true: a stored 1 gives true, and 0 gives false.
            _tmpIsRead = _tmp_2 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final SpamMode _tmpCategory;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            // category is read as text with no null check and parsed strictly, so an unrecognised
            // stored value throws and aborts this lookup.
            _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
            // Constructor arguments follow the table's column order, with _tmp holding the
            // already-converted MessageType in the lastMessageType position.
            _result = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query is released after, so the query goes
          // back to the pool only once nothing reads from it; both steps run even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Single-row form of insertAll. It inserts the thread, or replaces the existing row with the
   * same key, in its own transaction.
   */
  @Override
  public Object insertThread(final ThreadSummary thread,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A conversion failure during binding, such as a null category, throws before
          // setTransactionSuccessful, so nothing is written.
          insertionAdapter.insert(thread);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a Flow of the channel's threads in one category, newest timestamp first, and re-runs
   * the query whenever Room reports a change to the threads table. For example, rows with
   * timestamps 300, 100 and 200 are emitted in the order 300, 200, 100.
   */
  @Override
  public Flow<List<ThreadSummary>> observeThreadsByCategory(final String channelId,
      final SpamMode category) {
    final String _sql = "SELECT * FROM threads WHERE channelId = ? AND category = ? ORDER BY timestamp DESC";
    // The query is acquired once for the whole life of the Flow and shared by every re-run. That
    // is why it is released in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      // A null channelId binds NULL, and channelId = NULL is never true in SQL, so the Flow then
      // emits empty lists.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The category is converted before the Flow exists, so a null or unknown SpamMode throws right
    // here at call time, not later during collection.
    _statement.bindString(_argIndex, __ThreadDaoImpl_categoryToString(category));
    // The false flag means each run is not wrapped in a transaction; the table-name array is what
    // the invalidation tracker watches to trigger a re-run.
    return CoroutinesRoom.createFlow(database, false, new String[] {"threads"}, new Callable<List<ThreadSummary>>() {
      @Override
      public List<ThreadSummary> call() throws Exception {
        // No cancellation signal is passed, and each run reads the entire result set into the list
        // before returning.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
          final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userReadAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // getCount presizes the list to the exact row count. An empty result gives an empty
          // list, never null.
          final List<ThreadSummary> _result = new ArrayList<ThreadSummary>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in ORDER BY order.
          while (_cursor.moveToNext()) {
            final ThreadSummary _item;
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
            final String _tmpLastMessageSender;
            if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
              _tmpLastMessageSender = null;
            } else {
              _tmpLastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final long _tmpUserReadAt;
            _tmpUserReadAt = _cursor.getLong(_cursorIndexOfUserReadAt);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = tagsConverter.fromJson(_tmp_1);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final SpamMode _tmpCategory;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            // One row with unparseable category text makes this run throw, which fails the whole
            // emission rather than skipping that row.
            _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
            _item = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query stays available for the next
          // invalidation-triggered run.
          _cursor.close();
        }
      }

      // Returns the pooled query when the garbage collector reclaims this callable. The Flow may
      // re-run the callable any number of times, so there is no single point after its last run
      // where release could happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Moves one thread to another category, matching on both channel and thread id, so the same
   * thread id filed under a different channel is left untouched. If nothing matches,
   * executeUpdateDelete simply affects zero rows and no error is raised.
   */
  @Override
  public Object updateThreadCategory(final String channelId, final String threadId,
      final SpamMode category, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateCategoryStatement.acquire();
        int _argIndex = 1;
        // Binding follows the statement text: category, channelId, threadId. categoryToString runs
        // inside the callable, so a bad category surfaces while the coroutine runs, before the
        // transaction begins, and the finally below still releases the statement.
        _stmt.bindString(_argIndex, __ThreadDaoImpl_categoryToString(category));
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 3;
        if (threadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, threadId);
        }
        try {
          // The transaction is begun only after binding succeeds, so a binding failure never
          // leaves an open transaction behind.
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateCategoryStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Emits the total unread count across a channel's threads in one category and recomputes it
   * whenever the threads table changes. IFNULL turns the NULL that SUM yields for no matching rows
   * into 0, so a channel with no such threads emits 0. For unread counts of 2, 0 and 5, it emits
   * 7.
   */
  @Override
  public Flow<Integer> observeUnreadCount(final String channelId, final SpamMode category) {
    final String _sql = "SELECT IFNULL(SUM(unreadCount), 0) FROM threads WHERE channelId = ? AND category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // As in the other category filters, the conversion happens at call time, so a null or unknown
    // SpamMode throws before any Flow is returned.
    _statement.bindString(_argIndex, __ThreadDaoImpl_categoryToString(category));
    return CoroutinesRoom.createFlow(database, false, new String[] {"threads"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row, and IFNULL keeps column 0
          // non-NULL, so this branch normally yields the summed integer.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the other Flows: the query is shared across re-runs and is only
      // returned to the pool when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes all threads of one channel in one category, leaving that channel's threads in other
   * categories and all other channels untouched.
   */
  @Override
  public Object deleteThreadsByCategory(final String channelId, final SpamMode category,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteCategoryStatement.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        // Strict category conversion inside the callable: an unknown value throws before the
        // transaction starts, and the finally below still releases the statement.
        _stmt.bindString(_argIndex, __ThreadDaoImpl_categoryToString(category));
        try {
          database.beginTransaction();
          try {
            // The number of deleted rows is not returned; deleting from an empty or non-matching
            // set is silently a no-op.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteCategoryStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Overwrites one thread's unreadCount with the given value. It sets rather than adds, so passing
   * 0 clears the count, and the int is widened to long for bindLong.
   */
  @Override
  public Object updateUnreadCount(final String threadId, final int unreadCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateUnreadStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unreadCount);
        _argIndex = 2;
        // A null threadId binds NULL, which matches no row, so the call completes without changing
        // anything.
        if (threadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, threadId);
        }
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
          updateUnreadStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same query, cancellation handling and row mapping as findThreadById, returning null when no
   * row has the given id.
   */
  @Override
  public Object loadThreadById(final String threadId,
      final Continuation<? super ThreadSummary> continuation) {
    final String _sql = "SELECT * FROM threads WHERE threadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    // A fresh CancellationSignal per call ties this query to the cancellation of the calling
    // coroutine only.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ThreadSummary>() {
      @Override
      public ThreadSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
          final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userReadAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final ThreadSummary _result;
          // An empty cursor gives null; otherwise only the first row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
            final String _tmpLastMessageSender;
            if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
              _tmpLastMessageSender = null;
            } else {
              _tmpLastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final long _tmpUserReadAt;
            _tmpUserReadAt = _cursor.getLong(_cursorIndexOfUserReadAt);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = tagsConverter.fromJson(_tmp_1);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final SpamMode _tmpCategory;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            // The same strict category parsing applies, so an unrecognised stored value fails this
            // load.
            _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
            _result = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the cursor is closed, on every path, because this one-shot
          // lookup never re-runs it.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns a PagingSource over the channel's threads in one category, newest first.
   * LimitOffsetPagingSource runs the bound query in pages using LIMIT and OFFSET and invalidates
   * itself when the threads table changes; convertRows maps each page's cursor to a list.
   */
  @Override
  public PagingSource<Integer, ThreadSummary> pagingThreadsByCategory(final String channelId,
      final SpamMode category) {
    final String _sql = "SELECT * FROM threads WHERE channelId = ? AND category = ? ORDER BY timestamp DESC";
    // The bound query is handed to the paging source, which uses it as the base query for every
    // page it loads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The category string is fixed when the source is created, so every page of this source
    // filters on the same category.
    _statement.bindString(_argIndex, __ThreadDaoImpl_categoryToString(category));
    return new LimitOffsetPagingSource<ThreadSummary>(_statement, database, "threads") {
      @Override
      protected List<ThreadSummary> convertRows(final Cursor cursor) {
        // Column indexes are resolved again for each page, since each page arrives as its own
        // cursor.
        final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(cursor, "threadId");
        final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(cursor, "pictureUrl");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
        final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
        final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageType");
        final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageSender");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(cursor, "userStatus");
        final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "userReadAt");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        // The list is sized to the page's row count, so an empty page produces an empty list.
        final List<ThreadSummary> _result = new ArrayList<ThreadSummary>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThreadSummary _item;
          final String _tmpThreadId;
          if (cursor.isNull(_cursorIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = cursor.getString(_cursorIndexOfThreadId);
          }
          final String _tmpPictureUrl;
          if (cursor.isNull(_cursorIndexOfPictureUrl)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = cursor.getString(_cursorIndexOfPictureUrl);
          }
          final String _tmpDisplayName;
          if (cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpLastMessage;
          if (cursor.isNull(_cursorIndexOfLastMessage)) {
            _tmpLastMessage = null;
          } else {
            _tmpLastMessage = cursor.getString(_cursorIndexOfLastMessage);
          }
          final String _tmpLastMessageType;
          if (cursor.isNull(_cursorIndexOfLastMessageType)) {
            _tmpLastMessageType = null;
          } else {
            _tmpLastMessageType = cursor.getString(_cursorIndexOfLastMessageType);
          }
          final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
          final String _tmpLastMessageSender;
          if (cursor.isNull(_cursorIndexOfLastMessageSender)) {
            _tmpLastMessageSender = null;
          } else {
            _tmpLastMessageSender = cursor.getString(_cursorIndexOfLastMessageSender);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
          final String _tmpUserId;
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpUserStatus;
          if (cursor.isNull(_cursorIndexOfUserStatus)) {
            _tmpUserStatus = null;
          } else {
            _tmpUserStatus = cursor.getString(_cursorIndexOfUserStatus);
          }
          final long _tmpUserReadAt;
          _tmpUserReadAt = cursor.getLong(_cursorIndexOfUserReadAt);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = tagsConverter.fromJson(_tmp_1);
          final String _tmpChannelId;
          if (cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
          }
          final boolean _tmpIsRead;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp_2 != 0;
          final int _tmpUnreadCount;
          _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
          final SpamMode _tmpCategory;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfCategory);
          // A row with an unrecognised category makes this page fail to load instead of being
          // skipped.
          _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
          _item = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Sets userReadAt of one thread to the given string, binding it as text, or as NULL when
   * userReadAt is null, and matches the row by threadId.
   */
  @Override
  public Object updateUserReadAt(final String threadId, final String userReadAt,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateReadAtStatement.acquire();
        int _argIndex = 1;
        // The new value is bound first because its placeholder comes first in the SET clause;
        // threadId fills the WHERE placeholder second.
        if (userReadAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userReadAt);
        }
        _argIndex = 2;
        if (threadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, threadId);
        }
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
          updateReadAtStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Emits every thread in the table, newest timestamp first, and re-queries on any change to
   * threads; with an empty table it emits an empty list.
   */
  @Override
  public Flow<List<ThreadSummary>> observeAll() {
    final String _sql = "SELECT * FROM threads ORDER BY timestamp DESC";
    // The query has zero arguments, so nothing is bound, but the pooled query is still released
    // only through finalize, because the Flow reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"threads"}, new Callable<List<ThreadSummary>>() {
      @Override
      public List<ThreadSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
          final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userReadAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // No channel or category filter applies here, so this list covers every stored thread in
          // both categories.
          final List<ThreadSummary> _result = new ArrayList<ThreadSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThreadSummary _item;
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
            final String _tmpLastMessageSender;
            if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
              _tmpLastMessageSender = null;
            } else {
              _tmpLastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final long _tmpUserReadAt;
            _tmpUserReadAt = _cursor.getLong(_cursorIndexOfUserReadAt);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = tagsConverter.fromJson(_tmp_1);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final SpamMode _tmpCategory;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            // Even with no category filter, every row's category is parsed, so one bad value fails
            // the whole emission.
            _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
            _item = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other Flows, tied to garbage collection of this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the thread with the given id, or null while no such row exists. It is re-evaluated on
   * every change to the threads table, including changes that only touch other threads.
   */
  @Override
  public Flow<ThreadSummary> observeThreadById(final String threadId) {
    final String _sql = "SELECT * FROM threads WHERE threadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    // The table-level watch means a write to any thread triggers a new query here, even when this
    // thread's row did not change.
    return CoroutinesRoom.createFlow(database, false, new String[] {"threads"}, new Callable<ThreadSummary>() {
      @Override
      public ThreadSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
          final int _cursorIndexOfLastMessageSender = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfUserReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userReadAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final ThreadSummary _result;
          // An empty result emits null rather than ending the Flow, so collectors keep receiving
          // updates until they stop collecting.
          if (_cursor.moveToFirst()) {
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final String _tmpPictureUrl;
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null;
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            final MessageType _tmp = typeConverter.stringToType(_tmpLastMessageType);
            final String _tmpLastMessageSender;
            if (_cursor.isNull(_cursorIndexOfLastMessageSender)) {
              _tmpLastMessageSender = null;
            } else {
              _tmpLastMessageSender = _cursor.getString(_cursorIndexOfLastMessageSender);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final long _tmpUserReadAt;
            _tmpUserReadAt = _cursor.getLong(_cursorIndexOfUserReadAt);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = tagsConverter.fromJson(_tmp_1);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final SpamMode _tmpCategory;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCategory);
            _tmpCategory = __ThreadDaoImpl_parseCategory(_tmp_3);
            _result = new ThreadSummary(_tmpThreadId,_tmpPictureUrl,_tmpDisplayName,_tmpLastMessage,_tmp,_tmpLastMessageSender,_tmpTimestamp,_tmpUserId,_tmpUserStatus,_tmpUserReadAt,_tmpTags,_tmpChannelId,_tmpIsRead,_tmpUnreadCount,_tmpCategory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the pooled query lives until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rewrites all columns of the existing row whose threadId matches the thread's, inside a
   * transaction. Unlike insertThread, it never creates a row, and the count of affected rows
   * returned by handle is discarded.
   */
  @Override
  public Object updateThread(final ThreadSummary thread,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle binds the entity through updateAdapter's bind and executes the UPDATE once; a
          // conversion failure there throws before setTransactionSuccessful, so the row is left as
          // it was.
          updateAdapter.handle(thread);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
