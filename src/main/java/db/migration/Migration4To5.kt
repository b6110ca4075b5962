package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 4 to 5 that creates thread_tags, keyed by a text id, with an index on
 * channelId and then id.
 */
val migration4To5 =
    object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // pinnedOrderingIndex, usageFrequency and specialTagCriteria have no NOT NULL, so a
            // tag may leave them null; every other column is required.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `thread_tags` (
    `id` TEXT PRIMARY KEY NOT NULL,
    `name` TEXT NOT NULL,
    `createdAt` INTEGER NOT NULL,
    `updatedAt` INTEGER NOT NULL,
    `channelId` TEXT NOT NULL,
    `pinnedOrderingIndex` INTEGER,
    `usageFrequency` INTEGER,
    `specialTagCriteria` TEXT
)""",
            )
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_thread_tags_channelId_id` 
  ON `thread_tags` (`channelId`, `id`)""",
            )
        }
    }

object Migration4To5 {
    val migration = migration4To5
}
