/*
 * Room migration from 12 to 13 that adds a category column to threads by building a new table,
 * copying the rows, and swapping it in under the old name.
 */
package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration12To13 =
    object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new table has every old column plus category, which is NOT NULL with DEFAULT
            // 'Default'.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `_new_threads` (`threadId` TEXT NOT NULL, `pictureUrl` TEXT NOT NULL, `displayName` TEXT NOT NULL, `lastMessage` TEXT NOT NULL, `lastMessageType` TEXT NOT NULL, `lastMessageSender` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `userReadAt` INTEGER NOT NULL, `tags` TEXT NOT NULL, `channelId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `category` TEXT NOT NULL DEFAULT 'Default', PRIMARY KEY(`threadId`))"
            )
            // Each row is copied unchanged, and the literal 'Default' fills category; a row with
            // threadId t1 keeps all its values and gains category Default.
            db.execSQL(
                "INSERT INTO `_new_threads` (`threadId`,`pictureUrl`,`displayName`,`lastMessage`,`lastMessageType`,`lastMessageSender`,`timestamp`,`userId`,`userStatus`,`userReadAt`,`tags`,`channelId`,`isRead`,`unreadCount`,`category`) SELECT `threadId`,`pictureUrl`,`displayName`,`lastMessage`,`lastMessageType`,`lastMessageSender`,`timestamp`,`userId`,`userStatus`,`userReadAt`,`tags`,`channelId`,`isRead`,`unreadCount`,'Default' FROM `threads`"
            )
            // The old table must be dropped before the rename can take the name threads.
            db.execSQL("DROP TABLE `threads`")
            db.execSQL("ALTER TABLE `_new_threads` RENAME TO `threads`")
            // Dropping threads also dropped this index, so it is rebuilt on the renamed table.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_threads_channelId_timestamp` ON `threads` (`channelId`, `timestamp`)")
        }
    }

object Migration12To13 {
    val migration = migration12To13
}
