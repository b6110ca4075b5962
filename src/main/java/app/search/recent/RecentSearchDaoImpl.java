/*
 * Stores one recent-search record per channel in the thread_recent_searches table, with its query
 * list held as a JSON string made by SearchQueryConverter. The two writes go through
 * CoroutinesRoom.execute, which runs a Callable as a suspending call and hands its result back
 * through the continuation. The read returns a Flow that re-runs its query whenever that table
 * changes. One converter instance serves both the insert binding and the row mapping, so stored
 * strings and parsed lists use the same JSON form.
 */
package app.search.recent;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.linecorp.renvizo.thread.search.data.local.entity.SearchQuery;

import converters.SearchQueryConverter;

import entities.RecentSearch;
import recentsearch.RecentSearchDao;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RecentSearchDaoImpl implements RecentSearchDao {
    private final RoomDatabase __db;

    /**
     * Shared by bind() on insert and by the row mapping in get(), so a list written here is read
     * back through the same converter.
     */
    private final SearchQueryConverter __searchQueryConverter = new SearchQueryConverter();

    private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RecentSearchDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds one entity's two fields into the prepared insert; Room reuses the compiled
        // statement across inserts.
        this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes a row that clashes on a unique key and writes the new one, so
                // a clash overwrites instead of throwing.
                return "INSERT OR REPLACE INTO `thread_recent_searches` (`channelId`,`search_queries`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecentSearch entity) {
                if (entity.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getChannelId());
                }
                // A null result from the converter is stored as SQL NULL rather than as a string.
                final String _tmp = __searchQueryConverter.toJson(entity.getSearchQueries());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        // Held as a SharedSQLiteStatement so the compiled DELETE is reused; each acquire must be
        // paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM thread_recent_searches";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag runs the Callable on Room's transaction executor; the explicit begin and
        // end below still decide whether the delete is committed.
        return CoroutinesRoom.execute(__db, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // Acquired outside the transaction and released in the outer finally, so
                        // the statement returns to the pool even when the delete or the commit
                        // throws.
                        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                        try {
                            __db.beginTransaction();
                            try {
                                _stmt.executeUpdateDelete();
                                // Without this call, endTransaction rolls the delete back.
                                __db.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                __db.endTransaction();
                            }
                        } finally {
                            __preparedStmtOfDeleteAll.release(_stmt);
                        }
                    }
                }, continuation);
    }

    @Override
    public Object insert(final RecentSearch recentSearch, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Inside the transaction, so if insert throws, endTransaction runs without
                    // success and no change is kept.
                    __insertionAdapterOfRecentSearch.insert(recentSearch);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<RecentSearch> get(String channelId) {
        final String _sql = "SELECT * FROM thread_recent_searches WHERE channelId = ?";
        // Bound once here and reused by every re-run of the Callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // false means the query is not wrapped in a transaction; the table name array is what Room
        // watches to trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"thread_recent_searches"}, new Callable<RecentSearch>() {
            @Override
            public RecentSearch call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws.
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfSearchQueries = CursorUtil.getColumnIndexOrThrow(_cursor, "search_queries");
                    final RecentSearch _result;
                    // Only the first row is read; an empty result yields null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        final List<SearchQuery> _tmpSearchQueries;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSearchQueries)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSearchQueries);
                        }
                        _tmpSearchQueries = __searchQueryConverter.fromJson(_tmp);
                        _result = new RecentSearch(_tmpChannelId,_tmpSearchQueries);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every run, since the Flow may run this Callable many times.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this Callable is finalized, because the
                // Flow may call it again at any time until then.
                _statement.release();
            }
        });
    }

    /**
     * Reports an empty list of required classes.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
