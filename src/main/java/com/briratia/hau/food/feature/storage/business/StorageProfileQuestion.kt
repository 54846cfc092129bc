/*
 * Steps through the storage questions in declaration order; check isLast or isFirst before calling
 * next or previous.
 */
package com.briratia.hau.food.feature.storage.business

enum class StorageProfileQuestion {
    FRIDGE,
    ZERO_DEGREE,
    FREEZER,
    DRY_STOCK;

    val next get() = values()[ordinal + 1]
    val previous get() = values()[ordinal - 1]
    val isFirst get() = ordinal == 0
    val isLast get() = ordinal == values().lastIndex
}
