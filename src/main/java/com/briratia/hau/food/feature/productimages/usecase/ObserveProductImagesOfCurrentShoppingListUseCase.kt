/*
 * Streams the product images of whichever shopping list the DAO reports as most recent, and
 * follows that list as it changes.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ObserveProductImagesOfCurrentShoppingListUseCase(
    private val shoppingListDao: ShoppingListDao,
    private val productImageRepository: ProductImageRepository,
) {

    operator fun invoke(): Flow<List<ProductImage>> =
        shoppingListDao.getMostRecentListObservable()
            .transformLatest {
                // transformLatest cancels the previous list's image flow when a new list arrives,
                // so images of an old list are not mixed in; when there is no list, one empty list
                // is emitted.
                emitAll(it?.let { list -> productImageRepository.observeProductImages(list.id) } ?: flowOf(emptyList()))
            }

}
