/*
 * Upgrades the Room schema from version 13 to 14. It replaces the expirationTime column on
 * storage_items with a storage_location_info table keyed by item and compartment type, and it
 * gives every storage item an added_date. storage_items is rebuilt first without expirationTime.
 * storage_location_info is then created with a duration column. changeDurationSource next adds
 * added_date and rebuilds storage_location_info without duration, so it has to run after
 * addStorageLocationInfo. Existing expirationTime values are not copied into the new table.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.briratia.hau.food.application.core.room.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

object MigrationFrom13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        updateStorageItem(database)
        addStorageLocationInfo(database)
        changeDurationSource(database)
    }

    private fun changeDurationSource(database: SupportSQLiteDatabase) {
        // now is read only once, so every existing storage item gets the same added_date, the
        // moment this migration ran. The value is formatted by OffsetDateTimeConverter.toTimestamp
        // and embedded in the SQL text.
        val nowAsString = OffsetDateTimeConverter().toTimestamp(OffsetDateTime.now())

        // The default becomes part of the column definition, so inserts that omit added_date also
        // get this fixed time until MigrationFrom14To15 rebuilds storage_items without a default.
        // SQLite also requires a non-null default to add a NOT NULL column.
        database.execSQL(
            """
            ALTER TABLE storage_items ADD COLUMN added_date TEXT NOT NULL DEFAULT "$nowAsString"
            """.trimIndent()
        )

        // This rebuild drops the duration column that addStorageLocationInfo created moments
        // earlier. When that table has just been created, the copy moves no rows.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_location_info_tmp` (
                `storage_item_id` TEXT NOT NULL, 
                `compartment_type` TEXT NOT NULL, 
                `expiration_time` TEXT, 
                PRIMARY KEY(`storage_item_id`, `compartment_type`), 
                FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            ) 
        """.trimIndent()
        )
        database.execSQL(
            """
            INSERT INTO `storage_location_info_tmp`
            (`storage_item_id`, `compartment_type`, `expiration_time`)
            SELECT
            `storage_item_id`, `compartment_type`, `expiration_time`
            FROM `storage_location_info`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `storage_location_info`")
        database.execSQL("ALTER TABLE `storage_location_info_tmp` RENAME TO `storage_location_info`")
        // Dropping the old table removed its index, so the index is recreated on the renamed
        // table.
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` 
            ON `storage_location_info` (`storage_item_id`)
        """.trimIndent()
        )
    }

    private fun updateStorageItem(database: SupportSQLiteDatabase) {
        // The new definition has no expirationTime column and the copy list omits it, so those
        // values are discarded.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_items_tmp` (
            `id` TEXT NOT NULL, 
            `storage_compartment_id` TEXT NOT NULL, 
            `product_id` TEXT NOT NULL, 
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
            (`id`, `storage_compartment_id`, `product_id`, `quantity`, `unit`, `note`, `synonym_id`)
            SELECT
            `id`, `storage_compartment_id`, `product_id`, `quantity`, `unit`, `note`, `synonym_id`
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

    private fun addStorageLocationInfo(database: SupportSQLiteDatabase) {
        database.execSQL(
            """                   
            CREATE TABLE IF NOT EXISTS `storage_location_info` (
            `storage_item_id` TEXT NOT NULL,
            `compartment_type` TEXT NOT NULL,
            `expiration_time` TEXT,
            `duration` INTEGER,
            PRIMARY KEY(`storage_item_id`, `compartment_type`),
            FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            ) 
        """.trimIndent()
        )
        database.execSQL(
            """
            CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` ON `storage_location_info` (`storage_item_id`)
        """.trimIndent()
        )
    }
}
