/*
 * Upgrades the schema from version 28 to 29 by adding two nullable text columns, activeFilters and
 * tags, to deltas. The merged_products view is dropped first and restored last with the same
 * definition. The view must exist beforehand, because DROP VIEW would throw otherwise.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_28_29_Impl extends Migration {
  public FoodDatabase_AutoMigration_28_29_Impl() {
    super(28, 29);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `activeFilters` TEXT DEFAULT NULL");
    // This tags column is separate from the tag column added in the step to 28. Existing rows read
    // NULL in both new columns.
    db.execSQL("ALTER TABLE `deltas` ADD COLUMN `tags` TEXT DEFAULT NULL");
    // The view is recreated unchanged, selecting managed products and custom products whose
    // add_count is 3 or more.
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
