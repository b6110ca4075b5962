package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 7 to 8 that drops search_threads, which migration1To2 created, together with
 * its index; IF EXISTS tolerates a missing table.
 */
val migration7To8 =
    object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """DROP TABLE IF EXISTS `search_threads`""",
            )
        }
    }

object Migration7To8 {
    val migration = migration7To8
}
