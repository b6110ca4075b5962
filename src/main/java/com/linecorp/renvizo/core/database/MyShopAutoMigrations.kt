package com.linecorp.renvizo.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto-migrations that MyShopDatabase_Impl lists, one a version step up to version 10. Room writes
 * them from the schemas of the versions before, which the code doesn't hold: no step here knows a
 * change to make, so a file of an older version opens only if its tables already match version 10.
 */
open class MyShopAutoMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    override fun migrate(db: SupportSQLiteDatabase) = Unit
}

class Migration1 : MyShopAutoMigration(1)
class Migration2 : MyShopAutoMigration(2)
class Migration3 : MyShopAutoMigration(3)
class Migration4 : MyShopAutoMigration(4)
class Migration5 : MyShopAutoMigration(5)
class Migration6 : MyShopAutoMigration(6)
class Migration7 : MyShopAutoMigration(7)
class Migration8 : MyShopAutoMigration(8)
class Migration9 : MyShopAutoMigration(9)
