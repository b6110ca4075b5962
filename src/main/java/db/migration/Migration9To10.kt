package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 9 to 10 that creates maintenances, keyed by a text id. Each row holds start
 * and end times, a description, three INTEGER shown flags for before, during and after the window,
 * and time_fetch.
 */
val migration9To10 =
    object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("""CREATE TABLE IF NOT EXISTS `maintenances` (
    `id` TEXT NOT NULL,
    `ref` TEXT NOT NULL,
    `start_at` INTEGER NOT NULL,
    `end_at` INTEGER NOT NULL,
    `description` TEXT NOT NULL,
    `has_shown_before_schedule` INTEGER NOT NULL,
    `has_shown_during_schedule` INTEGER NOT NULL,
    `has_shown_after_schedule` INTEGER NOT NULL,
    `time_fetch` INTEGER NOT NULL,
  PRIMARY KEY(`id`))""")
        }
    }

object Migration9To10 {
    val migration = migration9To10
}
