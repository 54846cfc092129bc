/*
 * Upgrades the Room schema from version 11 to 12 by adding synonym support, user columns and
 * storage flags. migrate runs six private steps in a fixed order, and each step issues plain DDL
 * through execSQL. Those steps add new nullable columns on deltas, shopping_list_items,
 * inventory_items and storage_items, three flag columns on storage_profiles, and two new tables,
 * synonyms and preferred_synonyms, with their indexes. Only the new tables use IF NOT EXISTS. The
 * ALTER TABLE statements throw if a column already exists, which aborts the migration.
 */
package com.briratia.hau.food.application.core.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        updateDeltas(database)
        // synonyms is created before preferred_synonyms, whose synonym_id foreign key points at
        // synonyms.id.
        addSynonyms(database)
        updateStorageProfile(database)
        addPreferredProductSynonyms(database)
        updateInventoryItems(database)
        updateStorageItems(database)
    }

    private fun updateStorageProfile(database: SupportSQLiteDatabase) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given. The
        // default of 1 is also the value every existing profile row receives for fridge, freezer
        // and dry_stock.
        database.execSQL("ALTER TABLE storage_profiles ADD COLUMN fridge INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE storage_profiles ADD COLUMN freezer INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE storage_profiles ADD COLUMN dry_stock INTEGER NOT NULL DEFAULT 1")
    }

    private fun addSynonyms(database: SupportSQLiteDatabase) {
        // Deleting a managed product cascades to its synonyms. Room validates the migrated schema
        // against its entities, so the columns, keys and index names here have to match what Room
        // generates.
        val query = """                   
            CREATE TABLE IF NOT EXISTS `synonyms` (
                `id` TEXT NOT NULL, 
                `name` TEXT NOT NULL, 
                `normalized_name` TEXT NOT NULL, 
                `product_id` TEXT NOT NULL, 
                PRIMARY KEY(`id`), 
                FOREIGN KEY(`product_id`) REFERENCES `managed_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
            ) 
        """.trimIndent()
        database.execSQL(query)

        val indexId = """                                                     
            CREATE INDEX IF NOT EXISTS `index_synonyms_id` ON `synonyms` (`id`)                          
        """.trimIndent()
        database.execSQL(indexId)

        val indexName = """                                                     
            CREATE INDEX IF NOT EXISTS `index_synonyms_name` ON `synonyms` (`name`)                   
        """.trimIndent()
        database.execSQL(indexName)

        val indexNormalizedName = """                                                     
            CREATE INDEX IF NOT EXISTS `index_synonyms_normalized_name` ON `synonyms` (`normalized_name`)
        """.trimIndent()
        database.execSQL(indexNormalizedName)

        val indexProductId = """                                                     
            CREATE INDEX IF NOT EXISTS `index_synonyms_product_id` ON `synonyms` (`product_id`)
        """.trimIndent()
        database.execSQL(indexProductId)
    }

    private fun addPreferredProductSynonyms(database: SupportSQLiteDatabase) {
        // product_id is the primary key, so each product holds at most one preferred synonym row.
        // Deleting either the product or the referenced synonym removes that row.
        val query = """                   
            CREATE TABLE IF NOT EXISTS `preferred_synonyms` (
                `product_id` TEXT NOT NULL, 
                `synonym_id` TEXT NOT NULL, 
                PRIMARY KEY(`product_id`), 
                FOREIGN KEY(`product_id`) REFERENCES `managed_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , 
                FOREIGN KEY(`synonym_id`) REFERENCES `synonyms`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
            ) 
        """.trimIndent()
        database.execSQL(query)

        val indexProductId = """                                                     
            CREATE INDEX IF NOT EXISTS `index_preferred_synonyms_product_id` ON `preferred_synonyms` (`product_id`)                          
        """.trimIndent()
        database.execSQL(indexProductId)

        val indexSynonymId = """                                                     
            CREATE INDEX IF NOT EXISTS `index_preferred_synonyms_synonym_id` ON `preferred_synonyms` (`synonym_id`)                          
        """.trimIndent()
        database.execSQL(indexSynonymId)
    }

    private fun updateInventoryItems(database: SupportSQLiteDatabase) {
        val query = "ALTER TABLE inventory_items ADD COLUMN synonym_id TEXT"
        database.execSQL(query)
    }

    private fun updateDeltas(database: SupportSQLiteDatabase) {
        // These columns use camelCase names, unlike synonym_id elsewhere. MigrationFrom14To15
        // copies deltas by these exact names when it rebuilds the table.
        database.execSQL("ALTER TABLE deltas ADD COLUMN synonymId TEXT")
        database.execSQL("ALTER TABLE deltas ADD COLUMN boughtUserId TEXT")
        database.execSQL("ALTER TABLE deltas ADD COLUMN addUserId TEXT")

        database.execSQL("ALTER TABLE shopping_list_items ADD COLUMN synonymId TEXT")
        database.execSQL("ALTER TABLE shopping_list_items ADD COLUMN boughtUserId TEXT")
        database.execSQL("ALTER TABLE shopping_list_items ADD COLUMN addUserId TEXT")
    }

    private fun updateStorageItems(database: SupportSQLiteDatabase) {
        // The column is nullable, so existing storage items start with no synonym.
        val query = "ALTER TABLE storage_items ADD COLUMN synonym_id TEXT"
        database.execSQL(query)
    }
}
