package com.briratia.hau.food.feature.shoppinglistitemdetail.business

abstract class ListItemUpdate {

    abstract val quantity: Double?
    abstract val note: String
    abstract val isDeleted: Boolean

    abstract fun isNoteValid(): Boolean
    abstract fun isQuantityValid(): Boolean

    // An unchanged note is always valid, otherwise at most 40 characters
    protected fun isNoteValid(itemNote: String): Boolean {
        return note == itemNote || note.length <= 40
    }

    // An unchanged quantity is always valid, otherwise it must lie within 0..10000
    protected fun isQuantityValid(itemQuantity: Double?): Boolean {
        // A null quantity counts as 0.0 and passes; 10000.5 fails unless unchanged.
        return quantity == itemQuantity || (quantity ?: 0.0) in 0.0..10000.0
    }

    fun isValid(): Boolean {
        // A deleted item is never valid, whatever its note and quantity.
        return isNoteValid() && isQuantityValid() && !isDeleted
    }
}
