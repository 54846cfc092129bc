/*
 * Koin definition that wires the StorageItemDetailViewModel from seventeen scope lookups covering
 * item details, storage changes, settings, the username, product images, the router, remote
 * config, runtime behavior, several preference stores, development settings, analytics, the
 * shopping list and product tag notes.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.UpdateNoteForProductImageUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.StorageItemDetailViewModel
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.usecase.GetUsernameUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageItemDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailRouter
import com.briratia.hau.food.feature.tags.usecase.ChangeNoteForProductTagsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the two-argument function type Koin uses for a definition, so this singleton object
 * can be passed where a definition lambda would go.
 */
internal object StorageItemDetailViewModelDefinition : (Scope, ParametersHolder) -> StorageItemDetailViewModel {
    /**
     * Lookups run top to bottom; if the scope builds ChangeStorageUseCase through
     * ChangeStorageUseCaseDefinition, that one lookup also resolves the sync service,
     * pre-processor and post-processor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageItemDetailViewModel {
        // Arguments are positional, so the get calls must stay in constructor order; each is
        // resolved by type, which lets the compiler catch a misordered pair only when their types
        // differ.
        return StorageItemDetailViewModel(
            scope.get<ObserveStorageItemDetailsUseCase>(),
            scope.get<ChangeStorageUseCase>(),
            scope.get<ObserveStorageSettingsUseCase>(),
            scope.get<GetUsernameUseCase>(),
            scope.get<SaveAndUploadProductImageUseCase>(),
            scope.get<DeleteProductImageUseCase>(),
            scope.get<StorageItemDetailRouter>(),
            scope.get<RemoteConfig>(),
            scope.get<RuntimeBehavior>(),
            scope.get<StoragePreferences>(),
            scope.get<BannerPreferences>(),
            scope.get<DevelopmentSettings>(),
            scope.get<Analytics>(),
            scope.get<HintCardsPreferences>(),
            scope.get<UpdateNoteForProductImageUseCase>(),
            scope.get<ChangeShoppingListUseCase>(),
            scope.get<ChangeNoteForProductTagsUseCase>(),
        )
    }
}
