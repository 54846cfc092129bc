package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.gettoknow.usecase.FetchUserProfileUseCase
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSetup
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.usecases.SetUpShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.UpdateShoppingListItemsStatisticsUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [ShoppingListSetup]
 */
@Suppress("TestFunctionName")
internal val ShoppingListSetupFactory = { scope: Scope, _: ParametersHolder ->
    ShoppingListSetup(
        scope.get<ShoppingListRepository>(),
        scope.get<UserRepository>(),
        scope.get<ConsumptionDataRepository>(),
        scope.get<ProductRepository>(),
        scope.get<InventoryRepository>(),
        scope.get<SetUpShoppingListUseCase>(),
        scope.get<UpdateHouseholdsManager>(),
        scope.get<UpdateShoppingListItemsStatisticsUseCase>(),
        scope.get<LoginRepository>(),
        scope.get<FetchUserProfileUseCase>()
    )
}
