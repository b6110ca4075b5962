package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 6 to 7 that drops thread_meta; with no IF EXISTS, execSQL throws when that
 * table is absent.
 */
val migration6To7 =
    object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """DROP TABLE thread_meta""",
            )
        }
    }

object Migration6To7 {
    val migration = migration6To7
}
