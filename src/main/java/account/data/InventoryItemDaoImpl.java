/*
 * Stores inventory items for sales channels in one SQLite table through Room, exposing writes as
 * suspend calls, pages of rows as PagingSource objects, and one generatedId lookup. Writes go
 * either through a single INSERT OR REPLACE adapter or through reusable single-statement updates
 * and deletes, each run inside its own transaction via CoroutinesRoom.execute. Reads map whole
 * rows back into InventoryItemEntity objects one page at a time. Money, variant and time values
 * pass through three converter instances held as fields, in both directions, and the listing mode
 * is stored as its constant name through two private switch helpers. Apart from the insert and the
 * table-wide delete, every statement is scoped by channel_id, and several also by listing_type, so
 * rows of many channels and of both listing modes share the table.
 */
package account.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.inventory2.InventoryItem;
import app.inventory2.ListingMode;

import com.linecorp.renvizo.core.database.model.InventoryItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.money.Money;

import org.threeten.bp.Instant;

/**
 * The suspend methods return Object because, seen from Java, a suspend function hands back either
 * its result or a suspension marker through the Continuation argument; CoroutinesRoom.execute
 * produces that value for each of them.
 */
@SuppressWarnings("unchecked")
public final class InventoryItemDaoImpl implements InventoryRepository {
  /**
   * Every statement, transaction and paging source below is tied to this one database instance.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both bulk insert methods; the INSERT is compiled once and rebound for each entity in
   * a batch.
   */
  private final EntityInsertionAdapter<InventoryItemEntity> __insertionAdapterOfInventoryItemEntity;

  /**
   * The converters are created here rather than supplied by the database, which is why
   * getRequiredConverters returns an empty list; Money values are stored as a nullable Double
   * column.
   */
  private final io.MoneyConverter __moneyConverter = new io.MoneyConverter();

  /**
   * Variants are stored as text in both variant columns.
   */
  private final io.VariantConverter __variantConverter = new io.VariantConverter();

  /**
   * Instants are stored as a nullable Long column.
   */
  private final io.InstantConverter __dateTimeConverter = new io.InstantConverter();

  /**
   * Each SharedSQLiteStatement holds one SQL text and hands out a compiled statement through
   * acquire; the caller must give it back with release, which every method here does in a finally
   * block. This one serves deleteInventory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteListings;

  /**
   * Used by refreshInventory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchResults;

  /**
   * Used by clearInventory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used by incrementOnHand.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementOnHand;

  /**
   * Used by updateOnHandAmount.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOnHand;

  /**
   * Used by syncInventory.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * Only builds the statement objects; their SQL is compiled lazily, the first time each is
   * acquired or used to insert.
   */
  public InventoryItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryItemEntity = new EntityInsertionAdapter<InventoryItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty placeholders in column order, matched one to one by the bind indices below.
        // nullif(?, 0) turns a generatedId of 0 into NULL, so such an entity is inserted without
        // an explicit key value, while any other value is written as given. OR REPLACE deletes an
        // existing row that clashes on a unique or primary key and inserts the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `inventory_items` (`generatedId`,`id`,`channel_id`,`listing_type`,`sku`,`product_variant_id`,`product_id`,`product_name`,`image_url`,`ready_to_ship`,`reserved`,`on_hand`,`average_cost`,`variant_1`,`variant_2`,`price`,`instant_discount`,`discounted_price`,`latest_transaction_id`,`time_fetched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement my_sql_driver,
          InventoryItemEntity value) {
        // Bound as a plain long; the nullif in the SQL, not this code, is what turns 0 into NULL.
        my_sql_driver.bindLong(1, value.getGeneratedId());
        my_sql_driver.bindLong(2, value.getId());
        // Binding NULL explicitly matters because the compiled statement is reused for every
        // entity in a batch, and an index left unbound would keep the previous entity's value.
        if (value.getChannelId() == null) {
          my_sql_driver.bindNull(3);
        } else {
          my_sql_driver.bindString(3, value.getChannelId());
        }
        // Listing type has no null branch: it is stored by name through the helper at the bottom,
        // so a null or unknown value throws and aborts the whole batch.
        my_sql_driver.bindString(4, __ListingType_enumToString(value.getListingType()));
        if (value.getSku() == null) {
          my_sql_driver.bindNull(5);
        } else {
          my_sql_driver.bindString(5, value.getSku());
        }
        if (value.getProductVariantId() == null) {
          my_sql_driver.bindNull(6);
        } else {
          my_sql_driver.bindLong(6, value.getProductVariantId());
        }
        my_sql_driver.bindLong(7, value.getProductId());
        if (value.getProductName() == null) {
          my_sql_driver.bindNull(8);
        } else {
          my_sql_driver.bindString(8, value.getProductName());
        }
        if (value.getImageUrl() == null) {
          my_sql_driver.bindNull(9);
        } else {
          my_sql_driver.bindString(9, value.getImageUrl());
        }
        // Stock counts are bound directly with no NULL branch.
        my_sql_driver.bindLong(10, value.getReadyToShip());
        my_sql_driver.bindLong(11, value.getReserved());
        my_sql_driver.bindLong(12, value.getOnHand());
        // Each Money field goes through the converter first; only a null result from the converter
        // becomes a NULL column, so the converter decides how an absent amount is stored.
        final Double _tmp = __moneyConverter.fromMoney(value.getAverageCost());
        if (_tmp == null) {
          my_sql_driver.bindNull(13);
        } else {
          my_sql_driver.bindDouble(13, _tmp);
        }
        // Both variant slots use the same converter, so they share one text format.
        final String _tmp_1 = __variantConverter.fromVariant(value.getVariant1());
        if (_tmp_1 == null) {
          my_sql_driver.bindNull(14);
        } else {
          my_sql_driver.bindString(14, _tmp_1);
        }
        final String _tmp_2 = __variantConverter.fromVariant(value.getVariant2());
        if (_tmp_2 == null) {
          my_sql_driver.bindNull(15);
        } else {
          my_sql_driver.bindString(15, _tmp_2);
        }
        final Double _tmp_3 = __moneyConverter.fromMoney(value.getPrice());
        if (_tmp_3 == null) {
          my_sql_driver.bindNull(16);
        } else {
          my_sql_driver.bindDouble(16, _tmp_3);
        }
        final Double _tmp_4 = __moneyConverter.fromMoney(value.getInstantDiscount());
        if (_tmp_4 == null) {
          my_sql_driver.bindNull(17);
        } else {
          my_sql_driver.bindDouble(17, _tmp_4);
        }
        final Double _tmp_5 = __moneyConverter.fromMoney(value.getDiscountedPrice());
        if (_tmp_5 == null) {
          my_sql_driver.bindNull(18);
        } else {
          my_sql_driver.bindDouble(18, _tmp_5);
        }
        if (value.getLatestTransactionId() == null) {
          my_sql_driver.bindNull(19);
        } else {
          my_sql_driver.bindLong(19, value.getLatestTransactionId());
        }
        // The fetch time is turned into a Long before binding; the readers below turn it back with
        // toDateTime.
        final Long _tmp_6 = __dateTimeConverter.fromDateTime(value.getTimeFetched());
        if (_tmp_6 == null) {
          my_sql_driver.bindNull(20);
        } else {
          my_sql_driver.bindLong(20, _tmp_6);
        }
      }
    };
    // Removes only the Listing rows of one channel; that channel's SearchResult rows stay.
    this.__preparedStmtOfDeleteListings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inventory_items WHERE channel_id = ? AND listing_type = 'Listing'";
        return _query;
      }
    };
    // Removes only the SearchResult rows of one channel; that channel's Listing rows stay.
    this.__preparedStmtOfDeleteSearchResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inventory_items WHERE channel_id = ? AND listing_type = 'SearchResult'";
        return _query;
      }
    };
    // No WHERE clause: removes rows of every channel and both listing types.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inventory_items";
        return _query;
      }
    };
    // Relative update: adds the bound amount to the stored count, so a negative amount lowers it.
    // Placeholders come in the order amount, channel, id, which incrementOnHand follows when
    // binding.
    this.__preparedStmtOfIncrementOnHand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n            UPDATE inventory_items\n            SET on_hand = on_hand + ?\n            WHERE channel_id = ? AND id = ?\n        ";
        return _query;
      }
    };
    // Absolute update: replaces the count with the bound value, with placeholders in the same
    // order as the increment.
    this.__preparedStmtOfSetOnHand = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n            UPDATE inventory_items\n            SET on_hand = ?\n            WHERE channel_id = ? AND id = ?\n        ";
        return _query;
      }
    };
    // Removes every row of one channel, whatever its listing type.
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inventory_items WHERE channel_id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because the three converters are created as fields above rather than handed in from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole array in one transaction: if any row throws, endTransaction runs without
   * setTransactionSuccessful and every row of the call is rolled back. An empty array commits an
   * empty transaction.
   */
  @Override
  public Object insertAllInventory(final InventoryItemEntity[] items,
      final Continuation<? super Unit> $completion) {
    // true makes Room run the callable as a write on its transaction dispatcher rather than on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and end make the batch atomic; without them each row would commit on
        // its own.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInventoryItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same all-or-nothing batch as insertAllInventory, taking a List instead of an array.
   */
  @Override
  public Object saveInventoryItems(final List<InventoryItemEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInventoryItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the channel's Listing rows and leaves its SearchResult rows. A null channelId binds
   * NULL, and channel_id = NULL is never true in SQL, so nothing is deleted.
   */
  @Override
  public Object deleteInventory(final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquired statement may be reused from an earlier call; binding index 1 overwrites
        // whatever value it held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListings.acquire();
        if (channelId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, channelId);
        }
        // Two nested finally blocks: the inner one always ends the transaction and the outer one
        // always releases the statement, even when executeUpdateDelete throws. Without the release
        // the shared statement stays locked, and later calls compile a fresh one each time.
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; the caller only learns that the call
            // finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteListings.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the channel's SearchResult rows only, the mirror of deleteInventory; Listing rows
   * stay, and a null channelId deletes nothing.
   */
  @Override
  public Object refreshInventory(final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchResults.acquire();
        if (channelId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, channelId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSearchResults.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the table for every channel and both listing types in one statement and one
   * transaction.
   */
  @Override
  public Object clearInventory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row of one channel, of both listing types, in a single statement; rows of other
   * channels stay, and a null channelId matches nothing.
   */
  @Override
  public Object syncInventory(final String channelId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        if (channelId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, channelId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByChannel.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Builds a paging source over the channel's Listing rows. The query and its binding are prepared
   * here on the caller's thread, but nothing runs until the pager loads a page.
   */
  @Override
  public PagingSource<Integer, InventoryItemEntity> getInventoryListings(String channelId) {
    // ORDER BY generatedId gives a fixed row order, which LIMIT and OFFSET paging needs so that
    // consecutive pages line up without overlap or gaps.
    final String _sql = "\n            SELECT * FROM inventory_items\n            WHERE channel_id = ? AND listing_type = 'Listing'\n            ORDER BY generatedId ASC\n        ";
    // 1 is the number of placeholders; acquire may hand back a pooled query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Passing the table name lets the source watch inventory_items and invalidate itself after any
    // write to it, so the pager reloads after inserts, deletes and stock updates.
    return new LimitOffsetPagingSource<InventoryItemEntity>(_statement, __db, "inventory_items") {
      @Override
      protected List<InventoryItemEntity> convertRows(final Cursor cursor) {
        // Column positions are looked up by name once per page rather than assumed;
        // getColumnIndexOrThrow throws if the result lacks a column.
        final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
        final int _cursorIndexOfListingType = CursorUtil.getColumnIndexOrThrow(cursor, "listing_type");
        final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
        final int _cursorIndexOfProductVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "product_variant_id");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
        final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfReadyToShip = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_ship");
        final int _cursorIndexOfReserved = CursorUtil.getColumnIndexOrThrow(cursor, "reserved");
        final int _cursorIndexOfOnHand = CursorUtil.getColumnIndexOrThrow(cursor, "on_hand");
        final int _cursorIndexOfAverageCost = CursorUtil.getColumnIndexOrThrow(cursor, "average_cost");
        final int _cursorIndexOfVariant1 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_1");
        final int _cursorIndexOfVariant2 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_2");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfInstantDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "instant_discount");
        final int _cursorIndexOfDiscountedPrice = CursorUtil.getColumnIndexOrThrow(cursor, "discounted_price");
        final int _cursorIndexOfLatestTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "latest_transaction_id");
        final int _cursorIndexOfTimeFetched = CursorUtil.getColumnIndexOrThrow(cursor, "time_fetched");
        // Presized to the page's row count; an empty page yields an empty list.
        final List<InventoryItemEntity> _result = new ArrayList<InventoryItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final InventoryItemEntity _item;
          final int _tmpGeneratedId;
          _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpChannelId;
          // Nullable columns check isNull first, because getLong and getDouble return 0 for NULL,
          // and this keeps null distinct from zero in the boxed fields.
          if (cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
          }
          final ListingMode _tmpListingType;
          final String _tmp;
          // listing_type is read without an isNull check, and the helper rejects any value other
          // than the two names it knows, which fails the whole page.
          _tmp = cursor.getString(_cursorIndexOfListingType);
          _tmpListingType = __ListingType_stringToEnum(_tmp);
          final String _tmpSku;
          if (cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = cursor.getString(_cursorIndexOfSku);
          }
          final Long _tmpProductVariantId;
          if (cursor.isNull(_cursorIndexOfProductVariantId)) {
            _tmpProductVariantId = null;
          } else {
            _tmpProductVariantId = cursor.getLong(_cursorIndexOfProductVariantId);
          }
          final long _tmpProductId;
          _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
          final String _tmpProductName;
          if (cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = cursor.getString(_cursorIndexOfProductName);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final long _tmpReadyToShip;
          // Counts are read as plain longs, so a NULL in one of these columns would come back as
          // 0.
          _tmpReadyToShip = cursor.getLong(_cursorIndexOfReadyToShip);
          final long _tmpReserved;
          _tmpReserved = cursor.getLong(_cursorIndexOfReserved);
          final long _tmpOnHand;
          _tmpOnHand = cursor.getLong(_cursorIndexOfOnHand);
          final Money _tmpAverageCost;
          final Double _tmp_1;
          // The row holds only a number for each Money column; whatever else the rebuilt Money
          // carries comes from the converter.
          if (cursor.isNull(_cursorIndexOfAverageCost)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getDouble(_cursorIndexOfAverageCost);
          }
          _tmpAverageCost = __moneyConverter.toMoney(_tmp_1);
          final InventoryItem.Variant2 _tmpVariant1;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfVariant1)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfVariant1);
          }
          // A NULL variant column reaches the converter as null, so the converter decides what an
          // absent variant becomes.
          _tmpVariant1 = __variantConverter.toVariant(_tmp_2);
          final InventoryItem.Variant2 _tmpVariant2;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfVariant2)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfVariant2);
          }
          _tmpVariant2 = __variantConverter.toVariant(_tmp_3);
          final Money _tmpPrice;
          final Double _tmp_4;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getDouble(_cursorIndexOfPrice);
          }
          _tmpPrice = __moneyConverter.toMoney(_tmp_4);
          final Money _tmpInstantDiscount;
          final Double _tmp_5;
          if (cursor.isNull(_cursorIndexOfInstantDiscount)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getDouble(_cursorIndexOfInstantDiscount);
          }
          _tmpInstantDiscount = __moneyConverter.toMoney(_tmp_5);
          final Money _tmpDiscountedPrice;
          final Double _tmp_6;
          if (cursor.isNull(_cursorIndexOfDiscountedPrice)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getDouble(_cursorIndexOfDiscountedPrice);
          }
          _tmpDiscountedPrice = __moneyConverter.toMoney(_tmp_6);
          final Long _tmpLatestTransactionId;
          if (cursor.isNull(_cursorIndexOfLatestTransactionId)) {
            _tmpLatestTransactionId = null;
          } else {
            _tmpLatestTransactionId = cursor.getLong(_cursorIndexOfLatestTransactionId);
          }
          final Instant _tmpTimeFetched;
          final Long _tmp_7;
          if (cursor.isNull(_cursorIndexOfTimeFetched)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getLong(_cursorIndexOfTimeFetched);
          }
          // Reverses the Long conversion made when binding index 20 in the insert.
          _tmpTimeFetched = __dateTimeConverter.toDateTime(_tmp_7);
          // Arguments follow the entity's parameter order, the same column order as the INSERT
          // above.
          _item = new InventoryItemEntity(_tmpGeneratedId,_tmpId,_tmpChannelId,_tmpListingType,_tmpSku,_tmpProductVariantId,_tmpProductId,_tmpProductName,_tmpImageUrl,_tmpReadyToShip,_tmpReserved,_tmpOnHand,_tmpAverageCost,_tmpVariant1,_tmpVariant2,_tmpPrice,_tmpInstantDiscount,_tmpDiscountedPrice,_tmpLatestTransactionId,_tmpTimeFetched);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Same paging source, ordering and invalidation as getInventoryListings, but over the channel's
   * SearchResult rows.
   */
  @Override
  public PagingSource<Integer, InventoryItemEntity> getInventoryItems(String channelId) {
    final String _sql = "\n            SELECT * FROM inventory_items\n            WHERE channel_id = ? AND listing_type = 'SearchResult'\n            ORDER BY generatedId ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return new LimitOffsetPagingSource<InventoryItemEntity>(_statement, __db, "inventory_items") {
      @Override
      protected List<InventoryItemEntity> convertRows(final Cursor cursor) {
        final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
        final int _cursorIndexOfListingType = CursorUtil.getColumnIndexOrThrow(cursor, "listing_type");
        final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
        final int _cursorIndexOfProductVariantId = CursorUtil.getColumnIndexOrThrow(cursor, "product_variant_id");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "product_id");
        final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(cursor, "product_name");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfReadyToShip = CursorUtil.getColumnIndexOrThrow(cursor, "ready_to_ship");
        final int _cursorIndexOfReserved = CursorUtil.getColumnIndexOrThrow(cursor, "reserved");
        final int _cursorIndexOfOnHand = CursorUtil.getColumnIndexOrThrow(cursor, "on_hand");
        final int _cursorIndexOfAverageCost = CursorUtil.getColumnIndexOrThrow(cursor, "average_cost");
        final int _cursorIndexOfVariant1 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_1");
        final int _cursorIndexOfVariant2 = CursorUtil.getColumnIndexOrThrow(cursor, "variant_2");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfInstantDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "instant_discount");
        final int _cursorIndexOfDiscountedPrice = CursorUtil.getColumnIndexOrThrow(cursor, "discounted_price");
        final int _cursorIndexOfLatestTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "latest_transaction_id");
        final int _cursorIndexOfTimeFetched = CursorUtil.getColumnIndexOrThrow(cursor, "time_fetched");
        // As in the listings mapper, an empty page yields an empty list.
        final List<InventoryItemEntity> _result = new ArrayList<InventoryItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final InventoryItemEntity _item;
          final int _tmpGeneratedId;
          _tmpGeneratedId = cursor.getInt(_cursorIndexOfGeneratedId);
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpChannelId;
          if (cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
          }
          final ListingMode _tmpListingType;
          final String _tmp;
          _tmp = cursor.getString(_cursorIndexOfListingType);
          _tmpListingType = __ListingType_stringToEnum(_tmp);
          final String _tmpSku;
          if (cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = cursor.getString(_cursorIndexOfSku);
          }
          final Long _tmpProductVariantId;
          if (cursor.isNull(_cursorIndexOfProductVariantId)) {
            _tmpProductVariantId = null;
          } else {
            _tmpProductVariantId = cursor.getLong(_cursorIndexOfProductVariantId);
          }
          final long _tmpProductId;
          _tmpProductId = cursor.getLong(_cursorIndexOfProductId);
          final String _tmpProductName;
          if (cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = cursor.getString(_cursorIndexOfProductName);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final long _tmpReadyToShip;
          _tmpReadyToShip = cursor.getLong(_cursorIndexOfReadyToShip);
          final long _tmpReserved;
          _tmpReserved = cursor.getLong(_cursorIndexOfReserved);
          final long _tmpOnHand;
          _tmpOnHand = cursor.getLong(_cursorIndexOfOnHand);
          final Money _tmpAverageCost;
          final Double _tmp_1;
          if (cursor.isNull(_cursorIndexOfAverageCost)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getDouble(_cursorIndexOfAverageCost);
          }
          _tmpAverageCost = __moneyConverter.toMoney(_tmp_1);
          final InventoryItem.Variant2 _tmpVariant1;
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfVariant1)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfVariant1);
          }
          _tmpVariant1 = __variantConverter.toVariant(_tmp_2);
          final InventoryItem.Variant2 _tmpVariant2;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfVariant2)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfVariant2);
          }
          _tmpVariant2 = __variantConverter.toVariant(_tmp_3);
          final Money _tmpPrice;
          final Double _tmp_4;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getDouble(_cursorIndexOfPrice);
          }
          _tmpPrice = __moneyConverter.toMoney(_tmp_4);
          final Money _tmpInstantDiscount;
          final Double _tmp_5;
          if (cursor.isNull(_cursorIndexOfInstantDiscount)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getDouble(_cursorIndexOfInstantDiscount);
          }
          _tmpInstantDiscount = __moneyConverter.toMoney(_tmp_5);
          final Money _tmpDiscountedPrice;
          final Double _tmp_6;
          if (cursor.isNull(_cursorIndexOfDiscountedPrice)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getDouble(_cursorIndexOfDiscountedPrice);
          }
          _tmpDiscountedPrice = __moneyConverter.toMoney(_tmp_6);
          final Long _tmpLatestTransactionId;
          if (cursor.isNull(_cursorIndexOfLatestTransactionId)) {
            _tmpLatestTransactionId = null;
          } else {
            _tmpLatestTransactionId = cursor.getLong(_cursorIndexOfLatestTransactionId);
          }
          final Instant _tmpTimeFetched;
          final Long _tmp_7;
          if (cursor.isNull(_cursorIndexOfTimeFetched)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getLong(_cursorIndexOfTimeFetched);
          }
          _tmpTimeFetched = __dateTimeConverter.toDateTime(_tmp_7);
          // Argument order here must match the listings mapper and the entity's parameter order.
          _item = new InventoryItemEntity(_tmpGeneratedId,_tmpId,_tmpChannelId,_tmpListingType,_tmpSku,_tmpProductVariantId,_tmpProductId,_tmpProductName,_tmpImageUrl,_tmpReadyToShip,_tmpReserved,_tmpOnHand,_tmpAverageCost,_tmpVariant1,_tmpVariant2,_tmpPrice,_tmpInstantDiscount,_tmpDiscountedPrice,_tmpLatestTransactionId,_tmpTimeFetched);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Looks up the generatedId of the matching row; yields null when there is none.
  @Override
  public Object createInventoryItem(final String channelId, final long id,
      final ListingMode listingType, final Continuation<? super Long> $completion) {
    // The match needs channel, item id and listing type together; if several rows match, the first
    // row the cursor yields is used, and with no ORDER BY which row that is isn't fixed.
    final String _sql = "\n            SELECT generatedId FROM inventory_items\n            WHERE channel_id = ? AND id = ? AND listing_type = ?\n        ";
    // Three placeholders, bound in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    // The type is bound by name through the same helper the insert uses, so the comparison matches
    // the stored text; a null listingType throws here, before any query runs.
    _statement.bindString(_argIndex, __ListingType_enumToString(listingType));
    // The signal lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this as a plain read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          // Only the first row is read; an empty result gives null.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Guards against column 0 being NULL, which would otherwise come back as 0 from
            // getLong.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, whether or not reading
          // throws; after the release the query object must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Adds qty to on_hand of each row matching channel and item id; for example on_hand 5 with qty
   * -2 becomes 3. With no listing_type in the WHERE clause, a Listing row and a SearchResult row
   * sharing that id are both changed. No match, or a null channelId, changes nothing and raises no
   * error.
   */
  @Override
  public Object incrementOnHand(final String channelId, final long itemId, final long qty,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOnHand.acquire();
        int _argIndex = 1;
        // The amount goes first because the SET placeholder comes before the two WHERE
        // placeholders.
        _stmt.bindLong(_argIndex, qty);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncrementOnHand.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Overwrites on_hand with quantity, so a stored 5 becomes 12 when quantity is 12, for every row
   * of that channel and id whatever its listing type; no match changes nothing.
   */
  @Override
  public Object updateOnHandAmount(final String channelId, final long itemId, final long quantity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOnHand.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quantity);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetOnHand.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Stores a ListingMode by constant name; the delete and select SQL above compare against these
   * literal names, so changing either side breaks those filters. Any other constant throws
   * IllegalArgumentException, and a null argument throws NullPointerException from the switch.
   */
  private String __ListingType_enumToString(final ListingMode _value) {
    switch (_value) {
      case Listing: return "Listing";
      case SearchResult: return "SearchResult";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the helper above, used for every row read. The match is case sensitive; a stored
   * value that is neither name throws IllegalArgumentException, and a null String throws
   * NullPointerException from the switch.
   */
  private ListingMode __ListingType_stringToEnum(final String _value) {
    switch (_value) {
      case "Listing": return ListingMode.Listing;
      case "SearchResult": return ListingMode.SearchResult;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
