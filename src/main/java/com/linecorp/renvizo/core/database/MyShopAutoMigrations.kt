/*
 * Brings a database from any earlier version to one fixed target table layout, one version step
 * per subclass. Each step walks the target tables in list order. A missing table is created, and a
 * table whose columns already match is left alone. Any other table is rebuilt: the target layout
 * is created under a temporary name, the rows are copied across, the old table is dropped and the
 * copy is renamed. Index statements follow for every table. Because the target never changes, the
 * first step that runs does the rebuilding, and later steps only create and drop a temporary table
 * per existing table.
 */
package com.linecorp.renvizo.core.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto-migrations that MyShopDatabase_Impl lists, one a version step up to version 10. Room writes
 * them from the schemas of the versions before, which the code doesn't hold; what it does hold is
 * version 10's schema (MyShopDatabase_Impl). So each step brings the file's tables to that schema: a
 * table that is missing is created, and a table whose columns differ from version 10's is rebuilt in
 * version 10's form, keeping its rows (values bound as parameters). Once the tables match, the later
 * steps change nothing.
 */
open class MyShopAutoMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    /**
     * Each entry is destructured into the table name, its CREATE statement and its index
     * statements.
     */
    override fun migrate(db: SupportSQLiteDatabase) = version10Tables.forEach { (table, create, indices) ->
        val old = db.columns(table)
        if (old.isNotEmpty()) {
            db.execSQL(create.replaceFirst("`$table`", "`_new_$table`"))
            val new = db.columns("_new_$table")
            // Both lists are sorted by name and compared on all five fields, so the same columns
            // in another order count as equal.
            if (new == old) {
                // When the layout already matches, the old table keeps its rows and indices
                // untouched.
                db.execSQL("DROP TABLE `_new_$table`")
            } else {
                // Columns of both keep their values (a NULL where version 10 wants a value takes the empty
                // one); a NOT NULL column new to the table, with no default, takes the value the entity
                // gives it or a number's 0. A row that would lack a text value isn't kept: the listings
                // fetch it again.
                val kept = new.filter { column -> old.any { it.name == column.name } }
                // The INTEGER primary key is left out because SQLite numbers those rows itself;
                // e.g. a new generatedId column is not filled, while a new NOT NULL `role` TEXT
                // would be.
                val filled = new.filter { column -> column.notNull && !column.hasDefault && !(column.primaryKey && column.type == "INTEGER") && old.none { it.name == column.name } }
                // A single empty-string fill skips the copy, so the table comes back empty. E.g. a
                // new `collection` TEXT column skips it, while a new setting_push_notification
                // takes "Enable" and lets it proceed.
                if (filled.all { it.emptyValue() != "" }) {
                    val names = (kept + filled).joinToString { "`${it.name}`" }
                    // The select list follows the same order as names: kept columns first, NOT
                    // NULL ones wrapped in IFNULL, then one placeholder per filled column.
                    val values = kept.map { if (it.notNull) "IFNULL(`${it.name}`, ?)" else "`${it.name}`" } + filled.map { "?" }
                    // The argument order must match the placeholders. With kept a (NOT NULL), b
                    // (nullable) and c (NOT NULL), and filled d, the arguments are [a's, c's, d's]
                    // fill values.
                    val args = (kept.filter { it.notNull } + filled).map { it.emptyValue() }.toTypedArray()
                    // With OR REPLACE, a row that clashes with the new table's primary key
                    // replaces the one copied before it rather than failing the migration.
                    db.execSQL("INSERT OR REPLACE INTO `_new_$table` ($names) SELECT ${values.joinToString()} FROM `$table`", args)
                }
                // Dropping the old table also drops its indices; the index statements below create
                // them again on the renamed table.
                db.execSQL("DROP TABLE `$table`")
                db.execSQL("ALTER TABLE `_new_$table` RENAME TO `$table`")
            }
        } else {
            db.execSQL(create)
        }
        // Runs for every table whichever branch was taken, relying on IF NOT EXISTS when the
        // indices are already there.
        indices.forEach(db::execSQL)
    }

    private class Column(val name: String, val type: String, val notNull: Boolean, val hasDefault: Boolean, val primaryKey: Boolean) {
        /**
         * Fallback order: a default for that column name, then 0 for INTEGER, 0.0 for REAL, and ""
         * for any other type.
         */
        fun emptyValue(): Any = entityDefaults[name] ?: when (type.uppercase()) {
            "INTEGER" -> 0
            "REAL" -> 0.0
            else -> ""
        }

        /**
         * Equality goes through toString, so two columns are equal exactly when all five fields
         * match; hashCode uses the same string to stay consistent.
         */
        override fun equals(other: Any?) = other is Column && "$this" == "$other"
        override fun hashCode() = "$this".hashCode()
        override fun toString() = "$name $type $notNull $hasDefault $primaryKey"
    }

    /**
     * Reads table_info columns 1 to 5 (name, type, notnull, default, pk); a null default means
     * hasDefault is false. The cursor is closed by use once the sequence has been read.
     */
    private fun SupportSQLiteDatabase.columns(table: String): List<Column> = query("PRAGMA table_info(`$table`)").use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor else null }.map {
            Column(it.getString(1), it.getString(2), it.getInt(3) != 0, !it.isNull(4), it.getInt(5) != 0)
        }.toList().sortedBy { it.name }
    }

    /**
     * entityDefaults is keyed by column name alone, so it applies to a column of that name in any
     * table.
     */
    companion object {
        /** The entities' defaults of the columns that a version 10 row may lack (AccountEntity). */
        private val entityDefaults = mapOf("setting_push_notification" to "Enable")

        /** Version 10's tables as MyShopDatabase_Impl creates them: name, CREATE TABLE, its indices. */
        private val version10Tables = listOf(
            Triple("shipments", "CREATE TABLE IF NOT EXISTS `shipments` (`channel_id` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `latest_print` INTEGER, `order_no` TEXT NOT NULL, `recipient_name` TEXT NOT NULL, `shipment_status` TEXT NOT NULL, `shipping_name` TEXT NOT NULL, `amount` TEXT NOT NULL, `shipment_company_code` TEXT, `additional_shipment_name` TEXT)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_shipments_channel_id_order_no` ON `shipments` (`channel_id`, `order_no`)")),
            Triple("maintenances", "CREATE TABLE IF NOT EXISTS `maintenances` (`id` TEXT NOT NULL, `ref` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `end_at` INTEGER NOT NULL, `description` TEXT NOT NULL, `has_shown_before_schedule` INTEGER NOT NULL, `has_shown_during_schedule` INTEGER NOT NULL, `has_shown_after_schedule` INTEGER NOT NULL, `time_fetch` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                listOf()),
            Triple("monthly_product_performance", "CREATE TABLE IF NOT EXISTS `monthly_product_performance` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `year_month` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_image_url` TEXT NOT NULL, `product_price_min` REAL NOT NULL, `product_price_max` REAL NOT NULL, `product_instant_discount` REAL, `product_is_active` INTEGER NOT NULL, `total_visit` INTEGER NOT NULL, `total_visitor` INTEGER NOT NULL, `total_add_to_cart` INTEGER NOT NULL, `total_order` INTEGER NOT NULL, `add_to_cart_per_visit` REAL NOT NULL, `order_per_visit` REAL NOT NULL)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_monthly_product_performance_channel_id_id_year_month` ON `monthly_product_performance` (`channel_id`, `id`, `year_month`)")),
            Triple("inventory_items", "CREATE TABLE IF NOT EXISTS `inventory_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `sku` TEXT, `product_variant_id` INTEGER, `product_id` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `ready_to_ship` INTEGER NOT NULL, `reserved` INTEGER NOT NULL, `on_hand` INTEGER NOT NULL, `average_cost` REAL NOT NULL, `variant_1` TEXT, `variant_2` TEXT, `price` REAL NOT NULL, `instant_discount` REAL, `discounted_price` REAL, `latest_transaction_id` INTEGER, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_inventory_items_channel_id_id_listing_type` ON `inventory_items` (`channel_id`, `id`, `listing_type`)")),
            Triple("accounts", "CREATE TABLE IF NOT EXISTS `accounts` (`channel_id` TEXT NOT NULL, `default_search_id` TEXT NOT NULL, `search_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `display_name` TEXT NOT NULL, `role` TEXT NOT NULL, `active_status` TEXT NOT NULL, `onboarding_completed` INTEGER NOT NULL, `onboarding_completed_time_fetched` INTEGER, `setting_push_notification` TEXT NOT NULL, PRIMARY KEY(`channel_id`))",
                listOf("CREATE INDEX IF NOT EXISTS `index_accounts_channel_id` ON `accounts` (`channel_id`)")),
            Triple("product_listing_item", "CREATE TABLE IF NOT EXISTS `product_listing_item` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `visible_at_storefront` INTEGER NOT NULL, `brand` TEXT NOT NULL, `image_url` TEXT NOT NULL, `category_name` TEXT, `gift_option` TEXT NOT NULL, `preorder_option` TEXT NOT NULL, `min_price` REAL NOT NULL, `max_price` REAL NOT NULL, `instant_discount` REAL, `discounted_price` REAL, `min_discounted_price` REAL, `max_discounted_price` REAL, `stock` INTEGER NOT NULL, `min_weight` REAL NOT NULL, `max_weight` REAL NOT NULL, `time_created` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `time_fetched` TEXT NOT NULL, `collection` TEXT NOT NULL)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_listing_item_channel_id_id_listing_type` ON `product_listing_item` (`channel_id`, `id`, `listing_type`)")),
            Triple("promotion_listing_items", "CREATE TABLE IF NOT EXISTS `promotion_listing_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time_started` TEXT NOT NULL, `time_ended` TEXT NOT NULL, `status` TEXT NOT NULL, `total_sale` REAL NOT NULL, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_promotion_listing_items_channel_id_id_listing_type` ON `promotion_listing_items` (`channel_id`, `id`, `listing_type`)")),
            Triple("coupon_listing_items", "CREATE TABLE IF NOT EXISTS `coupon_listing_items` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `listing_type` TEXT NOT NULL, `id` TEXT NOT NULL, `code` TEXT, `badge` TEXT, `time_started` TEXT NOT NULL, `time_ended` TEXT NOT NULL, `status` TEXT NOT NULL, `layer_type` TEXT NOT NULL, `applicable_type` TEXT NOT NULL, `remaining_quantity` INTEGER, `total_quantity` INTEGER, `is_budget_available` INTEGER, `time_fetched` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)",
                listOf("CREATE UNIQUE INDEX IF NOT EXISTS `index_coupon_listing_items_channel_id_id_listing_type` ON `coupon_listing_items` (`channel_id`, `id`, `listing_type`)")),
        )
    }
}

/**
 * Each subclass covers one step from its number to the next: Migration1 moves 1 to 2, and
 * Migration9 moves 9 to 10.
 */
class Migration1 : MyShopAutoMigration(1)
class Migration2 : MyShopAutoMigration(2)
class Migration3 : MyShopAutoMigration(3)
class Migration4 : MyShopAutoMigration(4)
class Migration5 : MyShopAutoMigration(5)
class Migration6 : MyShopAutoMigration(6)
class Migration7 : MyShopAutoMigration(7)
class Migration8 : MyShopAutoMigration(8)
class Migration9 : MyShopAutoMigration(9)
