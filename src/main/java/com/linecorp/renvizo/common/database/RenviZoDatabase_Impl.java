/*
 * Backs the RenviZo Room database with eight SQLite tables (threads, messages, notifications,
 * recent searches, quick replies, sticker packages, thread tags and A/B feature flags) and hands
 * out eight lazily built DAO objects bound to it. When Room opens the file, the delegate built in
 * createOpenHelper creates the tables and indices on a fresh database and drops them on a
 * destructive migration. After the tables are built or migrated, it checks the live schema against
 * the expected columns and indices and reports the first mismatch. The same eight table names
 * appear in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a schema change has to touch every one of them. DAO instances are
 * cached in volatile fields and built under the database object's own lock.
 */
package com.linecorp.renvizo.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import abtesting.storage.FeatureFlagDao;
import abtesting.storage.FeatureFlagDaoImpl;
import app.chat.messages.MessageDao;
import app.chat.messages.MessageDaoImpl;
import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;
import quickreply.QuickReplyDao;
import chat.message.QuickReplyDaoImpl;
import recentsearch.RecentSearchDao;
import app.search.recent.RecentSearchDaoImpl;
import sticker.api.StickerPackageDaoImpl;
import sticker.api.StickerPackageRepository;
import app.thread.ThreadDao;
import app.thread.ThreadDaoImpl;
import dao.ThreadTagDao;
import dao.ThreadTagDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Extends RenviZoDatabase, supplying the DAO getters it declares together with the RoomDatabase
 * hooks that Room calls while building, opening, clearing and observing the database.
 */
public final class RenviZoDatabase_Impl extends RenviZoDatabase {
    /**
     * Each DAO field starts null and is set at most once by its getter. volatile makes a DAO
     * written under the lock visible to threads that read the field on the unlocked fast path.
     */
    private volatile ThreadDao threadDao;
    private volatile MessageDao messageDao;
    private volatile NotificationDao notificationDao;
    private volatile RecentSearchDao recentSearchDao;
    private volatile QuickReplyDao quickReplyDao;
    private volatile StickerPackageRepository stickerPackageRepository;
    private volatile ThreadTagDao threadTagDao;
    private volatile FeatureFlagDao featureFlagDao;

    /**
     * Double-checked lazy initialisation. A caller that finds the field already set returns it
     * without locking. Otherwise it takes the lock, checks again, and builds a FeatureFlagDaoImpl
     * bound to this database only if no other thread did so first. Example: two threads arrive
     * while the field is null. Both miss the fast path; the first to lock builds the DAO, and the
     * second sees it non-null inside the block and returns that same instance.
     */
    @Override
    public FeatureFlagDao getAccountDao() {
        FeatureFlagDao featureFlagDao;
        if (this.featureFlagDao != null) {
            return this.featureFlagDao;
        }
        // Every getter locks on this same object, so while one DAO is being built, the slow path
        // of any other getter waits too. Only the first call per DAO pays for the lock.
        synchronized (this) {
            if (this.featureFlagDao == null) {
                this.featureFlagDao = new FeatureFlagDaoImpl(this);
            }
            // The value is copied into a local while the lock is still held and returned from
            // there, so the caller gets exactly the instance this block saw or created.
            featureFlagDao = this.featureFlagDao;
        }
        return featureFlagDao;
    }

    /**
     * Same pattern as the feature-flag getter. It builds a MessageDaoImpl on first use; every
     * later call returns the cached instance.
     */
    @Override
    public MessageDao getChannelDao() {
        MessageDao messageDao;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessageDaoImpl(this);
            }
            messageDao = this.messageDao;
        }
        return messageDao;
    }

    /**
     * Lazily builds one NotificationDaoImpl bound to this database and then reuses it, using the
     * same checked-lock pattern.
     */
    @Override
    public NotificationDao getBroadcastDao() {
        NotificationDao notificationDao;
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDaoImpl(this);
            }
            notificationDao = this.notificationDao;
        }
        return notificationDao;
    }

    /**
     * Builds and caches a QuickReplyDaoImpl on the first call; later calls reuse it without
     * locking.
     */
    @Override
    public QuickReplyDao getMessageDao() {
        QuickReplyDao quickReplyDao;
        if (this.quickReplyDao != null) {
            return this.quickReplyDao;
        }
        synchronized (this) {
            if (this.quickReplyDao == null) {
                this.quickReplyDao = new QuickReplyDaoImpl(this);
            }
            quickReplyDao = this.quickReplyDao;
        }
        return quickReplyDao;
    }

    /**
     * The field is typed as StickerPackageRepository but filled with a StickerPackageDaoImpl, so
     * callers only see the repository type. The lazy, locked creation works as in the other
     * getters.
     */
    @Override
    public StickerPackageRepository getFileDao() {
        StickerPackageRepository stickerPackageRepository;
        if (this.stickerPackageRepository != null) {
            return this.stickerPackageRepository;
        }
        synchronized (this) {
            if (this.stickerPackageRepository == null) {
                this.stickerPackageRepository = new StickerPackageDaoImpl(this);
            }
            stickerPackageRepository = this.stickerPackageRepository;
        }
        return stickerPackageRepository;
    }

    /**
     * Builds one ThreadDaoImpl on demand, guarded by the shared lock and the second null check.
     */
    @Override
    public ThreadDao getLogDao() {
        ThreadDao threadDao;
        if (this.threadDao != null) {
            return this.threadDao;
        }
        synchronized (this) {
            if (this.threadDao == null) {
                this.threadDao = new ThreadDaoImpl(this);
            }
            threadDao = this.threadDao;
        }
        return threadDao;
    }

    /**
     * Builds one ThreadTagDaoImpl on demand and returns the cached instance afterwards.
     */
    @Override
    public ThreadTagDao getTemplateDao() {
        ThreadTagDao threadTagDao;
        if (this.threadTagDao != null) {
            return this.threadTagDao;
        }
        synchronized (this) {
            if (this.threadTagDao == null) {
                this.threadTagDao = new ThreadTagDaoImpl(this);
            }
            threadTagDao = this.threadTagDao;
        }
        return threadTagDao;
    }

    /**
     * Builds one RecentSearchDaoImpl on demand; concurrent first callers end up with the same
     * instance.
     */
    @Override
    public RecentSearchDao getCacheDao() {
        RecentSearchDao recentSearchDao;
        if (this.recentSearchDao != null) {
            return this.recentSearchDao;
        }
        synchronized (this) {
            if (this.recentSearchDao == null) {
                this.recentSearchDao = new RecentSearchDaoImpl(this);
            }
            recentSearchDao = this.recentSearchDao;
        }
        return recentSearchDao;
    }

    /**
     * Deletes the rows of all eight tables but keeps the tables themselves. This list must match
     * the tables in createAllTables, or a newly added table would keep its rows after a clear. The
     * false argument agrees with the schema, in which no table declares a foreign key.
     */
    @Override
    public void clearAllTables() {
        performClear(false, "threads", "messages", "notifications", "thread_recent_searches", "quick_replies", "sticker_packages", "thread_tags", "ab_testing_feature_flag");
    }

    /**
     * Returns the tracker Room uses to tell observers when these tables change. Both maps are
     * empty because the schema declares no FTS shadow tables and no views. A query that observes a
     * table left off this name list could not be tracked.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "threads", "messages", "notifications", "thread_recent_searches", "quick_replies", "sticker_packages", "thread_tags", "ab_testing_feature_flag");
    }

    /**
     * Wraps the schema callbacks below in a RoomOpenHelper and hands it to the configured SQLite
     * helper factory. The helper drives table creation, migration, validation and identity checks
     * when the database is opened.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 13 is the schema version the delegate reports. The two strings after the delegate are
        // the identity hash and the legacy hash that RoomOpenHelper compares with the value stored
        // in room_master_table. The first must equal the literal written at the end of
        // createAllTables, or an existing database fails the identity check.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            // Builds the schema on a fresh database. Every statement uses IF NOT EXISTS, so
            // running it over existing tables leaves them as they are. Each table gets one
            // non-unique index. Column types, nullability and defaults here must match
            // onValidateSchema exactly, or the new database fails its own validation.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // category is the only column in the schema with a declared default. Validation
                // compares that default as text, quotes included.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `threads` (`threadId` TEXT NOT NULL, `pictureUrl` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `lastMessageType` TEXT NOT NULL, `lastMessageSender` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `userReadAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `channelId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `category` TEXT NOT NULL DEFAULT 'Default', PRIMARY KEY(`threadId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_threads_channelId_timestamp` ON `threads` (`channelId`, `timestamp`)");
                // In messages, type, text, the four content columns, stickerId and uploadProgress
                // are nullable; the other seven are NOT NULL. Validation mirrors this with notNull
                // false on exactly those eight columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`messageId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `type` TEXT, `text` TEXT, `originalContentUrl` TEXT, `previewImageUrl` TEXT, `flexContent` TEXT, `packageId` TEXT, `stickerId` TEXT, `sender` TEXT NOT NULL, `senderType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sendingStatus` TEXT NOT NULL, `uploadProgress` REAL, `isUserRead` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_threadId_timestamp` ON `messages` (`threadId`, `timestamp`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `category` TEXT NOT NULL, `url` TEXT NOT NULL, `mobileUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `icon` TEXT NOT NULL, `renviZoId` TEXT NOT NULL, `source` TEXT NOT NULL, `timeDiff` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_source_createdAt` ON `notifications` (`source`, `createdAt`)");
                // channelId is both the primary key and the only column of a separate index.
                // Validation expects both to exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `thread_recent_searches` (`channelId` TEXT NOT NULL, `search_queries` TEXT NOT NULL, PRIMARY KEY(`channelId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_thread_recent_searches_channelId` ON `thread_recent_searches` (`channelId`)");
                // The INTEGER primary key here has no AUTOINCREMENT, unlike sticker_packages, so
                // SQLite may reuse the id of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_replies` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_quick_replies_channelId_id` ON `quick_replies` (`channelId`, `id`)");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT NOT NULL, `packageId` TEXT NOT NULL, `stickers` TEXT NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_packages_channelId_packageId` ON `sticker_packages` (`channelId`, `packageId`)");
                // pinnedOrderingIndex, usageFrequency and specialTagCriteria are the only nullable
                // columns of thread_tags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `thread_tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `pinnedOrderingIndex` INTEGER, `usageFrequency` INTEGER, `specialTagCriteria` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_thread_tags_channelId_id` ON `thread_tags` (`channelId`, `id`)");
                // The composite primary key allows one row per (channelId, featureId) pair.
                // Inserting the same pair again conflicts with the existing row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ab_testing_feature_flag` (`channelId` TEXT NOT NULL, `featureId` INTEGER NOT NULL, `samplingGroup` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `featureId`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ab_testing_feature_flag_channelId_featureId` ON `ab_testing_feature_flag` (`channelId`, `featureId`)");
                // room_master_table holds the identity hash. INSERT OR REPLACE on a fixed id keeps
                // a single row, overwriting it rather than adding a duplicate if this runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf048dc346ec3dcde375b46a9f5b2d2c')");
            }

            // Used when Room falls back to destructive migration. It drops all eight tables first
            // and then lets each registered callback react through onDestructiveMigration.
            // mCallbacks may be null when no callbacks were registered, hence the check.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `threads`");
                _db.execSQL("DROP TABLE IF EXISTS `messages`");
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                _db.execSQL("DROP TABLE IF EXISTS `thread_recent_searches`");
                _db.execSQL("DROP TABLE IF EXISTS `quick_replies`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker_packages`");
                _db.execSQL("DROP TABLE IF EXISTS `thread_tags`");
                _db.execSQL("DROP TABLE IF EXISTS `ab_testing_feature_flag`");
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Only forwards creation to the registered callbacks; it builds nothing itself, since
            // the tables come from createAllTables.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(_db);
                    }
                }
            }

            // mDatabase must be set before internalInitInvalidationTracker, which prepares the
            // tracker on this connection. The callbacks run last, so they see a database that is
            // ready for observed queries.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(_db);
                    }
                }
            }

            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after migrations. dropFtsSyncTriggers removes the triggers Room keeps for FTS
            // tables, and this schema declares none.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table in creation order and compares it with
            // TableInfo.read of the live table. The first mismatch returns a failed result that
            // names the table and entity and gives both descriptions. Success is returned only
            // after all eight tables match. Column arguments start with the name, SQL type,
            // not-null flag, 1-based position in the primary key (0 when not part of it) and
            // default text.
            @Override
            // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 15 matches the fifteen threads columns. Because columns are
                // keyed by name, their order does not affect the comparison.
                HashMap<String, TableInfo.Column> _columnsThreads = new HashMap<>(15);
                _columnsThreads.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 1, null, 1));
                _columnsThreads.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", true, 0, null, 1));
                _columnsThreads.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
                _columnsThreads.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", true, 0, null, 1));
                _columnsThreads.put("lastMessageType", new TableInfo.Column("lastMessageType", "TEXT", true, 0, null, 1));
                _columnsThreads.put("lastMessageSender", new TableInfo.Column("lastMessageSender", "TEXT", true, 0, null, 1));
                _columnsThreads.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsThreads.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsThreads.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, 1));
                _columnsThreads.put("userReadAt", new TableInfo.Column("userReadAt", "INTEGER", true, 0, null, 1));
                _columnsThreads.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsThreads.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                _columnsThreads.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
                _columnsThreads.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                // The expected default is the quoted literal exactly as written in the CREATE
                // statement; any other text here makes validation fail.
                _columnsThreads.put("category", new TableInfo.Column("category", "TEXT", true, 0, "'Default'", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysThreads = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesThreads = new HashSet<>(1);
                // The index is compared by name, uniqueness, column order and sort orders.
                // Renaming the index only in createAllTables would fail here.
                _indicesThreads.add(new TableInfo.Index("index_threads_channelId_timestamp", false, Arrays.asList("channelId", "timestamp"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoThreads = new TableInfo("threads", _columnsThreads, _foreignKeysThreads, _indicesThreads);
                TableInfo _existingThreads = TableInfo.read(_db, "threads");
                // A difference in any column, type, nullability, key position, default or index
                // ends validation at this point. Later tables are not checked.
                if (!_infoThreads.equals(_existingThreads)) {
                    return new RoomOpenHelper.ValidationResult(false, "threads(com.linecorp.renvizo.thread.data.local.entity.Thread).\n Expected:\n" + _infoThreads + "\n Found:\n" + _existingThreads);
                }
                HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<>(15);
                _columnsMessages.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                _columnsMessages.put("threadId", new TableInfo.Column("threadId", "TEXT", true, 0, null, 1));
                _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                _columnsMessages.put("originalContentUrl", new TableInfo.Column("originalContentUrl", "TEXT", false, 0, null, 1));
                _columnsMessages.put("previewImageUrl", new TableInfo.Column("previewImageUrl", "TEXT", false, 0, null, 1));
                _columnsMessages.put("flexContent", new TableInfo.Column("flexContent", "TEXT", false, 0, null, 1));
                _columnsMessages.put("packageId", new TableInfo.Column("packageId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("stickerId", new TableInfo.Column("stickerId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                _columnsMessages.put("senderType", new TableInfo.Column("senderType", "TEXT", true, 0, null, 1));
                _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("sendingStatus", new TableInfo.Column("sendingStatus", "TEXT", true, 0, null, 1));
                // uploadProgress is the only REAL column in the schema, and it is nullable.
                _columnsMessages.put("uploadProgress", new TableInfo.Column("uploadProgress", "REAL", false, 0, null, 1));
                _columnsMessages.put("isUserRead", new TableInfo.Column("isUserRead", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMessages = new HashSet<>(1);
                _indicesMessages.add(new TableInfo.Index("index_messages_threadId_timestamp", false, Arrays.asList("threadId", "timestamp"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                TableInfo _existingMessages = TableInfo.read(_db, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.linecorp.renvizo.chat.data.local.entity.ChatMessage).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages);
                }
                HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<>(12);
                _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("mobileUrl", new TableInfo.Column("mobileUrl", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsNotifications.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("renviZoId", new TableInfo.Column("renviZoId", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("timeDiff", new TableInfo.Column("timeDiff", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNotifications = new HashSet<>(1);
                _indicesNotifications.add(new TableInfo.Index("index_notifications_source_createdAt", false, Arrays.asList("source", "createdAt"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new RoomOpenHelper.ValidationResult(false, "notifications(com.linecorp.renvizo.globalnotification.data.local.entity.Notification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications);
                }
                HashMap<String, TableInfo.Column> _columnsThreadRecentSearches = new HashMap<>(2);
                _columnsThreadRecentSearches.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, 1));
                _columnsThreadRecentSearches.put("search_queries", new TableInfo.Column("search_queries", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysThreadRecentSearches = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesThreadRecentSearches = new HashSet<>(1);
                // The index lists the single key column with one sort order, ASC.
                _indicesThreadRecentSearches.add(new TableInfo.Index("index_thread_recent_searches_channelId", false, Arrays.asList("channelId"), Arrays.asList("ASC")));
                TableInfo _infoThreadRecentSearches = new TableInfo("thread_recent_searches", _columnsThreadRecentSearches, _foreignKeysThreadRecentSearches, _indicesThreadRecentSearches);
                TableInfo _existingThreadRecentSearches = TableInfo.read(_db, "thread_recent_searches");
                if (!_infoThreadRecentSearches.equals(_existingThreadRecentSearches)) {
                    return new RoomOpenHelper.ValidationResult(false, "thread_recent_searches(com.linecorp.renvizo.thread.search.data.local.entity.ThreadRecentSearch).\n Expected:\n" + _infoThreadRecentSearches + "\n Found:\n" + _existingThreadRecentSearches);
                }
                HashMap<String, TableInfo.Column> _columnsQuickReplies = new HashMap<>(4);
                // id holds key position 1. The column carries no AUTOINCREMENT in its CREATE
                // statement, and only type, nullability and key position are compared here.
                _columnsQuickReplies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuickReplies.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsQuickReplies.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsQuickReplies.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysQuickReplies = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesQuickReplies = new HashSet<>(1);
                _indicesQuickReplies.add(new TableInfo.Index("index_quick_replies_channelId_id", false, Arrays.asList("channelId", "id"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoQuickReplies = new TableInfo("quick_replies", _columnsQuickReplies, _foreignKeysQuickReplies, _indicesQuickReplies);
                TableInfo _existingQuickReplies = TableInfo.read(_db, "quick_replies");
                if (!_infoQuickReplies.equals(_existingQuickReplies)) {
                    return new RoomOpenHelper.ValidationResult(false, "quick_replies(com.linecorp.renvizo.chat.quickreply.data.local.entity.QuickReplyEntityModel).\n Expected:\n" + _infoQuickReplies + "\n Found:\n" + _existingQuickReplies);
                }
                HashMap<String, TableInfo.Column> _columnsStickerPackages = new HashMap<>(4);
                // The expected column records INTEGER, not-null and key position 1. The
                // AUTOINCREMENT keyword from the CREATE statement is not part of what is compared.
                _columnsStickerPackages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStickerPackages.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                _columnsStickerPackages.put("packageId", new TableInfo.Column("packageId", "TEXT", true, 0, null, 1));
                _columnsStickerPackages.put("stickers", new TableInfo.Column("stickers", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysStickerPackages = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesStickerPackages = new HashSet<>(1);
                _indicesStickerPackages.add(new TableInfo.Index("index_sticker_packages_channelId_packageId", false, Arrays.asList("channelId", "packageId"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoStickerPackages = new TableInfo("sticker_packages", _columnsStickerPackages, _foreignKeysStickerPackages, _indicesStickerPackages);
                TableInfo _existingStickerPackages = TableInfo.read(_db, "sticker_packages");
                if (!_infoStickerPackages.equals(_existingStickerPackages)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker_packages(com.linecorp.renvizo.chat.sticker.data.local.entity.StickerPackageEntityModel).\n Expected:\n" + _infoStickerPackages + "\n Found:\n" + _existingStickerPackages);
                }
                HashMap<String, TableInfo.Column> _columnsThreadTags = new HashMap<>(8);
                _columnsThreadTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsThreadTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsThreadTags.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsThreadTags.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                _columnsThreadTags.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
                // These three nullable columns are expected with notNull false, matching the
                // CREATE statement.
                _columnsThreadTags.put("pinnedOrderingIndex", new TableInfo.Column("pinnedOrderingIndex", "INTEGER", false, 0, null, 1));
                _columnsThreadTags.put("usageFrequency", new TableInfo.Column("usageFrequency", "INTEGER", false, 0, null, 1));
                _columnsThreadTags.put("specialTagCriteria", new TableInfo.Column("specialTagCriteria", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysThreadTags = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesThreadTags = new HashSet<>(1);
                _indicesThreadTags.add(new TableInfo.Index("index_thread_tags_channelId_id", false, Arrays.asList("channelId", "id"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoThreadTags = new TableInfo("thread_tags", _columnsThreadTags, _foreignKeysThreadTags, _indicesThreadTags);
                TableInfo _existingThreadTags = TableInfo.read(_db, "thread_tags");
                if (!_infoThreadTags.equals(_existingThreadTags)) {
                    return new RoomOpenHelper.ValidationResult(false, "thread_tags(com.linecorp.renvizo.thread.quickfilter.data.entity.ThreadTag).\n Expected:\n" + _infoThreadTags + "\n Found:\n" + _existingThreadTags);
                }
                HashMap<String, TableInfo.Column> _columnsAbTestingFeatureFlag = new HashMap<>(4);
                _columnsAbTestingFeatureFlag.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, 1));
                // featureId sits at key position 2 after channelId at 1, matching PRIMARY
                // KEY(channelId, featureId). Swapping the order in either place fails validation.
                _columnsAbTestingFeatureFlag.put("featureId", new TableInfo.Column("featureId", "INTEGER", true, 2, null, 1));
                _columnsAbTestingFeatureFlag.put("samplingGroup", new TableInfo.Column("samplingGroup", "TEXT", true, 0, null, 1));
                _columnsAbTestingFeatureFlag.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAbTestingFeatureFlag = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAbTestingFeatureFlag = new HashSet<>(1);
                _indicesAbTestingFeatureFlag.add(new TableInfo.Index("index_ab_testing_feature_flag_channelId_featureId", false, Arrays.asList("channelId", "featureId"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoAbTestingFeatureFlag = new TableInfo("ab_testing_feature_flag", _columnsAbTestingFeatureFlag, _foreignKeysAbTestingFeatureFlag, _indicesAbTestingFeatureFlag);
                TableInfo _existingAbTestingFeatureFlag = TableInfo.read(_db, "ab_testing_feature_flag");
                // This last check is inverted. A match returns success with no message, and it is
                // reached only if every earlier table also matched.
                if (_infoAbTestingFeatureFlag.equals(_existingAbTestingFeatureFlag)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ab_testing_feature_flag(com.linecorp.renvizo.abtesting.data.local.entity.ABTestingFeatureFlag).\n Expected:\n" + _infoAbTestingFeatureFlag + "\n Found:\n" + _existingAbTestingFeatureFlag);
            }
        }, "cf048dc346ec3dcde375b46a9f5b2d2c", "30a0297ad7815bf80789f16e1c05b7f7");
        // Only the context, file name and open callback are passed on. The factory taken from the
        // configuration decides which SQLite helper implementation opens the file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * No auto migrations are declared, so the spec map argument is not used and a new empty list
     * is returned.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    /**
     * Empty because no auto migration needs a spec class.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the eight DAO interfaces to the converter classes its implementation reports
     * needing. Room uses this map to check the converters supplied when the database is built. The
     * recent-search entry comes from getDependencies rather than getRequiredConverters.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ThreadDao.class, ThreadDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDaoImpl.getDependencies());
        _typeConvertersMap.put(QuickReplyDao.class, QuickReplyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StickerPackageRepository.class, StickerPackageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ThreadTagDao.class, ThreadTagDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FeatureFlagDao.class, FeatureFlagDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
