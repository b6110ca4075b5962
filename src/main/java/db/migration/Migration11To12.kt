/*
 * Room migration from 11 to 12 that removes the accounts table; IF EXISTS lets it run even when
 * the table is absent.
 */
package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration11To12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS \"accounts\"")
    }
}

object Migration11To12 {
    val migration = migration11To12
}
