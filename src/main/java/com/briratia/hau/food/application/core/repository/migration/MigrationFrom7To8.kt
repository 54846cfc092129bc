/*
 * Adds three new tables for schema 7 to 8: storage compartments tied to a shopping list, storage
 * items inside a compartment, and storage profiles tied to a list. Each has an index on its
 * foreign key column. No existing data is read or changed. migrate creates compartments before
 * items, since the items table names compartments in its foreign key.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom7To8 : Migration(7, 8) {
    private fun addStorageCompartment(database: SupportSQLiteDatabase) {
        // Deleting a shopping list does not cascade here; MigrationFrom9To10 later rebuilds this
        // table with ON DELETE CASCADE.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `storage_compartments` (
    `id` TEXT NOT NULL,
    `type` TEXT NOT NULL,
    `shopping_list_id` TEXT NOT NULL,
    PRIMARY KEY(`id`),
    FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`)
    ON UPDATE NO ACTION
    ON DELETE NO ACTION
)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_storage_compartments_shopping_list_id`
ON `storage_compartments` (`shopping_list_id`)"""
        )
    }

    private fun addStorageItem(database: SupportSQLiteDatabase) {
        // Deleting a compartment removes its items through ON DELETE CASCADE.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `storage_items` (
    `id` TEXT NOT NULL,
    `storage_compartment_id` TEXT NOT NULL,
    `product_id` TEXT NOT NULL,
    `quantity` REAL NOT NULL,
    `unit` TEXT NOT NULL,
    `note` TEXT NOT NULL,
    PRIMARY KEY(`id`),
    FOREIGN KEY(`storage_compartment_id`) REFERENCES `storage_compartments`(`id`)
    ON UPDATE NO ACTION
    ON DELETE CASCADE
)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_id`
ON `storage_items` (`storage_compartment_id`)"""
        )
    }

    private fun addStorageProfile(database: SupportSQLiteDatabase) {
        // zero_degree is an INTEGER with no default, so every insert must supply it.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `storage_profiles` (
    `id` TEXT NOT NULL,
    `shopping_list_id` TEXT NOT NULL,
    `zero_degree` INTEGER NOT NULL,
    PRIMARY KEY(`id`),
    FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`)
    ON UPDATE NO ACTION
    ON DELETE CASCADE
)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_storage_profiles_shopping_list_id`
ON `storage_profiles` (`shopping_list_id`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        addStorageCompartment(database)
        addStorageItem(database)
        addStorageProfile(database)
    }
}
