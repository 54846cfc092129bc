/*
 * Records a new last-usage date on a custom product, persists it through the custom-product DAO,
 * then enforces the repository's custom-products limit; SQLite constraint failures are only
 * logged.
 */
package com.briratia.hau.food.feature.products.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import java.util.Date

internal suspend fun ProductRepository.updateCustomProduct(customProduct: CustomProduct, lastUsage: Date) {
    Log.d("updateCustomProduct")
    try {
        customProduct.lastUsedTime = lastUsage
        daoCustom.update(customProduct)
        // Skipped when the update throws a constraint violation, because control jumps straight to
        // the catch block.
        handleCustomProductsLimit()
    } catch (e: SQLiteConstraintException) {
        // Constraint violations are logged and otherwise ignored.
        Log.e(e)
    }
}
