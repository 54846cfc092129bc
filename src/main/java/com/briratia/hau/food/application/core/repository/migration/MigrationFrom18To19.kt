/*
 * Moves the Room database from version 18 to 19 by giving storage_location_info a nullable
 * has_expiration column in place, keeping its rows and its existing index.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MigrationFrom18To19 : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updateStorageLocationInfo(database)
    }

    private fun updateStorageLocationInfo(database: SupportSQLiteDatabase) {
        // Adding has_expiration in place keeps all stored location info. The new
        // column is nullable, so rows may leave it unset.
        database.execSQL("ALTER TABLE `storage_location_info` ADD COLUMN `has_expiration` INTEGER")
        // This describes the same columns the altered table now has. IF NOT EXISTS keeps the
        // statement from failing on, or replacing, the existing table and its rows.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `storage_location_info` (" +
                    "    `storage_item_id` TEXT NOT NULL, " +
                    "    `compartment_type` TEXT NOT NULL, " +
                    "    `default_expiration_time` REAL, " +
                    "    `custom_expiration_time` REAL, " +
                    "    `has_expiration` INTEGER, " +
                    "    PRIMARY KEY(`storage_item_id`, `compartment_type`), " +
                    "    FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items` (`id`) ON DELETE CASCADE" +
                    ")",
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` ON `storage_location_info` (`storage_item_id`)",
        )
    }
}
