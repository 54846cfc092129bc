/*
 * Moves the Room database from version 17 to 18. Storage items no longer point at a
 * storage_compartments row; instead each belongs to a shopping list and carries its compartment
 * type as text. To do this, migrate rebuilds cameras, storage_items and storage_location_info,
 * then drops storage_compartments. It also creates product_images and product_usage, adds
 * has_camera to shopping_lists, and rebuilds managed_products. Every table that is dropped and
 * recreated loses its rows, while shopping_lists keeps its rows.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MigrationFrom17To18 : Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updateCameras(database)
        updateStorageItems(database)
        updateStorageLocationInfo(database)
        // This runs only after updateStorageItems has replaced storage_items with a table that no
        // longer references storage_compartments, so no remaining table points at the one being
        // dropped.
        removeStorageCompartments(database)
        addProductImages(database)
        addProductUsage(database)
        addHasCameraColumnToShoppinglists(database)
        updateManagedProducts(database)
    }

    private fun updateCameras(database: SupportSQLiteDatabase) {
        // The drop also removes the old index_camera_shopping_list_id. The rebuilt table adds
        // latestImageQuality as required text and localCropUri as optional text.
        database.execSQL(
            "DROP TABLE cameras"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `cameras` (" +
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
                    "`latestImageQuality` TEXT NOT NULL, " +
                    "`localCropUri` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ") ",
        )

        // The index now has the plural name. The old name went away with the dropped table, so the
        // two names do not coexist.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_cameras_shopping_list_id` " +
                    "ON `cameras` (`shopping_list_id`)",
        )
    }

    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // All item rows are lost, and added_date changes from TEXT to REAL in the new table.
        database.execSQL("DROP TABLE storage_items")

        // Each item now belongs directly to a shopping list and is deleted with it.
        // storage_compartment_type is plain text, with no foreign key.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_items` (" +
                    "`id` TEXT NOT NULL, " +
                    "`shopping_list_id` TEXT NOT NULL, " +
                    "`storage_compartment_type` TEXT NOT NULL, " +
                    "`product_id` TEXT, " +
                    "`category_id` TEXT, " +
                    "`name` TEXT, " +
                    "`quantity` REAL, " +
                    "`unit` TEXT, " +
                    "`note` TEXT, " +
                    "`synonym_id` TEXT, " +
                    "`added_date` REAL NOT NULL, " +
                    "`bought_user_id` TEXT, " +
                    "`recommended_compartment` TEXT, " +
                    "`discard_timespan` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`shopping_list_id`) " +
                    "REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_items_shopping_list_id` " +
                    "ON `storage_items` (`shopping_list_id`)",
        )
        // This is indexed separately from shopping_list_id, so a filter on compartment type alone
        // can use an index.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_type` " +
                    "ON `storage_items` (`storage_compartment_type`)",
        )
    }

    private fun updateStorageLocationInfo(database: SupportSQLiteDatabase) {
        // The table is rebuilt so that both expiration columns are REAL instead of TEXT. Stored
        // values are discarded, not converted.
        database.execSQL("DROP TABLE `storage_location_info`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_location_info` (" +
                    "    `storage_item_id` TEXT NOT NULL, " +
                    "    `compartment_type` TEXT NOT NULL, " +
                    "    `default_expiration_time` REAL, " +
                    "    `custom_expiration_time` REAL, " +
                    "    PRIMARY KEY(`storage_item_id`, `compartment_type`), " +
                    "    FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items` (`id`) ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` " +
                    "ON `storage_location_info` (`storage_item_id`)",
        )
    }

    private fun removeStorageCompartments(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, this statement fails if storage_compartments is absent, so a
        // version-17 database must still contain it.
        database.execSQL("DROP TABLE `storage_compartments`")
    }

    private fun addProductImages(database: SupportSQLiteDatabase) {
        // Each image row is tied to a shopping list and removed with it. Both product_name and
        // product_id are required.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `product_images` (" +
                    "    `id` TEXT NOT NULL, " +
                    "    `shopping_list_id` TEXT NOT NULL, " +
                    "    `product_name` TEXT NOT NULL, " +
                    "    `product_id` TEXT NOT NULL, " +
                    "    `image_state` INTEGER NOT NULL, " +
                    "    PRIMARY KEY(`id`), " +
                    "    FOREIGN KEY(`shopping_list_id`) " +
                    "    REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS " +
                    "`index_product_images_id` " +
                    "ON `product_images` (`id`)",
        )
        // product_id, product_name and shopping_list_id each get their own index, so each column
        // can be searched on its own.
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_product_images_product_id`
            ON `product_images`(`product_id`)
            """,
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_product_images_product_name`
            ON `product_images`(`product_name`)
            """,
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_product_images_shopping_list_id`
            ON `product_images`(`shopping_list_id`)
            """,
        )
    }

    private fun addProductUsage(database: SupportSQLiteDatabase) {
        // The composite key keeps one usage row per product per shopping list. For example, a
        // product used in two lists has two rows, each with its own add_count and last_note.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `product_usage` (" +
                    "    `product_id` TEXT NOT NULL, " +
                    "    `shopping_list_id` TEXT NOT NULL, " +
                    "    `last_note` TEXT, " +
                    "    `add_count` INTEGER NOT NULL, " +
                    "    PRIMARY KEY(`product_id`, `shopping_list_id`), " +
                    "    FOREIGN KEY(`shopping_list_id`) " +
                    "    REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_product_usage_product_id`
            ON `product_usage`(`product_id`)
            """,
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_product_usage_shopping_list_id`
            ON `product_usage`(`shopping_list_id`)
            """,
        )
    }

    private fun addHasCameraColumnToShoppinglists(database: SupportSQLiteDatabase) {
        // Existing shopping lists get has_camera = 0, because SQLite needs a non-null default to
        // add a NOT NULL column to populated rows.
        database.execSQL(
            "ALTER TABLE shopping_lists ADD COLUMN " +
                    "has_camera INTEGER NOT NULL DEFAULT 0",
        )
    }

    private fun updateManagedProducts(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE managed_products")

        // Existing managed products are discarded. In the new table, only normalized_name,
        // consumption_days and the three fresh_mag columns may be NULL. Under ON DELETE NO ACTION
        // with foreign keys enforced, a category still referenced by a product cannot be deleted.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `managed_products` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`normalized_name` TEXT, " +
                    "`icon` TEXT NOT NULL, " +
                    "`unit` TEXT NOT NULL, " +
                    "`category_id` TEXT NOT NULL, " +
                    "`inventory_category` INTEGER NOT NULL, " +
                    "`consumption_days` INTEGER, " +
                    "`fresh_mag_shopping_summary` TEXT, " +
                    "`fresh_mag_storage_summary` TEXT, " +
                    "`fresh_mag_link` TEXT, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`category_id`) " +
                    "REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION" +
                    ")",
        )
        // This indexes the category_id foreign key column, which SQLite does not index on its own.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_managed_products_category_id` " +
                    "ON `managed_products` (`category_id`)",
        )
    }
}
