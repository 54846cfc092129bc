package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.router.JoinShoppingListRouter
import com.briratia.hau.food.feature.sharing.business.JoinShoppingListViewModel
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareDataFromClipboardUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareTokenFromUrlUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.ValidateShareUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [JoinShoppingListViewModel]. */
internal val JoinShoppingListViewModelFactory: (viewModel: Scope, parametersHolder: ParametersHolder) -> JoinShoppingListViewModel = { viewModel, _ ->
    JoinShoppingListViewModel(
        router = viewModel.get<JoinShoppingListRouter>(),
        validateShareUrlUseCase = viewModel.get<ValidateShareUrlUseCase>(),
        getShareTokenFromUrlUseCase = viewModel.get<GetShareTokenFromUrlUseCase>(),
        getShareDataFromClipboardUseCase = viewModel.get<GetShareDataFromClipboardUseCase>(),
        joinSharedShoppingListUseCase = viewModel.get<JoinSharedShoppingListUseCase>(),
        saveShareTokenUseCase = viewModel.get<SaveShareTokenUseCase>()
    )
}
