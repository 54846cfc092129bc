/*
 * Registers with Koin the router, use cases and view model for the shopping list item detail
 * screen; the router is one shared instance, while the use cases are rebuilt on each request.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglistitemdetail.business.GetShoppingListItemDetailsUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.business.ShoppingListItemDetailViewModel
import com.briratia.hau.food.feature.shoppinglistitemdetail.usecase.CheckNoteChangePossibleUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.usecase.UpdateNoteForItemCategoryUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemDetailRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val shoppingListItemDetailModule = module {
    // single keeps one router instance for the whole Koin container, so every view model gets the
    // same one.
    single<ShoppingListItemDetailRouter>(definition = ShoppingListItemDetailRouterFactory)
    factory<GetShoppingListItemDetailsUseCase>(definition = ShoppingListItemDetailsUseCaseFactory)
    factory<UpdateNoteForItemCategoryUseCase>(definition = UpdateNoteForItemCategoryUseCaseFactory)
    // Unlike the other use cases, this one is built inline, and get() infers the
    // shoppingListRepository type from the constructor parameter.
    factory { CheckNoteChangePossibleUseCase(shoppingListRepository = get()) }

    viewModel<ShoppingListItemDetailViewModel> {
        // Each get() resolves by parameter type, and any type without a definition in a loaded
        // module makes view model creation fail at runtime.
        ShoppingListItemDetailViewModel(
            productRepository = get(),
            router = get(),
            analytics = get(),
            getShoppingListItemDetailsUseCase = get(),
            changeShoppingListUseCase = get(),
            saveAndUploadProductImageUseCase = get(),
            deleteProductImageUseCase = get(),
            updateNoteForProductImageUseCase = get(),
            bannerPreferences = get(),
            hintCardsPreferences = get(),
            remoteConfig = get(),
            developmentSettings = get(),
            updateNoteForItemCategoryUseCase = get(),
            checkNoteChangePossibleUseCase = get(),
            observeProductStoreTagsUseCase = get(),
            changeNoteForProductTagsUseCase = get(),
            runtimeBehavior = get(),
        )
    }
}
