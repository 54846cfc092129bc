package com.briratia.hau.food.feature.suggestions.usecase

import com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage
import com.briratia.hau.food.feature.suggestions.business.model.ProductUsage
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for incrementing add count of product
 *
 * @property productUsageDao database access object for product usage
 */
class IncrementAddCountUseCase(
    private val productUsageDao: ProductUsageDao
) {

    /**
     * Performs operation of the use case.
     *
     * @param usage wanted update operation
     */
    suspend operator fun invoke(usage: ProductUsage) = withContext(Dispatchers.IO) {
        // check if product usage exist
        val result = productUsageDao.getProductUsage(
            usage.productIdentifier.stringValue,
            usage.shoppingListId
        )

        // if not exist -> create new one
        if (result == null) {
            // The first add starts the count at 1 and records the note. Later adds only increment
            // and leave the note as first stored. If another insert lands between the check and
            // this call, IGNORE drops this one instead of throwing.
            productUsageDao.insertProductUsage(
                DbProductUsage(
                    usage.productIdentifier.stringValue,
                    usage.shoppingListId,
                    usage.note,
                    1
                )
            )
        } else {
            // increment add count
            productUsageDao.incrementAddCount(
                usage.productIdentifier.stringValue,
                usage.shoppingListId
            )
        }
    }
}
