package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 2 to 3 that creates quick_replies, keyed by an integer id and carrying text,
 * a createdAt time and a channelId.
 */
val migration2To3 =
    object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `quick_replies` (
    `id` INTEGER NOT NULL,
    `text` TEXT NOT NULL,
    `createdAt` INTEGER NOT NULL,
    `channelId` TEXT NOT NULL,
  PRIMARY KEY(`id`))""",
            )
            // The index covers channelId and then id, so a channel's replies can be read in id
            // order.
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_quick_reply_channelId_id` 
  ON `quick_replies` (`channelId`, `id`)""",
            )
        }
    }

object Migration2To3 {
    val migration = migration2To3
}
