/*
 * Moves the schema from 9 to 10. storage_items gains an expirationTime column, and
 * storage_compartments is rebuilt so that deleting a shopping list cascades to its compartments.
 * The column step and the rebuild touch different tables and run in that order in migrate.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.briratia.hau.food.application.core.room.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime

object MigrationFrom9To10 : Migration(9, 10) {

    // Existing rows get the time of the migration as their expiration time
    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // The timestamp is computed once, while this SQL string is built, so every existing row
        // gets the same value; it is placed in double quotes as the column's DEFAULT.
        database.execSQL(
            """
            ALTER TABLE storage_items
            ADD COLUMN expirationTime TEXT NOT NULL DEFAULT "${OffsetDateTimeConverter().toTimestamp(OffsetDateTime.now())}"
            """.trimIndent()
        )
    }

    private fun updateStorageCompartmentsForeignKey(database: SupportSQLiteDatabase) {
        // SQLite cannot change a foreign key in place, so the table is recreated with ON DELETE
        // CASCADE and the rows are copied across.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `storage_compartments_tmp` (
    `id` TEXT NOT NULL,
    `type` TEXT NOT NULL,
    `shopping_list_id` TEXT NOT NULL,
    PRIMARY KEY(`id`),
    FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
)"""
        )
        database.execSQL(
            """INSERT INTO `storage_compartments_tmp` (`id`, `type`, `shopping_list_id`)
SELECT `id`, `type`, `shopping_list_id` FROM `storage_compartments`"""
        )
        database.execSQL(
            """DROP TABLE `storage_compartments`"""
        )
        database.execSQL(
            """ALTER TABLE `storage_compartments_tmp` RENAME TO `storage_compartments`"""
        )
        // The index was dropped with the old table and is recreated under the same name.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_storage_compartments_shopping_list_id`
ON `storage_compartments` (`shopping_list_id`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        updateStorageItems(database)
        updateStorageCompartmentsForeignKey(database)
    }
}
