/*
 * Sets up the app's SQLite database through Room: it creates eight tables and their indexes,
 * checks an existing file against the expected layout, and hands out one data-access object per
 * repository type. Room calls createOpenHelper while the database is built. The RoomOpenHelper it
 * wraps then runs createAllTables on first creation, the migrations listed by getAutoMigrations on
 * upgrade, onValidateSchema to confirm the result, and onOpen on each open. The same eight table
 * names appear in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema, and must stay identical in all of them. Each accessor caches its object in a
 * volatile field, so callers share one instance per database object.
 */
package com.linecorp.renvizo.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import account.data.AccountDaoImpl;
import account.data.AccountRepository;
import account.data.CouponListingItemDaoImpl;
import account.data.CouponRepository;
import account.data.InventoryItemDaoImpl;
import account.data.InventoryRepository;
import account.data.MaintenanceDaoImpl;
import account.data.MaintenanceRepository;
import account.data.MonthlyProductPerformanceDaoImpl;
import account.data.MonthlyProductPerformanceRepository;
import account.data.ProductListingItemDao;
import account.data.ProductRepository;
import account.data.PromotionListingDao;
import account.data.PromotionRepository;
import account.data.ShipmentDao;
import account.data.ShipmentRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of MyShopDatabase that fills in each abstract repository accessor and the
 * schema hooks Room needs; the accessor names differ from the table groups they return, so match
 * them by return type, not by name.
 */
public final class MyShopDatabase_Impl extends MyShopDatabase {
  /**
   * Cached shipment repository, filled on first call to notificationDao; volatile so a thread that
   * sees it non-null also sees the fully constructed object.
   */
  private volatile ShipmentRepository _shipmentRepository;

  /**
   * Cached maintenance repository, filled by messageDao.
   */
  private volatile MaintenanceRepository _maintenanceRepository;

  /**
   * Cached monthly product performance repository, filled by productDao.
   */
  private volatile MonthlyProductPerformanceRepository _monthlyProductPerformanceRepository;

  /**
   * Cached inventory repository, filled by orderDao.
   */
  private volatile InventoryRepository _inventoryRepository;

  /**
   * Cached account repository, filled by accountDao.
   */
  private volatile AccountRepository _accountRepository;

  /**
   * Cached product repository, filled by chatDao.
   */
  private volatile ProductRepository _productRepository;

  /**
   * Cached promotion repository, filled by settingsDao.
   */
  private volatile PromotionRepository _promotionRepository;

  /**
   * Cached coupon repository, filled by couponDao.
   */
  private volatile CouponRepository _couponRepository;

  /**
   * Returns the single AccountDaoImpl for this database through double-checked locking: the first
   * read skips the lock once the field is set, and only callers that find it null enter the
   * synchronized block. The same pattern repeats in every accessor below, and all of them lock on
   * this instance, so two different accessors called at once briefly wait for each other.
   */
  @Override
  public AccountRepository accountDao() {
    if (_accountRepository != null) {
      return _accountRepository;
    } else {
      synchronized(this) {
        // Second null check inside the lock: two threads can both pass the first check, and
        // without this one the later thread would replace the object the earlier thread already
        // returned.
        if(_accountRepository == null) {
          // The DAO receives this database so its queries run through this object's open helper
          // and invalidation tracker.
          _accountRepository = new AccountDaoImpl(this);
        }
        return _accountRepository;
      }
    }
  }

  /**
   * Lazily builds and caches the CouponListingItemDaoImpl behind the CouponRepository type, using
   * the same double-checked locking as accountDao.
   */
  @Override
  public CouponRepository couponDao() {
    if (_couponRepository != null) {
      return _couponRepository;
    } else {
      synchronized(this) {
        if(_couponRepository == null) {
          _couponRepository = new CouponListingItemDaoImpl(this);
        }
        return _couponRepository;
      }
    }
  }

  /**
   * Despite its name, this returns the monthly product performance repository, backed by
   * MonthlyProductPerformanceDaoImpl and cached in its own field.
   */
  @Override
  public MonthlyProductPerformanceRepository productDao() {
    if (_monthlyProductPerformanceRepository != null) {
      return _monthlyProductPerformanceRepository;
    } else {
      synchronized(this) {
        if(_monthlyProductPerformanceRepository == null) {
          _monthlyProductPerformanceRepository = new MonthlyProductPerformanceDaoImpl(this);
        }
        return _monthlyProductPerformanceRepository;
      }
    }
  }

  /**
   * Returns the inventory repository (InventoryItemDaoImpl) for the inventory_items table, created
   * once under the lock on first use.
   */
  @Override
  public InventoryRepository orderDao() {
    if (_inventoryRepository != null) {
      return _inventoryRepository;
    } else {
      synchronized(this) {
        if(_inventoryRepository == null) {
          _inventoryRepository = new InventoryItemDaoImpl(this);
        }
        return _inventoryRepository;
      }
    }
  }

  /**
   * Returns the maintenance repository (MaintenanceDaoImpl), cached after the first call like the
   * other accessors.
   */
  @Override
  public MaintenanceRepository messageDao() {
    if (_maintenanceRepository != null) {
      return _maintenanceRepository;
    } else {
      synchronized(this) {
        if(_maintenanceRepository == null) {
          _maintenanceRepository = new MaintenanceDaoImpl(this);
        }
        return _maintenanceRepository;
      }
    }
  }

  /**
   * Returns the product repository, implemented by ProductListingItemDao, for the
   * product_listing_item table.
   */
  @Override
  public ProductRepository chatDao() {
    if (_productRepository != null) {
      return _productRepository;
    } else {
      synchronized(this) {
        if(_productRepository == null) {
          _productRepository = new ProductListingItemDao(this);
        }
        return _productRepository;
      }
    }
  }

  /**
   * Returns the promotion repository, implemented by PromotionListingDao, for the
   * promotion_listing_items table.
   */
  @Override
  public PromotionRepository settingsDao() {
    if (_promotionRepository != null) {
      return _promotionRepository;
    } else {
      synchronized(this) {
        if(_promotionRepository == null) {
          _promotionRepository = new PromotionListingDao(this);
        }
        return _promotionRepository;
      }
    }
  }

  /**
   * Returns the shipment repository, implemented by ShipmentDao, for the shipments table.
   */
  @Override
  public ShipmentRepository notificationDao() {
    if (_shipmentRepository != null) {
      return _shipmentRepository;
    } else {
      synchronized(this) {
        if(_shipmentRepository == null) {
          _shipmentRepository = new ShipmentDao(this);
        }
        return _shipmentRepository;
      }
    }
  }

  /**
   * Deletes every row from all eight tables but keeps the tables, indexes and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // The false argument tells Room's performClear that the schema declares no foreign keys, which
    // matches the empty foreign-key sets in onValidateSchema. A table added to createAllTables but
    // not to this list would keep its rows after a clear.
    performClear(false, "shipments", "maintenances", "monthly_product_performance", "inventory_items", "accounts", "product_listing_item", "promotion_listing_items", "coupon_listing_items");
  }

  /**
   * Builds the tracker that lets observable queries re-run when one of the listed tables changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has shadow tables and no database view is
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these eight table names trigger invalidation, so a new table must be added
    // here too or queries on it will not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shipments","maintenances","monthly_product_performance","inventory_items","accounts","product_listing_item","promotion_listing_items","coupon_listing_items");
  }

  /**
   * Builds the low-level open helper that Room uses for every connection; the RoomOpenHelper below
   * becomes the SQLite callback, so creation, upgrade and open events all pass through its
   * delegate.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with version 10, the schema version an opened file is brought up
    // to through the migrations from getAutoMigrations.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each table uses CREATE TABLE IF NOT EXISTS, so running this on a file that already has a
        // table leaves that table unchanged. In shipments, generatedId is the AUTOINCREMENT row
        // key, while the business id column is not unique by itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shipments` (`channel_id` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `latest_print` INTEGER, `order_no` TEXT NOT NULL, `recipient_name` TEXT NOT NULL, `shipment_status` TEXT NOT NULL, `shipping_name` TEXT NOT NULL, `amount` TEXT NOT NULL, `shipment_company_code` TEXT, `additional_shipment_name` TEXT)");
        // Unique index that allows only one shipment row per (channel_id, order_no); for example,
        // a second insert with the same channel_id and order_no conflicts with the first row. Any
        // insert conflict strategy the DAOs use works against this pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shipments_channel_id_order_no` ON `shipments` (`channel_id`, `order_no`)");
        // maintenances is the only table keyed by a TEXT id with no surrogate row id and no extra
        // index; the three has_shown columns store booleans as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `maintenances` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `description` TEXT NOT NULL, `has_shown_before_schedule` INTEGER NOT NULL, `has_shown_during_schedule` INTEGER NOT NULL, `has_shown_after_schedule` INTEGER NOT NULL, `time_fetch` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_product_performance` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `year_month` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_image_url` TEXT NOT NULL, `product_price_min` REAL NOT NULL, `product_price_max` REAL NOT NULL, `product_instant_discount` REAL, `product_is_active` INTEGER NOT NULL, `total_visit` INTEGER NOT NULL, `total_visitor` INTEGER NOT NULL, `total_add_to_cart` INTEGER NOT NULL, `total_order` INTEGER NOT NULL, `add_to_cart_per_visit` REAL NOT NULL, `order_per_visit` REAL NOT NULL)");
        // One performance row per (channel_id, id, year_month), so the same product can hold one
        // row for each month within each channel.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_monthly_product_performance_channel_id_id_year_month` ON `monthly_product_performance` (`channel_id`, `id`, `year_month`)");
        // time_fetched falls back to CURRENT_TIMESTAMP only when an insert omits the column; the
        // same default appears on promotion_listing_items and coupon_listing_items, and
        // onValidateSchema expects that exact default text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `sku` TEXT, `product_variant_id` INTEGER, `product_id` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `ready_to_ship` INTEGER NOT NULL, `reserved` INTEGER NOT NULL, `on_hand` INTEGER NOT NULL, `average_cost` REAL NOT NULL, `variant_1` TEXT, `variant_2` TEXT, `price` REAL NOT NULL, `instant_discount` REAL, `discounted_price` REAL, `latest_transaction_id` INTEGER, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
        // Rows are unique per channel, item id and listing_type, so the same item id can be stored
        // once for each listing type.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_inventory_items_channel_id_id_listing_type` ON `inventory_items` (`channel_id`, `id`, `listing_type`)");
        // accounts is keyed directly by channel_id, so each channel holds at most one account row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`channel_id` TEXT NOT NULL, `default_search_id` TEXT NOT NULL, `search_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `role` TEXT NOT NULL, `active_status` TEXT NOT NULL, `onboarding_completed` INTEGER NOT NULL, `onboarding_completed_time_fetched` INTEGER, `setting_push_notification` TEXT NOT NULL, PRIMARY KEY(`channel_id`))");
        // Non-unique index on the primary key column; onValidateSchema expects it, so it must stay
        // even though channel_id is already the key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_accounts_channel_id` ON `accounts` (`channel_id`)");
        // Unlike the other listing tables, time_created, time_updated and time_fetched are TEXT
        // here and time_fetched has no default, so inserts must always supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_listing_item` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `visible_at_storefront` INTEGER NOT NULL, `brand` TEXT NOT NULL, `image_url` TEXT NOT NULL, `category_name` TEXT, `gift_option` TEXT NOT NULL, `preorder_option` TEXT NOT NULL, `min_price` REAL NOT NULL, `max_price` REAL NOT NULL, `instant_discount` REAL, `discounted_price` REAL, `min_discounted_price` REAL, `max_discounted_price` REAL, `stock` INTEGER NOT NULL, `min_weight` REAL NOT NULL, `max_weight` REAL NOT NULL, `time_created` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `time_fetched` TEXT NOT NULL, `collection` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_listing_item_channel_id_id_listing_type` ON `product_listing_item` (`channel_id`, `id`, `listing_type`)");
        // Promotion rows follow the same generatedId plus unique (channel_id, id, listing_type)
        // layout as the inventory and product listing tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_listing_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time_started` TEXT NOT NULL, `time_ended` TEXT NOT NULL, `status` TEXT NOT NULL, `total_sale` REAL NOT NULL, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_promotion_listing_items_channel_id_id_listing_type` ON `promotion_listing_items` (`channel_id`, `id`, `listing_type`)");
        // In coupon_listing_items the business id is TEXT rather than INTEGER, and the quantity
        // and budget columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_listing_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `id` TEXT NOT NULL, `code` TEXT, `badge` TEXT, `time_started` TEXT NOT NULL, `time_ended` TEXT NOT NULL, `status` TEXT NOT NULL, `layer_type` TEXT NOT NULL, `applicable_type` TEXT NOT NULL, `remaining_quantity` INTEGER, `total_quantity` INTEGER, `is_budget_available` INTEGER, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_coupon_listing_items_channel_id_id_listing_type` ON `coupon_listing_items` (`channel_id`, `id`, `listing_type`)");
        // Room's own bookkeeping table, created alongside the app tables on first creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash; it must equal the first hash string passed to
        // RoomOpenHelper below, or Room treats the file as built from a different schema when it
        // opens it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41e9ffaa0cc5ac542cb7489fa578bf44')");
      }

      // Used when Room falls back to rebuilding the file; it removes every app table, and the
      // app's data is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `shipments`");
        db.execSQL("DROP TABLE IF EXISTS `maintenances`");
        db.execSQL("DROP TABLE IF EXISTS `monthly_product_performance`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_items`");
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `product_listing_item`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_listing_items`");
        db.execSQL("DROP TABLE IF EXISTS `coupon_listing_items`");
        // Registered callbacks are told about the destructive step after all tables are gone;
        // mCallbacks may be null when none were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event to registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs every time a connection opens, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database reference is stored before the invalidation tracker is initialised, so the
        // tracker and later queries see the open connection.
        mDatabase = db;
        // Sets up the tracker's change tracking on this connection; observers get no invalidation
        // notices until this has run.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so their onOpen already sees a fully initialised database and
        // tracker.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // do nothing
      }

      // Runs after the migrations; it removes leftover FTS sync triggers through DBUtil before the
      // schema is validated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table in the file with the layout the code expects and stops at the first
      // table that differs, in the order shipments, maintenances, monthly_product_performance,
      // inventory_items, accounts, product_listing_item, promotion_listing_items,
      // coupon_listing_items. A failed result carries the table name, its entity class and both
      // layouts, and Room reports it as an error instead of opening the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shipments columns. Each TableInfo.Column gives the name, declared type, whether
        // NOT NULL, the primary key position (1 for the key column, 0 otherwise) and the default
        // value; the map is sized to the table's 13 columns.
        final HashMap<String, TableInfo.Column> _columnsShipments = new HashMap<String, TableInfo.Column>(13);
        _columnsShipments.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("latest_print", new TableInfo.Column("latest_print", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("order_no", new TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("recipient_name", new TableInfo.Column("recipient_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("shipment_status", new TableInfo.Column("shipment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("shipping_name", new TableInfo.Column("shipping_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("shipment_company_code", new TableInfo.Column("shipment_company_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShipments.put("additional_shipment_name", new TableInfo.Column("additional_shipment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShipments = new HashSet<TableInfo.ForeignKey>(0);
        // The expected unique index must match the one in createAllTables in name, column order
        // and sort order, or validation fails even when every column matches.
        final HashSet<TableInfo.Index> _indicesShipments = new HashSet<TableInfo.Index>(1);
        _indicesShipments.add(new TableInfo.Index("index_shipments_channel_id_order_no", true, Arrays.asList("channel_id", "order_no"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShipments = new TableInfo("shipments", _columnsShipments, _foreignKeysShipments, _indicesShipments);
        // TableInfo.read inspects the file's actual columns, foreign keys and indexes for the
        // named table so the two descriptions can be compared with equals.
        final TableInfo _existingShipments = TableInfo.read(db, "shipments");
        if (! _infoShipments.equals(_existingShipments)) {
          // Returning here skips the remaining tables, so a single run reports only the first
          // mismatch.
          return new RoomOpenHelper.ValidationResult(false, "shipments(com.linecorp.renvizo.core.database.model.ShipmentEntity).\n"
                  + " Expected:\n" + _infoShipments + "\n"
                  + " Found:\n" + _existingShipments);
        }
        // Expected maintenances layout: nine NOT NULL columns with id as the only key column, and
        // no indexes, so both sets stay empty.
        final HashMap<String, TableInfo.Column> _columnsMaintenances = new HashMap<String, TableInfo.Column>(9);
        _columnsMaintenances.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("start_at", new TableInfo.Column("start_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("end_at", new TableInfo.Column("end_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("has_shown_before_schedule", new TableInfo.Column("has_shown_before_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("has_shown_during_schedule", new TableInfo.Column("has_shown_during_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("has_shown_after_schedule", new TableInfo.Column("has_shown_after_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaintenances.put("time_fetch", new TableInfo.Column("time_fetch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaintenances = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaintenances = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaintenances = new TableInfo("maintenances", _columnsMaintenances, _foreignKeysMaintenances, _indicesMaintenances);
        final TableInfo _existingMaintenances = TableInfo.read(db, "maintenances");
        if (! _infoMaintenances.equals(_existingMaintenances)) {
          return new RoomOpenHelper.ValidationResult(false, "maintenances(com.linecorp.renvizo.core.database.model.MaintenanceEntity).\n"
                  + " Expected:\n" + _infoMaintenances + "\n"
                  + " Found:\n" + _existingMaintenances);
        }
        // Expected monthly_product_performance layout: 16 columns, of which only
        // product_instant_discount may be NULL.
        final HashMap<String, TableInfo.Column> _columnsMonthlyProductPerformance = new HashMap<String, TableInfo.Column>(16);
        _columnsMonthlyProductPerformance.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("year_month", new TableInfo.Column("year_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_image_url", new TableInfo.Column("product_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_price_min", new TableInfo.Column("product_price_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_price_max", new TableInfo.Column("product_price_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_instant_discount", new TableInfo.Column("product_instant_discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("product_is_active", new TableInfo.Column("product_is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("total_visit", new TableInfo.Column("total_visit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("total_visitor", new TableInfo.Column("total_visitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("total_add_to_cart", new TableInfo.Column("total_add_to_cart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("total_order", new TableInfo.Column("total_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("add_to_cart_per_visit", new TableInfo.Column("add_to_cart_per_visit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonthlyProductPerformance.put("order_per_visit", new TableInfo.Column("order_per_visit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonthlyProductPerformance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonthlyProductPerformance = new HashSet<TableInfo.Index>(1);
        // The three-column unique index is compared with its exact column order; (channel_id, id,
        // year_month) in another order would not match.
        _indicesMonthlyProductPerformance.add(new TableInfo.Index("index_monthly_product_performance_channel_id_id_year_month", true, Arrays.asList("channel_id", "id", "year_month"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoMonthlyProductPerformance = new TableInfo("monthly_product_performance", _columnsMonthlyProductPerformance, _foreignKeysMonthlyProductPerformance, _indicesMonthlyProductPerformance);
        final TableInfo _existingMonthlyProductPerformance = TableInfo.read(db, "monthly_product_performance");
        if (! _infoMonthlyProductPerformance.equals(_existingMonthlyProductPerformance)) {
          return new RoomOpenHelper.ValidationResult(false, "monthly_product_performance(com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity).\n"
                  + " Expected:\n" + _infoMonthlyProductPerformance + "\n"
                  + " Found:\n" + _existingMonthlyProductPerformance);
        }
        // Expected inventory_items layout: 20 columns, several nullable; time_fetched carries the
        // CURRENT_TIMESTAMP default, which must match the DEFAULT clause in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInventoryItems = new HashMap<String, TableInfo.Column>(20);
        _columnsInventoryItems.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("listing_type", new TableInfo.Column("listing_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("product_variant_id", new TableInfo.Column("product_variant_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("ready_to_ship", new TableInfo.Column("ready_to_ship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("reserved", new TableInfo.Column("reserved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("on_hand", new TableInfo.Column("on_hand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("average_cost", new TableInfo.Column("average_cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("variant_1", new TableInfo.Column("variant_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("variant_2", new TableInfo.Column("variant_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("instant_discount", new TableInfo.Column("instant_discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("discounted_price", new TableInfo.Column("discounted_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("latest_transaction_id", new TableInfo.Column("latest_transaction_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("time_fetched", new TableInfo.Column("time_fetched", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryItems = new HashSet<TableInfo.Index>(1);
        _indicesInventoryItems.add(new TableInfo.Index("index_inventory_items_channel_id_id_listing_type", true, Arrays.asList("channel_id", "id", "listing_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoInventoryItems = new TableInfo("inventory_items", _columnsInventoryItems, _foreignKeysInventoryItems, _indicesInventoryItems);
        final TableInfo _existingInventoryItems = TableInfo.read(db, "inventory_items");
        if (! _infoInventoryItems.equals(_existingInventoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_items(com.linecorp.renvizo.core.database.model.InventoryItemEntity).\n"
                  + " Expected:\n" + _infoInventoryItems + "\n"
                  + " Found:\n" + _existingInventoryItems);
        }
        // Expected accounts layout: channel_id is both the primary key and the only indexed
        // column.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(10);
        _columnsAccounts.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("default_search_id", new TableInfo.Column("default_search_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("search_id", new TableInfo.Column("search_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("active_status", new TableInfo.Column("active_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("onboarding_completed", new TableInfo.Column("onboarding_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("onboarding_completed_time_fetched", new TableInfo.Column("onboarding_completed_time_fetched", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("setting_push_notification", new TableInfo.Column("setting_push_notification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(1);
        // This index is declared non-unique (false), matching the plain CREATE INDEX above;
        // flipping either side makes validation fail.
        _indicesAccounts.add(new TableInfo.Index("index_accounts_channel_id", false, Arrays.asList("channel_id"), Arrays.asList("ASC")));
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        if (! _infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.linecorp.renvizo.core.database.model.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // Expected product_listing_item layout, the widest table at 27 columns; none of its
        // columns has a default value.
        final HashMap<String, TableInfo.Column> _columnsProductListingItem = new HashMap<String, TableInfo.Column>(27);
        _columnsProductListingItem.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("listing_type", new TableInfo.Column("listing_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("visible_at_storefront", new TableInfo.Column("visible_at_storefront", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("gift_option", new TableInfo.Column("gift_option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("preorder_option", new TableInfo.Column("preorder_option", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("min_price", new TableInfo.Column("min_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("max_price", new TableInfo.Column("max_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("instant_discount", new TableInfo.Column("instant_discount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("discounted_price", new TableInfo.Column("discounted_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("min_discounted_price", new TableInfo.Column("min_discounted_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("max_discounted_price", new TableInfo.Column("max_discounted_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("min_weight", new TableInfo.Column("min_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("max_weight", new TableInfo.Column("max_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("time_created", new TableInfo.Column("time_created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("time_updated", new TableInfo.Column("time_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("time_fetched", new TableInfo.Column("time_fetched", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductListingItem.put("collection", new TableInfo.Column("collection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductListingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductListingItem = new HashSet<TableInfo.Index>(1);
        _indicesProductListingItem.add(new TableInfo.Index("index_product_listing_item_channel_id_id_listing_type", true, Arrays.asList("channel_id", "id", "listing_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoProductListingItem = new TableInfo("product_listing_item", _columnsProductListingItem, _foreignKeysProductListingItem, _indicesProductListingItem);
        final TableInfo _existingProductListingItem = TableInfo.read(db, "product_listing_item");
        if (! _infoProductListingItem.equals(_existingProductListingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "product_listing_item(com.linecorp.renvizo.core.database.model.ProductListingItemEntity).\n"
                  + " Expected:\n" + _infoProductListingItem + "\n"
                  + " Found:\n" + _existingProductListingItem);
        }
        // Expected promotion_listing_items layout: ten columns, with time_fetched again defaulting
        // to CURRENT_TIMESTAMP.
        final HashMap<String, TableInfo.Column> _columnsPromotionListingItems = new HashMap<String, TableInfo.Column>(10);
        _columnsPromotionListingItems.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("listing_type", new TableInfo.Column("listing_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("time_started", new TableInfo.Column("time_started", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("time_ended", new TableInfo.Column("time_ended", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("total_sale", new TableInfo.Column("total_sale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionListingItems.put("time_fetched", new TableInfo.Column("time_fetched", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromotionListingItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromotionListingItems = new HashSet<TableInfo.Index>(1);
        _indicesPromotionListingItems.add(new TableInfo.Index("index_promotion_listing_items_channel_id_id_listing_type", true, Arrays.asList("channel_id", "id", "listing_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoPromotionListingItems = new TableInfo("promotion_listing_items", _columnsPromotionListingItems, _foreignKeysPromotionListingItems, _indicesPromotionListingItems);
        final TableInfo _existingPromotionListingItems = TableInfo.read(db, "promotion_listing_items");
        if (! _infoPromotionListingItems.equals(_existingPromotionListingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion_listing_items(com.linecorp.renvizo.core.database.model.PromotionListingItemEntity).\n"
                  + " Expected:\n" + _infoPromotionListingItems + "\n"
                  + " Found:\n" + _existingPromotionListingItems);
        }
        // Expected coupon_listing_items layout: 15 columns, with id declared TEXT and the quantity
        // and budget fields nullable.
        final HashMap<String, TableInfo.Column> _columnsCouponListingItems = new HashMap<String, TableInfo.Column>(15);
        _columnsCouponListingItems.put("generatedId", new TableInfo.Column("generatedId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("listing_type", new TableInfo.Column("listing_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("time_started", new TableInfo.Column("time_started", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("time_ended", new TableInfo.Column("time_ended", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("layer_type", new TableInfo.Column("layer_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("applicable_type", new TableInfo.Column("applicable_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("remaining_quantity", new TableInfo.Column("remaining_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("total_quantity", new TableInfo.Column("total_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("is_budget_available", new TableInfo.Column("is_budget_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponListingItems.put("time_fetched", new TableInfo.Column("time_fetched", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponListingItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponListingItems = new HashSet<TableInfo.Index>(1);
        _indicesCouponListingItems.add(new TableInfo.Index("index_coupon_listing_items_channel_id_id_listing_type", true, Arrays.asList("channel_id", "id", "listing_type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoCouponListingItems = new TableInfo("coupon_listing_items", _columnsCouponListingItems, _foreignKeysCouponListingItems, _indicesCouponListingItems);
        final TableInfo _existingCouponListingItems = TableInfo.read(db, "coupon_listing_items");
        if (! _infoCouponListingItems.equals(_existingCouponListingItems)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_listing_items(com.linecorp.renvizo.core.database.model.CouponListingItemEntity).\n"
                  + " Expected:\n" + _infoCouponListingItems + "\n"
                  + " Found:\n" + _existingCouponListingItems);
        }
        // Reached only when all eight tables match, so Room goes ahead with opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41e9ffaa0cc5ac542cb7489fa578bf44", "375ccfbda044f31db584971aa3ba3998");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    // RoomOpenHelper is set as the callback so SQLite's create, upgrade and open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration creates the actual helper, so a different SQLite backend
    // can be supplied without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the nine migration classes Room tries when the file is older than version 10; the spec
   * map is not used because none of these migrations needs a spec.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Migration1());
    _autoMigrations.add(new Migration2());
    _autoMigrations.add(new Migration3());
    _autoMigrations.add(new Migration4());
    _autoMigrations.add(new Migration5());
    _autoMigrations.add(new Migration6());
    _autoMigrations.add(new Migration7());
    _autoMigrations.add(new Migration8());
    _autoMigrations.add(new Migration9());
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so Room asks the caller for no AutoMigrationSpec instances.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each repository type to the class list returned by a static method of its implementation,
   * which Room uses to check the type converters each repository needs.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Has one entry for each of the eight repository types returned by the accessors above.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShipmentRepository.class, ShipmentDao.getRequiredConverters());
    _typeConvertersMap.put(MaintenanceRepository.class, MaintenanceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MonthlyProductPerformanceRepository.class, MonthlyProductPerformanceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InventoryRepository.class, InventoryItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountRepository.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProductRepository.class, ProductListingItemDao.emptyTableClasses());
    _typeConvertersMap.put(PromotionRepository.class, PromotionListingDao.getRequiredConverters());
    _typeConvertersMap.put(CouponRepository.class, CouponListingItemDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}
