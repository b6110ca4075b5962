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

import n5.x0_2;

import time.DateTime;

import w5.k_2;

/**
 * Room-backed store for the shipments table, scoped by channel_id. Each write runs in its own
 * transaction. instantConverter and shipmentStatusConverter are used both for writing and for
 * reading, so stored values go back and forth through the same converters.
 */
public final class ShipmentDao implements ShipmentRepository {

    private final io.TimestampConverter instantConverter = new io.TimestampConverter();

    private final io.ShipmentStatusConverter shipmentStatusConverter = new io.ShipmentStatusConverter();

    private final RoomDatabase database;

    private final EntityInsertionAdapter<ShipmentEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByChannelStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ShipmentDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ShipmentEntity>(database) {
            @Override
            protected void bind(k_2 statement,
                            ShipmentEntity entityToInsert) {
                // Slots follow the column list in createQuery, from channel_id at 1 to
                // additional_shipment_name at 13. A column change means renumbering every bind
                // below.
                if (entityToInsert.getChannelId() == null) {
                    statement.V0(1);
                } else {
                    statement.w0(1, entityToInsert.getChannelId());
                }
                if (entityToInsert.getCustomerName() == null) {
                    statement.V0(2);
                } else {
                    statement.w0(2, entityToInsert.getCustomerName());
                }
                statement.I0(3, entityToInsert.getGeneratedId());
                statement.I0(4, entityToInsert.getId());
                final Long _tmp = instantConverter.fromDateTime(entityToInsert.getLastUpdated());
                if (_tmp == null) {
                    statement.V0(5);
                } else {
                    statement.I0(5, _tmp);
                }
                final Long _tmp_1 = instantConverter.fromDateTime(entityToInsert.getLatestPrint());
                if (_tmp_1 == null) {
                    statement.V0(6);
                } else {
                    statement.I0(6, _tmp_1);
                }
                if (entityToInsert.getOrderNo() == null) {
                    statement.V0(7);
                } else {
                    statement.w0(7, entityToInsert.getOrderNo());
                }
                if (entityToInsert.getRecipientName() == null) {
                    statement.V0(8);
                } else {
                    statement.w0(8, entityToInsert.getRecipientName());
                }
                // shipment_status is stored as whatever text shipmentStatusConverter produces. A
                // null result is stored as NULL.
                final String _tmp_2 = shipmentStatusConverter.fromShipmentStatus(entityToInsert.getShipmentStatus());
                if (_tmp_2 == null) {
                    statement.V0(9);
                } else {
                    statement.w0(9, _tmp_2);
                }
                if (entityToInsert.getShippingName() == null) {
                    statement.V0(10);
                } else {
                    statement.w0(10, entityToInsert.getShippingName());
                }
                // amount is bound and read back as text, so it keeps whatever form the caller gave
                // it.
                if (entityToInsert.getAmount() == null) {
                    statement.V0(11);
                } else {
                    statement.w0(11, entityToInsert.getAmount());
                }
                if (entityToInsert.getShipmentCompanyCode() == null) {
                    statement.V0(12);
                } else {
                    statement.w0(12, entityToInsert.getShipmentCompanyCode());
                }
                if (entityToInsert.getAdditionalShipmentName() == null) {
                    statement.V0(13);
                } else {
                    statement.w0(13, entityToInsert.getAdditionalShipmentName());
                }
            }

            @Override
            protected String createQuery() {
                // Unlike the promotion table, generatedId is the third slot here. nullif turns a 0
                // there into NULL, so 0 is never stored in that column. INSERT OR REPLACE
                // overwrites any row that clashes on a unique or primary key.
                return "INSERT OR REPLACE INTO `shipments` (`channel_id`,`customer_name`,`generatedId`,`id`,`last_updated`,`latest_print`,`order_no`,`recipient_name`,`shipment_status`,`shipping_name`,`amount`,`shipment_company_code`,`additional_shipment_name`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteByChannelStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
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
    public x0_2<Integer, ShipmentEntity> getShipmentListings(final String channelId) {
        // A null channelId never satisfies channel_id = ?, so it yields no rows. Ordering by
        // generatedId means repeated reads list the rows in the same order.
        final String _sql =
                "\n" + "            SELECT * FROM shipments\n" + "            WHERE channel_id = ?\n" + "            ORDER BY generatedId ASC\n" + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (channelId == null) {
            _statement.V0(1);
        } else {
            _statement.w0(1, channelId);
        }
        return new r5.a_2<ShipmentEntity>(_statement, database, "shipments") {
            @Override
            protected List<ShipmentEntity> n(Cursor cursor) {
                // Indexes are resolved by column name once per cursor, outside the row loop, so
                // the column order of SELECT * does not matter.
                final int _cursorIndexOfChannelId = t5.a_2.e(cursor, "channel_id");
                 final int _cursorIndexOfCustomerName = t5.a_2.e(cursor, "customer_name");
                final int _cursorIndexOfGeneratedId = t5.a_2.e(cursor, "generatedId");
                 final int _cursorIndexOfId = t5.a_2.e(cursor, "id");
                 final int _cursorIndexOfLastUpdated = t5.a_2.e(cursor, "last_updated");
                final int _cursorIndexOfLatestPrint = t5.a_2.e(cursor, "latest_print");
                final int _cursorIndexOfOrderNo = t5.a_2.e(cursor, "order_no");
                final int _cursorIndexOfRecipientName = t5.a_2.e(cursor, "recipient_name");
                final int _cursorIndexOfShipmentStatus = t5.a_2.e(cursor, "shipment_status");
                final int _cursorIndexOfShippingName = t5.a_2.e(cursor, "shipping_name");
                final int _cursorIndexOfAmount = t5.a_2.e(cursor, "amount");
                final int _cursorIndexOfShipmentCompanyCode = t5.a_2.e(cursor, "shipment_company_code");
                final int _cursorIndexOfAdditionalShipmentName = t5.a_2.e(cursor, "additional_shipment_name");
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
                    final DateTime _tmpLastUpdated;
                    final Long _tmp;
                    if (cursor.isNull(_cursorIndexOfLastUpdated)) {
                        _tmp = null;
                     } else {
                         _tmp = cursor.getLong(_cursorIndexOfLastUpdated);
                     }
                    _tmpLastUpdated = instantConverter.toDateTime(_tmp);
                    final DateTime _tmpLatestPrint;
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
                     // A NULL shipment_status is passed to toShipmentStatus as null, so the
                     // converter decides what a missing status becomes.
                     if (cursor.isNull(_cursorIndexOfShipmentStatus)) {
                        _tmp_2 = null;
                    } else {
                         _tmp_2 = cursor.getString(_cursorIndexOfShipmentStatus);
                    }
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
                    _item = new ShipmentEntity(_tmpChannelId,_tmpCustomerName,_tmpGeneratedId,_tmpId,_tmpLastUpdated,_tmpLatestPrint,_tmpOrderNo,_tmpRecipientName,_tmpShipmentStatus,_tmpShippingName,_tmpAmount,_tmpShipmentCompanyCode,_tmpAdditionalShipmentName);
                     _result.add(_item);
                }
                return _result;
            }
        };
    }

    @Override
    public Object deleteShipments(final String channelId, final c80.d_2<? super w70.g0_2> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<w70.g0_2>() {
            @Override
            public w70.g0_2 call() throws Exception {
                // Only rows of this channel are removed. A null channelId removes nothing because
                // channel_id = NULL is never true.
                final k_2 _stmt = deleteByChannelStatement.acquire();
                if (channelId == null) {
                    _stmt.V0(1);
                } else {
                    _stmt.w0(1, channelId);
                }
                // The outer finally releases the shared statement even when the delete throws.
                try {
                    database.beginTransaction();
                    try {
                        _stmt.x();
                        database.setTransactionSuccessful();
                        return w70.g0_2.a;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByChannelStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insertShipments(final List<ShipmentEntity> entities,
            final c80.d_2<? super w70.g0_2> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<w70.g0_2>() {
            @Override
            public w70.g0_2 call() throws Exception {
                // One transaction covers the whole list, so a failure on any entity leaves none of
                // them written.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return w70.g0_2.a;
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
