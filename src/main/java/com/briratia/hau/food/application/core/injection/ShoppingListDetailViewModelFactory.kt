/*
 * Builds a ShoppingListDetailViewModel for Koin. The shopping list to show comes from the call's
 * parameters, and every other constructor argument is resolved from the scope. The object is
 * itself a function of (Scope, ParametersHolder), so it fits wherever such a definition lambda is
 * expected. Each invoke constructs a new view model.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListDetailRouter
import com.briratia.hau.food.feature.shoppinglist.usecases.LoadShoppingListNamesUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ShoppingListUseCaseFactory
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [ShoppingListDetailViewModel]; the first parameter is the [ShoppingList] to show.
 */
@Suppress("TestFunctionName")
internal object ShoppingListDetailViewModelFactory : (Scope, ParametersHolder) -> ShoppingListDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListDetailViewModel {
        // The caller must pass the ShoppingList as the first injection parameter. Any further
        // parameters in the holder are ignored.
        val shoppingList: ShoppingList = parameters.elementAt(0, ShoppingList::class)
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order. Each scope.get resolves its type when invoke runs, and fails if the scope has no
        // definition for that type.
        return ShoppingListDetailViewModel(
            shoppingList,
            scope.get<ShoppingListRepositoryInterface>(),
            scope.get<Analytics>(),
            scope.get<LoginRepository>(),
            scope.get<ObserveCamerasOfShoppingListUseCase>(),
            scope.get<LoadShoppingListNamesUseCase>(),
            scope.get<ChangeShoppingListUseCase>(),
            scope.get<DownloadMultipleShoppingListCamerasUseCase>(),
            scope.get<DevelopmentSettings>(),
            scope.get<CheckCameraAvailabilityUseCase>(),
            scope.get<ShoppingListDetailRouter>(),
            scope.get<RuntimeBehavior>(),
            scope.get<ShoppingListUseCaseFactory>()
        )
    }
}
