/*
 * Stores shipment rows in the shipments table and hands them back for one channel as a
 * PagingSource. Bulk inserts and per-channel deletes each run through CoroutinesRoom.execute
 * inside a single transaction, so a failure leaves the table as it was. The Instant and
 * ShipmentStatus fields go through converter fields on write and on read, and every other nullable
 * text field is stored as text or NULL. Reusable statements are built once in the constructor and
 * acquired and released around each call.
 */
package account.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.linecorp.renvizo.core.database.model.ShipmentEntity;
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.PagingSource;

import org.threeten.bp.Instant;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements ShipmentRepository over the supplied RoomDatabase; all fields are final and set
 * during construction.
 */
public final class ShipmentDao implements ShipmentRepository {

    /**
     * Maps last-updated and latest-print Instants to Long columns and back; a null from it is
     * stored as NULL.
     */
    private final io.InstantConverter instantConverter = new io.InstantConverter();

    /**
     * Maps ShipmentStatus to the text stored in shipment_status and back.
     */
    private final io.ShipmentStatusConverter shipmentStatusConverter = new io.ShipmentStatusConverter();

    private final RoomDatabase database;

    /**
     * Binds thirteen columns per entity; INSERT OR REPLACE makes a row that collides with an
     * existing key replace the old one.
     */
    private final EntityInsertionAdapter<ShipmentEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByChannelStatement;

    /**
     * Removes every row of shipments regardless of channel.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ShipmentDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ShipmentEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement,
                            ShipmentEntity entityToInsert) {
                if (entityToInsert.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entityToInsert.getChannelId());
                }
                if (entityToInsert.getCustomerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entityToInsert.getCustomerName());
                }
                // Goes through nullif(?, 0) in the query, so a generatedId of 0 is stored as NULL
                // for the database to assign a key when the column is an integer primary key,
                // while for example 12 stays 12.
                statement.bindLong(3, entityToInsert.getGeneratedId());
                statement.bindLong(4, entityToInsert.getId());
                // Only the converter's result is null-checked, so the converter alone decides
                // whether a time becomes NULL.
                final Long _tmp = instantConverter.fromDateTime(entityToInsert.getLastUpdated());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = instantConverter.fromDateTime(entityToInsert.getLatestPrint());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                if (entityToInsert.getOrderNo() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entityToInsert.getOrderNo());
                }
                if (entityToInsert.getRecipientName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entityToInsert.getRecipientName());
                }
                // A null from the status converter is stored as NULL; on read the NULL is handed
                // back to toShipmentStatus.
                final String _tmp_2 = shipmentStatusConverter.fromShipmentStatus(entityToInsert.getShipmentStatus());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                if (entityToInsert.getShippingName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entityToInsert.getShippingName());
                }
                if (entityToInsert.getAmount() == null) {
                    statement.bindNull(11);
                } else {
                    // Amount is stored as text, exactly as the entity holds it, with no numeric
                    // conversion.
                    statement.bindString(11, entityToInsert.getAmount());
                }
                if (entityToInsert.getShipmentCompanyCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entityToInsert.getShipmentCompanyCode());
                }
                if (entityToInsert.getAdditionalShipmentName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entityToInsert.getAdditionalShipmentName());
                }
            }

            @Override
            protected String createQuery() {
                // Column order here must match bind indexes 1 to 13; generatedId is third, so its
                // nullif wrapper is on the third placeholder.
                return "INSERT OR REPLACE INTO `shipments` (`channel_id`,`customer_name`,`generatedId`,`id`,`last_updated`,`latest_print`,`order_no`,`recipient_name`,`shipment_status`,`shipping_name`,`amount`,`shipment_company_code`,`additional_shipment_name`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The newlines and indentation are only whitespace to SQLite; the statement
                // deletes the rows of one channel.
                final String _query = "\n"
                        + "            DELETE FROM shipments\n"
                        + "            WHERE channel_id = ?\n"
                        + "        ";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM shipments";
                return _query;
            }
        };
    }

    @Override
    public PagingSource<Integer, ShipmentEntity> getShipmentListings(final String channelId) {
        final String _sql =
                "\n" + "            SELECT * FROM shipments\n" + "            WHERE channel_id = ?\n" + "            ORDER BY generatedId ASC\n" + "        ";
        // The argument count of 1 matches the single channel placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null channel binds NULL, and channel_id = NULL is never true in SQL, so that call
        // pages over no rows.
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        // The table name lets the source invalidate itself whenever shipments changes, such as
        // after insertShipments or deleteShipments.
        return new androidx.room.paging.LimitOffsetPagingSource<ShipmentEntity>(_statement, database, "shipments") {
            @Override
            protected List<ShipmentEntity> convertRows(Cursor cursor) {
                // Each column index is resolved by name once per page; a missing column throws
                // rather than yielding -1.
                final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
                 final int _cursorIndexOfCustomerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customer_name");
                final int _cursorIndexOfGeneratedId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
                 final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                 final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
                final int _cursorIndexOfLatestPrint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latest_print");
                final int _cursorIndexOfOrderNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order_no");
                final int _cursorIndexOfRecipientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recipient_name");
                final int _cursorIndexOfShipmentStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shipment_status");
                final int _cursorIndexOfShippingName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shipping_name");
                final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                final int _cursorIndexOfShipmentCompanyCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shipment_company_code");
                final int _cursorIndexOfAdditionalShipmentName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "additional_shipment_name");
                // Pre-sized to the number of rows in this page.
                final List<ShipmentEntity> _result = new ArrayList<ShipmentEntity>(cursor.getCount());
                 while (cursor.moveToNext()) {
                    final ShipmentEntity _item;
                    final String _tmpChannelId;
                    if (cursor.isNull(_cursorIndexOfChannelId)) {
                        _tmpChannelId = null;
                    } else {
                         _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
                    }
                    final String _tmpCustomerName;
                    if (cursor.isNull(_cursorIndexOfCustomerName)) {
                         _tmpCustomerName = null;
                    } else {
                         _tmpCustomerName = cursor.getString(_cursorIndexOfCustomerName);
                    }
                    final int _tmpGeneratedId;
                     _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
                    final int _tmpId;
                     _tmpId = cursor.getInt(_cursorIndexOfId);
                    final Instant _tmpLastUpdated;
                    final Long _tmp;
                    if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                        _tmp = null;
                     } else {
                         _tmp = cursor.getLong(_cursorIndexOfLastUpdated);
                     }
                    _tmpLastUpdated = instantConverter.toDateTime(_tmp);
                    final Instant _tmpLatestPrint;
                    final Long _tmp_1;
                     if (cursor.isNull(_cursorIndexOfLatestPrint)) {
                         _tmp_1 = null;
                     } else {
                         _tmp_1 = cursor.getLong(_cursorIndexOfLatestPrint);
                    }
                    _tmpLatestPrint = instantConverter.toDateTime(_tmp_1);
                    final String _tmpOrderNo;
                     if (cursor.isNull(_cursorIndexOfOrderNo)) {
                         _tmpOrderNo = null;
                    } else {
                         _tmpOrderNo = cursor.getString(_cursorIndexOfOrderNo);
                     }
                     final String _tmpRecipientName;
                     if (cursor.isNull(_cursorIndexOfRecipientName)) {
                        _tmpRecipientName = null;
                    } else {
                         _tmpRecipientName = cursor.getString(_cursorIndexOfRecipientName);
                     }
                    final ShipmentStatus _tmpShipmentStatus;
                    final String _tmp_2;
                     if (cursor.isNull(_cursorIndexOfShipmentStatus)) {
                        _tmp_2 = null;
                    } else {
                         _tmp_2 = cursor.getString(_cursorIndexOfShipmentStatus);
                    }
                    // NULL or stored text is passed straight to the converter, so any error for
                    // unknown text would come from there and fail the page load.
                    _tmpShipmentStatus = shipmentStatusConverter.toShipmentStatus(_tmp_2);
                    final String _tmpShippingName;
                    if (cursor.isNull(_cursorIndexOfShippingName)) {
                        _tmpShippingName = null;
                     } else {
                         _tmpShippingName = cursor.getString(_cursorIndexOfShippingName);
                    }
                     final String _tmpAmount;
                    if (cursor.isNull(_cursorIndexOfAmount)) {
                        _tmpAmount = null;
                    } else {
                         _tmpAmount = cursor.getString(_cursorIndexOfAmount);
                     }
                    final String _tmpShipmentCompanyCode;
                    if (cursor.isNull(_cursorIndexOfShipmentCompanyCode)) {
                        _tmpShipmentCompanyCode = null;
                       } else {
                          _tmpShipmentCompanyCode = cursor.getString(_cursorIndexOfShipmentCompanyCode);
                     }
                      final String _tmpAdditionalShipmentName;
                     if (cursor.isNull(_cursorIndexOfAdditionalShipmentName)) {
                        _tmpAdditionalShipmentName = null;
                     } else {
                         _tmpAdditionalShipmentName = cursor.getString(_cursorIndexOfAdditionalShipmentName);
                    }
                    // Arguments follow the ShipmentEntity constructor order, which here matches
                    // the insert's column order.
                    _item = new ShipmentEntity(_tmpChannelId,_tmpCustomerName,_tmpGeneratedId,_tmpId,_tmpLastUpdated,_tmpLatestPrint,_tmpOrderNo,_tmpRecipientName,_tmpShipmentStatus,_tmpShippingName,_tmpAmount,_tmpShipmentCompanyCode,_tmpAdditionalShipmentName);
                     _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public Object deleteShipments(final String channelId, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Binding happens before the try, while release is in the outer finally, so the
                // shared statement returns to its holder even if the delete throws.
                final SupportSQLiteStatement _stmt = deleteByChannelStatement.acquire();
                if (channelId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, channelId);
                }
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
                    deleteByChannelStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes the whole list inside one transaction, so a failure on any entity rolls back every
     * row from this call.
     */
    @Override
    public Object insertShipments(final List<ShipmentEntity> entities,
            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    // Reached only when every insert succeeded; otherwise endTransaction in
                    // finally rolls the batch back.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // This DAO needs no externally supplied type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
