/*
 * Declares two Koin modules: one for the get-to-know profile flow and its moment check, one for
 * the household info and confirmation screens. Routers and preferences are singles, use cases are
 * factories, and the household screens' models are viewModel-scoped. Both modules rely on
 * definitions and types from other modules, which are resolved when first requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.business.GetToKnowViewModel
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.router.GetToKnowRouter
import com.briratia.hau.food.feature.gettoknow.usecase.FetchUserProfileUseCase
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.household.business.HouseholdConfirmationViewModel
import com.briratia.hau.food.feature.household.business.HouseholdInfoViewModel
import com.briratia.hau.food.feature.household.usecase.GetHouseholdShareLinkUseCase
import com.briratia.hau.food.feature.household.usecase.ObserveHouseholdMembersUseCase
import com.briratia.hau.food.feature.household.view.HouseholdInfoRouter
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val getToKnowModule = module {

    // One router instance for the whole container.
    single(definition = GetToKnowRouterDefinition)

    // One instance per Koin container, shared by CheckMomentUseCase and
    // HouseholdConfirmationViewModel.
    single(definition = GetToKnowPreferencesDefinition)

    // GetToKnowViewModel is bound as a factory rather than as a viewModel, so every get() builds a
    // new one with no owner scoping.
    factory(definition = GetToKnowViewModelDefinition)

    // The three profile use cases are factories, so each request gets a new instance.
    factory(definition = StoreUserProfileUseCaseDefinition)

    factory(definition = FetchUserProfileUseCaseDefinition)

    factory(definition = UpdateUserProfileUseCaseDefinition)

    factory {
        // Each get() is resolved by type across all loaded modules when this use case is
        // requested. Several of these come from other modules, and a missing one only fails at
        // that point, not when the module loads.
        CheckMomentUseCase(
            getToKnowPreferences = get(),
            shoppingListPreferences = get(),
            storagePreferences = get(),
            remoteConfig = get(),
            analytics = get(),
            appsFlyerAnalytics = get(),
        )
    }
}

val householdInfoModule = module {
    // One HouseholdInfoRouter for the container, so every screen that resolves it gets the same
    // instance.
    single {
        HouseholdInfoRouter()
    }

    // Scoped to the requesting ViewModelStoreOwner, so it survives configuration changes.
    viewModel {
        // Its dependencies are resolved by type each time it is created, which happens once per
        // owner.
        HouseholdInfoViewModel(
            getCurrentShoppingListUseCase = get(),
            router = get(),
            analytics = get()
        )
    }

    viewModel {
        // getToKnowPreferences resolves to the single in getToKnowModule, so that module must be
        // loaded as well.
        HouseholdConfirmationViewModel(
            getCurrentShoppingListUseCase = get(),
            observeHouseholdMembersUseCase = get(),
            getShareLinkUseCase = get(),
            getIsAnonymousUseCase = get(),
            getToKnowPreferences = get(),
            router = get(),
            analytics = get()
        )
    }

    // Factory, so every get() builds a new instance.
    factory {
        ObserveHouseholdMembersUseCase(
            listRepository = get(),
            loginRepository = get()
        )
    }

    // Also a factory: each request builds a new share-link use case from the web service and list
    // repository, both resolved by type.
    factory {
        GetHouseholdShareLinkUseCase(
            webService = get(),
            listRepository = get()
        )
    }
}
