@file:JvmName("StorageItemUpdateKt")

package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.repository.StorageItem

// A quantity of zero is treated as no quantity
fun StorageItem.quantityOrNull(): Double? {
    val qtyValue = quantity?.value

    return if (qtyValue == 0.0) {
        null
    } else {
        // A missing quantity also yields null here.
        quantity?.value
    }
}
