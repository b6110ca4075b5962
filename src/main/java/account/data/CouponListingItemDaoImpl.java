/*
 * Keeps coupon listing rows in the coupon_listing_items table of a Room database and serves them
 * through the CouponRepository methods as suspending writes plus a paged read. The constructor
 * builds one insertion adapter and six prepared statements over the shared database. Most write
 * methods borrow one of these statements, bind their arguments, run it inside a transaction on
 * Room's coroutine executor, and then return it. Enum columns are stored as constant names through
 * paired to/from helpers, timestamps through the two converters, and booleans as 1 or 0, so
 * readers must decode with the same helpers the writers used. getCouponListings returns a paging
 * source that queries one channel and listing type in generatedId order.
 */
package account.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.linecorp.renvizo.core.database.model.CouponListingItemEntity;
import com.linecorp.renvizo.core.model.coupon.ApplicableOption;
import com.linecorp.renvizo.core.model.coupon.Coupon;
import com.linecorp.renvizo.core.model.coupon.CouponStatus;

import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

import io.DateTimeConverter;
import io.InstantConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

import androidx.room.paging.LimitOffsetPagingSource;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import coupon2.CouponKind;

import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

/**
 * Each public method here implements a CouponRepository call directly against SQL, with no
 * in-memory cache. Rows are read back only through getCouponListings, so any column added to the
 * insert must also be decoded in its convertRows, or reads will drop it.
 */
public final class CouponListingItemDaoImpl implements CouponRepository {
    /**
     * The single database that every statement, transaction and paging source in this class is
     * bound to. The prepared statements below can only run against it.
     */
    private final RoomDatabase database;

    /**
     * Turns ZonedDateTime values into the text stored in time_started and time_ended, and back.
     * Writers and the reader must share it so that stored text parses back.
     */
    private final DateTimeConverter dateTimeConverter;

    /**
     * Turns the Instant in time_fetched into the number stored in that column, and back again when
     * rows are read.
     */
    private final InstantConverter instantConverter;

    /**
     * Writes whole entities with INSERT OR REPLACE, binding all fifteen columns in the order the
     * column list gives them.
     */
    private final EntityInsertionAdapter<CouponListingItemEntity> insertionAdapter;

    /**
     * Prepared UPDATE of code, badge, both times, status and layer type for the rows matching one
     * id; used by updateCoupon.
     */
    private final SharedSQLiteStatement updateListingDetailsQuery;

    /**
     * Prepared UPDATE of code, both times and total_quantity for one id; used by updateCouponInfo.
     * It leaves badge, status and layer type untouched.
     */
    private final SharedSQLiteStatement updateCodeAndQuantityQuery;

    /**
     * Prepared DELETE of the rows whose id equals the bound value; used by deleteCoupon.
     */
    private final SharedSQLiteStatement deleteByIdQuery;

    /**
     * Prepared DELETE of every row for one channel_id, whatever its listing type.
     */
    private final SharedSQLiteStatement deleteByChannelQuery;

    /**
     * Prepared DELETE limited to one channel_id and one listing type; used by clearCouponListings
     * so that other listing types in the same channel survive.
     */
    private final SharedSQLiteStatement deleteByChannelAndTypeQuery;

    /**
     * Prepared DELETE with no WHERE clause, which empties the whole table.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Statements are only declared here; SharedSQLiteStatement compiles each one on first use and
     * reuses it afterwards. The converters are created before the adapter because its bind method
     * relies on them.
     */
    public CouponListingItemDaoImpl(final RoomDatabase __db) {
        this.dateTimeConverter = new DateTimeConverter();
        this.instantConverter = new InstantConverter();
        this.database = __db;
        // The anonymous adapter reaches the enum helpers and converters through
        // CouponListingItemDaoImpl.this, so it has to live inside this instance.
        this.insertionAdapter = new EntityInsertionAdapter<CouponListingItemEntity>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores NULL in generatedId whenever the entity's generatedId is 0;
                // any other value is written as given. When that value matches an existing row, OR
                // REPLACE replaces the conflicting row instead of failing the batch.
                return "INSERT OR REPLACE INTO `coupon_listing_items` (`generatedId`,`channel_id`,`listing_type`,`id`,`code`,`badge`,`time_started`,`time_ended`,`status`,`layer_type`,`applicable_type`,`remaining_quantity`,`total_quantity`,`is_budget_available`,`time_fetched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CouponListingItemEntity entity) {
                // Slot numbers follow the column list in createQuery: generatedId is 1 and
                // time_fetched is 15. Reordering either one without the other would put values in
                // the wrong columns.
                statement.bindLong(1, entity.getGeneratedId());
                if (entity.getChannelId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getChannelId());
                }
                // Listing type, status, layer type and applicable type are bound without null
                // checks. Each helper switches on its argument, so a null enum throws
                // NullPointerException and aborts the insert.
                statement.bindString(3, CouponListingItemDaoImpl.this.listingTypeToDbString(entity.getListingType()));
                if (entity.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getId());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCode());
                }
                if (entity.getBadge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBadge());
                }
                // toText output decides between NULL and text, so a null start or end time is
                // stored as SQL NULL.
                final String _tmp = CouponListingItemDaoImpl.this.dateTimeConverter.toText(entity.getTimeStarted());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                final String _tmp_1 = CouponListingItemDaoImpl.this.dateTimeConverter.toText(entity.getTimeEnded());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // Slots 9 to 11 always receive a constant name such as "Active" or
                // "SellerProduct", which the matching FromDbString helper maps back when rows are
                // read.
                statement.bindString(9, CouponListingItemDaoImpl.this.statusToDbString(entity.getStatus()));
                statement.bindString(10, CouponListingItemDaoImpl.this.layerTypeToDbString(entity.getLayerType()));
                statement.bindString(11, CouponListingItemDaoImpl.this.applicableTypeToDbString(entity.getApplicableType()));
                if (entity.getRemainingQuantity() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getRemainingQuantity());
                }
                if (entity.getTotalQuantity() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getTotalQuantity());
                }
                // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null
                // stays NULL. This lets the column keep three states.
                final Integer _tmp_2;
                if (entity.isBudgetAvailable() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isBudgetAvailable() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_2);
                }
                // The converter's Long, or null, becomes time_fetched; a null result stores NULL.
                final Long _tmp_3 = CouponListingItemDaoImpl.this.instantConverter.toNumber(entity.getTimeFetched());
                if (_tmp_3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_3);
                }
            }
        };
        // Parameter order is code, badge, time_started, time_ended, status, layer_type, and then
        // id as slot 7. updateCoupon binds in exactly this order.
        this.updateListingDetailsQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "\n            UPDATE coupon_listing_items\n            SET code = ?, badge = ?, \n                time_started = ?, time_ended = ?, \n                status = ?, layer_type = ? \n            WHERE id = ?\n        ";
            }
        };
        // Parameter order is code, time_started, time_ended, total_quantity, and then id as slot
        // 5.
        this.updateCodeAndQuantityQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "\n            UPDATE coupon_listing_items\n            SET code = ?, time_started = ?, time_ended = ?, total_quantity = ? \n            WHERE id = ?\n        ";
            }
        };
        // Matching uses id, not generatedId, so every row carrying that id is removed, whatever
        // its channel or listing type.
        this.deleteByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_listing_items WHERE id = ?";
            }
        };
        this.deleteByChannelQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_listing_items WHERE channel_id = ?";
            }
        };
        // Slot 1 is channel_id and slot 2 is the listing type name from listingTypeToDbString.
        this.deleteByChannelAndTypeQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_listing_items WHERE channel_id = ? AND listing_type = ?";
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM coupon_listing_items";
            }
        };
    }

    /**
     * Turns stored status text back into CouponStatus. Matching is exact and case-sensitive, so
     * "active" does not match "Active".
     */
    private CouponStatus statusFromDbString(String value) {
        switch (value) {
            case "Scheduled":
                return CouponStatus.Scheduled;
            case "Active":
                return CouponStatus.Active;
            case "Paused":
                return CouponStatus.Paused;
            case "Ended":
                return CouponStatus.Ended;
            case "Unknown":
                return CouponStatus.Unknown;
            default:
                // Any text outside the five names, such as a row written with a later constant,
                // fails the whole page conversion instead of being skipped.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Stores each LayerType as its constant name; a null value throws NullPointerException from
     * the switch.
     */
    private String layerTypeToDbString(Coupon.LayerType value) {
        switch (value) {
            case SellerShipping:
                return "SellerShipping";
            case SellerProduct:
                return "SellerProduct";
            case SubsidizedProduct:
                return "SubsidizedProduct";
            case Unknown:
                return "Unknown";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of layerTypeToDbString. Unknown text throws IllegalArgumentException.
     */
    private Coupon.LayerType layerTypeFromDbString(String value) {
        switch (value) {
            case "SellerShipping":
                return Coupon.LayerType.SellerShipping;
            case "SellerProduct":
                return Coupon.LayerType.SellerProduct;
            case "SubsidizedProduct":
                return Coupon.LayerType.SubsidizedProduct;
            case "Unknown":
                return Coupon.LayerType.Unknown;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Maps each ApplicableOption.Type to the text stored in applicable_type.
     */
    private String applicableTypeToDbString(ApplicableOption.Type value) {
        switch (value) {
            case All:
                return "All";
            case Specific:
                return "Specific";
            case Unknown:
                return "Unknown";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of applicableTypeToDbString; text outside the three names throws.
     */
    private ApplicableOption.Type applicableTypeFromDbString(String value) {
        switch (value) {
            case "All":
                return ApplicableOption.Type.All;
            case "Specific":
                return ApplicableOption.Type.Specific;
            case "Unknown":
                return ApplicableOption.Type.Unknown;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Gives the text stored in listing_type and bound in every channel-and-type query. Read and
     * write must agree on this text, or filters find nothing.
     */
    private String listingTypeToDbString(CouponKind value) {
        switch (value) {
            case SellerCoupon:
                return "SellerCoupon";
            case NorleRaCoupon:
                return "NorleRaCoupon";
            case SearchSellerCoupon:
                return "SearchSellerCoupon";
            case SearchNorleRaCoupon:
                return "SearchNorleRaCoupon";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Cases are listed in a different order from the writer, but each name maps back to the
     * constant it came from.
     */
    private CouponKind listingTypeFromDbString(String value) {
        switch (value) {
            case "SellerCoupon":
                return CouponKind.SellerCoupon;
            case "SearchSellerCoupon":
                return CouponKind.SearchSellerCoupon;
            case "SearchNorleRaCoupon":
                return CouponKind.SearchNorleRaCoupon;
            case "NorleRaCoupon":
                return CouponKind.NorleRaCoupon;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * The status text is shared by inserts, both update paths and updateCouponStatus.
     */
    private String statusToDbString(CouponStatus value) {
        switch (value) {
            case Scheduled:
                return "Scheduled";
            case Active:
                return "Active";
            case Paused:
                return "Paused";
            case Ended:
                return "Ended";
            case Unknown:
                return "Unknown";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * The returned Object follows the Kotlin suspend convention: the result, or a marker that the
     * call suspended. The true flag makes CoroutinesRoom run the callable on Room's transaction
     * executor.
     */
    @Override
    public Object deleteCoupon(final String id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire lends the single shared compiled statement, so it must be released on
                // every path, which the outer finally does.
                final SupportSQLiteStatement _tmp = CouponListingItemDaoImpl.this.deleteByIdQuery.acquire();
                if (id == null) {
                    _tmp.bindNull(1);
                } else {
                    _tmp.bindString(1, id);
                }
                // The bindings are made before the transaction starts. If executeUpdateDelete
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the change
                // back.
                try {
                    database.beginTransaction();
                    try {
                        // The deleted row count is ignored, so an id with no rows finishes
                        // normally. A null id binds NULL, and "id = NULL" matches nothing in SQL.
                        _tmp.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        final Unit _tmp_1 = Unit.INSTANCE;
                        return _tmp_1;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Release comes after endTransaction, so the statement is not reused while its
                    // transaction is still open.
                    CouponListingItemDaoImpl.this.deleteByIdQuery.release(_tmp);
                }
            }
        }, continuation);
    }

    /**
     * Overwrites six columns for every row with the given id. quantities, applicable_type,
     * time_fetched and listing identity keep their values.
     */
    @Override
    public Object updateCoupon(final String id, final String code, final String badge, final Coupon.LayerType layerType, final ZonedDateTime timeStarted, final ZonedDateTime timeEnded, final CouponStatus status, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Bind positions follow the SET list in updateListingDetailsQuery, with the WHERE
                // id last.
                final SupportSQLiteStatement _tmp = CouponListingItemDaoImpl.this.updateListingDetailsQuery.acquire();
                if (code == null) {
                    _tmp.bindNull(1);
                } else {
                    _tmp.bindString(1, code);
                }
                if (badge == null) {
                    _tmp.bindNull(2);
                } else {
                    _tmp.bindString(2, badge);
                }
                final String _tmp_1 = CouponListingItemDaoImpl.this.dateTimeConverter.toText(timeStarted);
                if (_tmp_1 == null) {
                    _tmp.bindNull(3);
                } else {
                    _tmp.bindString(3, _tmp_1);
                }
                final String _tmp_2 = CouponListingItemDaoImpl.this.dateTimeConverter.toText(timeEnded);
                if (_tmp_2 == null) {
                    _tmp.bindNull(4);
                } else {
                    _tmp.bindString(4, _tmp_2);
                }
                // Note that status goes to slot 5 before layer type in slot 6, which is the
                // reverse of the parameter order in the method signature.
                _tmp.bindString(5, CouponListingItemDaoImpl.this.statusToDbString(status));
                _tmp.bindString(6, CouponListingItemDaoImpl.this.layerTypeToDbString(layerType));
                if (id == null) {
                    _tmp.bindNull(7);
                } else {
                    _tmp.bindString(7, id);
                }
                // Same pattern as deleteCoupon: commit only after a successful update, then end
                // the transaction, then release the statement.
                try {
                    database.beginTransaction();
                    try {
                        _tmp.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        final Unit _tmp_3 = Unit.INSTANCE;
                        return _tmp_3;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    CouponListingItemDaoImpl.this.updateListingDetailsQuery.release(_tmp);
                }
            }
        }, continuation);
    }

    /**
     * The whole array is written in one transaction, so an exception on any entity rolls back the
     * entire batch. An empty array commits without writing.
     */
    @Override
    public Object insertCoupons(final CouponListingItemEntity[] entities, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Each entity goes through the adapter's bind and the INSERT OR REPLACE
                    // statement in turn.
                    CouponListingItemDaoImpl.this.insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    final Unit _tmp = Unit.INSTANCE;
                    return _tmp;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a fresh paging source on each call. It is not suspending because the queries run
     * when the pager loads pages.
     */
    @Override
    public PagingSource<Integer, CouponListingItemEntity> getCouponListings(final String channelId, final CouponKind listingType) {
        // The second argument, 2, is the number of bind slots; the placeholders take channelId and
        // the listing type name. Ordering by generatedId keeps page boundaries stable between
        // loads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n            SELECT * FROM coupon_listing_items\n            WHERE channel_id = ? AND listing_type = ?\n            ORDER BY generatedId ASC\n        ", 2);
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        // Listing type is converted with the same helper the inserts use, so the text matches what
        // is stored.
        _statement.bindString(2, this.listingTypeToDbString(listingType));
        // LimitOffsetPagingSource wraps the query with LIMIT and OFFSET for each page and watches
        // the named table. Any write through this class to coupon_listing_items invalidates the
        // source, so the pager requests a new one.
        return new LimitOffsetPagingSource<CouponListingItemEntity>(_statement, database, "coupon_listing_items") {
            @Override
            protected List<CouponListingItemEntity> convertRows(final Cursor cursor) {
                // Column indices are looked up by name once per page, not per row. A missing
                // column throws here, before any row is read.
                final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
                final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                final int _cursorIndexOfListingType = CursorUtil.getColumnIndexOrThrow(cursor, "listing_type");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(cursor, "badge");
                final int _cursorIndexOfTimeStarted = CursorUtil.getColumnIndexOrThrow(cursor, "time_started");
                final int _cursorIndexOfTimeEnded = CursorUtil.getColumnIndexOrThrow(cursor, "time_ended");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                final int _cursorIndexOfLayerType = CursorUtil.getColumnIndexOrThrow(cursor, "layer_type");
                final int _cursorIndexOfApplicableType = CursorUtil.getColumnIndexOrThrow(cursor, "applicable_type");
                final int _cursorIndexOfRemainingQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_quantity");
                final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(cursor, "total_quantity");
                final int _cursorIndexOfIsBudgetAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "is_budget_available");
                final int _cursorIndexOfTimeFetched = CursorUtil.getColumnIndexOrThrow(cursor, "time_fetched");
                // Sized to the page's row count, since the cursor holds only the rows of one
                // LIMIT/OFFSET window.
                final List<CouponListingItemEntity> _result = new ArrayList<CouponListingItemEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final int _tmpGeneratedId;
                    // generatedId is read without a null check, unlike the nullable text and
                    // number columns.
                    _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
                    final String _tmpChannelId;
                    if (cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                        _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
                    }
                    final CouponKind _tmpListingType;
                    // A listing_type that no helper case matches throws and fails the page load.
                    _tmpListingType = CouponListingItemDaoImpl.this.listingTypeFromDbString(cursor.getString(_cursorIndexOfListingType));
                    final String _tmpId;
                    if (cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpCode;
                    if (cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = cursor.getString(_cursorIndexOfCode);
                    }
                    final String _tmpBadge;
                    if (cursor.isNull(_cursorIndexOfBadge)) {
                        _tmpBadge = null;
                    } else {
                        _tmpBadge = cursor.getString(_cursorIndexOfBadge);
                    }
                    final String _tmp;
                    if (cursor.isNull(_cursorIndexOfTimeStarted)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfTimeStarted);
                    }
                    final ZonedDateTime _tmpTimeStarted;
                    // A NULL time_started reaches fromText as null, which keeps reading symmetric
                    // with toText on write.
                    _tmpTimeStarted = CouponListingItemDaoImpl.this.dateTimeConverter.fromText(_tmp);
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfTimeEnded)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfTimeEnded);
                    }
                    final ZonedDateTime _tmpTimeEnded;
                    _tmpTimeEnded = CouponListingItemDaoImpl.this.dateTimeConverter.fromText(_tmp_1);
                    final CouponStatus _tmpStatus;
                    // Status, layer type and applicable type are decoded without null checks,
                    // matching the non-null binds on insert.
                    _tmpStatus = CouponListingItemDaoImpl.this.statusFromDbString(cursor.getString(_cursorIndexOfStatus));
                    final Coupon.LayerType _tmpLayerType;
                    _tmpLayerType = CouponListingItemDaoImpl.this.layerTypeFromDbString(cursor.getString(_cursorIndexOfLayerType));
                    final ApplicableOption.Type _tmpApplicableType;
                    _tmpApplicableType = CouponListingItemDaoImpl.this.applicableTypeFromDbString(cursor.getString(_cursorIndexOfApplicableType));
                    final Integer _tmpRemainingQuantity;
                    if (cursor.isNull(_cursorIndexOfRemainingQuantity)) {
                        _tmpRemainingQuantity = null;
                    } else {
                        _tmpRemainingQuantity = cursor.getInt(_cursorIndexOfRemainingQuantity);
                    }
                    final Integer _tmpTotalQuantity;
                    if (cursor.isNull(_cursorIndexOfTotalQuantity)) {
                        _tmpTotalQuantity = null;
                    } else {
                        _tmpTotalQuantity = cursor.getInt(_cursorIndexOfTotalQuantity);
                    }
                    // is_budget_available is read as an integer first, so NULL stays null instead
                    // of becoming false.
                    final Integer _tmp_2;
                    if (cursor.isNull(_cursorIndexOfIsBudgetAvailable)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getInt(_cursorIndexOfIsBudgetAvailable);
                    }
                    final Boolean _tmpIsBudgetAvailable;
                    if (_tmp_2 == null) {
                        _tmpIsBudgetAvailable = null;
                    } else {
                        // Any nonzero value counts as true; a stored 1 gives true, 0 gives false,
                        // and a 2 would also give true.
                        _tmpIsBudgetAvailable = _tmp_2 != 0;
                    }
                    final Long _tmp_3;
                    if (cursor.isNull(_cursorIndexOfTimeFetched)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getLong(_cursorIndexOfTimeFetched);
                    }
                    final Instant _tmpTimeFetched;
                    // time_fetched goes back through the same converter that produced the stored
                    // number.
                    _tmpTimeFetched = CouponListingItemDaoImpl.this.instantConverter.fromNumber(_tmp_3);
                    // Constructor arguments follow the table's column order, from generatedId
                    // through time_fetched.
                    _result.add(new CouponListingItemEntity(_tmpGeneratedId, _tmpChannelId, _tmpListingType, _tmpId, _tmpCode, _tmpBadge, _tmpTimeStarted, _tmpTimeEnded, _tmpStatus, _tmpLayerType, _tmpApplicableType, _tmpRemainingQuantity, _tmpTotalQuantity, _tmpIsBudgetAvailable, _tmpTimeFetched));
                }
                return _result;
            }
        };
    }

    /**
     * Updates only code, the two times and total_quantity for rows with the given id; other
     * columns keep their values.
     */
    @Override
    public Object updateCouponInfo(final String id, final String code, final ZonedDateTime timeStarted, final ZonedDateTime timeEnded, final Integer totalQuantity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _tmp = CouponListingItemDaoImpl.this.updateCodeAndQuantityQuery.acquire();
                if (code == null) {
                    _tmp.bindNull(1);
                } else {
                    _tmp.bindString(1, code);
                }
                final String _tmp_1 = CouponListingItemDaoImpl.this.dateTimeConverter.toText(timeStarted);
                if (_tmp_1 == null) {
                    _tmp.bindNull(2);
                } else {
                    _tmp.bindString(2, _tmp_1);
                }
                final String _tmp_2 = CouponListingItemDaoImpl.this.dateTimeConverter.toText(timeEnded);
                if (_tmp_2 == null) {
                    _tmp.bindNull(3);
                } else {
                    _tmp.bindString(3, _tmp_2);
                }
                // Because totalQuantity is boxed, a null value clears total_quantity to NULL
                // instead of leaving it unchanged.
                if (totalQuantity == null) {
                    _tmp.bindNull(4);
                } else {
                    _tmp.bindLong(4, totalQuantity);
                }
                if (id == null) {
                    _tmp.bindNull(5);
                } else {
                    _tmp.bindString(5, id);
                }
                try {
                    database.beginTransaction();
                    try {
                        _tmp.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        final Unit _tmp_3 = Unit.INSTANCE;
                        return _tmp_3;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    CouponListingItemDaoImpl.this.updateCodeAndQuantityQuery.release(_tmp);
                }
            }
        }, continuation);
    }

    /**
     * Removes only the rows of one channel and one listing type, the same pair getCouponListings
     * filters on, so an open paging source for that pair becomes empty after invalidation.
     */
    @Override
    public Object clearCouponListings(final String channelId, final CouponKind listingType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _tmp = CouponListingItemDaoImpl.this.deleteByChannelAndTypeQuery.acquire();
                if (channelId == null) {
                    _tmp.bindNull(1);
                } else {
                    _tmp.bindString(1, channelId);
                }
                // Listing type is bound before the transaction, so a null listingType throws from
                // the helper before any write starts.
                _tmp.bindString(2, CouponListingItemDaoImpl.this.listingTypeToDbString(listingType));
                try {
                    database.beginTransaction();
                    try {
                        _tmp.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        final Unit _tmp_1 = Unit.INSTANCE;
                        return _tmp_1;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    CouponListingItemDaoImpl.this.deleteByChannelAndTypeQuery.release(_tmp);
                }
            }
        }, continuation);
    }

    /**
     * Sets one status on every row whose id is in the list. The IN clause needs one placeholder
     * per id, so the SQL is built and compiled on each call, not taken from a shared statement.
     */
    @Override
    public Object updateCouponStatus(final List<String> ids, final CouponStatus status, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder _sb = StringUtil.newStringBuilder();
                _sb.append("UPDATE coupon_listing_items SET status = ");
                _sb.append("?");
                _sb.append(" WHERE id IN (");
                // ids must not be null, because size() is called on it. Its length fixes the
                // placeholder count; for ids ["a","b"] the SQL is "UPDATE coupon_listing_items SET
                // status = ? WHERE id IN (?,?)".
                final int _inputSize = ids.size();
                StringUtil.appendPlaceholders(_sb, _inputSize);
                _sb.append(")");
                final String _sql = _sb.toString();
                // This statement belongs only to this call and is never returned to a pool, unlike
                // the acquired shared statements.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                _stmt.bindString(1, CouponListingItemDaoImpl.this.statusToDbString(status));
                // Slot 1 holds the status; the ids follow from slot 2 on.
                int _argIndex = 2;
                for (final String _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // For the example ["a","b"], status is bound to slot 1, "a" to slot 2 and "b" to
                // slot 3 before the transaction starts. The update then commits or rolls back as a
                // single unit.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    final Unit _tmp = Unit.INSTANCE;
                    return _tmp;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports an empty list of extra classes this implementation depends on.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
