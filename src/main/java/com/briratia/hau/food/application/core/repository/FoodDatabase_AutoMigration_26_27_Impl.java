/*
 * Upgrades the schema from version 26 to 27 by adding one nullable text column to cameras. The
 * merged_products view is dropped before the change and recreated after it, and the view must
 * already exist because DROP VIEW would fail otherwise.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_26_27_Impl extends Migration {
  public FoodDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // Existing rows read NULL here until a value is written; the column holds text, not a numeric
    // time.
    db.execSQL("ALTER TABLE `cameras` ADD COLUMN `firmware_update_timestamp` TEXT DEFAULT NULL");
    // The view definition is the same as before the upgrade, so queries against merged_products
    // keep the same columns and filtering.
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
