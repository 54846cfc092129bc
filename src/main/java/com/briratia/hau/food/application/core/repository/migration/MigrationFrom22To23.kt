/*
 * Moves the schema from 22 to 23. Cameras gain two columns, deltas gain a nullable note_id, and
 * shopping_list_items is rebuilt with note_id added to its primary key. The rebuild follows the
 * create, copy, drop, rename and reindex pattern, and derives note_id from each item's note. The
 * camera and delta steps are plain column additions and do not depend on the rebuild.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom22To23 : Migration(22, 23) {
    private fun updateCameraTable(database: SupportSQLiteDatabase) {
        // Existing cameras get the text UNKNOWN for hinge_position, because SQLite needs a default
        // to add a NOT NULL column; serial_number stays NULL.
        database.execSQL("ALTER TABLE cameras ADD COLUMN hinge_position TEXT NOT NULL DEFAULT 'UNKNOWN'")
        database.execSQL("ALTER TABLE cameras ADD COLUMN serial_number TEXT")
    }

    private fun updateShoppingListDeltas(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE deltas ADD COLUMN note_id TEXT")
    }

    private fun updateShoppingListItems(database: SupportSQLiteDatabase) {
        // Unlike most tables in these migrations, the foreign key to shopping_lists uses ON DELETE
        // NO ACTION, so items are not removed with their list.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `tmp_shopping_list_items` (
                `name` TEXT NOT NULL,
                `is_bought` INTEGER NOT NULL,
                `product_id` TEXT NOT NULL,
                `list_id` TEXT NOT NULL,
                `category_id` TEXT,
                `icon` TEXT NOT NULL,
                `last_modified` INTEGER NOT NULL,
                `note` TEXT NOT NULL,
                `quantity` REAL NOT NULL,
                `unit` TEXT NOT NULL,
                `item_index` INTEGER NOT NULL,
                `synonymId` TEXT,
                `boughtUserId` TEXT,
                `addUserId` TEXT,
                `is_category_ever_updated` INTEGER NOT NULL,
                `note_id` TEXT NOT NULL,
                PRIMARY KEY(`name`, `list_id`, `product_id`, `note_id`),
                FOREIGN KEY(`list_id`)
                REFERENCES `shopping_lists`(`id`)
                ON UPDATE NO ACTION ON DELETE NO ACTION )
                """.trimIndent()
        )
        // note_id is the note in lower case, so "Organic" gives "organic". GROUP BY keeps one row
        // per (name, list_id, product_id), so old items that differed only by note collapse into a
        // single row. SQLite picks which row's other values survive.
        database.execSQL(
            """INSERT INTO `tmp_shopping_list_items` (
                `name`,
                `is_bought`,
                `product_id`,
                `list_id`,
                `category_id`,
                `icon`,
                `last_modified`,
                `note`,
                `quantity`,
                `unit`,
                `item_index`,
                `synonymId`,
                `boughtUserId`,
                `addUserId`,
                `is_category_ever_updated`,
                `note_id`
            )
            SELECT
                `name`, `is_bought`, `product_id`, `list_id`, `category_id`, `icon`, `last_modified`, `note`, `quantity`,
                `unit`, `item_index`, `synonymId`, `boughtUserId`, `addUserId`, `is_category_ever_updated`, LOWER(`note`)
            FROM `shopping_list_items` GROUP BY `name`, `list_id`, `product_id`""".trimIndent()
        )
        database.execSQL(
            """DROP TABLE `shopping_list_items`"""
        )
        database.execSQL(
            """ALTER TABLE `tmp_shopping_list_items` RENAME TO `shopping_list_items`"""
        )
        // The old table's indexes were dropped with it; only the list_id index is recreated here.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_shopping_list_item_list_id`
            ON `shopping_list_items`(`list_id`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        updateCameraTable(database)
        updateShoppingListItems(database)
        updateShoppingListDeltas(database)
    }
}
