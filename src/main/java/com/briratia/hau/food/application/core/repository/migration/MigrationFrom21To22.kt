/*
 * Moves the schema from 21 to 22 with additive changes only: a new, empty product_info table with
 * its indexes, and one new column each on shopping_list_items and cameras. The three private steps
 * touch separate tables, so their order in migrate does not change the result. No existing rows
 * are copied or removed.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom21To22 : Migration(21, 22) {
    private fun createProductInfo(database: SupportSQLiteDatabase) {
        // The key includes product_note, so one product can have several entries in a list that
        // differ only by note. Deleting a shopping list removes its rows through the cascade.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `product_info` (
                        `shopping_list_id` TEXT NOT NULL,
                        `product_name` TEXT NOT NULL,
                        `product_id` TEXT NOT NULL,
                        `product_note` TEXT NOT NULL,
                        `category_id` TEXT NOT NULL,
                        PRIMARY KEY(`product_name`, `product_id`, `shopping_list_id`, `product_note`),
                        FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE
            )""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_info_product_id`
            ON `product_info`(`product_id`)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_info_product_name`
            ON `product_info`(`product_name`)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_info_shopping_list_id`
            ON `product_info`(`shopping_list_id`)""".trimIndent()
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_info_product_note`
            ON `product_info`(`product_note`)""".trimIndent()
        )
    }

    private fun updateCamera(database: SupportSQLiteDatabase) {
        // The column is nullable with no default, so existing camera rows read as NULL.
        database.execSQL("ALTER TABLE cameras ADD COLUMN battery_charging_state TEXT")
    }

    private fun updateShoppingListItem(database: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a non-null
        // default; existing items start at 0.
        database.execSQL("ALTER TABLE shopping_list_items ADD COLUMN is_category_ever_updated INTEGER NOT NULL DEFAULT 0")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        createProductInfo(database)
        updateShoppingListItem(database)
        updateCamera(database)
    }
}
