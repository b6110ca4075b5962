/*
 * Room migration from schema 10 to 11 that drops the maintenances table; with no IF EXISTS,
 * execSQL throws when that table is absent.
 */
package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration10To11 =
    object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE maintenances")
        }
    }

object Migration10To11 {
    val migration = migration10To11
}
