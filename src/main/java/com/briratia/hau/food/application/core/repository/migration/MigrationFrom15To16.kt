/*
 * Moves a Room database from schema version 15 to 16. migrate runs eight private steps in a fixed
 * order, and each one issues raw SQL on the same SupportSQLiteDatabase. The first five add columns
 * and create the payment and share-token tables. The last three drop and recreate storage_items,
 * storage_location_info and cameras, which empties those tables. Room compares the result with the
 * schema it expects for version 16, so names, types, nullability, keys and indices here must match
 * it exactly.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MigrationFrom15To16 : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addStorageBoughtUser(database)
        addHasStorageProfile(database)
        // Purchased products are created before entitlements, which point at them, and
        // storage_items is rebuilt before storage_location_info, whose rows reference it.
        addPurchasedProducts(database)
        addEntitlements(database)
        addKnownShareLinks(database)
        updateStorageItems(database)
        updateStorageLocationInfo(database)
        updateCamera(database)
    }

    private fun addStorageBoughtUser(database: SupportSQLiteDatabase) {
        // The column is nullable with no default, so existing rows read NULL. updateStorageItems
        // later drops this table and declares bought_user_id again in the new one.
        database.execSQL("ALTER TABLE storage_items ADD COLUMN bought_user_id TEXT")
    }

    private fun addHasStorageProfile(database: SupportSQLiteDatabase) {
        // This is a nullable flag, so every existing shopping list starts with NULL rather than 0
        // or 1.
        database.execSQL("ALTER TABLE shopping_lists ADD COLUMN has_storage_profile INTEGER")
    }

    private fun addPurchasedProducts(database: SupportSQLiteDatabase) {
        // sku is the primary key, so a second row with the same sku fails to insert. The three
        // subscription columns may stay NULL.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `payment_purchased_products` (
            `sku` TEXT NOT NULL,
            `product_type` INTEGER NOT NULL,
            `platform_type` INTEGER NOT NULL,
            `subscription_start_date` TEXT,
            `subscription_end_date` TEXT,
            `subscription_state` INTEGER,
            PRIMARY KEY(`sku`)
            )
            """
        )
    }

    private fun addEntitlements(database: SupportSQLiteDatabase) {
        // Each entitlement belongs to one purchased product through product_sku. When foreign keys
        // are enforced, deleting that product also deletes its entitlements because of ON DELETE
        // CASCADE.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `payment_entitlement` (
            `id` TEXT NOT NULL,
            `product_sku` TEXT NOT NULL,
            `type` INTEGER NOT NULL,
            `granted` INTEGER NOT NULL,
            PRIMARY KEY(`id`),
            FOREIGN KEY(`product_sku`) REFERENCES `payment_purchased_products`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
            """
        )
        // SQLite does not index foreign key columns on its own, so this index serves lookups and
        // cascades by product_sku.
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_payment_entitlement_product_sku`
            ON `payment_entitlement` (`product_sku`)
            """
        )
    }

    private fun addKnownShareLinks(database: SupportSQLiteDatabase) {
        // A token may leave shopping_list_id NULL, in which case it is not checked against
        // shopping_lists. A token that sets it must match a list and is deleted along with that
        // list.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `known_share_tokens` (
            `id` TEXT NOT NULL,
            `shopping_list_id` TEXT,
            `type` INTEGER NOT NULL,
            `token` TEXT NOT NULL,
            `timestamp` REAL NOT NULL,
            PRIMARY KEY(`id`),
            FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
            """
        )
        database.execSQL(
            """
            
            CREATE INDEX IF NOT EXISTS `index_share_token_type`
            ON `known_share_tokens` (`type`)
            """
        )
        database.execSQL(
            """
            
            CREATE INDEX IF NOT EXISTS `index_share_token_shopping_list_id`
            ON `known_share_tokens` (`shopping_list_id`)
            """
        )
    }

    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, this statement fails if the table is missing, so a version-15
        // database must contain storage_items. All of its rows are lost, and SQLite drops the
        // table's indices with it, which is why the index is created again below.
        database.execSQL("DROP TABLE storage_items")
        // storage_compartment_id is required and cascades, so deleting a compartment removes its
        // items.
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
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`storage_compartment_id`) REFERENCES `storage_compartments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_id` " +
                    "ON `storage_items` (`storage_compartment_id`)",
        )
    }

    private fun updateStorageLocationInfo(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE storage_location_info")
        // The composite key allows one row per item per compartment type. For example, one item
        // stored under two compartment types gives two rows.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_location_info` (" +
                    "`storage_item_id` TEXT NOT NULL, " +
                    "`compartment_type` TEXT NOT NULL, " +
                    "`expiration_time` TEXT, " +
                    "`is_user_defined_expiration_date` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`storage_item_id`, `compartment_type`), " +
                    "FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ") ",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` " +
                    "ON `storage_location_info` (`storage_item_id`)",
        )
    }

    private fun updateCamera(database: SupportSQLiteDatabase) {
        // Cameras are discarded and recreated. Each new camera must belong to a shopping list and
        // is removed along with it.
        database.execSQL("DROP TABLE cameras")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cameras` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`shopping_list_id` TEXT NOT NULL, " +
                    "`latest_image_number` INTEGER, " +
                    "`image_timestamp` TEXT, " +
                    "`battery_charging_level` INTEGER, " +
                    "`ssid` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ") ",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_camera_shopping_list_id` " +
                    "ON `cameras` (`shopping_list_id`)",
        )
    }

}
