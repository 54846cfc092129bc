/*
 * Rebuilds inventory_items for schema 6 to 7 with a composite primary key of name, product_id and
 * list_id, and a foreign key to shopping_lists that cascades deletes. Rows are copied one to one
 * with no grouping. The old table is then dropped and the copy renamed into its place.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                        CREATE TABLE IF NOT EXISTS `temporary_table` (
                        `name` TEXT NOT NULL,
                        `product_id` TEXT NOT NULL,
                        `list_id` TEXT NOT NULL,
                        `storage_date` TEXT NOT NULL,
                        `consumption_days` INTEGER NOT NULL,
                        `quantity` REAL NOT NULL,
                        `unit` TEXT NOT NULL,
                        `icon` TEXT NOT NULL,
                        `note` TEXT NOT NULL,
                        `category_id` TEXT,
                        PRIMARY KEY(`name`,`product_id`,`list_id`),
                        FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON DELETE CASCADE)
                         """
        )
        // The index is attached before the copy and follows the table through the rename, so it
        // ends up on inventory_items under this name.
        database.execSQL(
            """CREATE INDEX `idx_inventory_items_list_id` ON `temporary_table`(`list_id`)"""
        )
        // There is no GROUP BY, so the old rows must already be unique on (name, product_id,
        // list_id); a duplicate makes this INSERT fail and the migration throw.
        database.execSQL(
            """
                        INSERT INTO `temporary_table` (
                            `name`, `product_id`, `list_id`, `storage_date`, `consumption_days`,
                            `quantity`, `unit`, `icon`, `note`, `category_id`
                        )
                        SELECT
                            `name`, `product_id`, `list_id`, `storage_date`, `consumption_days`,
                            `quantity`, `unit`, `icon`, `note`, `category_id`
                        FROM `inventory_items`
                        """
        )
        database.execSQL(
            """DROP TABLE `inventory_items`"""
        )
        database.execSQL(
            """ALTER TABLE `temporary_table` RENAME TO `inventory_items`"""
        )
    }
}
