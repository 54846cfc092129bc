/*
 * Enumerates nine payment ad types, one constant each, with no fields or behaviour.
 */
package com.briratia.hau.food.feature.payment.view

enum class PaymentAdType {
    RedactedStorage,
    ChangeStorageItemExpirationDate,
    ChangeStorageLocation,
    SortByExpirationDate,
    AddToShoppingList,
    FilterNotInStock,
    UserProfile,
    AddToStorage,
    StorageSearch,
}
