/*
 * Upgrades the schema from version 27 to 28. It adds four nullable columns to deltas and creates
 * the general_store_tags, specific_store_tags and product_tags tables with their indexes, all
 * between dropping and recreating merged_products. The table and index statements use IF NOT
 * EXISTS, but DROP VIEW does not, so the view must exist when this runs.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_27_28_Impl extends Migration {
  public FoodDatabase_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // Both tag columns start as NULL on existing delta rows.
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `tag` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `tagType` TEXT DEFAULT NULL");
    // lat and lon are stored as floating-point REAL values and stay NULL on existing rows.
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `lat` REAL DEFAULT NULL");
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `lon` REAL DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `general_store_tags` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_general_store_tags_id` ON `general_store_tags` (`id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `specific_store_tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_specific_store_tags_id` ON `specific_store_tags` (`id`)");
    // A product_tags row is unique only on the five-column key of name, id, list, note and tag, so
    // one product can carry several tags. Deleting a shopping list removes its tag rows through ON
    // DELETE CASCADE when SQLite foreign-key enforcement is on.
    db.execSQL("CREATE TABLE IF NOT EXISTS `product_tags` (`shopping_list_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `product_note` TEXT NOT NULL, `tag` TEXT NOT NULL, `tag_type` TEXT NOT NULL, PRIMARY KEY(`product_name`, `product_id`, `shopping_list_id`, `product_note`, `tag`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Each of the four single-column indexes serves lookups by one column alone.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_id` ON `product_tags` (`product_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_name` ON `product_tags` (`product_name`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_shopping_list_id` ON `product_tags` (`shopping_list_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_note` ON `product_tags` (`product_note`)");
    // The view is recreated unchanged, so it still merges managed products with custom products
    // added three or more times.
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
