/*
 * Streams a detail view of one stored item, merging an entitlement flag, the item's storage info,
 * its shopping list's enabled compartments, a product image and store tags. invoke combines the
 * entitlement flow with getDetails, then switches each combined result onto the item's tag flow
 * and copies the tags into the detail. getDetails rebuilds the detail on every repository
 * emission, looking up the profile and image each time. A null detail passes through without tags.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.observeIfGranted
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.productimages.usecase.GetProductImageDetailsUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.usecase.ObserveProductStoreTagsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveStorageItemDetailsUseCase(
    private val storageRepository: StorageRepository,
    private val entitlementsProvider: EntitlementsProvider,
    private val getProductImageDetailsUseCase: GetProductImageDetailsUseCase,
    private val observeProductStoreTagsUseCase: ObserveProductStoreTagsUseCase,
) {
    /**
     * freshMagText and freshMagLink stay null whenever the item info carries no managedProduct.
     */
    data class StorageItemDetail(
        val item: StorageItem,
        val locationInfo: List<StorageLocationInfo>,
        val enabledCompartments: List<StorageCompartmentType>,
        val productImage: ProductImageDetails?,
        val freshMagText: String?,
        val freshMagLink: String?,
        val storeTags: List<StoreTagDetails>,
        val quickAssignTags: List<StoreTagDetails>,
    )

    /**
     * details is null when the item, its profile or the profile's compartments could not be read.
     */
    data class StorageItemDetailsUseCaseResult(
        val proFeaturesEnabled: Boolean,
        val details: StorageItemDetail?,
    )

    /**
     * combine emits only once both sources have emitted, then again on any change. flatMapLatest
     * cancels the previous tag subscription on each new result, so tags always belong to the
     * latest detail. For example, a flip of the entitlement from false to true restarts the tag
     * flow. A null detail yields a single emission carrying just the flag.
     */
    operator fun invoke(storageItemId: StorageItemId): Flow<StorageItemDetailsUseCaseResult> =
        entitlementsProvider.observeIfGranted(EntitlementType.XtraHngry).combine(
            getDetails(storageItemId),
        ) { proFeaturesEnabled, details ->
            StorageItemDetailsUseCaseResult(proFeaturesEnabled, details)
        }.flatMapLatest { result ->
            result.details?.let { detail ->
                getStoreTags(detail.item).map { (storeTags, quickAssignTags) ->
                    result.copy(details = detail.copy(storeTags = storeTags, quickAssignTags = quickAssignTags))
                }
            } ?: flowOf(result)
        }

    /**
     * Errors are turned into null emissions rather than thrown, so the flow keeps running after a
     * failed read.
     */
    private fun getDetails(storageItemId: StorageItemId): Flow<StorageItemDetail?> =
        storageRepository.observeStorageItemInfo(storageItemId).map {
            when (it) {
                is StorageResult.Error -> null
                is StorageResult.Success -> {
                    val item = it.value
                    // The profile comes from the item's own shopping list, so items in different
                    // lists may see different compartments.
                    val profile = when (val result = storageRepository.getStorageProfile(item.item.shoppingListId)) {
                        is StorageResult.Success -> result.value
                        is StorageResult.Error -> null
                    }
                    // Keeps profile order and drops disabled entries. A profile whose compartments
                    // are all disabled gives an empty list, which still builds a detail; only a
                    // null profile or null compartments end in null.
                    val enabledCompartments = profile?.compartments
                        ?.filter { it.isEnabled }
                        ?.map { it.compartmentType }
                    if (enabledCompartments != null) {
                        // Both tag lists start empty here and are filled in by invoke once the tag
                        // flow emits.
                        StorageItemDetail(
                            item = item.item,
                            locationInfo = item.locationInfo,
                            enabledCompartments = enabledCompartments,
                            productImage = getProductImage(item),
                            freshMagText = item.managedProduct?.freshMagStorageSummary,
                            freshMagLink = item.managedProduct?.freshMagLink,
                            storeTags = emptyList(),
                            quickAssignTags = emptyList(),
                        )
                    } else {
                        null
                    }
                }
            }
        }

    /**
     * Picks the product identifier by item subtype; both branches pass the same shopping list id
     * and note.
     */
    private suspend fun getProductImage(item: StorageItemInfo): ProductImageDetails? =
        when (val storageItem = item.item) {
            is StorageItem.Managed -> getProductImageDetailsUseCase(
                ProductIdentifier.Managed(storageItem.productId),
                item.item.shoppingListId,
                item.item.note
            )

            is StorageItem.Custom -> getProductImageDetailsUseCase(
                ProductIdentifier.Custom(
                    // Unknown names fall back to an empty string
                    storageItem.name.fold({ "" }, { it.name })
                ),
                item.item.shoppingListId,
                item.item.note
            )
        }

    /**
     * The pair's first element is the store tags and the second the quick-assign tags, matching
     * how invoke destructures it.
     */
    private fun getStoreTags(
        item: StorageItem,
    ): Flow<Pair<List<StoreTagDetails>,List<StoreTagDetails>>> = observeProductStoreTagsUseCase(
            item.shoppingListId,
            item.productIdentifier
        )

}
