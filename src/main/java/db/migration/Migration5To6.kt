package db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migration from 5 to 6 that creates ab_testing_feature_flag and adds two onboarding columns
 * to accounts.
 */
val migration5To6 =
    object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The composite primary key allows only one sampling group for each channel and
            // feature pair.
            database.execSQL(
                """
CREATE TABLE IF NOT EXISTS `ab_testing_feature_flag` (
    `channelId` TEXT NOT NULL,
    `featureId` INTEGER NOT NULL,
    `samplingGroup` TEXT NOT NULL,
    `timestamp` INTEGER NOT NULL,
    PRIMARY KEY (`channelId`, `featureId`)
)
""".trimIndent(),
            )
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS `index_ab_testing_feature_flag_channelId_featureId` 
  ON `ab_testing_feature_flag` (`channelId`, `featureId`)""",
            )
            // SQLite needs a non-null default to add a NOT NULL column, so rows that already exist
            // get 0.
            database.execSQL(
                """
ALTER TABLE `accounts`
ADD COLUMN `onboardingCompleted` INTEGER NOT NULL DEFAULT 0;
""".trimIndent(),
            )
            // This column is nullable, so existing rows read NULL until a value is written.
            database.execSQL(
                """
ALTER TABLE `accounts`
ADD COLUMN `onboardingCompletedTimeFetched` INTEGER DEFAULT NULL;
""".trimIndent(),
            )
        }
    }

object Migration5To6 {
    val migration = migration5To6
}
