/*
 * Upgrades the Room database from schema version 25 to 26 by adding three nullable text columns to
 * cameras. The merged_products view is dropped first and rebuilt last with an unchanged
 * definition, so the steps must keep this order. DROP VIEW has no IF EXISTS, so it throws if the
 * view is missing.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_25_26_Impl extends Migration {
  public FoodDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // Existing camera rows get NULL in each new column, so readers must accept null firmware
    // values.
    db.execSQL("ALTER TABLE `cameras` ADD COLUMN `available_firmware` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `cameras` ADD COLUMN `current_firmware` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `cameras` ADD COLUMN `firmware_update_status` TEXT DEFAULT NULL");
    // The view lists every managed product plus custom products with add_count of at least 3. For
    // example, a custom product at 2 is hidden and one at 3 appears; UNION also collapses rows
    // equal in all eight columns.
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
