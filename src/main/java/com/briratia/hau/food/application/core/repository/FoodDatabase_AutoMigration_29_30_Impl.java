/*
 * Upgrades the schema from version 29 to 30 by adding a nullable added_date column to
 * shopping_list_items. The merged_products view is dropped before the change and recreated after
 * it with an unchanged definition. DROP VIEW has no IF EXISTS, so a missing view stops the
 * upgrade.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_29_30_Impl extends Migration {
  public FoodDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // The column is REAL, so dates are held as numbers; items that already exist keep NULL until a
    // date is written.
    db.execSQL("ALTER TABLE `shopping_list_items` ADD COLUMN `added_date` REAL DEFAULT NULL");
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
  }
}
