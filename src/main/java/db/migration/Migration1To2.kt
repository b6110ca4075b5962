/*
 * Room migration from 1 to 2 that creates two search tables and adds an index to each.
 */
package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration1To2 =
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // search_threads has the same columns as a thread and uses threadId as its primary
            // key, so it holds one row per thread.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `search_threads` (
    `threadId` TEXT NOT NULL,
    `pictureUrl` TEXT NOT NULL,
    `displayName` TEXT NOT NULL,
    `lastMessage` TEXT NOT NULL,
    `lastMessageType` TEXT NOT NULL,
    `lastMessageSender` TEXT NOT NULL,
    `timestamp` INTEGER NOT NULL,
    `userId` TEXT NOT NULL,
    `userStatus` TEXT NOT NULL,
    `userReadAt` INTEGER NOT NULL,
    `tags` TEXT NOT NULL,
    `channelId` TEXT NOT NULL,
    `isRead` INTEGER NOT NULL,
    `unreadCount` INTEGER NOT NULL,
  PRIMARY KEY(`threadId`))""",
            )
            // The index orders rows by channelId and then timestamp, so lookups can filter by
            // channel and sort by time.
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_search_threads_channelId_timestamp` 
  ON `search_threads` (`channelId`, `timestamp`)""",
            )
            // Has one row per channelId, and the whole set of a channel's queries goes in the
            // single search_queries text column.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `thread_recent_searches` (
    `channelId` TEXT NOT NULL,
    `search_queries` TEXT NOT NULL,
  PRIMARY KEY(`channelId`))""",
            )
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_thread_recent_searches_channelId` ON `thread_recent_searches` (`channelId`)""",
            )
        }
    }

object Migration1To2 {
    val migration = migration1To2
}
