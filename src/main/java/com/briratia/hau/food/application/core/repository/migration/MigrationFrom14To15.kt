/*
 * Upgrades the Room schema from version 14 to 15 in three independent steps. The first creates a
 * new cameras table. The second rebuilds deltas to add a cascading foreign key on list_id. The
 * third rebuilds storage_items to make product_id nullable and to add category_id and name. Both
 * rebuilds follow the create _tmp, copy, drop and rename pattern and recreate their index
 * afterwards, because SQLite cannot add a foreign key or relax NOT NULL on an existing table.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        addCameras(database)
        addDeltasForeignKey(database)
        addCustomProductFields(database)
    }

    private fun addCustomProductFields(database: SupportSQLiteDatabase) {
        // The new category_id and name columns are left null for every copied row. added_date no
        // longer carries the default set in MigrationFrom13To14, so later inserts have to supply
        // it.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_items_tmp` (
            `id` TEXT NOT NULL, 
            `storage_compartment_id` TEXT NOT NULL, 
            `product_id` TEXT, 
            `category_id` TEXT, 
            `added_date` TEXT NOT NULL, 
            `name` TEXT, 
            `quantity` REAL, 
            `unit` TEXT, 
            `note` TEXT, 
            `synonym_id` TEXT, 
            PRIMARY KEY(`id`), 
            FOREIGN KEY(`storage_compartment_id`) REFERENCES `storage_compartments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        database.execSQL(
            """
            INSERT INTO `storage_items_tmp`
            (`id`, `storage_compartment_id`, `product_id`, `added_date`, `quantity`, `unit`, `note`, `synonym_id`)
            SELECT
            `id`, `storage_compartment_id`, `product_id`, `added_date`, `quantity`, `unit`, `note`, `synonym_id`
            FROM `storage_items`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `storage_items`")
        database.execSQL("ALTER TABLE `storage_items_tmp` RENAME TO `storage_items`")
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_id` 
            ON `storage_items` (`storage_compartment_id`)
        """.trimIndent()
        )
    }

    private fun addDeltasForeignKey(database: SupportSQLiteDatabase) {
        // Deleting a shopping list now also deletes its deltas. Column names, including the
        // camelCase ones from MigrationFrom11To12, match the old table, so the copy below can list
        // them one to one.
        database.execSQL(
            """      
            CREATE TABLE IF NOT EXISTS `deltas_tmp` (
            `timestamp` REAL NOT NULL, 
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `type` TEXT NOT NULL, 
            `list_id` TEXT NOT NULL, 
            `delta_id` TEXT, 
            `name` TEXT, 
            `note` TEXT, 
            `quantity` REAL, 
            `unit` TEXT, 
            `bought` INTEGER, 
            `position` INTEGER, 
            `category_id` TEXT, 
            `locale` TEXT, 
            `synonymId` TEXT, 
            `boughtUserId` TEXT, 
            `addUserId` TEXT, 
            FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        // Copying id explicitly keeps the id of every delta. With AUTOINCREMENT, SQLite records
        // the largest inserted id, so new rows continue above it.
        database.execSQL(
            """
            INSERT INTO `deltas_tmp`
            (`timestamp`, `id`, `type`, `list_id`, `delta_id`, `name`, `note`, `quantity`, `unit`, `bought`, `position`,
            `category_id`, `locale`, `synonymId`, `boughtUserId`, `addUserId`)
            SELECT
            `timestamp`, `id`, `type`, `list_id`, `delta_id`, `name`, `note`, `quantity`, `unit`, `bought`, `position`,
            `category_id`, `locale`, `synonymId`, `boughtUserId`, `addUserId`
            FROM `deltas`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `deltas`")
        database.execSQL("ALTER TABLE `deltas_tmp` RENAME TO `deltas`")
        // The old table's indexes were dropped with it, so the list_id index is created on the
        // renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_deltas_shopping_list_id` ON `deltas` (`list_id`)")
    }

    private fun addCameras(database: SupportSQLiteDatabase) {
        // Each camera belongs to one shopping list and is deleted together with it.
        // latest_image_number and image_timestamp are the only nullable columns.
        database.execSQL(
            """                   
            CREATE TABLE IF NOT EXISTS `cameras` (
            `id` TEXT NOT NULL,
            `name` TEXT NOT NULL,
            `shopping_list_id` TEXT NOT NULL,
            `latest_image_number` INTEGER,
            `image_timestamp` TEXT,
            PRIMARY KEY(`id`),
            FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_camera_shopping_list_id`
            ON `cameras` (`shopping_list_id`)
        """.trimIndent()
        )
    }
}
