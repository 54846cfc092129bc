/*
 * Builds a live view of the active shopping list's storage compartments, with each stored item's
 * icon, availability, location info, whether it is still unbought on the list and whether it has a
 * product image. Compartment data is switched per emission into a combine of the list's items and
 * product images, and every change rebuilds the whole compartment list off the main thread. That
 * result is then combined with the cameras, the XtraHngry entitlement and undo-add events into
 * either a Details or a NoStorageProfile result. Each nested result type here exists only to carry
 * data between these steps.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.observeIfGranted
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.usecase.ObserveProductImagesOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.toDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.threeten.bp.OffsetDateTime

/**
 * Holds no mutable state; each invoke() call builds a new cold flow from the injected use cases
 * and repository.
 */
class ObserveStorageDetailsUseCase(
    private val observeCompartmentsUseCase: ObserveCompartmentsOfActiveList,
    private val getStorageItemAvailabilityUseCase: GetStorageItemAvailabilityUseCase,
    private val observeCamerasOfCurrentShoppingListUseCase: ObserveCamerasOfCurrentShoppingListUseCase,
    private val entitlementsProvider: EntitlementsProvider,
    private val shoppingListRepository: ShoppingListRepository,
    private val observeUndoActionsUseCase: ObserveUndoActionsUseCase,
    private val observeRemainingAddToShoppingListCountUseCase: ObserveRemainingAddToShoppingListCountUseCase,
    private val observeProductImagesOfCurrentShoppingListUseCase: ObserveProductImagesOfCurrentShoppingListUseCase
) {
    sealed class StorageDetailsResult {
        /**
         * Declared on both subclasses so callers can read the entitlement flag without checking
         * which result they have.
         */
        abstract val proFeaturesEnabled: Boolean

        /**
         * Emitted only when the active list has a storage profile.
         */
        data class Details(
            val compartments: List<StorageCompartmentDetails>,
            val cameras: List<CameraDetails>,
            val undoEvent: ObserveUndoActionsUseCase.UndoEvent?,
            val remainingAddToShoppingListCount: RemainingAddToShoppingListCount,
            override val proFeaturesEnabled: Boolean
        ) : StorageDetailsResult()

        data class NoStorageProfile(
            val cameras: List<CameraDetails>,
            override val proFeaturesEnabled: Boolean
        ) : StorageDetailsResult()
    }

    /**
     * Internal carrier from the compartment stage to the final combine; its count is a one-off
     * snapshot, not a stream.
     */
    data class StorageDetails(
        val compartments: List<StorageCompartmentDetails>,
        val addedToShoppingListCount: RemainingAddToShoppingListCount
    )

    data class StorageCompartmentDetails(val compartmentType: StorageCompartmentType, val items: List<StorageItemDetails>)

    data class StorageItemDetails(
        val item: StorageItem,
        val icon: ProductIcon,
        val availability: GetStorageItemAvailabilityUseCase.StorageItemAvailability,
        val locationInfo: List<StorageLocationInfo>,
        val isOnShoppingList: Boolean,
        val hasProductImage: Boolean
    )

    /**
     * The returned flow emits nothing until every combined source has emitted at least once,
     * including the undo flow.
     */
    operator fun invoke(): Flow<StorageDetailsResult> {
        // Emits null when the active list has no storage profile
        val allDetails = observeCompartmentsUseCase.observeStorageCompartments()
            .flatMapLatest { shoppingListWithCompartments ->
                when (shoppingListWithCompartments) {
                    // flowOf(null) emits once and completes, so the outer combine keeps that null
                    // until compartments change.
                    ObserveCompartmentsOfActiveList.Result.NoStorageProfile -> {
                        flowOf(null)
                    }
                    is ObserveCompartmentsOfActiveList.Result.CompartmentsAvailable -> {
                        // Because of flatMapLatest, a new compartment emission cancels this inner
                        // combine and starts one for the new shopping list id.
                        combine(
                            shoppingListRepository.observeShoppingListItems(shoppingListId = shoppingListWithCompartments.shoppingList.id),
                            observeProductImagesOfCurrentShoppingListUseCase.invoke()
                        ) { shoppingListItems, productImages ->
                            val compartments =
                                toDetails(
                                    shoppingList = shoppingListWithCompartments.shoppingList,
                                    allCompartmentInfo = shoppingListWithCompartments.items,
                                    currentDate = OffsetDateTime.now(),
                                    shoppingListItems = shoppingListItems,
                                    productImages = productImages,
                                    enabledCompartments = shoppingListWithCompartments.enabledCompartments
                                )

                            // first() reads the remaining count once per item or image change, so
                            // a count change alone does not re-emit.
                            StorageDetails(
                                compartments = compartments,
                                addedToShoppingListCount = observeRemainingAddToShoppingListCountUseCase.invoke().first()
                            )
                        }
                    }
                }
            }
        val camerasFlow = observeCamerasOfCurrentShoppingListUseCase.invoke()
        /**
         * The nullable type argument lets null pass as well as UndoAdd, so a null undo state still
         * reaches the result; other undo event kinds are dropped.
         */
        val undoAddFlow = observeUndoActionsUseCase.invoke().filterIsInstance<ObserveUndoActionsUseCase.UndoEvent.UndoAdd?>()
        /**
         * Re-emits whenever any of the four sources changes, reusing the latest value of the
         * others.
         */
        return combine(
            allDetails,
            camerasFlow,
            entitlementsProvider.observeIfGranted(EntitlementType.XtraHngry),
            undoAddFlow
        ) { storageDetails, cameras, proFeatures, undoAction ->
            if (storageDetails == null) {
                StorageDetailsResult.NoStorageProfile(cameras, proFeatures)
            } else {
                StorageDetailsResult.Details(
                    compartments = storageDetails.compartments,
                    cameras = cameras,
                    undoEvent = undoAction,
                    remainingAddToShoppingListCount = storageDetails.addedToShoppingListCount,
                    proFeaturesEnabled = proFeatures
                )
            }
        }
    }

    /**
     * Output order follows enabledCompartments, not the item data; for example, enabled [A, B]
     * with items grouped as {A: [x], C: [y]} gives [A with x, B with an empty list], and y is left
     * out.
     */
    private suspend fun toDetails(
        shoppingList: ShoppingList,
        allCompartmentInfo: List<StorageItemInfo>,
        currentDate: OffsetDateTime,
        shoppingListItems: List<ShoppingListItem>,
        productImages: List<ProductImage>,
        enabledCompartments: List<StorageCompartmentType>
    ): List<StorageCompartmentDetails> =
        withContext(Dispatchers.Default) {
            // Only unbought entries count when marking an item as on the shopping list.
            val notBoughtShoppingListItems = shoppingListItems.filter { !it.isBought }

            // The key is the item's own compartment type, while availability below looks up
            // expiration by the enabled compartment; here the two are the same by construction.
            val storageItemsPerCompartmentType = allCompartmentInfo.groupBy { it.item.storageCompartmentType }

            val enabledCompartmentDetails = mutableListOf<StorageCompartmentDetails>()

            for (enabledCompartment in enabledCompartments) {

                // A missing group means an enabled compartment with no items, which still appears
                // with an empty list.
                val storageItemDetails = storageItemsPerCompartmentType[enabledCompartment]?.map { storageItemDetails ->


                    val storageItem = storageItemDetails.getStorageItem()
                    // Items without a managed product fall back to the custom icon.
                    val productIcon = storageItemDetails.managedProduct?.getProductIcon() ?: ProductIcon.Custom
                    // Availability is computed one item at a time in sequence, each with its own
                    // switch to the IO dispatcher.
                    val availability =
                        storageItemDetails.getStorageItemAvailability(
                            shoppingList = shoppingList,
                            storageItem = storageItem,
                            compartmentType = enabledCompartment,
                            currentDate = currentDate
                        )

                    StorageItemDetails(
                        item = storageItem,
                        icon = productIcon,
                        availability = availability,
                        locationInfo = storageItemDetails.locationInfo,
                        isOnShoppingList = storageItem.isOnList(notBoughtShoppingListItems),
                        hasProductImage = storageItem.hasProductImage(productImages)
                    )

                } ?: emptyList()

                // Adds one entry per enabled compartment, so a duplicated enabled type yields a
                // duplicated compartment.
                enabledCompartmentDetails.add(StorageCompartmentDetails(enabledCompartment, storageItemDetails))
            }

            enabledCompartmentDetails
        }

    /**
     * Converts to the domain item, then overwrites its name with this info's name; both branches
     * do the same, since each subtype has its own copy method.
     */
    private fun StorageItemInfo.getStorageItem(): StorageItem {
        val storageItem = this.toDomain()
        return when (storageItem) {
            is StorageItem.Managed -> storageItem.copy(name = this.name)
            is StorageItem.Custom -> storageItem.copy(name = this.name)
        }
    }

    /**
     * Returns zero availability without calling the use case when the info has no product.
     */
    private suspend fun StorageItemInfo.getStorageItemAvailability(
        shoppingList: ShoppingList,
        storageItem: StorageItem,
        compartmentType: StorageCompartmentType,
        currentDate: OffsetDateTime,
    ): GetStorageItemAvailabilityUseCase.StorageItemAvailability =
        withContext(Dispatchers.IO) {
            val product = this@getStorageItemAvailability.product
            // Uses the first location entry for this compartment; with no match the expiration
            // time is null and that null is passed to the use case as is.
            val expirationTime = this@getStorageItemAvailability.locationInfo.firstOrNull { it.compartmentType == compartmentType }?.expirationTime
            if (product == null) {
                GetStorageItemAvailabilityUseCase.StorageItemAvailability.zero
            } else {
                getStorageItemAvailabilityUseCase.invoke(
                    shoppingListId = shoppingList.id,
                    storageItem = storageItem,
                    product = product,
                    expirationTime = expirationTime,
                    referenceDate = currentDate
                )
            }

        }

    /**
     * An image matches only if it is not being deleted and its note equals this item's note after
     * toDefaultLowercase.
     */
    private fun StorageItem.hasProductImage(productImages: List<ProductImage>): Boolean =
        when (this) {
            is StorageItem.Custom ->
                productImages.any { productImage ->
                    val productIdentifier = productImage.productIdentifier as? ProductIdentifier.Custom

                    // An unknown name compares as an empty string; an image whose identifier is
                    // not Custom gives null and never matches.
                    productIdentifier?.name == name.fold(
                        unknown = { "" },
                        known = { it.name }

                    ) &&
                        productImage.imageState != ImageState.Deleting &&
                        productImage.productNote == note.toDefaultLowercase()
                }

            is StorageItem.Managed ->
                productImages.any { productImage ->
                    val productIdentifier = productImage.productIdentifier as? ProductIdentifier.Managed

                    // Managed items match on product id; images with a Custom identifier give null
                    // here and fail the comparison.
                    productIdentifier?.productId == productId &&
                        productImage.imageState != ImageState.Deleting &&
                        productImage.productNote == note.toDefaultLowercase()
                }
        }

    /**
     * Notes are compared after trimLowercase on both sides, so "Bio " and "bio" match.
     */
    private fun StorageItem.isOnList(list: List<ShoppingListItem>): Boolean {
        return when (this) {
            is StorageItem.Managed -> {
                list.any {
                    // A managed item counts as on the list only when both the product id and the
                    // normalised note match.
                    it.productId == this.productId &&
                        it.note.trimLowercase() == note.trimLowercase()
                }
            }

            is StorageItem.Custom -> {
                list.any {
                    // Custom items match by comparing the list entry's product name with this
                    // item's name, along with the normalised notes.
                    it.productName == this.name &&
                        it.note.trimLowercase() == note.trimLowercase()
                }
            }
        }
    }
}
