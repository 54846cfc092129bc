/*
 * Upgrades the schema from version 30 to 31 by deleting the profiling_events table. It then
 * recreates the merged_products view and finally hands the database to a
 * FoodDatabase.To31AutoMigration instance for its post-migration work. The view must exist
 * beforehand, because DROP VIEW has no IF EXISTS.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FoodDatabase_AutoMigration_30_31_Impl extends Migration {
  /**
   * Created once in the constructor and used only at the end of migrate.
   */
  private final AutoMigrationSpec callback;

  public FoodDatabase_AutoMigration_30_31_Impl() {
    super(30, 31);
    this.callback = new FoodDatabase.To31AutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP VIEW merged_products");
    // Dropping the table discards all of its rows, and the table must exist because IF EXISTS is
    // absent.
    db.execSQL("DROP TABLE `profiling_events`");
    db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
    // Runs only after all the schema statements above, so the callback sees the version 31 shape
    // with profiling_events removed and merged_products restored.
    callback.onPostMigrate(db);
  }
}
