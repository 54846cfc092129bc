/*
 * Carries the data a banner rule inspects, with one subtype per source: a shopping list's view
 * info, a storage's compartment details with their settings, or a camera's details.
 * BannerType.canShow hands one of these values to its rule.
 */
package com.briratia.hau.food.feature.banners.business.model

import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase

sealed class BannerDomain {

    data class ShoppingList(val shoppingList: ShoppingListViewInfo) : BannerDomain()

    data class Storage(
        val compartments: List<ObserveStorageDetailsUseCase.StorageCompartmentDetails>,
        val compartmentSettings: List<ObserveStorageSettingsUseCase.CompartmentSettings>
    ) : BannerDomain()

    data class Camera(val camera: CameraDetails) : BannerDomain()
}
