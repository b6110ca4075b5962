package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 3 to 4 that creates sticker_packages with an autoincrementing id.
 */
val migration3To4 =
    object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // isSelected defaults to 0, so an insert that leaves it out stores an unselected
            // package; the stickers are held in one TEXT column.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `sticker_packages` (
    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    `channelId` TEXT NOT NULL,
    `packageId` TEXT NOT NULL,
    `stickers` TEXT NOT NULL,
    `isSelected` INTEGER DEFAULT 0 NOT NULL)""",
            )
            // The index is not UNIQUE, so the same channelId and packageId pair may appear in more
            // than one row.
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_sticker_packages_channelId_packageId` 
  ON `sticker_packages` (`channelId`, `packageId`)""",
            )
        }
    }

object Migration3To4 {
    val migration = migration3To4
}
