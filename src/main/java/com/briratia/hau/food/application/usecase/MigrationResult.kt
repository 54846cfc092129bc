/*
 * Holds three counts of items migrated to managed products, to synonyms and in inventory.
 */
package com.briratia.hau.food.application.usecase

data class MigrationResult(
    val numberOfItemsMigratedToManagedProduct: Int,
    val numberOfItemsMigratedToSynonym: Int,
    val numberOfUpdatedInventoryItems: Int
)
