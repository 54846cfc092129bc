/*
 * Moves the Room database from version 19 to 20 by adding one column each to storage_profiles and
 * payment_purchased_products, keeping all their rows.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval

internal object MigrationFrom19To20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        updateStorageProfile(database)
        updatePurchasedProduct(database)
    }

    private fun updateStorageProfile(database: SupportSQLiteDatabase) {
        // Existing profiles take the code of StorageNoExpirationAutoRemoval.default. The code is
        // read when the migration runs and is written into the SQL as the literal default.
        database.execSQL(
            "ALTER TABLE storage_profiles ADD COLUMN no_expiration_configuration INTEGER NOT NULL DEFAULT ${StorageNoExpirationAutoRemoval.default.code}"
        )
    }

    private fun updatePurchasedProduct(database: SupportSQLiteDatabase) {
        // The column is nullable, so existing purchases read NULL for the resume date.
        database.execSQL("ALTER TABLE payment_purchased_products ADD COLUMN subscription_resume_date TEXT")
    }
}
