/*
 * Defines the app's Room database, whose companion object holds hand-written schema migrations and
 * a build function that opens the file food_database with them chained in order. Room runs each
 * migration whose start version matches the file's current version, stepping upward until it
 * reaches the target, so the list in build must leave no step uncovered. The abstract accessors
 * hand out the DAOs that the rest of the app queries through.
 */
package com.briratia.hau.food.application.core.repository

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.briratia.hau.food.application.core.repository.migration.*
import com.briratia.hau.food.core.network.repository.NetworkErrorDao
import com.briratia.hau.food.feature.camera.database.CameraDao
import com.briratia.hau.food.feature.inventory.repository.InventoryDao
import com.briratia.hau.food.feature.payment.business.persistence.PaymentDao
import com.briratia.hau.food.feature.productimages.database.ProductImageDao
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao
import com.briratia.hau.food.feature.products.repository.ProductInfoDao
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductDao
import com.briratia.hau.food.feature.search.repository.SearchDao
import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import com.briratia.hau.food.feature.tags.database.ProductTagDao
import com.briratia.hau.food.feature.users.repository.local.UserDao

/**
 * Abstract because Room supplies the implementation; obtain instances only through build so every
 * open uses the same migration list.
 */
@Suppress("ClassNaming")
abstract class FoodDatabase : RoomDatabase() {
    companion object {
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts a NOT NULL column added by ALTER TABLE only with a default, so
                // existing rows first get 0.
                database.execSQL("ALTER TABLE shopping_list_items ADD COLUMN item_index INTEGER NOT NULL DEFAULT 0")
                // Must follow the ALTER, since the column has to exist; it seeds the order from
                // modification time, so a row with last_modified 1700 gets item_index 1700.
                database.execSQL("UPDATE shopping_list_items SET item_index = last_modified")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE shopping_lists ADD COLUMN inventory_sort_order INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing category gets default_order 0, so they tie until new values are
                // written.
                database.execSQL("ALTER TABLE categories ADD COLUMN default_order INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, so existing inventory items have a null category_id
                // after this step.
                database.execSQL("ALTER TABLE `inventory_items` ADD COLUMN category_id TEXT")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this succeed when the table is already there; the composite
                // key stops two errors with the same suffix and timestamp from both being stored.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `network_errors` (
                        `suffix` TEXT NOT NULL,
                        `timestamp` INTEGER NOT NULL,
                        `error_type` TEXT NOT NULL,
                        PRIMARY KEY(`suffix`,`timestamp`))
                        """
                )
                // The default marks existing lists as hash_version 1, not 0.
                database.execSQL("ALTER TABLE shopping_lists ADD COLUMN hash_version INTEGER NOT NULL DEFAULT 1")
                // Deltas gain the same nullable category_id that inventory items got from 4 to 5.
                database.execSQL("ALTER TABLE deltas ADD COLUMN category_id TEXT")
            }
        }

        /**
         * Only 8 to 9 is a constant here; 6 to 8 and 9 to 25 come from the MigrationFrom objects
         * passed to build.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE network_errors ADD COLUMN locale TEXT")
            }
        }

        /**
         * Builds the app's one database. The manual migrations lead to version 25; Room adds the
         * auto migrations from 25 to 32 that FoodDatabase_Impl lists.
         */
        fun build(context: Context): FoodDatabase =
            Room.databaseBuilder(context, FoodDatabase::class.java, "food_database")
                .addMigrations(
                    MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                    MigrationFrom6To7, MigrationFrom7To8, MIGRATION_8_9, MigrationFrom9To10,
                    MigrationFrom10To11, MigrationFrom11To12, MigrationFrom12To13, MigrationFrom13To14,
                    MigrationFrom14To15, MigrationFrom15To16, MigrationFrom16To17, MigrationFrom17To18,
                    MigrationFrom18To19, MigrationFrom19To20, MigrationFrom20To21, MigrationFrom21To22,
                    MigrationFrom22To23, MigrationFrom23To24, MigrationFrom24To25,
                )
                .build()
    }

    /**
     * Fixed at 32 and not read from the open file, so it is the same on every device whatever
     * version its database started at.
     */
    val foodDatabaseTargetVersion: Int
        get() = 32

    abstract fun storageDao(): StorageDao
    abstract fun networkErrorDao(): NetworkErrorDao
    abstract fun paymentDao(): PaymentDao
    abstract fun inventoryDao(): InventoryDao
    abstract fun productInfoDao(): ProductInfoDao
    abstract fun searchDao(): SearchDao
    abstract fun mergedProductDao(): MergedProductDao
    abstract fun shoppingListDao(): ShoppingListDao
    abstract fun shoppingListConsumptionDataDao(): ShoppingListConsumptionDataDao
    abstract fun synonymDao(): SynonymDao
    abstract fun userDao(): UserDao
    abstract fun cameraDao(): CameraDao
    abstract fun managedProductDao(): ManagedProductDao
    abstract fun customProductDao(): CustomProductDao
    abstract fun productImageDao(): ProductImageDao
    abstract fun knownShareTokenDao(): KnownShareTokenDao
    abstract fun productUsageDao(): ProductUsageDao

    abstract fun tagDao(): ProductTagDao

    /**
     * An empty AutoMigrationSpec declaring no renames or deletions, so Room's schema comparison
     * alone decides that step.
     */
    class To31AutoMigration: AutoMigrationSpec
}
