/*
 * Looks up store tags for several products at one location and returns them keyed by product
 * identifier, with each tag converted to its Context-based view.
 */
package com.briratia.hau.food.feature.tags.usecase

import android.content.Context
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.toView
import java.util.UUID

class GetMultipleProductStoreTagsUseCase(
    private val tagRepository: ProductTagRepository,
    private val context: Context,
) {

    suspend operator fun invoke(
        locationId: UUID,
        productIdentifiers: List<ProductIdentifier>,
    ): Map<ProductIdentifier, List<StoreTagDetails>> {
        // Repository reads run one after another in list order. A duplicate identifier is read
        // again but ends up as a single key, and a product with no tags maps to an empty list.
        return productIdentifiers.associateWith { identifier ->
            tagRepository.getStoreTagsForProduct(locationId, identifier).map { it.toView(context) }
        }
    }
}
