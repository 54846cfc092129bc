/*
 * Registers the sharing feature's Koin bindings: the router and the token DAO as singletons, and
 * everything else built fresh on each request. Koin resolves each get() only at lookup, so the
 * order of definitions here does not matter.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.sharing.business.usecase.GetAndSaveShareDataFromClipboardUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareDataFromClipboardUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import org.koin.dsl.module

@Suppress("MaxLineLength", "LongMethod")
val sharingModule = module {
    // A single is created once per container, so every consumer of this router or DAO receives the
    // same object.
    single(definition = JoinShoppingListRouterFactory)

    single(definition = KnownShareTokenDaoFactory)

    factory(definition = KnownShareTokenRepositoryFactory)

    factory(definition = ValidateShareUrlUseCaseFactory)
    factory(definition = GetShareTokenFromUrlUseCaseFactory)
    // Each get() is resolved by the declared type of its constructor parameter, so reordering
    // those parameters needs no change here.
    factory {
        GetShareDataFromClipboardUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { GetAndSaveShareDataFromClipboardUseCase(get(), get()) }
    factory {
        JoinSharedShoppingListUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { SaveShareTokenUseCase(get(), get()) }

    factory(definition = JoinShoppingListUIHelperFactory)
    factory(definition = JoinShoppingListViewModelFactory)
}
