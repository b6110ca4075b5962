package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 8 to 9 that removes the isSelected column from sticker_packages by copying
 * the rows into a new table and giving it the old name.
 */
val migration8To9 =
    object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `_new_sticker_packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelId` TEXT NOT NULL, `packageId` TEXT NOT NULL, `stickers` TEXT NOT NULL)")
            // The id column is copied explicitly, so existing package ids stay the same.
            database.execSQL("INSERT INTO `_new_sticker_packages` (`packageId`,`stickers`,`id`,`channelId`) SELECT `packageId`,`stickers`,`id`,`channelId` FROM `sticker_packages`")
            database.execSQL("DROP TABLE `sticker_packages`")
            database.execSQL("ALTER TABLE `_new_sticker_packages` RENAME TO `sticker_packages`")
            // Dropping the old table removed this index, so it is rebuilt on the renamed table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_packages_channelId_packageId` ON `sticker_packages` (`channelId`, `packageId`)")
        }
    }

object Migration8To9 {
    val migration = migration8To9
}
