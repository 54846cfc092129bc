/*
 * Upgrades the Room schema from version 12 to 13. Three of the four steps rebuild a table, because
 * SQLite cannot change keys or NOT NULL constraints in place. Each rebuild creates a _tmp table
 * with the new definition, copies rows by an explicit column list, drops the old table and renames
 * the copy. It then recreates any index, since dropping a table also drops its indexes. The fourth
 * step creates storage_compartment_configurations, after storage_profiles has already been
 * rebuilt.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        updateNetworkErrors(database)
        updateStorageItems(database)
        updateStorageProfiles(database)
        createStorageCompartmentConfigurations(database)
    }

    private fun updateNetworkErrors(database: SupportSQLiteDatabase) {
        // The new composite key (suffix, timestamp) makes the copy below fail on duplicate pairs.
        // It also fails on a null suffix, timestamp or error_type, and either failure aborts the
        // migration.
        database.execSQL(
            """
        CREATE TABLE IF NOT EXISTS `network_errors_tmp` (
            `suffix` TEXT NOT NULL, 
            `timestamp` REAL NOT NULL, 
            `error_type` TEXT NOT NULL, 
            `locale` TEXT,
            PRIMARY KEY(`suffix`,`timestamp`))
        """.trimIndent()
        )
        // The columns are listed explicitly, so the copy does not depend on the column order of
        // the old table.
        database.execSQL(
            """
            INSERT INTO `network_errors_tmp` (`suffix`, `timestamp`, `error_type`, `locale`)
            SELECT `suffix`, `timestamp`, `error_type`, `locale` FROM `network_errors`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `network_errors`")
        database.execSQL("ALTER TABLE `network_errors_tmp` RENAME TO `network_errors`")
    }

    private fun updateStorageProfiles(database: SupportSQLiteDatabase) {
        // Only id and shopping_list_id survive the rebuild. The fridge, freezer and dry_stock
        // flags added in MigrationFrom11To12 are not copied, nor is any other old column, so their
        // values are lost.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_profiles_tmp` (
                `id` TEXT NOT NULL, 
                `shopping_list_id` TEXT NOT NULL, 
                PRIMARY KEY(`id`), 
                FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        database.execSQL(
            """
            INSERT INTO `storage_profiles_tmp` (`id`,`shopping_list_id`)
            SELECT `id`, `shopping_list_id` FROM `storage_profiles`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `storage_profiles`")
        database.execSQL("ALTER TABLE `storage_profiles_tmp` RENAME TO `storage_profiles`")
        // Dropping storage_profiles removed its indexes, so the shopping_list_id index is
        // recreated on the renamed table.
        val index = """
            CREATE INDEX IF NOT EXISTS `index_storage_profiles_shopping_list_id` 
            ON `storage_profiles` (`shopping_list_id`)
        """.trimIndent()
        database.execSQL(index)
    }

    private fun createStorageCompartmentConfigurations(database: SupportSQLiteDatabase) {
        // removal_time is the only nullable column. storage_compartment_id is indexed but, unlike
        // storage_profile_id, has no foreign key, so only deleting the storage profile cascades to
        // these rows.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_compartment_configurations` (
                `id` TEXT NOT NULL, 
                `storage_profile_id` TEXT NOT NULL, 
                `storage_compartment_id` TEXT NOT NULL, 
                `is_enabled` INTEGER NOT NULL, 
                `removal_time` INTEGER, 
                PRIMARY KEY(`id`), 
                FOREIGN KEY(`storage_profile_id`) REFERENCES `storage_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        val indexStorageProfileId = """
            CREATE INDEX IF NOT EXISTS `index_storage_compartment_configurations_storage_profile_id`
            ON `storage_compartment_configurations` (`storage_profile_id`)
        """.trimIndent()
        database.execSQL(indexStorageProfileId)
        val indexStorageCompartmentId = """
            CREATE INDEX IF NOT EXISTS `index_storage_compartment_configurations_storage_compartment_id`
            ON `storage_compartment_configurations` (`storage_compartment_id`)
        """.trimIndent()
        database.execSQL(indexStorageCompartmentId)
    }

    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // The table is rebuilt so that existing rows keep their values while quantity, unit, note
        // and expirationTime may be null from now on. product_id stays NOT NULL.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `storage_items_tmp` (
                `id` TEXT NOT NULL, 
                `storage_compartment_id` TEXT NOT NULL, 
                `product_id` TEXT NOT NULL, 
                `quantity` REAL,                        -- removed NOT NULL constraint
                `unit` TEXT,                            -- removed NOT NULL constraint
                `note` TEXT,                            -- removed NOT NULL constraint
                `expirationTime` TEXT,                  -- removed NOT NULL constraint
                `synonym_id` TEXT,
                 PRIMARY KEY(`id`), 
                 FOREIGN KEY(`storage_compartment_id`) REFERENCES `storage_compartments`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
            )
        """.trimIndent()
        )
        database.execSQL(
            """
            INSERT INTO `storage_items_tmp`
            (
                `id`,
                `storage_compartment_id`,
                `product_id`,
                `quantity`,
                `unit`,
                `note`,
                `expirationTime`,
                `synonym_id`
            )
            SELECT
                `id`,
                `storage_compartment_id`,
                `product_id`,
                `quantity`,
                `unit`,
                `note`,
                `expirationTime`,
                `synonym_id`
            FROM `storage_items`
        """.trimIndent()
        )
        database.execSQL("DROP TABLE `storage_items`")
        database.execSQL("ALTER TABLE `storage_items_tmp` RENAME TO `storage_items`")
        // The index is recreated because the one on storage_compartment_id went away with the
        // dropped table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_id`" +
                    " ON `storage_items` (`storage_compartment_id`)"
        )
    }
}
