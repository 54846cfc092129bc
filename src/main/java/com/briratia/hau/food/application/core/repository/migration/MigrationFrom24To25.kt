/*
 * Rebuilds shopping_list_consumption for schema 24 to 25, adding note_id to its primary key and
 * giving it its own index. The steps run as create, copy, drop, rename and reindex. The copy needs
 * the old table still present, and the rename needs its name freed.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom24To25 : Migration(24, 25) {
    private fun updateConsumptionData(database: SupportSQLiteDatabase) {
        // consumption_days is nullable here, so a NULL value from the old table is kept.
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `tmp_shopping_list_consumption` (
                `list_id` TEXT NOT NULL,
                `product_id` TEXT NOT NULL,
                `note_id` TEXT NOT NULL,
                `consumption_days` INTEGER,
                PRIMARY KEY(`list_id`, `product_id`, `note_id`),
                FOREIGN KEY(`list_id`)
                REFERENCES `shopping_lists`(`id`)
                ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimIndent()
        )
        // The old table has no note, so every copied row gets the same constant note_id. Grouping
        // by (list_id, product_id) leaves one row per pair, which keeps the new three-column key
        // unique.
        database.execSQL(
            """INSERT INTO `tmp_shopping_list_consumption` (
                `list_id`,
                `product_id`,
                `note_id`,
                `consumption_days`
            )
            SELECT
                `list_id`, `product_id`, "", `consumption_days`
            FROM `shopping_list_consumption` GROUP BY `list_id`, `product_id`""".trimIndent()
        )
        database.execSQL(
            """DROP TABLE `shopping_list_consumption`"""
        )
        database.execSQL(
            """ALTER TABLE `tmp_shopping_list_consumption` RENAME TO `shopping_list_consumption`"""
        )
        // Indexes went away with the dropped table, so all three are created on the renamed one.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_list_id`
            ON `shopping_list_consumption`(`list_id`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_product_id`
            ON `shopping_list_consumption`(`product_id`)"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_note_id`
            ON `shopping_list_consumption`(`note_id`)"""
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        updateConsumptionData(database)
    }
}
