/*
 * Rebuilds the product_images table for schema 20 to 21 so that its key becomes (shopping_list_id,
 * product_name, product_id, product_note), and adds product_note and requires_assign columns.
 * migrate hands off to one private routine. That routine creates a replacement table, copies one
 * row per old key group into it, drops the old table, renames the new one into place and recreates
 * its indexes. These steps must run in that order: the copy needs both tables to exist, and the
 * rename needs the old name to be free.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom20To21 : Migration(20, 21) {
    private fun updateProductImageDB(database: SupportSQLiteDatabase) {
        // product_note and requires_assign carry defaults so the copy below can leave them out;
        // every copied row gets the same note and a flag of 0.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `temporary_image_table` (
                        `image_id` TEXT NOT NULL,
                        `shopping_list_id` TEXT NOT NULL,
                        `product_name` TEXT NOT NULL,
                        `product_id` TEXT NOT NULL,
                        `product_note` TEXT NOT NULL DEFAULT '',
                        `image_state` INTEGER NOT NULL,
                        `requires_assign` INTEGER NOT NULL DEFAULT 0,
                        PRIMARY KEY(`shopping_list_id`, `product_name`, `product_id`, `product_note`),
                        FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`)
                        ON UPDATE NO ACTION ON DELETE CASCADE)""".trimMargin()
        )
        // The old id column becomes image_id. GROUP BY collapses rows that share list, name and
        // product id, so two old images for list L, "Milk" and P become one row. Because every
        // copied product_note is equal, the new four-column key stays unique. SQLite decides which
        // row's id and image_state survive.
        database.execSQL(
            """INSERT INTO `temporary_image_table` (
                            `image_id`,
                            `shopping_list_id`,
                            `product_name`,
                            `product_id`,
                            `image_state`
                        )
                        SELECT
                            `id`, `shopping_list_id`, `product_name`, `product_id`, `image_state`
                        FROM `product_images` GROUP BY `shopping_list_id`, `product_name`, `product_id`""".trimMargin()
        )
        database.execSQL(
            """DROP TABLE `product_images`"""
        )
        database.execSQL(
            """ALTER TABLE `temporary_image_table` RENAME TO `product_images`"""
        )
        // Indexes on the dropped table went with it, so each one is created again on the renamed
        // table.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_images_image_id`
                 ON `product_images` (`image_id`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_images_product_id`
            ON `product_images`(`product_id`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_images_product_name`
            ON `product_images`(`product_name`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_images_shopping_list_id`
            ON `product_images`(`shopping_list_id`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_product_images_product_note`
            ON `product_images`(`product_note`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        updateProductImageDB(database)
    }
}
