/*
 * Moves the Room database from version 16 to 17 in seven steps on one SupportSQLiteDatabase.
 * Purchased products, storage location info, storage items and cameras are dropped and recreated
 * with new column sets, so their rows are lost. shopping_lists is rebuilt through a temporary
 * table, so its rows survive. A new payment_entitlements table is created, and known_share_tokens
 * gains a column in place.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MigrationFrom16To17 : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updatePurchasedProducts(database)
        addEntitlements(database)
        removeInventorySortOrderFromShoppingList(database)
        updateStorageLocationInfo(database)
        updateStorageItems(database)
        updateKnownShareTokenInfo(database)
        updateCameras(database)
    }

    private fun updatePurchasedProducts(database: SupportSQLiteDatabase) {
        // Existing purchases are discarded. The new table has subscription_period as NOT NULL with
        // no default, and SQLite's ALTER TABLE cannot add such a column to a populated table.
        database.execSQL("DROP TABLE payment_purchased_products")

        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `payment_purchased_products` (
            `sku` TEXT NOT NULL,
            `product_type` INTEGER NOT NULL,
            `platform_type` INTEGER NOT NULL,
            `subscription_start_date` TEXT,
            `subscription_end_date` TEXT,
            `subscription_state` INTEGER,
            `subscription_period` INTEGER NOT NULL,
            PRIMARY KEY(`sku`)
            )
            """,
        )
    }

    private fun addEntitlements(database: SupportSQLiteDatabase) {
        // The table is keyed by type alone, so it holds at most one row per entitlement type, each
        // with its granted flag.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `payment_entitlements` (
            `type` INTEGER NOT NULL,
            `granted` INTEGER NOT NULL,
            PRIMARY KEY(`type`)
            )
            """,
        )
    }

    private fun removeInventorySortOrderFromShoppingList(database: SupportSQLiteDatabase) {
        // The create, copy, drop and rename sequence changes the columns of shopping_lists while
        // keeping its rows. Any column not named in the copy below is left behind.
        database.execSQL("CREATE TABLE `shopping_lists_tmp` (" +
                "`id` TEXT NOT NULL, " +
                "`hash_version` INTEGER NOT NULL, " +
                "`last_sync_version` TEXT NOT NULL, " +
                "`sort_order` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`last_selected` INTEGER NOT NULL, " +
                "`share_url` TEXT NOT NULL, " +
                "`mark_as_delete` INTEGER NOT NULL, " +
                "`last_consumption_data_update` INTEGER NOT NULL, " +
                "`should_update_consumption_data` INTEGER NOT NULL, " +
                "`has_storage_profile` INTEGER, " +
                "PRIMARY KEY(`id`))")
        // Values are copied by position across the two column lists. The copy fails if any source
        // row holds NULL in a column the temporary table marks NOT NULL; only has_storage_profile
        // may be NULL.
        database.execSQL("INSERT INTO `shopping_lists_tmp` (" +
                "`id`, `hash_version`, `last_sync_version`, `sort_order`, `name`, `last_selected`, `share_url`, " +
                "`mark_as_delete`, `last_consumption_data_update`, `should_update_consumption_data`, `has_storage_profile`" +
                ")" +
                "SELECT " +
                "`id`, `hash_version`, `last_sync_version`, `sort_order`, `name`, `last_selected`, `share_url`, " +
                "`mark_as_delete`, `last_consumption_data_update`, `should_update_consumption_data`, `has_storage_profile`" +
                "FROM `shopping_lists`")
        // Dropping the original first frees the name shopping_lists for the rename. The renamed
        // table keeps the copied rows and its primary key on id.
        database.execSQL("DROP TABLE `shopping_lists`")
        database.execSQL("ALTER TABLE `shopping_lists_tmp` RENAME TO `shopping_lists`")
    }

    private fun updateStorageLocationInfo(database: SupportSQLiteDatabase) {
        // Stored location rows are discarded. Expiration is now held in two nullable TEXT columns,
        // default_expiration_time and custom_expiration_time.
        database.execSQL("DROP TABLE `storage_location_info`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_location_info` (" +
                    "    `storage_item_id` TEXT NOT NULL, " +
                    "    `compartment_type` TEXT NOT NULL, " +
                    "    `default_expiration_time` TEXT, " +
                    "    `custom_expiration_time` TEXT, " +
                    "    PRIMARY KEY(`storage_item_id`, `compartment_type`), " +
                    "    FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items` (`id`) ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` " +
                    "ON `storage_location_info` (`storage_item_id`)",
        )
    }

    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // storage_items is emptied and recreated. Because the table starts empty, the required
        // discard_timespan needs no default; every new insert must supply it.
        database.execSQL("DROP TABLE storage_items")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_items` (" +
                    "`id` TEXT NOT NULL, " +
                    "`storage_compartment_id` TEXT NOT NULL, " +
                    "`product_id` TEXT, " +
                    "`category_id` TEXT, " +
                    "`name` TEXT, " +
                    "`quantity` REAL, " +
                    "`unit` TEXT, " +
                    "`note` TEXT, " +
                    "`synonym_id` TEXT, " +
                    "`added_date` TEXT NOT NULL, " +
                    "`bought_user_id` TEXT, " +
                    "`recommended_compartment` TEXT, " +
                    "`discard_timespan` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`storage_compartment_id`) REFERENCES `storage_compartments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_id` " +
                    "ON `storage_items` (`storage_compartment_id`)",
        )
    }

    private fun updateKnownShareTokenInfo(database: SupportSQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column to existing rows, so every
        // stored token gets joined = 0.
        database.execSQL("ALTER TABLE known_share_tokens ADD COLUMN joined INTEGER NOT NULL DEFAULT(0)")
    }

    private fun updateCameras(database: SupportSQLiteDatabase) {
        // Dropping the table also removes index_camera_shopping_list_id, which the CREATE INDEX
        // below restores under the same name. isCalibrated is required on each new row, while the
        // four crop values may be NULL.
        database.execSQL("DROP TABLE cameras")
        database.execSQL("CREATE TABLE IF NOT EXISTS `cameras` (" +
                "`id` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`shopping_list_id` TEXT NOT NULL, " +
                "`latest_image_number` INTEGER, " +
                "`image_timestamp` TEXT, " +
                "`battery_charging_level` INTEGER, " +
                "`ssid` TEXT, " +
                "`isCalibrated` INTEGER NOT NULL, " +
                "`cropX` INTEGER, " +
                "`cropY` INTEGER, " +
                "`cropWidth` INTEGER, " +
                "`cropHeight` INTEGER, " +
                "PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ") ")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_camera_shopping_list_id`" +
                "\nON `cameras` (`shopping_list_id`)")
    }
}
