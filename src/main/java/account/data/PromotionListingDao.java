/*
 * Stores promotion listing rows in the promotion_listing_items table of a Room database and reads
 * them back as paged entities. Each write (bulk insert, single-row update, bulk status update,
 * delete by id, clear by channel and scope) runs through CoroutinesRoom.execute inside its own
 * transaction, so a thrown error rolls the whole call back. Entity fields become column values
 * through the three converter fields and the private enum-to-text switches, and reads reverse the
 * same mappings, so a value written by one path must be readable by the other. Reusable statements
 * are created once in the constructor and are acquired and released around each call.
 */
package account.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.linecorp.renvizo.core.database.model.PromotionListingItemEntity;
import com.linecorp.renvizo.core.model.promotions.PromotionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import promotion.ListingScope;

import androidx.paging.PagingSource;

import org.joda.money.Money;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PromotionRepository over the supplied RoomDatabase; all fields are final and set
 * once, during construction.
 */
public final class PromotionListingDao implements PromotionRepository {

    /**
     * Converts the start and end ZonedDateTime values to text for storage and back; whatever it
     * returns for a value is what gets stored, with null stored as SQL NULL.
     */
    private final io.DateTimeConverter dateTimeConverter = new io.DateTimeConverter();

    /**
     * Maps the Money total to a Double column on write and rebuilds a Money from that Double on
     * read.
     */
    private final io.MoneyConverter moneyConverter = new io.MoneyConverter();

    /**
     * Maps the fetch Instant to a Long column and back.
     */
    private final io.InstantConverter instantConverter = new io.InstantConverter();

    private final RoomDatabase database;

    /**
     * Binds all ten columns of one entity. Because the query is INSERT OR REPLACE, a row that
     * collides with an existing key replaces it instead of failing the batch.
     */
    private final EntityInsertionAdapter<PromotionListingItemEntity> insertionAdapter;

    /**
     * Rewrites name, both times and status of the rows whose id matches; it takes five parameters,
     * bound in updatePromotion.
     */
    private final SharedSQLiteStatement updateStatusStatement;

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteByChannelStatement;

    private final SharedSQLiteStatement deleteByChannelAndTypeStatement;

    public PromotionListingDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PromotionListingItemEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement,
                    PromotionListingItemEntity entityToInsert) {
                // Feeds nullif(?, 0) in the query, so a generatedId of 0 is stored as NULL, which
                // lets the database assign a key when the column is an integer primary key, while
                // for example 7 is kept as 7.
                statement.bindLong(1, entityToInsert.getGeneratedId());
                if (entityToInsert.getChannelId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityToInsert.getChannelId());
                }
                // Listing type has no null branch; a null scope fails in the switch with a
                // NullPointerException, so the scope is required.
                statement.bindString(3, __ListingScope_stringToStr(entityToInsert.getListingType()));
                statement.bindLong(4, entityToInsert.getId());
                if (entityToInsert.getPromotionName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entityToInsert.getPromotionName());
                }
                // The converter's output, not the entity field, is null-checked, so the converter
                // decides when a start time is stored as NULL.
                final String _tmp = dateTimeConverter.fromMoment(entityToInsert.getTimeStarted());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1 = dateTimeConverter.fromMoment(entityToInsert.getTimeEnded());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // Status is required for the same reason as listing type: the switch cannot take
                // null.
                statement.bindString(8, __PromotionStatus_stringToStr(entityToInsert.getStatus()));
                // The total goes in as a double, so it is stored as a floating-point number rather
                // than an exact decimal.
                final Double _tmp_2 = moneyConverter.fromMoney(entityToInsert.getTotalSale());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, _tmp_2);
                }
                final Long _tmp_3 = instantConverter.fromDateTime(entityToInsert.getTimeFetched());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_3);
                }
            }

            @Override
            protected String createQuery() {
                // Column order here must match bind indexes 1 to 10 above; moving a column in one
                // place without the other stores values in the wrong columns.
                return "INSERT OR REPLACE INTO `promotion_listing_items` (`generatedId`,`channel_id`,`listing_type`,`id`,`name`,`time_started`,`time_ended`,`status`,`total_sale`,`time_fetched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE promotion_listing_items SET name = ?, time_started = ?, time_ended = ?, status = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM promotion_listing_items WHERE id = ?";
                return _query;
            }
        };
        this.deleteByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM promotion_listing_items WHERE channel_id = ?";
                return _query;
            }
        };
        this.deleteByChannelAndTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM promotion_listing_items WHERE channel_id = ? AND listing_type = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insertPromotions(final PromotionListingItemEntity[] entities,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The true flag has Room run the Callable on its transaction context and suspend the
        // caller until it finishes; the result is always Unit.
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // One transaction around the whole array means either every entity is written or,
                // if any insert throws, none is.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    // Skipped when insert throws, so endTransaction in finally then rolls back
                    // instead of committing.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePromotion(final long id, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Binding happens before the try, but release sits in the outer finally, so the
                // shared statement is returned even if the delete or the transaction throws.
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                _stmt.bindLong(1, id);
                try {
                    database.beginTransaction();
                    try {
                        // An id with no row deletes nothing and raises no error; the affected-row
                        // count is ignored.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets one status on every row whose id is in the list. The SQL is built per call because the
     * number of placeholders depends on the list size.
     */
    @Override
    public Object updatePromotionStatus(final List<Long> ids, final PromotionStatus status,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE promotion_listing_items SET status = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE id IN (");
                final int _inputSize = ids.size();
                // Adds one placeholder per id; for ids [4, 9, 12] the text becomes UPDATE
                // promotion_listing_items SET status = ? WHERE id IN (?,?,?).
                androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled on every call rather than taken from a shared statement, since the SQL
                // text changes with the list length.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                _stmt.bindString(_argIndex, __PromotionStatus_stringToStr(status));
                // Status takes parameter 1, so ids start at 2; in the three-id example they occupy
                // 2, 3 and 4.
                _argIndex = 2;
                for (Long _item : ids) {
                    if (_item == null) {
                        // A null id binds NULL, which never equals any id in SQL, so that entry
                        // matches no row.
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Overwrites name, start, end and status of one row by id; a missing id changes nothing and
     * raises no error.
     */
    @Override
    public Object updatePromotion(final long id, final String name, final ZonedDateTime timeStarted, final ZonedDateTime timeEnded, final PromotionStatus status,
                                  final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
                // Parameters are bound in the order name, start, end, status, id to match the
                // placeholders of the shared UPDATE statement.
                int _argIndex = 1;
                if (name == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, name);
                }
                _argIndex = 2;
                final String _tmp = dateTimeConverter.fromMoment(timeStarted);
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 3;
                final String _tmp_1 = dateTimeConverter.fromMoment(timeEnded);
                if (_tmp_1 == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp_1);
                }
                _argIndex = 4;
                // Status is required here too; a null status fails in the enum switch before the
                // transaction starts, and the outer finally still releases the statement.
                _stmt.bindString(_argIndex, __PromotionStatus_stringToStr(status));
                _argIndex = 5;
                _stmt.bindLong(_argIndex, id);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Returns the statement to its holder so the next call can reuse it.
                    updateStatusStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Builds a PagingSource of one channel's rows for one scope. Nothing runs here; rows are read
     * when the paging library loads pages.
     */
    @Override
    public PagingSource<Integer, PromotionListingItemEntity> getPromotionListings(final String channelId,
            final ListingScope listingType) {
        // Sorting by generatedId keeps the order fixed between pages, so limit and offset windows
        // neither skip nor repeat rows while the table is unchanged.
        final String _sql = "\n            SELECT * FROM promotion_listing_items\n            WHERE channel_id = ? AND listing_type = ?\n            ORDER BY generatedId ASC\n        ";
        // The argument count of 2 must equal the placeholders in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        _argIndex = 2;
        _statement.bindString(_argIndex, __ListingScope_stringToStr(listingType));
        // LimitOffsetPagingSource pages this query with LIMIT and OFFSET and watches the named
        // table, invalidating the source when promotion_listing_items changes.
        return new androidx.room.paging.LimitOffsetPagingSource<PromotionListingItemEntity>(_statement, database, "promotion_listing_items") {
            @Override
            protected List<PromotionListingItemEntity> convertRows(Cursor cursor) {
                // Columns are looked up by name once per page, and a missing column throws instead
                // of returning -1.
                final int _cursorIndexOfGeneratedId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
                final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                final int _cursorIndexOfListingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listing_type");
                final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfPromotionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfTimeStarted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_started");
                final int _cursorIndexOfTimeEnded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_ended");
                final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfTotalSale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "total_sale");
                final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_fetched");
                // Sized to the page's row count so the list does not need to grow.
                final List<PromotionListingItemEntity> _result = new ArrayList<PromotionListingItemEntity>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final PromotionListingItemEntity _item;
                    final int _tmpGeneratedId;
                    _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
                    final String _tmpChannelId;
                    if (cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
                    }
                    final ListingScope _tmpListingType;
                    final String _tmp;
                    _tmp = cursor.getString(_cursorIndexOfListingType);
                    // Stored text outside the switch throws IllegalArgumentException, which fails
                    // the whole page load rather than skipping the row.
                    _tmpListingType = __ListingScope_strToEnum(_tmp);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpPromotionName;
                    if (cursor.isNull(_cursorIndexOfPromotionName)) {
                        _tmpPromotionName = null;
                    } else {
                        _tmpPromotionName = cursor.getString(_cursorIndexOfPromotionName);
                    }
                    final ZonedDateTime _tmpTimeStarted;
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfTimeStarted)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfTimeStarted);
                    }
                    // A NULL column passes null to the converter, which decides what start time
                    // the entity gets.
                    _tmpTimeStarted = dateTimeConverter.toMoment(_tmp_1);
                    final ZonedDateTime _tmpTimeEnded;
                    final String _tmp_2;
                    if (cursor.isNull(_cursorIndexOfTimeEnded)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getString(_cursorIndexOfTimeEnded);
                    }
                    _tmpTimeEnded = dateTimeConverter.toMoment(_tmp_2);
                    final PromotionStatus _tmpStatus;
                    final String _tmp_3;
                    _tmp_3 = cursor.getString(_cursorIndexOfStatus);
                    _tmpStatus = __PromotionStatus_strToEnum(_tmp_3);
                    final Money _tmpTotalSale;
                    final Double _tmp_4;
                    if (cursor.isNull(_cursorIndexOfTotalSale)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = cursor.getDouble(_cursorIndexOfTotalSale);
                    }
                    // A NULL total passes null into toMoney, so its null handling decides the
                    // entity's total.
                    _tmpTotalSale = moneyConverter.toMoney(_tmp_4);
                    final Instant _tmpTimeFetched;
                    final Long _tmp_5;
                    if (cursor.isNull(_cursorIndexOfTimeFetched)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = cursor.getLong(_cursorIndexOfTimeFetched);
                    }
                    _tmpTimeFetched = instantConverter.toDateTime(_tmp_5);
                    // Argument order follows the entity constructor, not the column order of the
                    // table.
                    _item = new PromotionListingItemEntity(_tmpGeneratedId,_tmpChannelId,_tmpListingType,_tmpId,_tmpPromotionName,_tmpTimeStarted,_tmpTimeEnded,_tmpStatus,_tmpTotalSale,_tmpTimeFetched);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Removes every row of one channel and scope in one transaction; rows of the same channel
     * under the other scope stay.
     */
    @Override
    public Object clearPromotionListings(final String channelId, final ListingScope listingType,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByChannelAndTypeStatement.acquire();
                int _argIndex = 1;
                if (channelId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, channelId);
                }
                _argIndex = 2;
                // Scope text comes from the same switch as the insert, so the delete matches
                // exactly what was stored.
                _stmt.bindString(_argIndex, __ListingScope_stringToStr(listingType));
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByChannelAndTypeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Turns each scope into its constant name, the exact text stored in listing_type and matched
     * by queries. Any constant not listed throws, so a new scope needs a case here and in the
     * reverse switch.
     */
    private String __ListingScope_stringToStr(final ListingScope _value) {
        switch (_value) {
            case Listing: return "Listing";
            case SearchResult: return "SearchResult";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of the scope-to-text switch; matching is exact and case-sensitive, so for example
     * listing does not map to Listing.
     */
    private ListingScope __ListingScope_strToEnum(final String _value) {
        switch (_value) {
            case "Listing": {
                return ListingScope.Listing;
            }
            case "SearchResult": {
                return ListingScope.SearchResult;
            }
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }

    }

    /**
     * Turns each of the four statuses into the text stored in the status column; renaming a case
     * changes what new rows hold and stops old rows from decoding.
     */
    private String __PromotionStatus_stringToStr(final PromotionStatus _value) {
        switch (_value) {
            case Scheduled: return "Scheduled";
            case Active: return "Active";
            case Paused: return "Paused";
            case Ended: return "Ended";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Decodes stored status text; anything besides the four listed names throws, for example Ended
     * matches but ENDED does not.
     */
    private PromotionStatus __PromotionStatus_strToEnum(final String _value) {
        switch (_value) {
            case "Scheduled": {
                return PromotionStatus.Scheduled;
            }
            case "Active": {
                return PromotionStatus.Active;
            }
            case "Paused": {
                return PromotionStatus.Paused;
            }
            case "Ended": {
                return PromotionStatus.Ended;
            }
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    // This DAO needs no externally supplied type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
