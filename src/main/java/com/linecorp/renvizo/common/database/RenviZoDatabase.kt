/*
 * Builds and caches one Room database per process and exposes its DAOs through abstract getters
 * that Room generates. getDatabase creates the instance once, with a fixed file name and the
 * chained migrations from version 1 to 13, and every later call returns the cached object.
 * removeAll empties the data through each DAO of the instance that exists, and does nothing if
 * getDatabase has not run yet.
 */
package com.linecorp.renvizo.common.database

import abtesting.storage.FeatureFlagDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.messages.MessageDao
import chat.message.MessageStore
import db.migration.Migration10To11
import db.migration.Migration11To12
import db.migration.Migration12To13
import db.migration.Migration1To2
import db.migration.Migration2To3
import db.migration.Migration3To4
import db.migration.Migration4To5
import db.migration.Migration5To6
import db.migration.Migration6To7
import db.migration.Migration7To8
import db.migration.Migration8To9
import db.migration.Migration9To10
import app.notification.db.NotificationDao
import app.search.recent.AbTestingDao
import sticker.api.StickerPackageRepository
import dao.ThreadTagDao
import app.thread.ThreadDao

abstract class RenviZoDatabase : RoomDatabase() {
    abstract fun getLogDao(): ThreadDao

    abstract fun getChannelDao(): MessageDao

    abstract fun getBroadcastDao(): NotificationDao

    abstract fun getMessageDao(): MessageStore

    abstract fun getFileDao(): StickerPackageRepository

    abstract fun getTemplateDao(): ThreadTagDao

    abstract fun getAccountDao(): FeatureFlagDao

    abstract fun getCacheDao(): AbTestingDao

    /** The A/B testing module's name for getAccountDao. */
    fun abTestingDao(): FeatureFlagDao = getAccountDao()

    /** The sticker module's name for getFileDao. */
    fun fileDao(): StickerPackageRepository = getFileDao()

    companion object {
        // @Volatile makes the instance written under the lock visible to the unlocked first read
        // in getDatabase on other threads.
        @Volatile
        private var INSTANCE: RenviZoDatabase? = null

        // Uses double-checked locking. The outer read skips the lock once an instance exists. The
        // inner read under synchronized stops two threads that both saw null from building two
        // databases. The application context is passed so the singleton keeps no shorter-lived
        // context alive.
        fun getDatabase(context: Context): RenviZoDatabase {
            return INSTANCE ?: synchronized(this) {
                // Each migration moves the schema up one version, and Room runs them in sequence.
                // A database at version 5, for example, goes through 5→6 up to 12→13.
                val instance = INSTANCE ?: Room
                    .databaseBuilder(
                        context.applicationContext,
                        RenviZoDatabase::class.java,
                        "renvizo_db"
                    )
                    .addMigrations(Migration1To2.migration)
                    .addMigrations(Migration2To3.migration)
                    .addMigrations(Migration3To4.migration)
                    .addMigrations(Migration4To5.migration)
                    .addMigrations(Migration5To6.migration)
                    .addMigrations(Migration6To7.migration)
                    .addMigrations(Migration7To8.migration)
                    .addMigrations(Migration8To9.migration)
                    .addMigrations(Migration9To10.migration)
                    .addMigrations(Migration10To11.migration)
                    .addMigrations(Migration11To12.migration)
                    .addMigrations(Migration12To13.migration)
                    .build()
                INSTANCE = instance
                instance
            }
        }

        // Clears the tables through every DAO in turn but keeps the database file. If no instance
        // exists, each ?. call yields null and nothing runs.
        suspend fun removeAll() {
            INSTANCE?.getLogDao()?.clearAll()
            INSTANCE?.getChannelDao()?.clearAll()
            INSTANCE?.getBroadcastDao()?.clearAll()
            INSTANCE?.getCacheDao()?.clearAll()
            INSTANCE?.getMessageDao()?.clearAll()
            INSTANCE?.getFileDao()?.clearStickerPackages()
            INSTANCE?.getTemplateDao()?.clearAll()
            INSTANCE?.getAccountDao()?.clearAll()
        }
    }
}
