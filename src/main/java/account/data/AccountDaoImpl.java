/*
 * Keeps account rows in the SQLite table accounts through Room and implements AccountRepository.
 * Each suspend-style method takes a Continuation, and some methods return a Flow that re-emits on
 * changes. Writes use either one insert-or-replace adapter or three shared delete and update
 * statements, and each write runs inside an explicit transaction on Room's coroutine executor.
 * Reads run a SELECT and turn every cursor row into an AccountEntity column by column. They use
 * the role, status and instant converters, plus a private pair of methods that turn the push
 * notification setting into text and back. The converters and the database handle are created once
 * per instance and shared by every method.
 */
package account.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.linecorp.renvizo.core.database.model.AccountEntity;
import com.linecorp.renvizo.core.model.account.Account;
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting;

import io.InstantConverter;
import io.RoleConverter;
import io.StatusConverter;

import org.threeten.bp.Instant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance serves one RoomDatabase. The adapter and the three statement holders built in the
 * constructor are reused by every later call instead of being rebuilt per call.
 */
public final class AccountDaoImpl implements AccountRepository {
    /**
     * Turns Account.Role into text for the role column and back. The insert binding and all five
     * row readers use it, so both directions must stay in step.
     */
    private final RoleConverter roleConverter = new RoleConverter();

    /**
     * Turns Account.Status into text for the active_status column and back. It is used in the same
     * places as the role converter.
     */
    private final StatusConverter statusConverter = new StatusConverter();

    /**
     * Turns an Instant into a nullable Long for onboarding_completed_time_fetched and back. When
     * toTimestamp returns null the binding writes SQL NULL. When the column is NULL, the readers
     * pass null to fromTimestamp.
     */
    private final InstantConverter timestampConverter = new InstantConverter();

    /**
     * Every statement, transaction and query runs on this database. Its invalidation tracking also
     * tells the Flow observers when the accounts table has changed.
     */
    private final RoomDatabase database;

    /**
     * Shared by saveAccounts and updateAccount, so both get the same insert-or-replace behaviour
     * and the same column binding.
     */
    private final EntityInsertionAdapter<AccountEntity> insertionAdapter;

    /**
     * Deletes the rows whose channel_id equals its one parameter. removeAccount acquires it and
     * releases it after each use.
     */
    private final SharedSQLiteStatement deleteAccountStatement;

    /**
     * Writes a new setting_push_notification value for one channel_id.
     * updatePushNotificationSetting binds parameter 1 to the setting text and parameter 2 to the
     * channel id.
     */
    private final SharedSQLiteStatement updatePushNotificationStatement;

    /**
     * Takes no parameters and empties the whole accounts table when executed by deleteAll.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only the SQL text and the binding logic are supplied here. Room compiles each shared
     * statement when it is first acquired, so no database work happens during construction.
     */
    public AccountDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AccountEntity>(database) {
            @Override
            protected String createQuery() {
                // The ten placeholders are filled in the column order listed, which must match
                // bind indexes 1 to 10 below. If a new row collides with an existing row on a
                // primary or unique key, SQLite deletes the old row and inserts the new one
                // instead of failing.
                return "INSERT OR REPLACE INTO `accounts` (`channel_id`,`default_search_id`,`search_id`,`image_url`,`display_name`,`role`,`active_status`,`onboarding_completed`,`onboarding_completed_time_fetched`,`setting_push_notification`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final AccountEntity entity) {
                if (entity.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelId());
                }
                if (entity.getDefaultSearchId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDefaultSearchId());
                }
                if (entity.getSearchId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSearchId());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getImageUrl());
                }
                if (entity.getDisplayName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDisplayName());
                }
                // The role goes through the converter first, and the null check applies to the
                // converter's result. Whatever text the converter produces is what stringToRole
                // must later accept.
                final String _tmp = AccountDaoImpl.this.roleConverter.roleToString(entity.getRole());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // The active status is converted the same way as the role, and its result may also
                // be bound as NULL.
                final String _tmp_1 = AccountDaoImpl.this.statusConverter.statusToString(entity.getActiveStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1
                // and false becomes 0. The readers treat any nonzero value as true.
                final int _tmp_2 = entity.getOnboardingCompleted() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                // The instant is stored as a Long from the converter. A null result leaves the
                // column NULL instead of writing a number.
                final Long _tmp_3 = AccountDaoImpl.this.timestampConverter.toTimestamp(entity.getOnboardingCompletedTimeFetched());
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_3);
                }
                // Unlike the other columns, this one has no null branch. A null setting throws a
                // NullPointerException in the switch inside settingToString, and the whole insert
                // transaction rolls back.
                statement.bindString(10, AccountDaoImpl.this.settingToString(entity.getPushNotificationSetting()));
            }
        };
        // Parameter 1 is the channel id. Rows that do not match are left alone, and a delete that
        // matches nothing still completes normally.
        this.deleteAccountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM accounts WHERE channel_id = ?";
                return _query;
            }
        };
        // Only this one column is changed; every other column of the matching row keeps its stored
        // value. That is the difference from updateAccount, which rewrites the whole row.
        this.updatePushNotificationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE accounts SET setting_push_notification = ? WHERE channel_id = ?";
                return _query;
            }
        };
        // There is no WHERE clause, so every row goes, and the Flow observers re-query and emit
        // the empty state.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM accounts";
                return _query;
            }
        };
    }

    /**
     * Stores each enum constant as its exact name, for example Disable becomes "Disable". The
     * default branch throws IllegalArgumentException for any constant other than these two. A null
     * value throws NullPointerException, because a Java switch on an enum dereferences it.
     */
    private String settingToString(final PushNotificationSetting value) {
        switch(value) {
            case Enable: {
                return "Enable";
            }
            case Disable: {
                return "Disable";
            }
            default: {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
            }
        }
    }

    /**
     * The reverse of settingToString, and the match is exact and case-sensitive. For example
     * "Enable" gives Enable, but "enable" or "ENABLE" throws IllegalArgumentException. A null
     * string throws NullPointerException, since a String switch calls hashCode on it.
     */
    private PushNotificationSetting stringToSetting(final String value) {
        switch(value) {
            case "Enable": {
                return PushNotificationSetting.Enable;
            }
            case "Disable": {
                return PushNotificationSetting.Disable;
            }
            default: {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    /**
     * Reports no converter classes that must be supplied from outside. The three converters used
     * here are created directly as fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Empties the table in one write transaction and completes with Unit. The true flag makes
     * CoroutinesRoom run the callable on Room's transaction executor. The returned Object is
     * either the result or Kotlin's suspension marker, as usual for a suspend function seen from
     * Java.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction starts and released in the
                // outer finally. It therefore goes back to its holder even when beginTransaction
                // or the delete throws.
                final SupportSQLiteStatement _stmt = AccountDaoImpl.this.deleteAllStatement.acquire();
                try {
                    AccountDaoImpl.this.database.beginTransaction();
                    try {
                        // The returned count of deleted rows is discarded, so an already empty
                        // table is not treated as an error.
                        _stmt.executeUpdateDelete();
                        // Marks the work to be committed. If this call is skipped, for example
                        // because the delete threw, endTransaction in the finally block rolls
                        // everything back.
                        AccountDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AccountDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    AccountDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces the whole list in one transaction, so either every entity is written or
     * none is. An empty list inserts nothing and commits an empty transaction.
     */
    @Override
    public Object saveAccounts(final List<AccountEntity> accounts,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AccountDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter binds and runs its insert once per entity in list order. If two
                    // entities in one list collide on a unique key, the later one replaces the
                    // earlier one. An exception from any entity skips setTransactionSuccessful, so
                    // all earlier inserts of this call are undone.
                    AccountDaoImpl.this.insertionAdapter.insert(accounts);
                    AccountDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Changes the push setting of the rows matching one channel id inside a write transaction. If
     * no row matches, nothing changes and the call still completes with Unit.
     */
    @Override
    public Object updatePushNotificationSetting(final String channelId,
            final PushNotificationSetting setting, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = AccountDaoImpl.this.updatePushNotificationStatement.acquire();
                // The setting is converted before the transaction begins. An unsupported or null
                // setting throws here, and nothing is written.
                _stmt.bindString(1, AccountDaoImpl.this.settingToString(setting));
                // A null channel id is bound as SQL NULL. In SQL, channel_id = NULL is never true,
                // so with null nothing is updated.
                if (channelId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, channelId);
                }
                try {
                    AccountDaoImpl.this.database.beginTransaction();
                    try {
                        // The count of updated rows is ignored, so a caller cannot tell from the
                        // result whether a row matched.
                        _stmt.executeUpdateDelete();
                        AccountDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AccountDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // The statement is released after the transaction has ended. The holder can
                    // then hand the same compiled statement to the next caller.
                    AccountDaoImpl.this.updatePushNotificationStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes the rows whose channel_id matches, inside a write transaction. Any active observer
     * of the table is then notified and re-queries.
     */
    @Override
    public Object removeAccount(final String channelId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = AccountDaoImpl.this.deleteAccountStatement.acquire();
                // As with the update, a null channel id becomes SQL NULL and matches no row, so
                // removeAccount(null) deletes nothing.
                if (channelId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, channelId);
                }
                try {
                    AccountDaoImpl.this.database.beginTransaction();
                    try {
                        // The delete's row count is dropped, so removing an unknown channel id
                        // completes the same way as removing an existing one.
                        _stmt.executeUpdateDelete();
                        AccountDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        AccountDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally, after endTransaction, so the statement is
                    // returned whether the delete succeeded or threw.
                    AccountDaoImpl.this.deleteAccountStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<AccountEntity> observeAccount(final String channelId) {
        // The channel id is bound once, at the time observeAccount is called. Every re-query of
        // this Flow therefore uses that same id, and there is no way to change it afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE channel_id = ?", 1);
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        // The false flag means each re-query runs outside a transaction. The table name array
        // tells Room which table's changes trigger a new run.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"accounts"}, new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() {
                // No cancellation signal is passed. Flow collection is stopped by the coroutine
                // machinery instead of by cancelling this single query.
                final Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, null);
                try {
                    // The column indexes are looked up by name on every run. getColumnIndexOrThrow
                    // throws IllegalArgumentException if a column is missing, so a renamed column
                    // fails on the first emission and not at construction.
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfDefaultSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_search_id");
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_status");
                    final int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
                    final int _cursorIndexOfOnboardingCompletedTimeFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed_time_fetched");
                    final int _cursorIndexOfPushNotificationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_push_notification");
                    final AccountEntity _result;
                    // Only the first row is read, even if several rows share the channel id. An
                    // empty cursor yields null, and the Flow emits that null as a value.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpDefaultSearchId;
                        if (_cursor.isNull(_cursorIndexOfDefaultSearchId)) {
                            _tmpDefaultSearchId = null;
                        } else {
                            _tmpDefaultSearchId = _cursor.getString(_cursorIndexOfDefaultSearchId);
                        }
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Account.Role _tmpRole;
                        final String _tmp;
                        // A NULL role column reaches stringToRole as null, so the converter alone
                        // decides what a missing role maps to.
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRole);
                        }
                        _tmpRole = AccountDaoImpl.this.roleConverter.stringToRole(_tmp);
                        final Account.Status _tmpActiveStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfActiveStatus);
                        }
                        _tmpActiveStatus = AccountDaoImpl.this.statusConverter.stringToStatus(_tmp_1);
                        // Reads the integer flag back as a boolean. For example a stored 1 or 2
                        // gives true and 0 gives false, which matches the 1 or 0 the insert
                        // writes.
                        final boolean _tmpOnboardingCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                        _tmpOnboardingCompleted = _tmp_2 != 0;
                        final Long _tmp_3;
                        // The isNull check has to come first: it lets a NULL time stay null
                        // instead of being read as a primitive long.
                        if (_cursor.isNull(_cursorIndexOfOnboardingCompletedTimeFetched)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfOnboardingCompletedTimeFetched);
                        }
                        final Instant _tmpOnboardingCompletedTimeFetched;
                        _tmpOnboardingCompletedTimeFetched = AccountDaoImpl.this.timestampConverter.fromTimestamp(_tmp_3);
                        final PushNotificationSetting _tmpPushNotificationSetting;
                        // The text is read without an isNull check. A NULL in this column
                        // therefore reaches stringToSetting as null, and the whole emission fails
                        // with NullPointerException.
                        _tmpPushNotificationSetting = AccountDaoImpl.this.stringToSetting(_cursor.getString(_cursorIndexOfPushNotificationSetting));
                        // Arguments go in constructor order, and five of them are consecutive
                        // Strings. If AccountEntity's constructor parameters are reordered, the
                        // code still compiles but puts values into the wrong fields.
                        _result = new AccountEntity(_tmpChannelId,_tmpDefaultSearchId,_tmpSearchId,_tmpImageUrl,_tmpDisplayName,_tmpRole,_tmpActiveStatus,_tmpOnboardingCompleted,_tmpOnboardingCompletedTimeFetched,_tmpPushNotificationSetting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run. The bound query itself stays alive for
                    // the next emission.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is only returned to the pool here
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<AccountEntity> observeAccountChanges(final String channelId) {
        // A pooled query is taken with one argument slot, and it is bound only once for the life
        // of the returned Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE channel_id = ?", 1);
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        // Watches only the accounts table. A write to any row of it triggers a new query, even
        // when the row for this channel id is unchanged.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"accounts"}, new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() {
                // Queries without a cancellation signal, like the other observers, and without
                // copying the cursor.
                final Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfDefaultSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_search_id");
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_status");
                    final int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
                    final int _cursorIndexOfOnboardingCompletedTimeFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed_time_fetched");
                    final int _cursorIndexOfPushNotificationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_push_notification");
                    final AccountEntity _result;
                    // Reads the first matching row only. When the row is deleted, the next
                    // emission is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpDefaultSearchId;
                        if (_cursor.isNull(_cursorIndexOfDefaultSearchId)) {
                            _tmpDefaultSearchId = null;
                        } else {
                            _tmpDefaultSearchId = _cursor.getString(_cursorIndexOfDefaultSearchId);
                        }
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Account.Role _tmpRole;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRole);
                        }
                        // The role text, possibly null, goes to the shared role converter, the
                        // same one the insert uses.
                        _tmpRole = AccountDaoImpl.this.roleConverter.stringToRole(_tmp);
                        final Account.Status _tmpActiveStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfActiveStatus);
                        }
                        _tmpActiveStatus = AccountDaoImpl.this.statusConverter.stringToStatus(_tmp_1);
                        final boolean _tmpOnboardingCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                        _tmpOnboardingCompleted = _tmp_2 != 0;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOnboardingCompletedTimeFetched)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfOnboardingCompletedTimeFetched);
                        }
                        final Instant _tmpOnboardingCompletedTimeFetched;
                        _tmpOnboardingCompletedTimeFetched = AccountDaoImpl.this.timestampConverter.fromTimestamp(_tmp_3);
                        final PushNotificationSetting _tmpPushNotificationSetting;
                        // A stored value other than "Enable" or "Disable" throws
                        // IllegalArgumentException here and ends the emission with an error.
                        _tmpPushNotificationSetting = AccountDaoImpl.this.stringToSetting(_cursor.getString(_cursorIndexOfPushNotificationSetting));
                        _result = new AccountEntity(_tmpChannelId,_tmpDefaultSearchId,_tmpSearchId,_tmpImageUrl,_tmpDisplayName,_tmpRole,_tmpActiveStatus,_tmpOnboardingCompleted,_tmpOnboardingCompletedTimeFetched,_tmpPushNotificationSetting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query must survive for the next
                    // re-query.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is only returned to the pool here
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAccounts(final Continuation<? super List<AccountEntity>> continuation) {
        // Zero argument slots are reserved because this SELECT has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts", 0);
        // The signal is created before execution and shared with DBUtil.query. This links
        // coroutine cancellation to the SQLite query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<AccountEntity>>() {
            @Override
            public List<AccountEntity> call() {
                // The cancellation signal is passed here, so a cancelled caller can stop a long
                // read part way through.
                final Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfDefaultSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_search_id");
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_status");
                    final int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
                    final int _cursorIndexOfOnboardingCompletedTimeFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed_time_fetched");
                    final int _cursorIndexOfPushNotificationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_push_notification");
                    // The list capacity equals the row count, so for example 3 rows give a list of
                    // capacity 3. An empty table returns an empty list and never null.
                    final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once
                    // and stops at the end.
                    while (_cursor.moveToNext()) {
                        final AccountEntity _item;
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpDefaultSearchId;
                        if (_cursor.isNull(_cursorIndexOfDefaultSearchId)) {
                            _tmpDefaultSearchId = null;
                        } else {
                            _tmpDefaultSearchId = _cursor.getString(_cursorIndexOfDefaultSearchId);
                        }
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Account.Role _tmpRole;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRole);
                        }
                        _tmpRole = AccountDaoImpl.this.roleConverter.stringToRole(_tmp);
                        final Account.Status _tmpActiveStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfActiveStatus);
                        }
                        _tmpActiveStatus = AccountDaoImpl.this.statusConverter.stringToStatus(_tmp_1);
                        final boolean _tmpOnboardingCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                        _tmpOnboardingCompleted = _tmp_2 != 0;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOnboardingCompletedTimeFetched)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfOnboardingCompletedTimeFetched);
                        }
                        final Instant _tmpOnboardingCompletedTimeFetched;
                        _tmpOnboardingCompletedTimeFetched = AccountDaoImpl.this.timestampConverter.fromTimestamp(_tmp_3);
                        final PushNotificationSetting _tmpPushNotificationSetting;
                        // Every row goes through stringToSetting. A single row with an unknown or
                        // NULL setting makes the whole getAccounts call fail, not just skip that
                        // row.
                        _tmpPushNotificationSetting = AccountDaoImpl.this.stringToSetting(_cursor.getString(_cursorIndexOfPushNotificationSetting));
                        _item = new AccountEntity(_tmpChannelId,_tmpDefaultSearchId,_tmpSearchId,_tmpImageUrl,_tmpDisplayName,_tmpRole,_tmpActiveStatus,_tmpOnboardingCompleted,_tmpOnboardingCompletedTimeFetched,_tmpPushNotificationSetting);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both the cursor and the query are released after this single use. The query
                    // is never run again, unlike the Flow versions, which keep theirs for later
                    // emissions.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAccount(final AccountEntity account,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                AccountDaoImpl.this.database.beginTransaction();
                try {
                    // A failure here skips setTransactionSuccessful, so the endTransaction in
                    // finally rolls back and the stored row stays as it was.
                    AccountDaoImpl.this.insertionAdapter.insert(account);
                    AccountDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    AccountDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAccount(final String channelId, final Continuation<? super AccountEntity> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE channel_id = ?", 1);
        // A null id binds SQL NULL, which matches no row, so getAccount(null) completes with null.
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() {
                // The query runs with the cancellation signal, so cancelling the caller's
                // coroutine can interrupt it.
                final Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfDefaultSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_search_id");
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_status");
                    final int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
                    final int _cursorIndexOfOnboardingCompletedTimeFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed_time_fetched");
                    final int _cursorIndexOfPushNotificationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_push_notification");
                    final AccountEntity _result;
                    // Takes the first row when several match. An empty cursor leaves the result
                    // null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpDefaultSearchId;
                        if (_cursor.isNull(_cursorIndexOfDefaultSearchId)) {
                            _tmpDefaultSearchId = null;
                        } else {
                            _tmpDefaultSearchId = _cursor.getString(_cursorIndexOfDefaultSearchId);
                        }
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Account.Role _tmpRole;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRole);
                        }
                        _tmpRole = AccountDaoImpl.this.roleConverter.stringToRole(_tmp);
                        final Account.Status _tmpActiveStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfActiveStatus);
                        }
                        _tmpActiveStatus = AccountDaoImpl.this.statusConverter.stringToStatus(_tmp_1);
                        final boolean _tmpOnboardingCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                        _tmpOnboardingCompleted = _tmp_2 != 0;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOnboardingCompletedTimeFetched)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfOnboardingCompletedTimeFetched);
                        }
                        final Instant _tmpOnboardingCompletedTimeFetched;
                        _tmpOnboardingCompletedTimeFetched = AccountDaoImpl.this.timestampConverter.fromTimestamp(_tmp_3);
                        final PushNotificationSetting _tmpPushNotificationSetting;
                        // The setting column is read without a null check, so the same
                        // stringToSetting rules decide whether this read succeeds.
                        _tmpPushNotificationSetting = AccountDaoImpl.this.stringToSetting(_cursor.getString(_cursorIndexOfPushNotificationSetting));
                        _result = new AccountEntity(_tmpChannelId,_tmpDefaultSearchId,_tmpSearchId,_tmpImageUrl,_tmpDisplayName,_tmpRole,_tmpActiveStatus,_tmpOnboardingCompleted,_tmpOnboardingCompletedTimeFetched,_tmpPushNotificationSetting);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query goes back to the pool after its single run, because nothing reuses
                    // it.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<AccountEntity>> observeAccounts() {
        // The ORDER BY makes the emitted order stable across re-queries, which getAccounts does
        // not guarantee.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accounts ORDER BY channel_id", 0);
        // Watches the accounts table so that inserts, replacements, updates and deletes all
        // trigger a fresh list.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"accounts"}, new Callable<List<AccountEntity>>() {
            @Override
            public List<AccountEntity> call() {
                final Cursor _cursor = DBUtil.query(AccountDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
                    final int _cursorIndexOfDefaultSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_search_id");
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_id");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "active_status");
                    final int _cursorIndexOfOnboardingCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed");
                    final int _cursorIndexOfOnboardingCompletedTimeFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_completed_time_fetched");
                    final int _cursorIndexOfPushNotificationSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "setting_push_notification");
                    // A new list is built on every emission, so a list the collector received
                    // earlier is not modified by later changes.
                    final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
                    // Every row is visited once. Each one is turned into an entity by the same
                    // column steps as the single-row readers.
                    while (_cursor.moveToNext()) {
                        final AccountEntity _item;
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final String _tmpDefaultSearchId;
                        if (_cursor.isNull(_cursorIndexOfDefaultSearchId)) {
                            _tmpDefaultSearchId = null;
                        } else {
                            _tmpDefaultSearchId = _cursor.getString(_cursorIndexOfDefaultSearchId);
                        }
                        final String _tmpSearchId;
                        if (_cursor.isNull(_cursorIndexOfSearchId)) {
                            _tmpSearchId = null;
                        } else {
                            _tmpSearchId = _cursor.getString(_cursorIndexOfSearchId);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final Account.Role _tmpRole;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRole);
                        }
                        _tmpRole = AccountDaoImpl.this.roleConverter.stringToRole(_tmp);
                        final Account.Status _tmpActiveStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfActiveStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfActiveStatus);
                        }
                        _tmpActiveStatus = AccountDaoImpl.this.statusConverter.stringToStatus(_tmp_1);
                        final boolean _tmpOnboardingCompleted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfOnboardingCompleted);
                        _tmpOnboardingCompleted = _tmp_2 != 0;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfOnboardingCompletedTimeFetched)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfOnboardingCompletedTimeFetched);
                        }
                        final Instant _tmpOnboardingCompletedTimeFetched;
                        _tmpOnboardingCompletedTimeFetched = AccountDaoImpl.this.timestampConverter.fromTimestamp(_tmp_3);
                        final PushNotificationSetting _tmpPushNotificationSetting;
                        // One bad setting value in any row fails the whole emission, as in
                        // getAccounts.
                        _tmpPushNotificationSetting = AccountDaoImpl.this.stringToSetting(_cursor.getString(_cursorIndexOfPushNotificationSetting));
                        _item = new AccountEntity(_tmpChannelId,_tmpDefaultSearchId,_tmpSearchId,_tmpImageUrl,_tmpDisplayName,_tmpRole,_tmpActiveStatus,_tmpOnboardingCompleted,_tmpOnboardingCompletedTimeFetched,_tmpPushNotificationSetting);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run. The ordered query stays bound for the
                    // next change to the table.
                    _cursor.close();
                }
            }

            // The query is reused on every emission, so it is only returned to the pool here
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
