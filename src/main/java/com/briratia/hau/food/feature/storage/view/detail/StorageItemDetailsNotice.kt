/*
 * Closed set of storage item detail notices: one holds a compartment to confirm, the other wraps a
 * general storage change notice.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice

sealed class StorageItemDetailsNotice {
    data class ConfirmCompartmentChange(val newCompartment: StorageCompartmentType) : StorageItemDetailsNotice()
    data class ChangeNotice(val change: StorageChangeNotice) : StorageItemDetailsNotice()
}
