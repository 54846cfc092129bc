/*
 * Upgrades the schema from version 31 to 32 by adding two nullable integer columns,
 * seasonality_start and seasonality_end, to managed_products. The merged_products view reads from
 * managed_products. It is dropped before the columns are added and recreated afterwards, and it
 * must exist first.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_31_32_Impl extends Migration {
  public FoodDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // Existing managed products get NULL for both seasonality bounds until values are written.
    db.execSQL("ALTER TABLE `managed_products` ADD COLUMN `seasonality_start` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `managed_products` ADD COLUMN `seasonality_end` INTEGER DEFAULT NULL");
    // The recreated view still selects only its eight listed columns, so the new seasonality
    // columns are not visible through merged_products.
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
