/*
 * Builds a ChangeShoppingListUseCase for Koin by resolving each of its seven dependencies by type
 * from the scope it receives. The definition parameters are never read, so callers cannot pass
 * values into the use case through them.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ChangeShoppingListUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ChangeShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> ChangeShoppingListUseCase {
    /**
     * The scope is named factory here but only serves as the lookup source. Nothing in this method
     * caches the result, so each call constructs a new use case.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): ChangeShoppingListUseCase {
        // Arguments are passed by name, so their order need not match the constructor. Each get
        // must find a binding for its type; otherwise Koin throws and no instance is built.
        return ChangeShoppingListUseCase(
            shoppingListSyncService = factory.get<ShoppingListSyncService>(),
            productRepository = factory.get<ProductRepository>(),
            synonymRepository = factory.get<SynonymRepository>(),
            loginRepository = factory.get<LoginRepository>(),
            undoManager = factory.get<ShoppingListDeltaUndoManager>(),
            locationApi = factory.get<LocationApi>(),
            analytics = factory.get<Analytics>()
        )
    }
}
