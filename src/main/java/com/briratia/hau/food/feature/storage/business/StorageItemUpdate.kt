/*
 * Holds a draft edit of a storage item whose defaults copy the note, quantity and unit from the
 * loaded detail, treating a stored zero quantity as no quantity.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglistitemdetail.business.ListItemUpdate
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageItemDetailsUseCase

data class StorageItemUpdate(
    val storageItemDetail: ObserveStorageItemDetailsUseCase.StorageItemDetail,
    override val note: String = storageItemDetail.item.note,
    override val quantity: Double? = storageItemDetail.item.quantityOrNull(),
    val unit: QuantityUnit = storageItemDetail.item.unit,
    override val isDeleted: Boolean = false
) : ListItemUpdate() {
    override fun isNoteValid() = isNoteValid(storageItemDetail.item.note)
    override fun isQuantityValid() = isQuantityValid(storageItemDetail.item.quantity?.value)

    /**
     * isDeleted is not compared. Example: stored quantity 0.0 and draft quantity null match, so
     * that field reports no change.
     */
    fun hasChanges() =

        storageItemDetail.item.note != note
                || storageItemDetail.item.quantityOrNull() != quantity
                || storageItemDetail.item.unit != unit
}
