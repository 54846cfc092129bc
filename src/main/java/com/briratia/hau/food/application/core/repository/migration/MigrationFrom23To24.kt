/*
 * Rebuilds inventory_items for schema 23 to 24 so that note_id, a lower-cased copy of note,
 * becomes part of the primary key. The single private step creates a replacement table, copies
 * grouped rows, drops the old table, renames the replacement and recreates the list_id index, in
 * that order.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom23To24 : Migration(23, 24) {
    private fun updateInventoryItems(database: SupportSQLiteDatabase) {
        // synonym_id is read from the old table, so that column must already exist there before
        // this migration runs.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `tmp_inventory_items` (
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
                `synonym_id` TEXT,
                `note_id` TEXT NOT NULL,
                PRIMARY KEY(`name`, `product_id`, `list_id`, `note_id`),
                FOREIGN KEY(`list_id`)
                REFERENCES `shopping_lists`(`id`)
                ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimIndent()
        )
        // One row survives per (name, list_id, product_id). For example, two rows for "Eggs" with
        // notes "Free range" and "Brown" become one, and its note_id is the lower-cased note of
        // whichever row SQLite keeps.
        database.execSQL(
            """INSERT INTO `tmp_inventory_items` (
                `name`,
                `product_id`,
                `list_id`,
                `storage_date`,
                `consumption_days`,
                `quantity`,
                `unit`,
                `icon`,
                `note`,
                `category_id`,
                `synonym_id`,
                `note_id`
            )
            SELECT
                `name`, `product_id`, `list_id`, `storage_date`, `consumption_days`, `quantity`, `unit`, `icon`,
                `note`, `category_id`, `synonym_id`, LOWER(`note`)
            FROM `inventory_items` GROUP BY `name`, `list_id`, `product_id`""".trimIndent()
        )
        database.execSQL(
            """DROP TABLE `inventory_items`"""
        )
        database.execSQL(
            """ALTER TABLE `tmp_inventory_items` RENAME TO `inventory_items`"""
        )
        // The same index name was first created in MigrationFrom6To7; dropping the old table
        // removed it, so the name is free again.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `idx_inventory_items_list_id`
            ON `inventory_items`(`list_id`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        updateInventoryItems(database)
    }
}
