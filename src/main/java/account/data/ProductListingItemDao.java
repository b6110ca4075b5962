/*
 * Reads and writes rows of the SQLite table product_listing_item through Room, and offers them as
 * the ProductRepository operations. Those are bulk insert-or-replace of whole entities, column
 * updates for lists of ids, deletes by id, channel, listing type or the whole table, and paged
 * reads for one channel and listing type. Enum fields are stored as their exact constant names
 * through paired private to-string and from-string switches, while money, date-time and collection
 * fields go through the three converter instances. Every write runs a Callable through
 * CoroutinesRoom.execute and opens its own transaction on the one shared database. Fixed
 * statements are acquired before each use and released after it, id-list updates build their SQL
 * per call, and the read returns a paging source that runs its query later, page by page.
 */
package account.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.linecorp.renvizo.core.database.model.ProductListingItemEntity;
import com.linecorp.renvizo.core.model.data.product.GiftOption;
import com.linecorp.renvizo.core.model.data.product.PreorderOption;
import com.linecorp.renvizo.core.model.data.product.Product.Status;

import io.CollectionConverter;
import io.DateTimeConverter;
import io.MoneyConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import product.listing2.ListingType;

import org.threeten.bp.ZonedDateTime;

import androidx.paging.PagingSource;

import org.joda.money.Money;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each write method hands its work to CoroutinesRoom.execute, while getProductListings only
 * prepares a query and returns a paging source that runs it when pages load.
 */
public final class ProductListingItemDao implements ProductRepository {
  /**
   * The database every statement, transaction and paging source in this class is built on; all
   * writes begin and end their transactions here.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; its bind order must stay in step with the column
   * list in its query.
   */
  private final EntityInsertionAdapter<ProductListingItemEntity> __insertionAdapterOfProductListingItemEntity;

  /**
   * Turns Money into the double stored in the six price columns and back again; a null double from
   * it is stored as SQL NULL.
   */
  private final MoneyConverter __moneyConverter = new MoneyConverter();

  /**
   * Turns the three ZonedDateTime fields into the strings stored in the time columns and back
   * again.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  /**
   * Turns the entity's collections list into the single string held in the collection column and
   * back again.
   */
  private final CollectionConverter __collectionConverter = new CollectionConverter();

  /**
   * Shared UPDATE of eleven listing columns for one id; only upsertProduct acquires and releases
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateListingStatement;

  /**
   * Deletes every row with a given id, whatever its channel or listing type; only deleteProduct
   * uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Deletes only the 'Listing' rows of one channel, so that channel's search results stay; only
   * deleteProducts uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteListingByChannel;

  /**
   * Deletes only the 'SearchResult' rows of one channel; only syncProducts uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchResultByChannel;

  /**
   * Empties the whole table; only clearProducts uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes rows of both listing types for one channel; only clearChannelProducts uses it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  /**
   * Builds the insertion adapter and the six shared statements around the given database; no SQL
   * runs here, and each query string is handed out only when a statement is created from it.
   */
  public ProductListingItemDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductListingItemEntity = new EntityInsertionAdapter<ProductListingItemEntity>(__db) {
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ProductListingItemEntity entity) {
        // Parameters 1 to 27 follow the column order in createQuery below; adding or moving a
        // field means changing both lists, or values land in the wrong columns.
        statement.bindLong(1, entity.getGeneratedId());
        statement.bindLong(2, entity.getId());
        // Nullable text fields take the NULL branch because bindString does not accept null.
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChannelId());
        }
        final String _tmp;
        // Listing type is stored by its exact name; the two delete queries for one listing type
        // compare against the same literals, so these names must not change.
        _tmp = __listingTypeToString(entity.getListingType());
        statement.bindString(4, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCode());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        final String _tmp_1;
        // Status has no null branch, so a null status fails in the switch of __statusToString
        // before anything is written.
        _tmp_1 = __statusToString(entity.getStatus());
        statement.bindString(8, _tmp_1);
        final int _tmp_2;
        // The boolean is stored as 1 or 0; reading treats any non-zero value as true.
        _tmp_2 = entity.getVisibleAtStorefront() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getBrand() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBrand());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImageUrl());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategoryName());
        }
        // Gift and preorder options also have no null branch, so every inserted entity must have
        // both set.
        statement.bindString(13, __giftOptionToString(entity.getGiftOption()));
        statement.bindString(14, __preorderOptionToString(entity.getPreorderOption()));
        final Double _tmp_3;
        // Each price goes through the money converter first and is bound as NULL when the
        // converter returns null, otherwise as a double.
        _tmp_3 = __moneyConverter.toDatabaseValue(entity.getMinPrice());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, _tmp_3);
        }
        final Double _tmp_4;
        _tmp_4 = __moneyConverter.toDatabaseValue(entity.getMaxPrice());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, _tmp_4);
        }
        final Double _tmp_5;
        _tmp_5 = __moneyConverter.toDatabaseValue(entity.getInstantDiscount());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, _tmp_5);
        }
        final Double _tmp_6;
        _tmp_6 = __moneyConverter.toDatabaseValue(entity.getDiscountedPrice());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, _tmp_6);
        }
        final Double _tmp_7;
        _tmp_7 = __moneyConverter.toDatabaseValue(entity.getMinDiscountedPrice());
        if (_tmp_7 == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, _tmp_7);
        }
        final Double _tmp_8;
        _tmp_8 = __moneyConverter.toDatabaseValue(entity.getMaxDiscountedPrice());
        if (_tmp_8 == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, _tmp_8);
        }
        // Stock and the two weights are primitives bound directly, so the insert never leaves them
        // NULL.
        statement.bindLong(21, entity.getStock());
        statement.bindDouble(22, entity.getMinWeight());
        statement.bindDouble(23, entity.getMaxWeight());
        final String _tmp_9;
        // The created, updated and fetched times become strings through the date converter, and
        // null results are bound as NULL.
        _tmp_9 = __dateTimeConverter.toDatabaseValue(entity.getTimeCreated());
        if (_tmp_9 == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __dateTimeConverter.toDatabaseValue(entity.getTimeUpdated());
        if (_tmp_10 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __dateTimeConverter.toDatabaseValue(entity.getTimeFetched());
        if (_tmp_11 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_11);
        }
        final String _tmp_12;
        // The whole collections list is stored as one string in the collection column.
        _tmp_12 = __collectionConverter.toDatabaseValue(entity.getCollections());
        if (_tmp_12 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_12);
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a generatedId of 0 into NULL, so an entity with generatedId 0 is
        // written with NULL there and one with generatedId 7 is written with 7; OR REPLACE makes
        // an insert that hits a uniqueness conflict replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `product_listing_item` (`generatedId`,`id`,`channel_id`,`listing_type`,`name`,`code`,`description`,`status`,`visible_at_storefront`,`brand`,`image_url`,`category_name`,`gift_option`,`preorder_option`,`min_price`,`max_price`,`instant_discount`,`discounted_price`,`min_discounted_price`,`max_discounted_price`,`stock`,`min_weight`,`max_weight`,`time_created`,`time_updated`,`time_fetched`,`collection`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfUpdateListingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders, eleven SET values and then the id; upsertProduct binds them in this
        // order, which differs from the insert's column order because the discounted prices come
        // before discounted_price and instant_discount here.
        final String _query = "\n"
                + "        UPDATE product_listing_item \n"
                + "        SET name = ?, \n"
                + "            image_url = ?, \n"
                + "            min_price = ?,\n"
                + "            max_price = ?, \n"
                + "            min_discounted_price = ?,\n"
                + "            max_discounted_price = ?,\n"
                + "            discounted_price = ?,\n"
                + "            instant_discount = ?, \n"
                + "            visible_at_storefront = ?,\n"
                + "            gift_option = ?,\n"
                + "            preorder_option = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_listing_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteListingByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_listing_item WHERE channel_id = ? AND listing_type = 'Listing'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchResultByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_listing_item WHERE channel_id = ? AND listing_type = 'SearchResult'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_listing_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_listing_item WHERE channel_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes each GiftOption as its constant name, and __giftOptionFromString is its exact inverse,
   * so a case added to one needs a matching case in the other; a null argument throws
   * NullPointerException from the switch.
   */
  private String __giftOptionToString(final GiftOption _value) {
    switch (_value) {
      case AllowGift:
        return "AllowGift";
      case GiftOnly:
        return "GiftOnly";
      case NoGift:
        return "NoGift";
      default:
        // Reached by any GiftOption constant that has no case above.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, so "allowgift" throws IllegalArgumentException, and a
   * null string throws NullPointerException from the switch.
   */
  private GiftOption __giftOptionFromString(final String _value) {
    switch (_value) {
      case "AllowGift":
        return GiftOption.AllowGift;
      case "GiftOnly":
        return GiftOption.GiftOnly;
      case "NoGift":
        return GiftOption.NoGift;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Same pattern for PreorderOption: its three names go into preorder_option and are read back by
   * __preorderOptionFromString.
   */
  private String __preorderOptionToString(final PreorderOption _value) {
    switch (_value) {
      case NoPreorder:
        return "NoPreorder";
      case EnabledByPeriod:
        return "EnabledByPeriod";
      case EnabledByDate:
        return "EnabledByDate";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __preorderOptionToString; any other stored text, or NULL, makes reading that row
   * throw.
   */
  private PreorderOption __preorderOptionFromString(final String _value) {
    switch (_value) {
      case "NoPreorder":
        return PreorderOption.NoPreorder;
      case "EnabledByPeriod":
        return PreorderOption.EnabledByPeriod;
      case "EnabledByDate":
        return PreorderOption.EnabledByDate;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Only two listing types have names here; the same literals appear in the two delete-by-type
   * queries and are bound as the listing type in getProductListings.
   */
  private String __listingTypeToString(final ListingType _value) {
    switch (_value) {
      case Listing:
        return "Listing";
      case SearchResult:
        return "SearchResult";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * A row whose listing_type is neither "Listing" nor "SearchResult" makes convertRows throw for
   * its whole page.
   */
  private ListingType __listingTypeFromString(final String _value) {
    switch (_value) {
      case "Listing":
        return ListingType.Listing;
      case "SearchResult":
        return ListingType.SearchResult;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Five status names are stored in the status column, and __statusFromString must accept the same
   * five.
   */
  private String __statusToString(final Status _value) {
    switch (_value) {
      case Sale:
        return "Sale";
      case Suspension:
        return "Suspension";
      case OutOfStock:
        return "OutOfStock";
      case Prohibition:
        return "Prohibition";
      case Unadmission:
        return "Unadmission";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of __statusToString, with the same exact, case-sensitive match.
   */
  private Status __statusFromString(final String _value) {
    switch (_value) {
      case "Sale":
        return Status.Sale;
      case "Suspension":
        return Status.Suspension;
      case "OutOfStock":
        return Status.OutOfStock;
      case "Prohibition":
        return Status.Prohibition;
      case "Unadmission":
        return Status.Unadmission;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> emptyTableClasses() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole array in one transaction: if any row fails, endTransaction runs without
   * setTransactionSuccessful and none of the array is kept. With an empty array the transaction
   * commits with no rows written, and a later element that conflicts with an earlier one replaces
   * it.
   */
  @Override
  public Object insertProducts(final ProductListingItemEntity[] products,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    // The true argument has the library run the Callable as a transaction, and the Continuation
    // lets Kotlin callers suspend until its Unit result is ready.
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductListingItemEntity.insert(products);
          // Success is marked before returning; without it the endTransaction in the finally block
          // would roll the insert back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Removes every row of the channel, of both listing types. A null channelId binds NULL, and
   * channel_id = NULL matches no row, so nothing is deleted, not even rows whose channel_id is
   * NULL.
   */
  @Override
  public Object clearChannelProducts(final String channelId,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The shared statement taken here must go back through release in the outer finally, even
        // when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        // Two nested try blocks: the inner one ends the transaction and the outer one then
        // releases the statement.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByChannel.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Deletes every row of every channel with one statement, using the same acquire, transaction and
   * release nesting.
   */
  @Override
  public Object clearProducts(final kotlin.coroutines.Continuation<? super kotlin.Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Deletes every row whose id equals productId, in every channel and listing type; an id that no
   * row has changes nothing.
   */
  @Override
  public Object deleteProduct(final long productId, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // productId is a primitive long, so no null branch is needed.
        _stmt.bindLong(_argIndex, productId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Sets preorder_option on every row whose id is in productIds, building the SQL per call because
   * the number of placeholders follows the list size. For ids [5, 9] it becomes "UPDATE
   * product_listing_item SET preorder_option = ? WHERE id IN (?,?)", with the option name at index
   * 1, 5 at index 2 and 9 at index 3.
   */
  @Override
  public Object updatePreorderOption(final List<Long> productIds,
      final PreorderOption preorderOption, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE product_listing_item SET preorder_option = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = productIds.size();
        // appendPlaceholders writes one "?" per id, separated by commas; an empty list gives "IN
        // ()", which SQLite treats as matching no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call rather than shared, since the SQL text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final String _tmp;
        // The option is converted before the ids are bound, so a null option throws before any
        // transaction starts.
        _tmp = __preorderOptionToString(preorderOption);
        _stmt.bindString(_argIndex, _tmp);
        // Ids start at index 2 because index 1 holds the new value.
        _argIndex = 2;
        for (Long _item : productIds) {
          // A null element binds NULL, and id IN (NULL) matches nothing, so null ids are skipped
          // without error.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after every parameter is bound, so a binding failure leaves
        // nothing to roll back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  /**
   * Same shape as updatePreorderOption, setting gift_option to the stored name of giftOption on
   * each listed id.
   */
  @Override
  public Object updateGiftOption(final List<Long> productIds, final GiftOption giftOption,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE product_listing_item SET gift_option = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = productIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final String _tmp;
        _tmp = __giftOptionToString(giftOption);
        _stmt.bindString(_argIndex, _tmp);
        _argIndex = 2;
        for (Long _item : productIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  /**
   * Same shape again for visible_at_storefront on each listed id.
   */
  @Override
  public Object updateVisibility(final List<Long> productIds, final boolean visibility,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE product_listing_item SET visible_at_storefront = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = productIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0, the same encoding the insert uses.
        _tmp = visibility ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (Long _item : productIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  /**
   * Binds no new value, because each row's result comes from its own current value. An id listed
   * twice still flips its row once, since the IN list matches a row only once. For example, 0
   * becomes 1, 1 becomes 0, and 2 or NULL becomes 0 through the ELSE branch.
   */
  @Override
  public Object toggleVisibility(final List<Long> productIds,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Flips visible_at_storefront between 0 and 1 for every given id
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        UPDATE product_listing_item ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        SET visible_at_storefront = (CASE WHEN visible_at_storefront = 0 THEN 1 ELSE 0 END) ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE id IN (");
        final int _inputSize = productIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Ids start at index 1 here because no SET value is bound.
        int _argIndex = 1;
        for (Long _item : productIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Despite its name this only updates: it rewrites eleven columns on every row whose id equals
   * productId, across channels and listing types, and inserts nothing when no row matches. Code,
   * description, status, brand, category, stock, weights, times and collections keep their stored
   * values.
   */
  @Override
  public Object upsertProduct(final long productId, final String productName,
      final String productImageUrl, final Money minPriceMoney, final Money maxPriceMoney,
      final Money minDiscountedPrice, final Money maxDiscountedPrice, final Money discountedPrice,
      final Money instantDiscount, final boolean visibility, final GiftOption giftOption,
      final PreorderOption preorderOption, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg11) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Parameter indexes follow the SET order of the shared UPDATE and end with productId at
        // 12.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListingStatement.acquire();
        int _argIndex = 1;
        if (productName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productName);
        }
        _argIndex = 2;
        if (productImageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productImageUrl);
        }
        _argIndex = 3;
        final Double _tmp;
        // Each Money value goes through the converter, and a null result is stored as NULL in that
        // price column.
        _tmp = __moneyConverter.toDatabaseValue(minPriceMoney);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp);
        }
        _argIndex = 4;
        final Double _tmp_1;
        _tmp_1 = __moneyConverter.toDatabaseValue(maxPriceMoney);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp_1);
        }
        _argIndex = 5;
        final Double _tmp_2;
        _tmp_2 = __moneyConverter.toDatabaseValue(minDiscountedPrice);
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp_2);
        }
        _argIndex = 6;
        final Double _tmp_3;
        _tmp_3 = __moneyConverter.toDatabaseValue(maxDiscountedPrice);
        if (_tmp_3 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp_3);
        }
        _argIndex = 7;
        final Double _tmp_4;
        _tmp_4 = __moneyConverter.toDatabaseValue(discountedPrice);
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp_4);
        }
        _argIndex = 8;
        final Double _tmp_5;
        _tmp_5 = __moneyConverter.toDatabaseValue(instantDiscount);
        if (_tmp_5 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, _tmp_5);
        }
        _argIndex = 9;
        final int _tmp_6;
        _tmp_6 = visibility ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_6);
        _argIndex = 10;
        final String _tmp_7;
        // Gift and preorder options have no null branch, so null values throw from their switches
        // before the transaction begins.
        _tmp_7 = __giftOptionToString(giftOption);
        _stmt.bindString(_argIndex, _tmp_7);
        _argIndex = 11;
        final String _tmp_8;
        _tmp_8 = __preorderOptionToString(preorderOption);
        _stmt.bindString(_argIndex, _tmp_8);
        // productId goes last, at index 12, matching the WHERE clause.
        _argIndex = 12;
        _stmt.bindLong(_argIndex, productId);
        // Same transaction-inside-release nesting as the delete methods.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateListingStatement.release(_stmt);
        }
      }
    }, arg11);
  }

  /**
   * Deletes only the channel's rows of listing type 'Listing', leaving its search results; a null
   * channelId matches nothing.
   */
  @Override
  public Object deleteProducts(final String channelId, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListingByChannel.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteListingByChannel.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Despite its name this only deletes: it removes the channel's 'SearchResult' rows and keeps its
   * 'Listing' rows, and a null channelId matches nothing.
   */
  @Override
  public Object syncProducts(final String channelId, final kotlin.coroutines.Continuation<? super kotlin.Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchResultByChannel.acquire();
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSearchResultByChannel.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Builds the query and binds both arguments now but reads nothing: the returned
   * LimitOffsetPagingSource adds LIMIT and OFFSET for each page and watches product_listing_item,
   * so pages reload after writes to that table.
   */
  @Override
  public PagingSource<Integer, ProductListingItemEntity> getProductListings(
      final String channelId, final ListingType listingType) {
    // Ascending generatedId gives a fixed order, so offsets keep pointing at the same rows between
    // page loads.
    final String _sql = "\n"
            + "            SELECT * FROM product_listing_item\n"
            + "            WHERE channel_id = ? AND listing_type = ?\n"
            + "            ORDER BY generatedId ASC\n"
            + "        ";
    // Takes a pooled query object sized for two arguments, which the paging source holds from here
    // on.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null channelId binds NULL, and the listing is then empty.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    final String _tmp;
    // The listing type is bound by its stored name, so a null type throws here, before any paging
    // source exists.
    _tmp = __listingTypeToString(listingType);
    _statement.bindString(_argIndex, _tmp);
    return new LimitOffsetPagingSource<ProductListingItemEntity>(_statement, __db, "product_listing_item") {
      @Override
      protected List<ProductListingItemEntity> convertRows(final Cursor cursor) {
        // Column positions are looked up by name once per page, so the mapping does not depend on
        // the table's column order; a missing column throws.
        final int _cursorIndexOfGeneratedId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "generatedId");
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel_id");
        final int _cursorIndexOfListingType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listing_type");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "code");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfVisibleAtStorefront = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "visible_at_storefront");
        final int _cursorIndexOfBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "brand");
        final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
        final int _cursorIndexOfGiftOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_option");
        final int _cursorIndexOfPreorderOption = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "preorder_option");
        final int _cursorIndexOfMinPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min_price");
        final int _cursorIndexOfMaxPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "max_price");
        final int _cursorIndexOfInstantDiscount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "instant_discount");
        final int _cursorIndexOfDiscountedPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "discounted_price");
        final int _cursorIndexOfMinDiscountedPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min_discounted_price");
        final int _cursorIndexOfMaxDiscountedPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "max_discounted_price");
        final int _cursorIndexOfStock = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stock");
        final int _cursorIndexOfMinWeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min_weight");
        final int _cursorIndexOfMaxWeight = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "max_weight");
        final int _cursorIndexOfTimeCreated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_created");
        final int _cursorIndexOfTimeUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_updated");
        final int _cursorIndexOfTimeFetched = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_fetched");
        final int _cursorIndexOfCollection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "collection");
        // The list is presized to the page's row count.
        final List<ProductListingItemEntity> _result = new ArrayList<ProductListingItemEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ProductListingItemEntity _item;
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
          final ListingType _tmpListingType;
          final String _tmp;
          // listing_type, status, gift_option and preorder_option are read without a NULL check,
          // so each must hold one of the names its from-string helper accepts, or the whole page
          // fails.
          _tmp = cursor.getString(_cursorIndexOfListingType);
          _tmpListingType = __listingTypeFromString(_tmp);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCode;
          if (cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final Status _tmpStatus;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfStatus);
          _tmpStatus = __statusFromString(_tmp_1);
          final boolean _tmpVisibleAtStorefront;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfVisibleAtStorefront);
          // Any non-zero value reads as true, so 2 becomes true; only 0 gives false.
          _tmpVisibleAtStorefront = _tmp_2 != 0;
          final String _tmpBrand;
          if (cursor.isNull(_cursorIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = cursor.getString(_cursorIndexOfBrand);
          }
          final String _tmpImageUrl;
          if (cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpCategoryName;
          if (cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
          }
          final GiftOption _tmpGiftOption;
          final String _tmp_3;
          _tmp_3 = cursor.getString(_cursorIndexOfGiftOption);
          _tmpGiftOption = __giftOptionFromString(_tmp_3);
          final PreorderOption _tmpPreorderOption;
          final String _tmp_4;
          _tmp_4 = cursor.getString(_cursorIndexOfPreorderOption);
          _tmpPreorderOption = __preorderOptionFromString(_tmp_4);
          final Money _tmpMinPrice;
          final Double _tmp_5;
          // Each nullable price is read as a Double, with NULL kept as null, and handed to the
          // money converter, which reverses the write in the insertion adapter.
          if (cursor.isNull(_cursorIndexOfMinPrice)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getDouble(_cursorIndexOfMinPrice);
          }
          _tmpMinPrice = __moneyConverter.fromDatabaseValue(_tmp_5);
          final Money _tmpMaxPrice;
          final Double _tmp_6;
          if (cursor.isNull(_cursorIndexOfMaxPrice)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getDouble(_cursorIndexOfMaxPrice);
          }
          _tmpMaxPrice = __moneyConverter.fromDatabaseValue(_tmp_6);
          final Money _tmpInstantDiscount;
          final Double _tmp_7;
          if (cursor.isNull(_cursorIndexOfInstantDiscount)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getDouble(_cursorIndexOfInstantDiscount);
          }
          _tmpInstantDiscount = __moneyConverter.fromDatabaseValue(_tmp_7);
          final Money _tmpDiscountedPrice;
          final Double _tmp_8;
          if (cursor.isNull(_cursorIndexOfDiscountedPrice)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getDouble(_cursorIndexOfDiscountedPrice);
          }
          _tmpDiscountedPrice = __moneyConverter.fromDatabaseValue(_tmp_8);
          final Money _tmpMinDiscountedPrice;
          final Double _tmp_9;
          if (cursor.isNull(_cursorIndexOfMinDiscountedPrice)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getDouble(_cursorIndexOfMinDiscountedPrice);
          }
          _tmpMinDiscountedPrice = __moneyConverter.fromDatabaseValue(_tmp_9);
          final Money _tmpMaxDiscountedPrice;
          final Double _tmp_10;
          if (cursor.isNull(_cursorIndexOfMaxDiscountedPrice)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getDouble(_cursorIndexOfMaxDiscountedPrice);
          }
          _tmpMaxDiscountedPrice = __moneyConverter.fromDatabaseValue(_tmp_10);
          final int _tmpStock;
          // Stock and weights are read without NULL checks, matching the insert, which always
          // writes them.
          _tmpStock = cursor.getInt(_cursorIndexOfStock);
          final float _tmpMinWeight;
          _tmpMinWeight = cursor.getFloat(_cursorIndexOfMinWeight);
          final float _tmpMaxWeight;
          _tmpMaxWeight = cursor.getFloat(_cursorIndexOfMaxWeight);
          final ZonedDateTime _tmpTimeCreated;
          final String _tmp_11;
          // Time columns are read as strings, with NULL kept as null, and passed to the date
          // converter.
          if (cursor.isNull(_cursorIndexOfTimeCreated)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getString(_cursorIndexOfTimeCreated);
          }
          _tmpTimeCreated = __dateTimeConverter.fromDatabaseValue(_tmp_11);
          final ZonedDateTime _tmpTimeUpdated;
          final String _tmp_12;
          if (cursor.isNull(_cursorIndexOfTimeUpdated)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getString(_cursorIndexOfTimeUpdated);
          }
          _tmpTimeUpdated = __dateTimeConverter.fromDatabaseValue(_tmp_12);
          final ZonedDateTime _tmpTimeFetched;
          final String _tmp_13;
          if (cursor.isNull(_cursorIndexOfTimeFetched)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getString(_cursorIndexOfTimeFetched);
          }
          _tmpTimeFetched = __dateTimeConverter.fromDatabaseValue(_tmp_13);
          final List<ProductListingItemEntity.Collection> _tmpCollections;
          final String _tmp_14;
          if (cursor.isNull(_cursorIndexOfCollection)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = cursor.getString(_cursorIndexOfCollection);
          }
          // The collection string goes back through the collection converter to rebuild the list.
          _tmpCollections = __collectionConverter.fromDatabaseValue(_tmp_14);
          // Constructor arguments follow the same 27-column order as the insert, so reordering the
          // entity's constructor parameters needs a matching change here.
          _item = new ProductListingItemEntity(_tmpGeneratedId,_tmpId,_tmpChannelId,_tmpListingType,_tmpName,_tmpCode,_tmpDescription,_tmpStatus,_tmpVisibleAtStorefront,_tmpBrand,_tmpImageUrl,_tmpCategoryName,_tmpGiftOption,_tmpPreorderOption,_tmpMinPrice,_tmpMaxPrice,_tmpInstantDiscount,_tmpDiscountedPrice,_tmpMinDiscountedPrice,_tmpMaxDiscountedPrice,_tmpStock,_tmpMinWeight,_tmpMaxWeight,_tmpTimeCreated,_tmpTimeUpdated,_tmpTimeFetched,_tmpCollections);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
