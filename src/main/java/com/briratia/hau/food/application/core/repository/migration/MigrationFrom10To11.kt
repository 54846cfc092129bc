/*
 * Upgrades the Room schema from version 10 to 11 by adding a nullable locale text column to
 * deltas, leaving existing rows with null.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        updateDeltas(database)
    }

    private fun updateDeltas(database: SupportSQLiteDatabase) {
        val query = "ALTER TABLE deltas ADD COLUMN locale TEXT"
        database.execSQL(query)
    }
}
