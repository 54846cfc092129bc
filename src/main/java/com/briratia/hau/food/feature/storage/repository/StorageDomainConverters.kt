/*
 * Converts storage items, location info and compartment configuration between domain models and
 * database rows, and turns storage deltas into the server's delta payload. Reading a row goes
 * through StorageItemInfo, which pairs the raw DbStorageItem with a resolved name, optional
 * managed or custom product and synonym; whether a product id is present decides the item kind.
 * Dates cross the boundary as timestamps through timestampFromDate and dateFromTimestamp. In
 * toApiDelta each supported delta fills only its own fields plus a DeltaType value;
 * AddTestStorageItem goes out under the AddStorageItem type, and a compartment move sends the
 * current compartment as compartmentType with the target in newCompartmentType.
 */
package com.briratia.hau.food.feature.storage.repository

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.timestampFromDate
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.model.ApiStorageDelta
import com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.DbStorageItem
import com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.model.StorageDeltaConstants.DeltaType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo

/**
 * Each kind fills the other kind's columns with null: a custom item stores no product or synonym
 * id but keeps its category and name, while a managed item stores no category or name. A custom
 * item must carry a ProductName.Known, since the cast throws for any other name. Quantity is
 * stored as its raw value, or null when absent, and addedDate is stored as a timestamp.
 */
fun StorageItem.toDb(): DbStorageItem = when (this) {
    is StorageItem.Custom -> DbStorageItem(
        id = id.uuidValue,
        shoppingListId = shoppingListId,
        storageCompartmentType = storageCompartmentType,
        productId = null,
        categoryId = categoryId,
        name = (name as ProductName.Known).name,
        quantity = quantity?.value,
        unit = unit,
        note = note,
        synonymId = null,
        addedDate = timestampFromDate(addedDate),
        boughtUserId = boughtUserId,
        recommendedCompartment = recommendedCompartment,
        discardTimespan = discardTimespan
    )
    is StorageItem.Managed -> DbStorageItem(
        id = id.uuidValue,
        shoppingListId = shoppingListId,
        storageCompartmentType = storageCompartmentType,
        productId = productId,
        categoryId = null,
        name = null,
        quantity = quantity?.value,
        unit = unit,
        note = note,
        synonymId = synonymId,
        addedDate = timestampFromDate(addedDate),
        boughtUserId = boughtUserId,
        recommendedCompartment = recommendedCompartment,
        discardTimespan = discardTimespan
    )
}

/**
 * The kind is decided by the row alone: a null productId yields Custom and anything else yields
 * Managed, which matches the null productId that toDb writes for Custom. The name comes from the
 * surrounding info object rather than the row. In both branches unit falls back from the row to
 * the managed product's unit and then to QuantityUnit.EMPTY, and a null note becomes an empty
 * string.
 */
fun StorageItemInfo.toDomain(): StorageItem =
    if (dbItem.productId == null) {
        // Without a custom product record, or when it yields no icon, the item shows the generic
        // ProductIcon.Custom.
        val productIcon = customProduct?.getProductIcon() ?: ProductIcon.Custom

        StorageItem.Custom(
            id = StorageItemId(dbItem.id),
            shoppingListId = dbItem.shoppingListId,
            storageCompartmentType = dbItem.storageCompartmentType,
            name = name,
            icon = productIcon,
            quantity = StorageItemQuantity.of(dbItem.quantity),
            unit = dbItem.unit ?: managedProduct?.unit ?: QuantityUnit.EMPTY,
            note = dbItem.note ?: "",
            addedDate = dateFromTimestamp(dbItem.addedDate),
            categoryId = dbItem.categoryId,
            boughtUserId = dbItem.boughtUserId,
            recommendedCompartment = dbItem.recommendedCompartment,
            discardTimespan = dbItem.discardTimespan
        )
    } else {
        // The icon falls back to ProductIcon.Unknown when no managed product was resolved.
        // synonymId is taken from the joined synonym, not from the row, so it is null whenever no
        // synonym record came with the row.
        StorageItem.Managed(
            id = StorageItemId(dbItem.id),
            shoppingListId = dbItem.shoppingListId,
            storageCompartmentType = dbItem.storageCompartmentType,
            productId = dbItem.productId,
            name = name,
            icon = managedProduct?.getProductIcon() ?: ProductIcon.Unknown,
            quantity = StorageItemQuantity.of(dbItem.quantity),
            unit = dbItem.unit ?: managedProduct?.unit ?: QuantityUnit.EMPTY,
            note = dbItem.note ?: "",
            synonymId = synonym?.id,
            addedDate = dateFromTimestamp(dbItem.addedDate),
            boughtUserId = dbItem.boughtUserId,
            recommendedCompartment = dbItem.recommendedCompartment,
            discardTimespan = dbItem.discardTimespan
        )
    }

/**
 * Either expiration time may be absent; only present dates are converted to timestamps, and null
 * stays null. hasExpiration is copied as is, independent of whether a date is set.
 */
fun StorageLocationInfo.toDb() = DbStorageLocationInfo(
    storageItemId = storageItemId.uuidValue,
    compartmentType = compartmentType,
    defaultExpirationTime = defaultExpirationTime?.let { timestampFromDate(it) },
    customExpirationTime = customExpirationTime?.let { timestampFromDate(it) },
    hasExpiration = hasExpiration
)

/**
 * Inverse of the mapping above: present timestamps become dates, and the item id is wrapped back
 * into a StorageItemId.
 */
fun DbStorageLocationInfo.toDomain() = StorageLocationInfo(
    storageItemId = StorageItemId(storageItemId),
    compartmentType = compartmentType,
    defaultExpirationTime = defaultExpirationTime?.let { dateFromTimestamp(it) },
    customExpirationTime = customExpirationTime?.let { dateFromTimestamp(it) },
    hasExpiration = hasExpiration
)

/**
 * Field-by-field copy; removalTime keeps whatever representation the row uses, with no date
 * conversion.
 */
fun DbStorageCompartmentConfiguration.toDomain() = StorageCompartmentConfiguration(
    compartmentType = compartmentType,
    isEnabled = isEnabled,
    removalTime = removalTime
)

// Deltas without a server representation map to null.
fun StorageDelta.toApiDelta(): ApiStorageDelta? = when (this) {
    is StorageDelta.AddCompartment ->
        ApiStorageDelta(
            type = DeltaType.AddCompartment.value,
            compartmentType = compartmentType
        )
    is StorageDelta.DeleteCompartment ->
        ApiStorageDelta(
            type = DeltaType.DeleteCompartment.value,
            compartmentType = compartmentType
        )
    is StorageDelta.SetCompartmentRemovalConfiguration ->
        ApiStorageDelta(
            type = DeltaType.SetCompartmentRemovalConfiguration.value,
            compartmentType = compartmentType,
            removalConfiguration = configuration.code
        )
    is StorageDelta.CreateStorageItem ->
        ApiStorageDelta(
            type = DeltaType.CreateStorageItem.value,
            storageItemId = storageItemId.uuidValue,
            productId = productId,
            synonymId = synonymId,
            categoryId = categoryId,
            name = productName,
            addedDate = addedDate,
            quantity = quantity?.value,
            unit = unit,
            note = note
        )
    is StorageDelta.SetStorageItemNote ->
        ApiStorageDelta(
            type = DeltaType.SetStorageItemNote.value,
            compartmentType = compartmentType,
            storageItemId = storageItemId.uuidValue,
            note = note
        )
    is StorageDelta.SetStorageItemQuantityAndUnit ->
        ApiStorageDelta(
            type = DeltaType.SetStorageItemQuantityAndUnit.value,
            compartmentType = compartmentType,
            storageItemId = storageItemId.uuidValue,
            quantity = quantity.value,
            unit = unit
        )
    is StorageDelta.AddStorageItem,
    is StorageDelta.SetStorageItemSynonym,
    is StorageDelta.SetStorageItemDiscardTimespan,
    is StorageDelta.Clean -> null
    is StorageDelta.SetStorageItemExpirationDate ->
        ApiStorageDelta(
            type = DeltaType.SetStorageItemExpirationDate.value,
            compartmentType = compartmentType,
            storageItemId = storageItemId.uuidValue,
            hasExpiration = hasExpiration,
            defaultExpirationDate = defaultExpirationDate,
            customExpirationDate = customExpirationDate
        )
    is StorageDelta.SetStorageItemCompartment ->
        ApiStorageDelta(
            type = DeltaType.SetStorageItemCompartment.value,
            compartmentType = currentCompartmentType,
            newCompartmentType = newCompartmentType,
            storageItemId = storageItemId.uuidValue
        )
    is StorageDelta.DeleteStorageItem ->
        ApiStorageDelta(
            type = DeltaType.DeleteStorageItem.value,
            compartmentType = compartmentType,
            storageItemId = storageItemId.uuidValue
        )
    is StorageDelta.SetNoExpirationRemovalConfiguration ->
        ApiStorageDelta(
            type = DeltaType.SetNoExpirationRemovalConfiguration.value,
            removalConfiguration = configuration.code
        )
    is StorageDelta.AddTestStorageItem ->
        ApiStorageDelta(
            type = DeltaType.AddStorageItem.value,
            compartmentType = compartmentType,
            storageItemId = storageItemId.uuidValue,
            productId = productId,
            name = productName,
            addedDate = addedDate,
            boughtUserId = userId

        )
}
